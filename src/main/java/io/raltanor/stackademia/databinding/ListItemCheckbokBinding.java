package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_checkbok: a single typed field, checkbox, filled by the Impl from its
 * slot.
 */
public abstract class ListItemCheckbokBinding extends ViewDataBinding {
  /**
   * The Impl fills this field from slot 1. The layout needs a CheckBox with the id checkbox.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemCheckbokBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    // The super call must run before the field is assigned. The Impl passes 0 because nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  @NonNull
  public static ListItemCheckbokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_checkbok, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemCheckbokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemCheckbokBinding>inflateInternal(inflater, R.layout.list_item_checkbok, parent, attachToParent, component);
  }

  /**
   * This inflates without a parent. The root stays unattached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ListItemCheckbokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_checkbok, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemCheckbokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemCheckbokBinding>inflateInternal(inflater, R.layout.list_item_checkbok, null, false, component);
  }

  /**
   * This wraps an already inflated list_item_checkbok root, using the default component.
   */
  @NonNull
  public static ListItemCheckbokBinding bind(@NonNull View view) {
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
  public static ListItemCheckbokBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_checkbok layout, or the cast fails.
    return (ListItemCheckbokBinding)bind(component, view, R.layout.list_item_checkbok);
  }
}
