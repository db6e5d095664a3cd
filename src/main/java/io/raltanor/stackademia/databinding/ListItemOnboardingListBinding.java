package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_onboarding_list, whose one view with an id is exposed as the final
 * field recyclerView.
 */
public abstract class ListItemOnboardingListBinding extends ViewDataBinding {
  /**
   * The view with id recycler_view, stored once in the constructor and never reassigned; no
   * adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemOnboardingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    // The base constructor must run first; the field is assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Every call inflates a new view tree and returns a new binding for it.
   */
  @NonNull
  public static ListItemOnboardingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_list, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemOnboardingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_onboarding_list; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemOnboardingListBinding>inflateInternal(inflater, R.layout.list_item_onboarding_list, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and the default component; the caller must add the detached root
   * itself.
   */
  @NonNull
  public static ListItemOnboardingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemOnboardingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemOnboardingListBinding>inflateInternal(inflater, R.layout.list_item_onboarding_list, null, false, component);
  }

  /**
   * Wraps an already inflated list_item_onboarding_list root instead of inflating a new one.
   */
  @NonNull
  public static ListItemOnboardingListBinding bind(@NonNull View view) {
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
  public static ListItemOnboardingListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_onboarding_list layout, or the cast fails.
    return (ListItemOnboardingListBinding)bind(component, view, R.layout.list_item_onboarding_list);
  }
}
