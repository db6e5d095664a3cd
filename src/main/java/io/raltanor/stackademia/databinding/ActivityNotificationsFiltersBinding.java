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
 * Binding for activity_notifications_filters. The layout gives none of its views an id, so the
 * binding holds only the root.
 */
public abstract class ActivityNotificationsFiltersBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the size of the observed-field table; the subclass passes 0, so nothing is
   * observed.
   */
  protected ActivityNotificationsFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each call inflates a fresh activity_notifications_filters tree; two calls never share views.
   */
  @NonNull
  public static ActivityNotificationsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notifications_filters, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ActivityNotificationsFiltersBinding>inflateInternal(inflater, R.layout.activity_notifications_filters, parent, attachToParent, component);
  }

  /**
   * Equivalent to a null parent and attachToParent false: the caller must add the returned root to
   * a container.
   */
  @NonNull
  public static ActivityNotificationsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notifications_filters, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityNotificationsFiltersBinding>inflateInternal(inflater, R.layout.activity_notifications_filters, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating one; the views already on screen are reused.
   */
  @NonNull
  public static ActivityNotificationsFiltersBinding bind(@NonNull View view) {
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
  public static ActivityNotificationsFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_notifications_filters layout, or the cast fails.
    return (ActivityNotificationsFiltersBinding)bind(component, view, R.layout.activity_notifications_filters);
  }
}
