package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_created_terms, whose one view with an id is exposed as the final
 * field recyclerView.
 */
public abstract class ListItemCreatedTermsBinding extends ViewDataBinding {
  /**
   * Nothing in the binding sets its adapter or layout manager. The caller must set both before any
   * item shows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemCreatedTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // This field is still null while the base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToParent true the root is added to parent at once. Pass false where the container
   * adds its children itself.
   */
  @NonNull
  public static ListItemCreatedTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_created_terms, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemCreatedTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_created_terms; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemCreatedTermsBinding>inflateInternal(inflater, R.layout.list_item_created_terms, parent, attachToParent, component);
  }

  /**
   * The root gets no layout params from a parent here, so its XML layout_ attributes are not
   * applied until it is added.
   */
  @NonNull
  public static ListItemCreatedTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_created_terms, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemCreatedTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemCreatedTermsBinding>inflateInternal(inflater, R.layout.list_item_created_terms, null, false, component);
  }

  /**
   * Wraps an already inflated root, so no new views are created.
   */
  @NonNull
  public static ListItemCreatedTermsBinding bind(@NonNull View view) {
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
  public static ListItemCreatedTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_created_terms layout, or the cast fails.
    return (ListItemCreatedTermsBinding)bind(component, view, R.layout.list_item_created_terms);
  }
}
