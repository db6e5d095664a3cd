package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_onboarding_category. Each view with an id is a final field (image,
 * name), so callers skip findViewById.
 */
public abstract class ListItemOnboardingCategoryBinding extends ViewDataBinding {
  /**
   * The view with id image, stored once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView image;

  /**
   * The view with id name, stored once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView name;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemOnboardingCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView name) {
    // The base constructor must run first; the two fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  /**
   * Every call inflates a new view tree and returns a new binding for it.
   */
  @NonNull
  public static ListItemOnboardingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_category, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemOnboardingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemOnboardingCategoryBinding>inflateInternal(inflater, R.layout.list_item_onboarding_category, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and the default component; the caller must add the detached root
   * itself.
   */
  @NonNull
  public static ListItemOnboardingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_category, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemOnboardingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemOnboardingCategoryBinding>inflateInternal(inflater, R.layout.list_item_onboarding_category, null, false, component);
  }

  /**
   * Wraps an already inflated list_item_onboarding_category root instead of inflating a new one.
   */
  @NonNull
  public static ListItemOnboardingCategoryBinding bind(@NonNull View view) {
    // Goes through the deprecated overload, which does the lookup and the cast.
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
  public static ListItemOnboardingCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_onboarding_category layout, or the cast fails.
    return (ListItemOnboardingCategoryBinding)bind(component, view, R.layout.list_item_onboarding_category);
  }
}
