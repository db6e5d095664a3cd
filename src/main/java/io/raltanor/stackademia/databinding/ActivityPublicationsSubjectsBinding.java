/*
 * Declares typed handles for seven views of the activity_publications_subjects layout, and the
 * static ways to get a binding for it, either by inflating the layout or by wrapping a view that
 * already holds it. Each handle is a final field set once in the protected constructor, which a
 * concrete binding calls with the views it looks up. The overloads without a component supply the
 * default binding component and forward to the deprecated ones, which hand the layout id to
 * ViewDataBinding and cast the result to this type.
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
import io.raltanor.stackademia.ui.views.Overlay;

public abstract class ActivityPublicationsSubjectsBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final Overlay mainOverlay;

    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View noPapersLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    /**
     * The caller must pass views in exactly this order, since the order alone decides which view
     * lands in which field.
     */
    protected ActivityPublicationsSubjectsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button backButton, ProgressBar loader, Overlay mainOverlay,
        View noPapersLayout, RecyclerView recyclerView, TextView title, RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.loader = loader;
        this.mainOverlay = mainOverlay;
        this.noPapersLayout = noPapersLayout;
        this.recyclerView = recyclerView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPublicationsSubjectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPublicationsSubjectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // tree is added to it.
        return (ActivityPublicationsSubjectsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publications_subjects, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPublicationsSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPublicationsSubjectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned tree is detached until the caller adds it.
        return (ActivityPublicationsSubjectsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publications_subjects, null, false, component);
    }

    public static ActivityPublicationsSubjectsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPublicationsSubjectsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityPublicationsSubjectsBinding)bind(component, view, R.layout.activity_publications_subjects);
    }
}
