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
 * Binding for R.layout.list_item_create_feed_help. Each view with an id is a final field
 * (keywordBody, questionMarkIcon, topicBody), so callers skip findViewById.
 */
public abstract class ListItemCreateFeedHelpBinding extends ViewDataBinding {
  /**
   * Set from slot 2 of the bindings array, while questionMarkIcon comes from slot 1. Field order
   * follows the names, and slot order follows the id table.
   */
  @NonNull
  public final TextView keywordBody;

  @NonNull
  public final ImageView questionMarkIcon;

  /**
   * Like keywordBody this is a TextView, so passing the two in swapped positions to the
   * constructor still compiles and shows text in the wrong view.
   */
  @NonNull
  public final TextView topicBody;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemCreateFeedHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView keywordBody, ImageView questionMarkIcon, TextView topicBody) {
    // These fields are still null while the base constructor runs, so nothing reached from it can
    // use them.
    super(_bindingComponent, _root, _localFieldCount);
    this.keywordBody = keywordBody;
    this.questionMarkIcon = questionMarkIcon;
    this.topicBody = topicBody;
  }

  /**
   * With attachToParent true the root is added to parent at once. Containers that add children
   * themselves need false.
   */
  @NonNull
  public static ListItemCreateFeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_create_feed_help, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemCreateFeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemCreateFeedHelpBinding>inflateInternal(inflater, R.layout.list_item_create_feed_help, parent, attachToParent, component);
  }

  /**
   * Without a parent, the root's XML layout_ attributes are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static ListItemCreateFeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_create_feed_help, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemCreateFeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemCreateFeedHelpBinding>inflateInternal(inflater, R.layout.list_item_create_feed_help, null, false, component);
  }

  /**
   * Wraps a root view inflated elsewhere instead of inflating a new one.
   */
  @NonNull
  public static ListItemCreateFeedHelpBinding bind(@NonNull View view) {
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
  public static ListItemCreateFeedHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_create_feed_help layout, or the cast fails.
    return (ListItemCreateFeedHelpBinding)bind(component, view, R.layout.list_item_create_feed_help);
  }
}
