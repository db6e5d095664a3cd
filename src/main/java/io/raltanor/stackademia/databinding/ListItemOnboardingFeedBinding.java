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
 * Typed views of the list_item_onboarding_feed layout. The concrete subclass fills every field from
 * a fixed slot of its bindings array.
 */
public abstract class ListItemOnboardingFeedBinding extends ViewDataBinding {
  /**
   * The view with id delete_button, stored once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView deleteButton;

  /**
   * The view with id name, stored once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView name;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemOnboardingFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteButton, TextView name) {
    // The base constructor must run first; both fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.name = name;
  }

  /**
   * Every call inflates a new view tree and returns a new binding for it.
   */
  @NonNull
  public static ListItemOnboardingFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_feed, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemOnboardingFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_onboarding_feed; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemOnboardingFeedBinding>inflateInternal(inflater, R.layout.list_item_onboarding_feed, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and the default component; the caller must add the detached root
   * itself.
   */
  @NonNull
  public static ListItemOnboardingFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_feed, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemOnboardingFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemOnboardingFeedBinding>inflateInternal(inflater, R.layout.list_item_onboarding_feed, null, false, component);
  }

  /**
   * Wraps an already inflated list_item_onboarding_feed root instead of inflating a new one.
   */
  @NonNull
  public static ListItemOnboardingFeedBinding bind(@NonNull View view) {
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
  public static ListItemOnboardingFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_onboarding_feed layout, or the cast fails.
    return (ListItemOnboardingFeedBinding)bind(component, view, R.layout.list_item_onboarding_feed);
  }
}
