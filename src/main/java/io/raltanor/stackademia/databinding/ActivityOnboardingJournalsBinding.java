/*
 * Holds typed references to the ten views of the onboarding journals screen and offers static ways
 * to build a binding for it. Every inflate and bind call passes
 * R.layout.activity_onboarding_journals to the data-binding library. The library creates the
 * concrete subclass, whose constructor hands the views here in parameter order. Overloads without
 * a component use DataBindingUtil's default component and forward to the deprecated variants.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.raltanor.stackademia.R;

public abstract class ActivityOnboardingJournalsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button backButton;
    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;
    @NonNull
    public final Button editButton;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Parameters run in alphabetical field order, and the subclass must cast its array slots in
     * the same order. For example, editButton comes fourth and receives slot 8.
     */
    protected ActivityOnboardingJournalsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appbar, Button backButton,
        CollapsingToolbarLayout collapseToolbar, Button editButton, ProgressBar loader,
        Button nextButton, ProgressBar progressBar, RecyclerView recyclerView, TextView title,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.backButton = backButton;
        this.collapseToolbar = collapseToolbar;
        this.editButton = editButton;
        this.loader = loader;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.title = title;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityOnboardingJournalsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingJournalsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the journals layout and returns its binding. The cast holds
        // because that binding extends this class.
        return (ActivityOnboardingJournalsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_journals, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOnboardingJournalsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leads to an inflate with no parent, so the caller attaches the root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingJournalsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false flag keep the inflated view detached.
        return (ActivityOnboardingJournalsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_journals, null, false, component);
    }
    public static ActivityOnboardingJournalsBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view already inflated from this layout, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardingJournalsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view really came from the journals layout.
        return (ActivityOnboardingJournalsBinding)bind(component, view, R.layout.activity_onboarding_journals);
    }
}
