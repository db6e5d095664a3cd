package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_top_paper_notification, whose one view with an id is exposed as
 * the final field titleLayout.
 */
public abstract class ListItemTopPaperNotificationBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 in the Impl, a view inside the root rather than the root itself.
   */
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemTopPaperNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout titleLayout) {
    // The superclass is set up before the field is assigned; _localFieldCount is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ListItemTopPaperNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_top_paper_notification, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTopPaperNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_top_paper_notification; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemTopPaperNotificationBinding>inflateInternal(inflater, R.layout.list_item_top_paper_notification, parent, attachToParent, component);
  }

  /**
   * Short form for callers with no parent at hand; it forwards the default component to the
   * Object-typed overload.
   */
  @NonNull
  public static ListItemTopPaperNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_top_paper_notification, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTopPaperNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemTopPaperNotificationBinding>inflateInternal(inflater, R.layout.list_item_top_paper_notification, null, false, component);
  }

  /**
   * Shorthand for bind(view, component) with the default component.
   */
  @NonNull
  public static ListItemTopPaperNotificationBinding bind(@NonNull View view) {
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
  public static ListItemTopPaperNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_top_paper_notification layout, or the cast fails.
    return (ListItemTopPaperNotificationBinding)bind(component, view, R.layout.list_item_top_paper_notification);
  }
}
