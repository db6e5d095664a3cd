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
 * Binding for activity_manage_data. The layout gives none of its views an id, so the binding holds
 * only the root.
 */
public abstract class ActivityManageDataBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the table of observed fields; the subclass passes 0.
   */
  protected ActivityManageDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each call inflates a new view tree and returns a new binding; nothing is reused between calls.
   */
  @NonNull
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_manage_data, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_manage_data; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityManageDataBinding>inflateInternal(inflater, R.layout.activity_manage_data, parent, attachToParent, component);
  }

  /**
   * Same as a null parent with attachToParent false: the root comes back unattached and without
   * layout params from a container.
   */
  @NonNull
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_manage_data, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityManageDataBinding>inflateInternal(inflater, R.layout.activity_manage_data, null, false, component);
  }

  /**
   * For a view tree that already exists: nothing is inflated and no new views are created.
   */
  @NonNull
  public static ActivityManageDataBinding bind(@NonNull View view) {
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
  public static ActivityManageDataBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_manage_data layout, or the cast fails.
    return (ActivityManageDataBinding)bind(component, view, R.layout.activity_manage_data);
  }
}
