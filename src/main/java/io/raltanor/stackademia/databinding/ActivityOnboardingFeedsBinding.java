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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding base for activity_onboarding_feeds, holding 11 views as typed fields; the Impl supplies
 * them through the constructor.
 */
public abstract class ActivityOnboardingFeedsBinding extends ViewDataBinding {
  /**
   * Eleven final view fields, each set once in the constructor. They are passed in alphabetical
   * order, which a subclass must follow slot by slot.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button backButton;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * backButton and finishButton are both Button. Swapping their constructor arguments compiles but
   * binds each field to the other view.
   */
  @NonNull
  public final Button finishButton;

  /**
   * The same holds for loader and progressBar, which are both ProgressBar.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * separator is typed as a plain View, so any view class at that id satisfies the field.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ActivityOnboardingFeedsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button backButton,
      CollapsingToolbarLayout collapseToolbar, Button finishButton, ProgressBar loader,
      Overlay mainOverlay, ProgressBar progressBar, RecyclerView recyclerView, View separator,
      TextView title, Toolbar toolbar) {
    // The base stores the root and component before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backButton = backButton;
    this.collapseToolbar = collapseToolbar;
    this.finishButton = finishButton;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOnboardingFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_feeds, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_onboarding_feeds; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityOnboardingFeedsBinding>inflateInternal(inflater, R.layout.activity_onboarding_feeds, parent, attachToParent, component);
  }

  /**
   * This is the same as inflating with a null parent, attachToParent false and the default
   * component.
   */
  @NonNull
  public static ActivityOnboardingFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_feeds, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityOnboardingFeedsBinding>inflateInternal(inflater, R.layout.activity_onboarding_feeds, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads.
   */
  @NonNull
  public static ActivityOnboardingFeedsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingFeedsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_onboarding_feeds layout, or the cast fails.
    return (ActivityOnboardingFeedsBinding)bind(component, view, R.layout.activity_onboarding_feeds);
  }
}
