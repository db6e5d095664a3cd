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
 * Binding for search_type. The layout gives none of its views an id, so the binding holds only the
 * root.
 */
public abstract class SearchTypeBinding extends ViewDataBinding {
  /**
   * No view fields, so subclasses pass only the component, root and local field count.
   */
  protected SearchTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates search_type. The root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static SearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_type, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static SearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<SearchTypeBinding>inflateInternal(inflater, R.layout.search_type, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, using the default DataBindingComponent. The returned root is not
   * attached to any container.
   */
  @NonNull
  public static SearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_type, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<SearchTypeBinding>inflateInternal(inflater, R.layout.search_type, null, false, component);
  }

  /**
   * Wraps an existing view that must be the root of search_type, using the default
   * DataBindingComponent. Nothing is inflated here.
   */
  @NonNull
  public static SearchTypeBinding bind(@NonNull View view) {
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
  public static SearchTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the search_type layout, or the cast fails.
    return (SearchTypeBinding)bind(component, view, R.layout.search_type);
  }
}
