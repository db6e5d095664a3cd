/*
 * Abstract binding that exposes the eight views of the activity_create_filter_notification layout
 * as final public fields, each set once by the protected constructor. The static inflate overloads
 * all end in inflateInternal with that layout resource, and the bind overloads end in
 * ViewDataBinding.bind with the same resource. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass
 * ActivityCreateFilterNotificationBindingImpl locates the views and calls the constructor.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public abstract class ActivityCreateFilterNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button done;

  @NonNull
  public final TextView enableNotificationMessage;

  @NonNull
  public final RelativeLayout filterNotification;

  @NonNull
  public final Switch filterSwitch;

  @NonNull
  public final EditText filterTitle;

  @NonNull
  public final Toolbar filterToolbar;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the Impl subclass passes
   * 0 because this layout observes none.
   */
  protected ActivityCreateFilterNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button done, TextView enableNotificationMessage,
      RelativeLayout filterNotification, Switch filterSwitch, EditText filterTitle,
      Toolbar filterToolbar, RelativeLayout parent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.enableNotificationMessage = enableNotificationMessage;
    this.filterNotification = filterNotification;
    this.filterSwitch = filterSwitch;
    this.filterTitle = filterTitle;
    this.filterToolbar = filterToolbar;
    this.parent = parent;
    this.title = title;
  }

  @NonNull
  public static ActivityCreateFilterNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with a null root and attachToRoot false,
    // so the result is a view tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateFilterNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFilterNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding, and the cast holds because the
    // resource passed is this binding's own layout.
    return (ActivityCreateFilterNotificationBinding)inflateInternal(inflater, R.layout.activity_create_filter_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFilterNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the inflater has no parent to build the root's layout params against, so
    // the caller must attach the returned view.
    return (ActivityCreateFilterNotificationBinding)inflateInternal(inflater, R.layout.activity_create_filter_notification, null, false, component);
  }

  public static ActivityCreateFilterNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFilterNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, which should be the root of
    // activity_create_filter_notification.
    return (ActivityCreateFilterNotificationBinding)bind(component, view, R.layout.activity_create_filter_notification);
  }
}
