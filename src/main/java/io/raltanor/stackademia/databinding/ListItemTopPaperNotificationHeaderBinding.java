package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_top_paper_notification_header, whose one view with an id is
 * exposed as the final field header.
 */
public abstract class ListItemTopPaperNotificationHeaderBinding extends ViewDataBinding {
  /**
   * The only view with an id in the layout; final and set once by the constructor.
   */
  @NonNull
  public final TextView header;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemTopPaperNotificationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header) {
    // The superclass is set up before the field is assigned; _localFieldCount is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static ListItemTopPaperNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_top_paper_notification_header, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTopPaperNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemTopPaperNotificationHeaderBinding>inflateInternal(inflater, R.layout.list_item_top_paper_notification_header, parent, attachToParent, component);
  }

  /**
   * Short form for callers with no parent at hand; it forwards the default component to the
   * Object-typed overload.
   */
  @NonNull
  public static ListItemTopPaperNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_top_paper_notification_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTopPaperNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemTopPaperNotificationHeaderBinding>inflateInternal(inflater, R.layout.list_item_top_paper_notification_header, null, false, component);
  }

  /**
   * Shorthand for bind(view, component) with the default component.
   */
  @NonNull
  public static ListItemTopPaperNotificationHeaderBinding bind(@NonNull View view) {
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
  public static ListItemTopPaperNotificationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_top_paper_notification_header layout, or the cast fails.
    return (ListItemTopPaperNotificationHeaderBinding)bind(component, view, R.layout.list_item_top_paper_notification_header);
  }
}
