/*
 * Gives typed access to the two views of the activity_password_changed layout: the RelativeLayout
 * activityPasswordChanged and the Button ok. The protected constructor sets both fields once.
 * inflate builds a new tree from the layout and bind attaches to an existing one, and overloads
 * that lack a component use DataBindingUtil.getDefaultComponent().
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public abstract class ActivityPasswordChangedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityPasswordChanged;

  @NonNull
  public final Button ok;

  /**
   * A subclass passes the two views in this order after locating them.
   */
  protected ActivityPasswordChangedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityPasswordChanged, Button ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPasswordChanged = activityPasswordChanged;
    this.ok = ok;
  }

  @NonNull
  public static ActivityPasswordChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordChangedBinding>inflateInternal(inflater, R.layout.activity_password_changed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given: the tree is built detached, with root null and attachToRoot false.
    return ViewDataBinding.<ActivityPasswordChangedBinding>inflateInternal(inflater, R.layout.activity_password_changed, null, false, component);
  }

  public static ActivityPasswordChangedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordChangedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from R.layout.activity_password_changed, the layout id
    // passed with it.
    return (ActivityPasswordChangedBinding)bind(component, view, R.layout.activity_password_changed);
  }
}
