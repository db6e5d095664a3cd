package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_onboarding_research_area, whose one view with an id is exposed as
 * the final field name.
 */
public abstract class ListItemOnboardingResearchAreaBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned; it holds the view with id name from this
   * layout's tree.
   */
  @NonNull
  public final TextView name;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemOnboardingResearchAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    // The base binding must exist before the field is stored; _localFieldCount is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  /**
   * Inflates list_item_onboarding_research_area with the default component; with attachToParent
   * true the new root is also added to parent.
   */
  @NonNull
  public static ListItemOnboardingResearchAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_research_area, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemOnboardingResearchAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemOnboardingResearchAreaBinding>inflateInternal(inflater, R.layout.list_item_onboarding_research_area, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller adds the root to a container later.
   */
  @NonNull
  public static ListItemOnboardingResearchAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_research_area, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemOnboardingResearchAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemOnboardingResearchAreaBinding>inflateInternal(inflater, R.layout.list_item_onboarding_research_area, null, false, component);
  }

  /**
   * Wraps a root that is already inflated instead of inflating a new one, using the default
   * component.
   */
  @NonNull
  public static ListItemOnboardingResearchAreaBinding bind(@NonNull View view) {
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
  public static ListItemOnboardingResearchAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_onboarding_research_area layout, or the cast fails.
    return (ListItemOnboardingResearchAreaBinding)bind(component, view, R.layout.list_item_onboarding_research_area);
  }
}
