package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * list_item_form_text_view has no views with ids: this binding carries the root and nothing else.
 */
public abstract class ListItemFormTextViewBinding extends ViewDataBinding {
  /**
   * There are no view fields to fill. The only argument beyond the base pair is the observed field
   * count, which the Impl passes as 0.
   */
  protected ListItemFormTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Keeps the three-argument shape of LayoutInflater.inflate, so it can stand in for that call
   * directly.
   */
  @NonNull
  public static ListItemFormTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_form_text_view, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFormTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemFormTextViewBinding>inflateInternal(inflater, R.layout.list_item_form_text_view, parent, attachToParent, component);
  }

  /**
   * This is the same as a null parent with attachToParent false, using the default component. The
   * root is not attached anywhere.
   */
  @NonNull
  public static ListItemFormTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_form_text_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFormTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemFormTextViewBinding>inflateInternal(inflater, R.layout.list_item_form_text_view, null, false, component);
  }

  /**
   * Uses the default component. The view's layout must match, as the overload below requires.
   */
  @NonNull
  public static ListItemFormTextViewBinding bind(@NonNull View view) {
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
  public static ListItemFormTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_form_text_view layout, or the cast fails.
    return (ListItemFormTextViewBinding)bind(component, view, R.layout.list_item_form_text_view);
  }
}
