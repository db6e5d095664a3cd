package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for activity_forgot_password: 6 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  /**
   * activityForgotPassword is the root of activity_forgot_password, found through the layout tag
   * rather than an id.
   */
  @NonNull
  public final RelativeLayout activityForgotPassword;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText emailAddress;

  /**
   * Typed as a plain View, so the separator element in the layout may be of any view class.
   */
  @NonNull
  public final View emailSeparator;

  @NonNull
  public final TextView invalidEmail;

  @NonNull
  public final Button send;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityForgotPassword, Button backButton,
      EditText emailAddress, View emailSeparator, TextView invalidEmail, Button send) {
    // Every field is final and assigned only here, so the binding keeps the same views for its
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityForgotPassword = activityForgotPassword;
    this.backButton = backButton;
    this.emailAddress = emailAddress;
    this.emailSeparator = emailSeparator;
    this.invalidEmail = invalidEmail;
    this.send = send;
  }

  /**
   * When attachToParent is false, parent still supplies the layout params for the inflated root.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_forgot_password; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a parent's layout params are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // Binds an already inflated hierarchy; nothing is inflated here.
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
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_forgot_password layout, or the cast fails.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
