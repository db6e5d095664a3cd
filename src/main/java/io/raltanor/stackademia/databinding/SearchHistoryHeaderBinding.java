/*
 * Gives static ways to inflate the search_history_header layout or bind a view already inflated,
 * and exposes no view fields because the layout names none. Overloads without a component use
 * DataBindingUtil's default and pass on to deprecated ones that give
 * R.layout.search_history_header to the ViewDataBinding base.
 */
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
 * Abstract; a subclass handles finding the root view.
 */
public abstract class SearchHistoryHeaderBinding extends ViewDataBinding {
  /**
   * Only passes the component, root and number of observed local fields to the base.
   */
  protected SearchHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToParent is false, parent only supplies layout parameters.
   */
  @NonNull
  public static SearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The base builds the binding for this layout id, so the two must stay matched.
    return ViewDataBinding.<SearchHistoryHeaderBinding>inflateInternal(inflater, R.layout.search_history_header, parent, attachToParent, component);
  }

  /**
   * Same as a null parent with no attaching.
   */
  @NonNull
  public static SearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchHistoryHeaderBinding>inflateInternal(inflater, R.layout.search_history_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated search_history_header tree for the cast below.
   */
  public static SearchHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchHistoryHeaderBinding)bind(component, view, R.layout.search_history_header);
  }
}
