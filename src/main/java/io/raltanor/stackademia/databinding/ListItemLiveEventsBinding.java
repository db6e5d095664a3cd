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
 * Binding base for list_item_live_events: a single typed field, liveEventsRecyclerView, filled by
 * the Impl from its slot.
 */
public abstract class ListItemLiveEventsBinding extends ViewDataBinding {
  /**
   * The binding sets no adapter or layout manager here; it only holds the reference.
   */
  @NonNull
  public final RecyclerView liveEventsRecyclerView;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemLiveEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView liveEventsRecyclerView) {
    // Java requires super first; mapBindings has already found the RecyclerView.
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the field keeps this RecyclerView for the binding's lifetime.
    this.liveEventsRecyclerView = liveEventsRecyclerView;
  }

  /**
   * Parent gives the root its layout params; attachToParent decides whether the root is also
   * added.
   */
  @NonNull
  public static ListItemLiveEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_live_events, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemLiveEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemLiveEventsBinding>inflateInternal(inflater, R.layout.list_item_live_events, parent, attachToParent, component);
  }

  /**
   * Inflates detached with the default component.
   */
  @NonNull
  public static ListItemLiveEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the Object overload, which passes a null parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_live_events, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemLiveEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemLiveEventsBinding>inflateInternal(inflater, R.layout.list_item_live_events, null, false, component);
  }

  /**
   * Binds a root already inflated from list_item_live_events instead of inflating again.
   */
  @NonNull
  public static ListItemLiveEventsBinding bind(@NonNull View view) {
    // Uses the default component as of this call.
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
  public static ListItemLiveEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_live_events layout, or the cast fails.
    return (ListItemLiveEventsBinding)bind(component, view, R.layout.list_item_live_events);
  }
}
