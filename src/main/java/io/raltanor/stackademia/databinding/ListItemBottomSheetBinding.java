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
 * Binding base for list_item_bottom_sheet: a single typed field, title, filled by the Impl from its
 * slot.
 */
public abstract class ListItemBottomSheetBinding extends ViewDataBinding {
  /**
   * The Impl fills this field from slot 1. The layout needs a TextView with the id title.
   */
  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    // The super call must run before the field is assigned. The Impl passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Each call inflates a new view tree and returns a separate binding. When attachToParent is
   * true, the root is also added to parent.
   */
  @NonNull
  public static ListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_bottom_sheet, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemBottomSheetBinding>inflateInternal(inflater, R.layout.list_item_bottom_sheet, parent, attachToParent, component);
  }

  /**
   * This inflates without a parent. The root is left unattached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static ListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_bottom_sheet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemBottomSheetBinding>inflateInternal(inflater, R.layout.list_item_bottom_sheet, null, false, component);
  }

  /**
   * This wraps a view that is already inflated, using the default component. view must be the
   * list_item_bottom_sheet root.
   */
  @NonNull
  public static ListItemBottomSheetBinding bind(@NonNull View view) {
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
  public static ListItemBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_bottom_sheet layout, or the cast fails.
    return (ListItemBottomSheetBinding)bind(component, view, R.layout.list_item_bottom_sheet);
  }
}
