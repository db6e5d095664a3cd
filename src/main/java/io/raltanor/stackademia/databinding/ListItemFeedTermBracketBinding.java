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
 * Binding base for list_item_feed_term_bracket: a single typed field, startBracket, filled by the
 * Impl from its slot.
 */
public abstract class ListItemFeedTermBracketBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the bindings array, the view with id start_bracket.
   */
  @NonNull
  public final TextView startBracket;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemFeedTermBracketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView startBracket) {
    // The Impl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.startBracket = startBracket;
  }

  /**
   * Inflates list_item_feed_term_bracket and returns its binding. When attachToParent is true the
   * inflated root is also added to parent.
   */
  @NonNull
  public static ListItemFeedTermBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_feed_term_bracket, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFeedTermBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemFeedTermBracketBinding>inflateInternal(inflater, R.layout.list_item_feed_term_bracket, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ListItemFeedTermBracketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null default component is accepted, as the component parameter is @Nullable.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_feed_term_bracket, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFeedTermBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemFeedTermBracketBinding>inflateInternal(inflater, R.layout.list_item_feed_term_bracket, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ListItemFeedTermBracketBinding bind(@NonNull View view) {
    // Same default-component rule as the inflate overloads.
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
  public static ListItemFeedTermBracketBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_feed_term_bracket layout, or the cast fails.
    return (ListItemFeedTermBracketBinding)bind(component, view, R.layout.list_item_feed_term_bracket);
  }
}
