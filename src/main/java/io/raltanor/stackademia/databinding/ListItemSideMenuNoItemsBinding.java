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
 * Binding for list_item_side_menu_no_items: 2 views with ids, kept as final references set once in
 * the constructor.
 */
public abstract class ListItemSideMenuNoItemsBinding extends ViewDataBinding {
  /**
   * Both fields are final and set once by the constructor; the Impl fills them from slots 1 and 2.
   */
  @NonNull
  public final TextView noFeedsMessage;

  @NonNull
  public final TextView noPublicationsMessage;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemSideMenuNoItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noFeedsMessage, TextView noPublicationsMessage) {
    // The superclass is set up before the fields are assigned; _localFieldCount is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.noFeedsMessage = noFeedsMessage;
    this.noPublicationsMessage = noPublicationsMessage;
  }

  @NonNull
  public static ListItemSideMenuNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_side_menu_no_items, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSideMenuNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemSideMenuNoItemsBinding>inflateInternal(inflater, R.layout.list_item_side_menu_no_items, parent, attachToParent, component);
  }

  /**
   * Short form for callers with no parent at hand; it forwards the default component to the
   * Object-typed overload.
   */
  @NonNull
  public static ListItemSideMenuNoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_side_menu_no_items, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSideMenuNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemSideMenuNoItemsBinding>inflateInternal(inflater, R.layout.list_item_side_menu_no_items, null, false, component);
  }

  /**
   * Shorthand for bind(view, component) with the default component.
   */
  @NonNull
  public static ListItemSideMenuNoItemsBinding bind(@NonNull View view) {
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
  public static ListItemSideMenuNoItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_side_menu_no_items layout, or the cast fails.
    return (ListItemSideMenuNoItemsBinding)bind(component, view, R.layout.list_item_side_menu_no_items);
  }
}
