package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding base for activity_login, holding 7 views as typed fields; the Impl supplies them through
 * the constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Bound from R.id.email_login_button, which is slot 5 in the Impl.
   */
  @NonNull
  public final Button emailLoginButton;

  /**
   * Three plain Buttons share this type (email, facebook, google). Swapping their slots in the
   * Impl would compile and bind the wrong views.
   */
  @NonNull
  public final Button facebookLoginButton;

  /**
   * This is the Facebook SDK LoginButton, separate from facebookLoginButton, which is a plain
   * Button. The layout must keep both classes for the casts in the Impl.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final Button googleLoginButton;

  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Slot 1 in the Impl, the first entry in its table.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button emailLoginButton, Button facebookLoginButton, LoginButton fbLoginButton,
      Button googleLoginButton, Overlay mainOverlay, ProgressBar progressBar, VideoView videoView) {
    // Java requires this call first, so the view fields are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLoginButton = emailLoginButton;
    this.facebookLoginButton = facebookLoginButton;
    this.fbLoginButton = fbLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.mainOverlay = mainOverlay;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_login; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and attachToParent false, through the two-argument overload.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Binds a tree that is already inflated instead of creating a new one. The default component
   * applies.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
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
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_login layout, or the cast fails.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
