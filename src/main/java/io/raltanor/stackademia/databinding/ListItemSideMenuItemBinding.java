package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_side_menu_item, holding 10 views as typed fields; the Impl supplies
 * them through the constructor.
 */
public abstract class ListItemSideMenuItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final LinearLayout editableLayout;

  @NonNull
  public final View horizontalIcon;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView journalImage;

  /**
   * The root view of the layout; the Impl takes it from slot 0.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button unfollowButton;

  /**
   * Like badge and horizontalIcon, this is a plain View rather than a widget type.
   */
  @NonNull
  public final View verticalIcon;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemSideMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badge, LinearLayout editableLayout, View horizontalIcon, ImageView iconDelete,
      ImageView iconEdit, ImageView journalImage, ConstraintLayout mainLayout, TextView name,
      Button unfollowButton, View verticalIcon) {
    // The superclass must be set up first; _localFieldCount goes straight through to it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once here, from whatever the subclass passed; no
    // type or null check is made.
    this.badge = badge;
    this.editableLayout = editableLayout;
    this.horizontalIcon = horizontalIcon;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.journalImage = journalImage;
    this.mainLayout = mainLayout;
    this.name = name;
    this.unfollowButton = unfollowButton;
    this.verticalIcon = verticalIcon;
  }

  /**
   * Preferred entry point; it forwards to the Object-typed overload with the default component.
   */
  @NonNull
  public static ListItemSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_side_menu_item, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_side_menu_item; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemSideMenuItemBinding>inflateInternal(inflater, R.layout.list_item_side_menu_item, parent, attachToParent, component);
  }

  /**
   * Inflates a detached root with the default component; the caller must add the root to a parent
   * itself.
   */
  @NonNull
  public static ListItemSideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_side_menu_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemSideMenuItemBinding>inflateInternal(inflater, R.layout.list_item_side_menu_item, null, false, component);
  }

  /**
   * Shorthand for bind(view, component) with the default component.
   */
  @NonNull
  public static ListItemSideMenuItemBinding bind(@NonNull View view) {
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
  public static ListItemSideMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_side_menu_item layout, or the cast fails.
    return (ListItemSideMenuItemBinding)bind(component, view, R.layout.list_item_side_menu_item);
  }
}
