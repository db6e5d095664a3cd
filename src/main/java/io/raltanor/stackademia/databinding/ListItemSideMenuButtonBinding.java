package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_side_menu_button: a single typed field, button, filled by the Impl
 * from its slot.
 */
public abstract class ListItemSideMenuButtonBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the view with id button. The root is not exposed through this class.
   */
  @NonNull
  public final Button button;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemSideMenuButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so it is set only here and never points to another view.
    this.button = button;
  }

  /**
   * Prefer this overload to the deprecated one. It passes the same default component that bind
   * uses.
   */
  @NonNull
  public static ListItemSideMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_side_menu_button, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSideMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_side_menu_button; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemSideMenuButtonBinding>inflateInternal(inflater, R.layout.list_item_side_menu_button, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is detached and has no layout params until the caller
   * adds it to a parent.
   */
  @NonNull
  public static ListItemSideMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_side_menu_button, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSideMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemSideMenuButtonBinding>inflateInternal(inflater, R.layout.list_item_side_menu_button, null, false, component);
  }

  /**
   * view must be the root of an inflated list_item_side_menu_button layout. The layout id selects
   * the binding class.
   */
  @NonNull
  public static ListItemSideMenuButtonBinding bind(@NonNull View view) {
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
  public static ListItemSideMenuButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_side_menu_button layout, or the cast fails.
    return (ListItemSideMenuButtonBinding)bind(component, view, R.layout.list_item_side_menu_button);
  }
}
