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
 * Binding for R.layout.list_item_feed_term. Each view with an id is a final field (endBracket,
 * mainLayout, matchFieldTextView and the rest), so callers skip findViewById.
 */
public abstract class ListItemFeedTermBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters run in alphabetical name order, starting with endBracket.
   */
  @NonNull
  public final TextView endBracket;

  /**
   * The root view of the layout; the Impl takes it from slot 0.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * matchFieldTextView, startBracket and termTextView are adjacent TextView parameters, so passing
   * them in the wrong order still compiles.
   */
  @NonNull
  public final TextView matchFieldTextView;

  @NonNull
  public final TextView startBracket;

  @NonNull
  public final TextView termTextView;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemFeedTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endBracket, LinearLayout mainLayout, TextView matchFieldTextView,
      TextView startBracket, TextView termTextView) {
    // These fields are still null while the base constructor runs, so nothing reached from it can
    // use them.
    super(_bindingComponent, _root, _localFieldCount);
    this.endBracket = endBracket;
    this.mainLayout = mainLayout;
    this.matchFieldTextView = matchFieldTextView;
    this.startBracket = startBracket;
    this.termTextView = termTextView;
  }

  /**
   * With attachToParent true the root is added to parent at once. Pass false where the container
   * adds its children itself.
   */
  @NonNull
  public static ListItemFeedTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_feed_term, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFeedTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemFeedTermBinding>inflateInternal(inflater, R.layout.list_item_feed_term, parent, attachToParent, component);
  }

  /**
   * Without a parent, the root's XML layout_ attributes are not applied until it is added.
   */
  @NonNull
  public static ListItemFeedTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_feed_term, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFeedTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemFeedTermBinding>inflateInternal(inflater, R.layout.list_item_feed_term, null, false, component);
  }

  /**
   * Wraps an already inflated root rather than creating new views.
   */
  @NonNull
  public static ListItemFeedTermBinding bind(@NonNull View view) {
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
  public static ListItemFeedTermBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_feed_term layout, or the cast fails.
    return (ListItemFeedTermBinding)bind(component, view, R.layout.list_item_feed_term);
  }
}
