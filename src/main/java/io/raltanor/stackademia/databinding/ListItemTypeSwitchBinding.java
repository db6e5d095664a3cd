/*
 * Exposes typed access to the switch in the list_item_type_switch layout and creates or attaches
 * that binding. The inflate overloads build a new view tree from the layout, while the bind
 * overloads wrap a view that already exists. The shorter overloads forward to the longer ones with
 * the default binding component from DataBindingUtil.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

@SuppressWarnings("unchecked")
public abstract class ListItemTypeSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat formSwitch;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observed fields to track for this layout.
   */
  protected ListItemTypeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat formSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formSwitch = formSwitch;
  }

  @NonNull
  public static ListItemTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_type_switch, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemTypeSwitchBinding)ViewDataBinding.<ListItemTypeSwitchBinding>inflateInternal(inflater, R.layout.list_item_type_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTypeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_type_switch, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTypeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and carries no parent
    // layout parameters.
    return (ListItemTypeSwitchBinding)ViewDataBinding.<ListItemTypeSwitchBinding>inflateInternal(inflater, R.layout.list_item_type_switch, null, false, component);
  }

  public static ListItemTypeSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemTypeSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the given view.
    return (ListItemTypeSwitchBinding)bind(component, view, R.layout.list_item_type_switch);
  }
}
