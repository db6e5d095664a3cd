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
 * Binding base for R.layout.search_sort; there are no id views to expose, only the root view.
 */
public abstract class SearchSortBinding extends ViewDataBinding {
  /**
   * No view fields: search_sort exposes only the root, so subclasses pass just the component, root
   * and local field count.
   */
  protected SearchSortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates search_sort with the default DataBindingComponent. The root is added to parent only
   * when attachToParent is true.
   */
  @NonNull
  public static SearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_sort, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static SearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<SearchSortBinding>inflateInternal(inflater, R.layout.search_sort, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any container.
   */
  @NonNull
  public static SearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_sort, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<SearchSortBinding>inflateInternal(inflater, R.layout.search_sort, null, false, component);
  }

  /**
   * Wraps an existing view that must be the root of search_sort. Nothing is inflated here.
   */
  @NonNull
  public static SearchSortBinding bind(@NonNull View view) {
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
  public static SearchSortBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the search_sort layout, or the cast fails.
    return (SearchSortBinding)bind(component, view, R.layout.search_sort);
  }
}
