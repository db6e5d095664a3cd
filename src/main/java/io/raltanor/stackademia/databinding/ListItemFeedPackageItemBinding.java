package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_feed_package_item, whose one view with an id is exposed as the
 * final field checkbox.
 */
public abstract class ListItemFeedPackageItemBinding extends ViewDataBinding {
  /**
   * The binding sets no listener and no checked state. The caller owns both through this field.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemFeedPackageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox) {
    // This field is still null while the base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  /**
   * With attachToParent true the root is added to parent at once. Pass false where the container
   * adds its children itself.
   */
  @NonNull
  public static ListItemFeedPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_feed_package_item, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFeedPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemFeedPackageItemBinding>inflateInternal(inflater, R.layout.list_item_feed_package_item, parent, attachToParent, component);
  }

  /**
   * Without a parent, the root's XML layout_ attributes are not applied until it is added.
   */
  @NonNull
  public static ListItemFeedPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_feed_package_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFeedPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemFeedPackageItemBinding>inflateInternal(inflater, R.layout.list_item_feed_package_item, null, false, component);
  }

  /**
   * Wraps an already inflated root, so no new views are created.
   */
  @NonNull
  public static ListItemFeedPackageItemBinding bind(@NonNull View view) {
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
  public static ListItemFeedPackageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_feed_package_item layout, or the cast fails.
    return (ListItemFeedPackageItemBinding)bind(component, view, R.layout.list_item_feed_package_item);
  }
}
