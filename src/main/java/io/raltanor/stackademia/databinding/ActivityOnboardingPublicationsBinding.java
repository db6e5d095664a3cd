/*
 * Declares typed fields for the fifteen views of the onboarding publications screen and static
 * entry points that create its binding. Every inflate and bind call passes
 * R.layout.activity_onboarding_publications to the data-binding library. The library constructs
 * the concrete subclass, which passes the views to this constructor in parameter order. Overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated overloads.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.raltanor.stackademia.R;

public abstract class ActivityOnboardingPublicationsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button backButton;
    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;
    @NonNull
    public final TextView emptySearchView;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final ProgressBar loader;
    /**
     * Typed as a plain View, so callers reach only View methods through this field.
     */
    @NonNull
    public final View mainOverlay;
    @NonNull
    public final Button nextButton;
    /**
     * Also a plain View, so it exposes no container-specific methods.
     */
    @NonNull
    public final View noPapersLayout;
    @NonNull
    public final TextView pageTitle;
    /**
     * The root CoordinatorLayout, which the subclass takes from array slot 0.
     */
    @NonNull
    public final CoordinatorLayout parent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView searchItemsList;
    /**
     * The AppCompat SearchView widget, not the framework one.
     */
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Parameters follow alphabetical field order, and the subclass must cast its array slots to
     * match. For example, itemsList is the fifth view and receives slot 11.
     */
    protected ActivityOnboardingPublicationsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appbar, Button backButton,
        CollapsingToolbarLayout collapseToolbar, TextView emptySearchView, RecyclerView itemsList,
        ProgressBar loader, View mainOverlay, Button nextButton, View noPapersLayout,
        TextView pageTitle, CoordinatorLayout parent, ProgressBar progressBar,
        RecyclerView searchItemsList, SearchView searchView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.backButton = backButton;
        this.collapseToolbar = collapseToolbar;
        this.emptySearchView = emptySearchView;
        this.itemsList = itemsList;
        this.loader = loader;
        this.mainOverlay = mainOverlay;
        this.nextButton = nextButton;
        this.noPapersLayout = noPapersLayout;
        this.pageTitle = pageTitle;
        this.parent = parent;
        this.progressBar = progressBar;
        this.searchItemsList = searchItemsList;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityOnboardingPublicationsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component and attaches only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingPublicationsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the publications layout and returns its binding. The cast holds
        // because that binding extends this class.
        return (ActivityOnboardingPublicationsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_publications, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOnboardingPublicationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leads to a detached inflate, so the caller has to place the root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingPublicationsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false flag keep the new view out of any hierarchy.
        return (ActivityOnboardingPublicationsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_publications, null, false, component);
    }
    public static ActivityOnboardingPublicationsBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardingPublicationsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from the publications layout.
        return (ActivityOnboardingPublicationsBinding)bind(component, view, R.layout.activity_onboarding_publications);
    }
}
