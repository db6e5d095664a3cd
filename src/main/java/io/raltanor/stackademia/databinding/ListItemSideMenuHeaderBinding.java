package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Typed views of the list_item_side_menu_header layout. The concrete subclass fills every field
 * from a fixed slot of its bindings array.
 */
public abstract class ListItemSideMenuHeaderBinding extends ViewDataBinding {
  /**
   * All eight fields are final and declared in alphabetical order. The constructor's parameter
   * list follows that same order.
   */
  @NonNull
  public final ImageView arrowIconDown;

  @NonNull
  public final ImageView arrowIconOpen;

  @NonNull
  public final ImageView arrowIconUp;

  @NonNull
  public final ImageView editIcon;

  /**
   * Typed as LinearLayout. If the view in the layout changes type, this field's type must change
   * with it.
   */
  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemSideMenuHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIconDown, ImageView arrowIconOpen,
      ImageView arrowIconUp, ImageView editIcon, LinearLayout editLayout, TextView editTextView,
      ImageView icon, TextView name) {
    // The base is constructed first. The view fields are assigned only after that.
    super(_bindingComponent, _root, _localFieldCount);
    // Five parameters share the type ImageView. Swapping two of them still compiles but binds each
    // field to the wrong view.
    this.arrowIconDown = arrowIconDown;
    this.arrowIconOpen = arrowIconOpen;
    this.arrowIconUp = arrowIconUp;
    this.editIcon = editIcon;
    this.editLayout = editLayout;
    this.editTextView = editTextView;
    this.icon = icon;
    this.name = name;
  }

  /**
   * Prefer this overload to the deprecated one. It passes the same default component that bind
   * uses.
   */
  @NonNull
  public static ListItemSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_side_menu_header, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_side_menu_header; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemSideMenuHeaderBinding>inflateInternal(inflater, R.layout.list_item_side_menu_header, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is detached and has no layout params until the caller
   * adds it.
   */
  @NonNull
  public static ListItemSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_side_menu_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemSideMenuHeaderBinding>inflateInternal(inflater, R.layout.list_item_side_menu_header, null, false, component);
  }

  /**
   * view must be the root of an inflated list_item_side_menu_header layout. The layout id selects
   * the binding class.
   */
  @NonNull
  public static ListItemSideMenuHeaderBinding bind(@NonNull View view) {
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
  public static ListItemSideMenuHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_side_menu_header layout, or the cast fails.
    return (ListItemSideMenuHeaderBinding)bind(component, view, R.layout.list_item_side_menu_header);
  }
}
