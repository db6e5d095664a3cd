package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_separator, whose one view with an id is exposed as the final field
 * mainLayout.
 */
public abstract class ListItemSeparatorBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the view with id main_layout. It is not the root. It is typed as a plain
   * View, so callers get no LinearLayout methods without a cast.
   */
  @NonNull
  public final View mainLayout;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so it is set only here and never points to another view.
    this.mainLayout = mainLayout;
  }

  /**
   * Prefer this overload to the deprecated one. It passes the same default component that bind
   * uses.
   */
  @NonNull
  public static ListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_separator, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemSeparatorBinding>inflateInternal(inflater, R.layout.list_item_separator, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is detached and has no layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_separator, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemSeparatorBinding>inflateInternal(inflater, R.layout.list_item_separator, null, false, component);
  }

  /**
   * view must be the root of an inflated list_item_separator layout. The layout id selects the
   * binding class to create.
   */
  @NonNull
  public static ListItemSeparatorBinding bind(@NonNull View view) {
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
  public static ListItemSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_separator layout, or the cast fails.
    return (ListItemSeparatorBinding)bind(component, view, R.layout.list_item_separator);
  }
}
