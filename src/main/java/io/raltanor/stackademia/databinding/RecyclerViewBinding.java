/*
 * Holds references to a RecyclerView and a divider view from the recycler_view layout and gives
 * static ways to inflate that layout or bind a view already inflated. Calls without a component
 * use DataBindingUtil's default component and pass on to deprecated overloads that give the layout
 * id to the ViewDataBinding base.
 */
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
 * Abstract, so callers use only these two views; the root container is kept by the subclass.
 */
public abstract class RecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentTabDivider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views the subclass found; _localFieldCount is passed on as the number of observed
   * local fields.
   */
  protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fragmentTabDivider, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTabDivider = fragmentTabDivider;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToParent false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The base builds the binding registered for R.layout.recycler_view, so the layout and these
    // fields must match.
    return ViewDataBinding.<RecyclerViewBinding>inflateInternal(inflater, R.layout.recycler_view, parent, attachToParent, component);
  }

  /**
   * Same as inflating with a null parent and no attaching.
   */
  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewBinding>inflateInternal(inflater, R.layout.recycler_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated recycler_view tree for the cast below to hold.
   */
  public static RecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerViewBinding)bind(component, view, R.layout.recycler_view);
  }
}
