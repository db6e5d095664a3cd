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
 * Binding base for list_item_header: a single typed field, itemText, filled by the Impl from its
 * slot.
 */
public abstract class ListItemHeaderBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of the Impl's bindings. It is final, so it cannot be swapped for another
   * view later.
   */
  @NonNull
  public final TextView itemText;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText) {
    // Base setup comes first. itemText is assigned only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  /**
   * When attachToParent is true, the root is already added to parent on return.
   */
  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_header, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemHeaderBinding>inflateInternal(inflater, R.layout.list_item_header, parent, attachToParent, component);
  }

  /**
   * This is the detached variant: the same as a null parent and attachToParent false, using the
   * default component.
   */
  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemHeaderBinding>inflateInternal(inflater, R.layout.list_item_header, null, false, component);
  }

  /**
   * Takes the root of an already inflated list_item_header and uses the default component.
   */
  @NonNull
  public static ListItemHeaderBinding bind(@NonNull View view) {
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
  public static ListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_header layout, or the cast fails.
    return (ListItemHeaderBinding)bind(component, view, R.layout.list_item_header);
  }
}
