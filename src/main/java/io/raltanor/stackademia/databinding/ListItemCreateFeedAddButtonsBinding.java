package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_create_feed_add_buttons, holding 2 views as typed fields; the Impl
 * supplies them through the constructor.
 */
public abstract class ListItemCreateFeedAddButtonsBinding extends ViewDataBinding {
  /**
   * The Impl fills this from slot 2 (id add_author), even though it is the first constructor
   * parameter.
   */
  @NonNull
  public final Button addAuthor;

  /**
   * The Impl fills this from slot 1 (id add_keyword_topic). Slot order follows the Impl's table,
   * not this field order.
   */
  @NonNull
  public final Button addKeywordTopic;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemCreateFeedAddButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addAuthor, Button addKeywordTopic) {
    // This must be the first statement. The Impl passes 0 as the count, so the base observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAuthor = addAuthor;
    this.addKeywordTopic = addKeywordTopic;
  }

  /**
   * This is the non-deprecated entry for inflating under a known parent. Prefer it to the
   * Object-typed overload below.
   */
  @NonNull
  public static ListItemCreateFeedAddButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_create_feed_add_buttons, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemCreateFeedAddButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemCreateFeedAddButtonsBinding>inflateInternal(inflater, R.layout.list_item_create_feed_add_buttons, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's own layout attributes are ignored until it is added to a parent.
   */
  @NonNull
  public static ListItemCreateFeedAddButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_create_feed_add_buttons, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemCreateFeedAddButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemCreateFeedAddButtonsBinding>inflateInternal(inflater, R.layout.list_item_create_feed_add_buttons, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_create_feed_add_buttons, so no new views are
   * created.
   */
  @NonNull
  public static ListItemCreateFeedAddButtonsBinding bind(@NonNull View view) {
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
  public static ListItemCreateFeedAddButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_create_feed_add_buttons layout, or the cast fails.
    return (ListItemCreateFeedAddButtonsBinding)bind(component, view, R.layout.list_item_create_feed_add_buttons);
  }
}
