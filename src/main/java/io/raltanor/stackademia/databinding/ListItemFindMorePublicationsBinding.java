package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Typed views of the list_item_find_more_publications layout. The concrete subclass fills every
 * field from a fixed slot of its bindings array.
 */
public abstract class ListItemFindMorePublicationsBinding extends ViewDataBinding {
  /**
   * Slot 1, the view with id item_text.
   */
  @NonNull
  public final TextView itemText;

  /**
   * The root view of the layout; the Impl takes it from slot 0.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemFindMorePublicationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemText, LinearLayout mainLayout) {
    // The Impl passes 0, so no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set once; the views do not change for the binding's lifetime.
    this.itemText = itemText;
    this.mainLayout = mainLayout;
  }

  /**
   * Inflates list_item_find_more_publications; with attachToParent true the root is also added to
   * parent.
   */
  @NonNull
  public static ListItemFindMorePublicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_find_more_publications, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFindMorePublicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemFindMorePublicationsBinding>inflateInternal(inflater, R.layout.list_item_find_more_publications, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, unattached, using the default component.
   */
  @NonNull
  public static ListItemFindMorePublicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null when none was set, which the @Nullable parameter allows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_find_more_publications, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFindMorePublicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemFindMorePublicationsBinding>inflateInternal(inflater, R.layout.list_item_find_more_publications, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_find_more_publications instead of inflating a new
   * one.
   */
  @NonNull
  public static ListItemFindMorePublicationsBinding bind(@NonNull View view) {
    // Same default-component delegation as inflate.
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
  public static ListItemFindMorePublicationsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_find_more_publications layout, or the cast fails.
    return (ListItemFindMorePublicationsBinding)bind(component, view, R.layout.list_item_find_more_publications);
  }
}
