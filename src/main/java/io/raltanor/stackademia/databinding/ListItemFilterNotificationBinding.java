package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_filter_notification, holding 2 views as typed fields; the Impl
 * supplies them through the constructor.
 */
public abstract class ListItemFilterNotificationBinding extends ViewDataBinding {
  /**
   * Slot 2 of the bindings array, the view with id filter_switch.
   */
  @NonNull
  public final SwitchCompat filterSwitch;

  /**
   * Slot 1, the view with id filter_title.
   */
  @NonNull
  public final TextView filterTitle;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemFilterNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat filterSwitch, TextView filterTitle) {
    // The Impl passes 0 as local field count, since it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final, so the views stay fixed for the binding's life.
    this.filterSwitch = filterSwitch;
    this.filterTitle = filterTitle;
  }

  /**
   * Inflates list_item_filter_notification; with attachToParent true the root is also added to
   * parent.
   */
  @NonNull
  public static ListItemFilterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_filter_notification, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFilterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemFilterNotificationBinding>inflateInternal(inflater, R.layout.list_item_filter_notification, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ListItemFilterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null when none was set; the component parameter is @Nullable.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_filter_notification, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFilterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemFilterNotificationBinding>inflateInternal(inflater, R.layout.list_item_filter_notification, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_filter_notification rather than inflating anew.
   */
  @NonNull
  public static ListItemFilterNotificationBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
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
  public static ListItemFilterNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_filter_notification layout, or the cast fails.
    return (ListItemFilterNotificationBinding)bind(component, view, R.layout.list_item_filter_notification);
  }
}
