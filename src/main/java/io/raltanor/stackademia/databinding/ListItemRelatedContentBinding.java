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
 * Binding for R.layout.list_item_related_content. Each view with an id is a final field (image,
 * mainLayout, title), so callers skip findViewById.
 */
public abstract class ListItemRelatedContentBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the view with id image.
   */
  @NonNull
  public final ImageView image;

  /**
   * The root view of the layout; the Impl takes it from slot 0.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Filled from slot 2, the view with id title.
   */
  @NonNull
  public final TextView title;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemRelatedContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout mainLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so they are set only here and never point to another view later.
    this.image = image;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  /**
   * Prefer this overload to the deprecated one. It passes the same default component that bind
   * uses.
   */
  @NonNull
  public static ListItemRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_related_content, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemRelatedContentBinding>inflateInternal(inflater, R.layout.list_item_related_content, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is detached and has no layout params until the caller
   * adds it to a parent.
   */
  @NonNull
  public static ListItemRelatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_related_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemRelatedContentBinding>inflateInternal(inflater, R.layout.list_item_related_content, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The layout id lets DataBindingUtil pick the binding
   * class that matches the layout.
   */
  @NonNull
  public static ListItemRelatedContentBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so bindings made either way get the same
    // component.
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
  public static ListItemRelatedContentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_related_content layout, or the cast fails.
    return (ListItemRelatedContentBinding)bind(component, view, R.layout.list_item_related_content);
  }
}
