/*
 * Declares typed handles for twelve views of the activity_search layout, among them two
 * RadioButtons, a RadioGroup, a SearchView, a RecyclerView and an Overlay, along with static
 * inflate and bind entry points. Each handle is a final field assigned once in the protected
 * constructor, whose argument order a concrete binding must follow. Overloads without a component
 * argument supply the default binding component and forward to the deprecated forms, which pass
 * the activity_search layout id to ViewDataBinding and cast the returned binding to this type.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton authorsButton;

    @NonNull
    public final Button closeButton;

    /**
     * Plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final ConstraintLayout headerView;

    @NonNull
    public final RadioButton keywordsButton;

    @NonNull
    public final Overlay mainOverlay;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView searchHistoryHeader;

    @NonNull
    public final SearchView searchView;

    /**
     * Typed as TextView, so only TextView methods are reachable.
     */
    @NonNull
    public final TextView sortButton;

    /**
     * Arguments follow field-name order. Same-typed pairs such as authorsButton and
     * keywordsButton, or searchHistoryHeader and sortButton, would still compile if swapped, so
     * the caller's order alone decides which view each field holds.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton authorsButton, Button closeButton, View emptyView, ConstraintLayout headerView,
        RadioButton keywordsButton, Overlay mainOverlay, ProgressBar progressBar,
        RadioGroup radioGroup, RecyclerView recyclerView, TextView searchHistoryHeader,
        SearchView searchView, TextView sortButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorsButton = authorsButton;
        this.closeButton = closeButton;
        this.emptyView = emptyView;
        this.headerView = headerView;
        this.keywordsButton = keywordsButton;
        this.mainOverlay = mainOverlay;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.searchHistoryHeader = searchHistoryHeader;
        this.searchView = searchView;
        this.sortButton = sortButton;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
        ) {
        // With attachToRoot true the tree joins root; with false, root only supplies layout
        // parameters.
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned tree is detached until the caller adds it.
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding, and the cast narrows it to this type.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
