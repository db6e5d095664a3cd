package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding base for activity_onboarding_content_types, holding 6 views as typed fields; the Impl
 * supplies them through the constructor.
 */
public abstract class ActivityOnboardingContentTypesBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once. Constructor parameters are alphabetical by field name, and
   * the Impl must pass its slots in that order.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView categorySelectionList;

  /**
   * This is the only TextView here.
   */
  @NonNull
  public final TextView categorySelectionPageText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Overlay mainOverlay;

  /**
   * backButton and nextButton are both Button. Swapping their arguments compiles but wires each
   * field to the other view.
   */
  @NonNull
  public final Button nextButton;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityOnboardingContentTypesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, RecyclerView categorySelectionList,
      TextView categorySelectionPageText, ProgressBar loader, Overlay mainOverlay,
      Button nextButton) {
    // The base stores the root and component before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.categorySelectionList = categorySelectionList;
    this.categorySelectionPageText = categorySelectionPageText;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.nextButton = nextButton;
  }

  @NonNull
  public static ActivityOnboardingContentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_content_types, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingContentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ActivityOnboardingContentTypesBinding>inflateInternal(inflater, R.layout.activity_onboarding_content_types, parent, attachToParent, component);
  }

  /**
   * This is the same as inflating with a null parent, attachToParent false and the default
   * component.
   */
  @NonNull
  public static ActivityOnboardingContentTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_content_types, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingContentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityOnboardingContentTypesBinding>inflateInternal(inflater, R.layout.activity_onboarding_content_types, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads.
   */
  @NonNull
  public static ActivityOnboardingContentTypesBinding bind(@NonNull View view) {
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
  public static ActivityOnboardingContentTypesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_onboarding_content_types layout, or the cast fails.
    return (ActivityOnboardingContentTypesBinding)bind(component, view, R.layout.activity_onboarding_content_types);
  }
}
