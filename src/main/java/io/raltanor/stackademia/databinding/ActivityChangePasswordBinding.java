/*
 * Exposes the views of the activity_change_password layout, namely two password inputs, their
 * separator views, message texts and buttons, as final non-null fields of an abstract
 * ViewDataBinding. The static inflate and bind overloads load or attach that fixed layout, and
 * those without a component use DataBindingUtil.getDefaultComponent().
 */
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

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityChangePassword;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final View confirmPasswordSeparator;

  @NonNull
  public final TextView minCharacters;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final View newPasswordSeparator;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView passwordsDoNotMatch;

  @NonNull
  public final TextView settingToptext;

  /**
   * Assigns each passed view to the field of the same name, so a subclass must supply them in this
   * parameter order.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityChangePassword, Button backButton,
      EditText confirmPassword, View confirmPasswordSeparator, TextView minCharacters,
      EditText newPassword, View newPasswordSeparator, Button ok, TextView passwordsDoNotMatch,
      TextView settingToptext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChangePassword = activityChangePassword;
    this.backButton = backButton;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordSeparator = confirmPasswordSeparator;
    this.minCharacters = minCharacters;
    this.newPassword = newPassword;
    this.newPasswordSeparator = newPasswordSeparator;
    this.ok = ok;
    this.passwordsDoNotMatch = passwordsDoNotMatch;
    this.settingToptext = settingToptext;
  }

  /**
   * Inflates under the optional parent, attaching only if attachToRoot is true, with the default
   * component.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates with the fixed layout id R.layout.activity_change_password and returns the binding
    // typed as this class.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any container.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for activity_change_password to this binding type.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
