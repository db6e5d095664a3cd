package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for list_item_header_icon: 2 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class ListItemHeaderIconBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the argument of the same name. It is never
   * null afterwards.
   */
  @NonNull
  public final ImageView icon;

  /**
   * It has the same name as the field in ListItemHeaderBinding, but the two classes are unrelated;
   * each binding holds its own reference.
   */
  @NonNull
  public final TextView itemText;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemHeaderIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView itemText) {
    // Base setup runs first. icon and then itemText are assigned afterwards, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemText = itemText;
  }

  /**
   * When attachToParent is true, the root is already added to parent on return.
   */
  @NonNull
  public static ListItemHeaderIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_header_icon, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemHeaderIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_header_icon; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemHeaderIconBinding>inflateInternal(inflater, R.layout.list_item_header_icon, parent, attachToParent, component);
  }

  /**
   * This is the detached variant: the same as a null parent and attachToParent false, using the
   * default component.
   */
  @NonNull
  public static ListItemHeaderIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_header_icon, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemHeaderIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemHeaderIconBinding>inflateInternal(inflater, R.layout.list_item_header_icon, null, false, component);
  }

  /**
   * Takes the root of an already inflated list_item_header_icon and uses the default component.
   */
  @NonNull
  public static ListItemHeaderIconBinding bind(@NonNull View view) {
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
  public static ListItemHeaderIconBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_header_icon layout, or the cast fails.
    return (ListItemHeaderIconBinding)bind(component, view, R.layout.list_item_header_icon);
  }
}
