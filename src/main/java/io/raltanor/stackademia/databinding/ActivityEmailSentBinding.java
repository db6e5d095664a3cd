/*
 * Exposes the root RelativeLayout and two buttons of the activity_email_sent layout as final
 * fields, with static factories that inflate that layout or bind to a view already inflated from
 * it. Overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated overloads, which hand R.layout.activity_email_sent to ViewDataBinding; a concrete
 * subclass fills the fields through the protected constructor.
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

public abstract class ActivityEmailSentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityEmailSent;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button openEmailApp;

  /**
   * activityEmailSent receives the layout's root view, because ActivityEmailSentBindingImpl passes
   * slot 0 of its bindings array here.
   */
  protected ActivityEmailSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityEmailSent, Button closeButton, Button openEmailApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityEmailSent = activityEmailSent;
    this.closeButton = closeButton;
    this.openEmailApp = openEmailApp;
  }

  @NonNull
  public static ActivityEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root of the returned binding is already added to parent.
    return ViewDataBinding.<ActivityEmailSentBinding>inflateInternal(inflater, R.layout.activity_email_sent, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailSentBinding>inflateInternal(inflater, R.layout.activity_email_sent, null, false, component);
  }

  /**
   * The view passed in should be the root of an activity_email_sent hierarchy for the cast in the
   * overload below to hold.
   */
  public static ActivityEmailSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailSentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmailSentBinding)bind(component, view, R.layout.activity_email_sent);
  }
}
