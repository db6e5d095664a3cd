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
 * activity_publications_search has no views with ids: this binding carries the root and nothing
 * else.
 */
public abstract class ActivityPublicationsSearchBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight through, and the Impl passes 0.
   */
  protected ActivityPublicationsSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates the layout and returns its binding; the overload that takes a component does the
   * work.
   */
  @NonNull
  public static ActivityPublicationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_publications_search, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPublicationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_publications_search; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityPublicationsSearchBinding>inflateInternal(inflater, R.layout.activity_publications_search, parent, attachToParent, component);
  }

  /**
   * Gives a detached root built with the default component.
   */
  @NonNull
  public static ActivityPublicationsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_publications_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPublicationsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityPublicationsSearchBinding>inflateInternal(inflater, R.layout.activity_publications_search, null, false, component);
  }

  /**
   * The view must already have been inflated from activity_publications_search.
   */
  @NonNull
  public static ActivityPublicationsSearchBinding bind(@NonNull View view) {
    // Passes the process-wide default component from DataBindingUtil.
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
  public static ActivityPublicationsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_publications_search layout, or the cast fails.
    return (ActivityPublicationsSearchBinding)bind(component, view, R.layout.activity_publications_search);
  }
}
