/*
 * Holds typed references to the views of the menu_item layout and creates or attaches that
 * binding. Fields cover a header title, a title, a badge image, a container, an edit area, and
 * edit and delete buttons. Each inflate overload builds a new view tree from menu_item, and each
 * bind overload wraps an existing one. The overloads without a component argument forward with
 * DataBindingUtil's default component.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

@SuppressWarnings("unchecked")
public abstract class MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments arrive in alphabetical order of field name, not layout order. The subclass must pass
   * each located view into the matching position. Several parameters share a type, so a swapped
   * argument would still compile.
   */
  protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badge, AppCompatButton deleteButton, AppCompatButton editButton,
      LinearLayout editLayout, AppCompatTextView headerTitle, ConstraintLayout mainLayout,
      RelativeLayout menuContainer, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.editLayout = editLayout;
    this.headerTitle = headerTitle;
    this.mainLayout = mainLayout;
    this.menuContainer = menuContainer;
    this.title = title;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, which inflates R.layout.menu_item through the base
    // class and casts the result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.menu_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MenuItemBinding)ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.menu_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false yield a detached root with no parent layout parameters.
    return (MenuItemBinding)ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, null, false, component);
  }

  public static MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from menu_item instead of inflating a new one.
    return (MenuItemBinding)bind(component, view, R.layout.menu_item);
  }
}
