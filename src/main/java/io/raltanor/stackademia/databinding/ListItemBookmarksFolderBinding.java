/*
 * Holds typed references to a bookmarks folder row: an editable title, a menu button and the root
 * ConstraintLayout. The protected constructor receives these from a subclass and keeps each in a
 * final field. inflate builds the row from R.layout.list_item_bookmarks_folder, and bind wraps one
 * that already exists. The overloads without a component forward DataBindingUtil's default
 * component.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public abstract class ListItemBookmarksFolderBinding extends ViewDataBinding {
  @NonNull
  public final Button menuButton;

  /**
   * This is the row's root view, which the subclass fills from slot 0. It differs from the root
   * parameter of inflate, which is the parent container.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The title is an editable text field, so its content can change through user input and not only
   * through code.
   */
  @NonNull
  public final AppCompatEditText title;

  /**
   * The order is button, root, then title. The subclass's super call must pass its array slots in
   * this same order.
   */
  protected ListItemBookmarksFolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button menuButton, ConstraintLayout root, AppCompatEditText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuButton = menuButton;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static ListItemBookmarksFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and the attach flag together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookmarksFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBookmarksFolderBinding>inflateInternal(inflater, R.layout.list_item_bookmarks_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBookmarksFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookmarksFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the row has no layout parameters until it is added
    // to a container.
    return ViewDataBinding.<ListItemBookmarksFolderBinding>inflateInternal(inflater, R.layout.list_item_bookmarks_folder, null, false, component);
  }

  public static ListItemBookmarksFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookmarksFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from list_item_bookmarks_folder, because the library picks
    // the binding by this id.
    return (ListItemBookmarksFolderBinding)bind(component, view, R.layout.list_item_bookmarks_folder);
  }
}
