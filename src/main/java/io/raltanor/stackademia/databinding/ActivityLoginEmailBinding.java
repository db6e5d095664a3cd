package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding for R.layout.activity_login_email. Each view with an id is a final field
 * (activityEmailLogin, activityEmailLoginMain, backButton and the rest), so callers skip
 * findViewById.
 */
public abstract class ActivityLoginEmailBinding extends ViewDataBinding {
  /**
   * The root view of the layout; the Impl takes it from slot 0.
   */
  @NonNull
  public final RelativeLayout activityEmailLogin;

  /**
   * Also a container, like activityEmailLogin, but only activityEmailLogin is the root.
   */
  @NonNull
  public final LinearLayout activityEmailLoginMain;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button closeButton;

  /**
   * emailAddress and password are both EditTexts. Swapping their slots in the Impl would compile
   * and bind the wrong fields.
   */
  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final ScrollView emailLoginScrollView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View emailSeparator;

  @NonNull
  public final TextView forgetPassword;

  /**
   * invalidEmail, forgetPassword and loginText share the TextView type, so the same slot-swap risk
   * applies to them.
   */
  @NonNull
  public final TextView invalidEmail;

  /**
   * login, register, backButton and closeButton are all Buttons. A swap among their slots would
   * also go unnoticed at compile time.
   */
  @NonNull
  public final Button login;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button register;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ActivityLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityEmailLogin, LinearLayout activityEmailLoginMain, Button backButton,
      Button closeButton, EditText emailAddress, ScrollView emailLoginScrollView,
      View emailSeparator, TextView forgetPassword, TextView invalidEmail, Button login,
      TextView loginText, Overlay mainOverlay, EditText password, ProgressBar progressBar,
      Button register) {
    // Java requires this call first, so the view fields are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    // The root arrives as an ordinary argument and is stored like any other view.
    this.activityEmailLogin = activityEmailLogin;
    this.activityEmailLoginMain = activityEmailLoginMain;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.emailAddress = emailAddress;
    this.emailLoginScrollView = emailLoginScrollView;
    this.emailSeparator = emailSeparator;
    this.forgetPassword = forgetPassword;
    this.invalidEmail = invalidEmail;
    this.login = login;
    this.loginText = loginText;
    this.mainOverlay = mainOverlay;
    this.password = password;
    this.progressBar = progressBar;
    this.register = register;
  }

  /**
   * Usual entry point when a parent is at hand. It only adds the default component and defers to
   * the four-argument overload.
   */
  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login_email, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ActivityLoginEmailBinding>inflateInternal(inflater, R.layout.activity_login_email, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and attachToParent false, through the two-argument overload.
   */
  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login_email, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityLoginEmailBinding>inflateInternal(inflater, R.layout.activity_login_email, null, false, component);
  }

  /**
   * Binds a tree that is already inflated instead of creating a new one. The default component
   * applies.
   */
  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View view) {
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
  public static ActivityLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_login_email layout, or the cast fails.
    return (ActivityLoginEmailBinding)bind(component, view, R.layout.activity_login_email);
  }
}
