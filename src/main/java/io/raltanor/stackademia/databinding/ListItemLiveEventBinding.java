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
 * Binding for list_item_live_event: 3 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class ListItemLiveEventBinding extends ViewDataBinding {
  /**
   * Filled from the Impl's slot 1 and never reassigned.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView journalName;

  /**
   * journalName and paperTitle are both TextView, so swapping their arguments would compile and no
   * cast would catch it.
   */
  @NonNull
  public final TextView paperTitle;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemLiveEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView journalName, TextView paperTitle) {
    // Java requires super first; the views already exist when this runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.journalName = journalName;
    this.paperTitle = paperTitle;
  }

  /**
   * Parent supplies layout params for the root; attachToParent decides whether the root is also
   * added to it.
   */
  @NonNull
  public static ListItemLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_live_event, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemLiveEventBinding>inflateInternal(inflater, R.layout.list_item_live_event, parent, attachToParent, component);
  }

  /**
   * Inflates detached with the default component; the caller places the root.
   */
  @NonNull
  public static ListItemLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_live_event, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemLiveEventBinding>inflateInternal(inflater, R.layout.list_item_live_event, null, false, component);
  }

  /**
   * Binds an already inflated list_item_live_event root instead of inflating again.
   */
  @NonNull
  public static ListItemLiveEventBinding bind(@NonNull View view) {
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
  public static ListItemLiveEventBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_live_event layout, or the cast fails.
    return (ListItemLiveEventBinding)bind(component, view, R.layout.list_item_live_event);
  }
}
