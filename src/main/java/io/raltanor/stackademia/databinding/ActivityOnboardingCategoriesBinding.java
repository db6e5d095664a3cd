package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Typed views of the activity_onboarding_categories layout. The concrete subclass fills every field
 * from a fixed slot of its bindings array.
 */
public abstract class ActivityOnboardingCategoriesBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor. The Impl passes views in parameter
   * order, which is alphabetical by field name, not layout order.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView categorySelectionList;

  /**
   * loader and progressBar are both ProgressBar. Swapping their arguments still compiles, but each
   * field then points at the other view.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Overlay mainOverlay;

  /**
   * nextButton, retry and backButton all share the Button type, so the same swap risk applies.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retry;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityOnboardingCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, RecyclerView categorySelectionList,
      ProgressBar loader, Overlay mainOverlay, Button nextButton, ProgressBar progressBar,
      Button retry) {
    // The base stores the root and component first; the view fields are filled after.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.categorySelectionList = categorySelectionList;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.retry = retry;
  }

  @NonNull
  public static ActivityOnboardingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_categories, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_onboarding_categories; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityOnboardingCategoriesBinding>inflateInternal(inflater, R.layout.activity_onboarding_categories, parent, attachToParent, component);
  }

  /**
   * This is the same as inflating with a null parent and attachToParent false, using the default
   * component.
   */
  @NonNull
  public static ActivityOnboardingCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_categories, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityOnboardingCategoriesBinding>inflateInternal(inflater, R.layout.activity_onboarding_categories, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads.
   */
  @NonNull
  public static ActivityOnboardingCategoriesBinding bind(@NonNull View view) {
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
  public static ActivityOnboardingCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_onboarding_categories layout, or the cast fails.
    return (ActivityOnboardingCategoriesBinding)bind(component, view, R.layout.activity_onboarding_categories);
  }
}
