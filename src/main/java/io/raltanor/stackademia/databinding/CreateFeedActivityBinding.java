/*
 * Exposes the two views of the create_feed_activity layout, an AppCompatButton and a RecyclerView,
 * as final fields. The inflate overloads create that layout's tree; bind wraps an existing one.
 * Each overload without a component forwards with DataBindingUtil's default component.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

public abstract class CreateFeedActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addNumbersButton;

  @NonNull
  public final RecyclerView feedRecyclerView;

  /**
   * Takes the two views in alphabetical field order. They differ in type, so a swapped pair would
   * not compile.
   */
  protected CreateFeedActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addNumbersButton, RecyclerView feedRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNumbersButton = addNumbersButton;
    this.feedRecyclerView = feedRecyclerView;
  }

  @NonNull
  public static CreateFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params for the inflated tree, and attachToRoot true also adds the views
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.create_feed_activity, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static CreateFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateFeedActivityBinding>inflateInternal(inflater, R.layout.create_feed_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CreateFeedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null root, so the caller must attach the returned view and no parent layout params
    // are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.create_feed_activity, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static CreateFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateFeedActivityBinding>inflateInternal(inflater, R.layout.create_feed_activity, null, false, component);
  }

  public static CreateFeedActivityBinding bind(@NonNull View view) {
    // Binds a create_feed_activity tree inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static CreateFeedActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result for this layout id so both fields can be
    // reached directly.
    return (CreateFeedActivityBinding)bind(component, view, R.layout.create_feed_activity);
  }
}
