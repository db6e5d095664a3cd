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
 * Binding for R.layout.list_item_hamburger_menu. Each view with an id is a final field (editButton,
 * title), so callers skip findViewById.
 */
public abstract class ListItemHamburgerMenuBinding extends ViewDataBinding {
  /**
   * Never null after construction. The Impl fills it from the edit_button slot, slot 2.
   */
  @NonNull
  public final TextView editButton;

  /**
   * The Impl fills it from the title slot, slot 1. The constructor takes editButton before title.
   */
  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemHamburgerMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editButton, TextView title) {
    // The base constructor runs first. The final view fields are then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.title = title;
  }

  /**
   * When attachToParent is true, the root is already added to parent on return.
   */
  @NonNull
  public static ListItemHamburgerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_hamburger_menu, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemHamburgerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_hamburger_menu; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemHamburgerMenuBinding>inflateInternal(inflater, R.layout.list_item_hamburger_menu, parent, attachToParent, component);
  }

  /**
   * This is the detached variant: the same as a null parent and attachToParent false, using the
   * default component.
   */
  @NonNull
  public static ListItemHamburgerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_hamburger_menu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemHamburgerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemHamburgerMenuBinding>inflateInternal(inflater, R.layout.list_item_hamburger_menu, null, false, component);
  }

  /**
   * Takes the root of an already inflated list_item_hamburger_menu and uses the default component.
   */
  @NonNull
  public static ListItemHamburgerMenuBinding bind(@NonNull View view) {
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
  public static ListItemHamburgerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_hamburger_menu layout, or the cast fails.
    return (ListItemHamburgerMenuBinding)bind(component, view, R.layout.list_item_hamburger_menu);
  }
}
