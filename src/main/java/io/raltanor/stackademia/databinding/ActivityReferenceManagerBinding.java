/*
 * Holds typed handles for five views of the activity_reference_manager layout and offers static
 * inflate and bind entry points for it. The handles are final and set once by the protected
 * constructor, which a concrete binding calls with views in the listed order. Overloads without a
 * component argument supply the default binding component and forward to the deprecated forms,
 * which pass the layout id to ViewDataBinding and cast the result to this type.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

public abstract class ActivityReferenceManagerBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;

    /**
     * In the concrete binding this is the layout's root itself, slot 0, not a child view.
     */
    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    /**
     * Arguments follow field-name order, and the concrete binding's casts must match it.
     */
    protected ActivityReferenceManagerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button backButton, RelativeLayout parent, ProgressBar progressBar,
        RecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.parent = parent;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    public static ActivityReferenceManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferenceManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
        ) {
        return (ActivityReferenceManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reference_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReferenceManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReferenceManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned tree is detached and gets no layout parameters from
        // a parent.
        return (ActivityReferenceManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reference_manager, null, false, component);
    }

    public static ActivityReferenceManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReferenceManagerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityReferenceManagerBinding)bind(component, view, R.layout.activity_reference_manager);
    }
}
