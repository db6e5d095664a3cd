/*
 * Declares typed fields for the sixteen views of the deprecated onboarding feeds screen, along
 * with static entry points that create a binding for it. Every inflate and bind call passes
 * R.layout.activity_onboarding_feeds_deprecated to the data-binding library. The library builds
 * the concrete subclass, whose constructor hands the views to this class's constructor. Overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overload that takes one.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

public abstract class ActivityOnboardingFeedsDeprecatedBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final Barrier barrierMiddle;
    @NonNull
    public final Barrier barrierTop;
    @NonNull
    public final TextView emptySearchView;
    @NonNull
    public final Button finishButton;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TextView infoTextView;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final Overlay mainOverlay;
    /**
     * The layout's root view. The subclass passes array slot 0 here.
     */
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatAutoCompleteTextView searchView;
    @NonNull
    public final ProgressBar selectionProgress;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final TextView titleTextView;
    /**
     * The views arrive already cast, in exactly this parameter order. Reordering the parameters
     * therefore needs the cast list in the subclass constructor reordered to match, or views land
     * in fields of the wrong type. _localFieldCount is the number of observable fields the binding
     * watches.
     */
    protected ActivityOnboardingFeedsDeprecatedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button backButton, Barrier barrierBottom, Barrier barrierMiddle,
        Barrier barrierTop, TextView emptySearchView, Button finishButton, RelativeLayout header,
        TextView infoTextView, ProgressBar loader, Overlay mainOverlay, ConstraintLayout parent,
        RecyclerView recyclerView, AppCompatAutoCompleteTextView searchView,
        ProgressBar selectionProgress, TextView skipText, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.barrierBottom = barrierBottom;
        this.barrierMiddle = barrierMiddle;
        this.barrierTop = barrierTop;
        this.emptySearchView = emptySearchView;
        this.finishButton = finishButton;
        this.header = header;
        this.infoTextView = infoTextView;
        this.loader = loader;
        this.mainOverlay = mainOverlay;
        this.parent = parent;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.selectionProgress = selectionProgress;
        this.skipText = skipText;
        this.titleTextView = titleTextView;
    }
    @NonNull
    public static ActivityOnboardingFeedsDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with root as the parent. The view is attached only when attachToRoot is true,
        // and a null root gives the inflated view no parent layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingFeedsDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library builds for it.
        // The cast holds because that binding's class extends this one.
        return (ActivityOnboardingFeedsDeprecatedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_feeds_deprecated, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOnboardingFeedsDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller has to add the root view to a
        // hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingFeedsDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false here is what keeps the inflated root detached.
        return (ActivityOnboardingFeedsDeprecatedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_feeds_deprecated, null, false, component);
    }
    public static ActivityOnboardingFeedsDeprecatedBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated from this layout, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardingFeedsDeprecatedBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library matches the view against this layout id and returns its binding. The cast
        // assumes the view came from this layout.
        return (ActivityOnboardingFeedsDeprecatedBinding)bind(component, view, R.layout.activity_onboarding_feeds_deprecated);
    }
}
