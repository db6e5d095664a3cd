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
 * Typed views of the list_item_reference_manager layout. The concrete subclass fills every field
 * from a fixed slot of its bindings array.
 */
public abstract class ListItemReferenceManagerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so it always refers to the same view.
   */
  @NonNull
  public final TextView referenceManagerText;

  /**
   * Typed as TextView, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView stateButton;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemReferenceManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView referenceManagerText, TextView stateButton) {
    // The base constructor runs first; both fields are then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.referenceManagerText = referenceManagerText;
    this.stateButton = stateButton;
  }

  /**
   * Inflates into parent so the root gets its layout params; it is added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ListItemReferenceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_reference_manager, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemReferenceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemReferenceManagerBinding>inflateInternal(inflater, R.layout.list_item_reference_manager, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ListItemReferenceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component; inflation happens in the overload taking an Object.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_reference_manager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemReferenceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemReferenceManagerBinding>inflateInternal(inflater, R.layout.list_item_reference_manager, null, false, component);
  }

  /**
   * Binds an existing view tree; view must be the layout's root.
   */
  @NonNull
  public static ListItemReferenceManagerBinding bind(@NonNull View view) {
    // Passes the default component; the lookup by layout id happens in the overload below.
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
  public static ListItemReferenceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_reference_manager layout, or the cast fails.
    return (ListItemReferenceManagerBinding)bind(component, view, R.layout.list_item_reference_manager);
  }
}
