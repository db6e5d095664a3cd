/*
 * Holds references to the delete button and text view of the search_history layout and gives
 * static ways to inflate it or bind a view already inflated. Overloads without a component use
 * DataBindingUtil's default and pass on to deprecated ones that give R.layout.search_history to
 * the ViewDataBinding base.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Abstract, so callers see only the two views; a subclass locates them.
 */
public abstract class SearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView searchHistoryText;

  /**
   * Stores views already found by the subclass; _localFieldCount goes to the base as the number of
   * observed local fields.
   */
  protected SearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteButton, TextView searchHistoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.searchHistoryText = searchHistoryText;
  }

  /**
   * When attachToParent is false, parent only contributes layout parameters.
   */
  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The base creates the binding for this layout id, so the layout and these fields must agree.
    return ViewDataBinding.<SearchHistoryBinding>inflateInternal(inflater, R.layout.search_history, parent, attachToParent, component);
  }

  /**
   * Same as passing a null parent and not attaching.
   */
  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchHistoryBinding>inflateInternal(inflater, R.layout.search_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated search_history tree, or the cast below fails.
   */
  public static SearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchHistoryBinding)bind(component, view, R.layout.search_history);
  }
}
