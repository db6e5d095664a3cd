package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding for activity_invite_user: 6 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class ActivityInviteUserBinding extends ViewDataBinding {
  /**
   * Bound from R.id.back_button, which is slot 1 in the Impl's table.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Overlay mainOverlay;

  /**
   * okButton and backButton are both plain Buttons, so swapping their two casts in the Impl would
   * still compile and bind the wrong views.
   */
  @NonNull
  public final Button okButton;

  /**
   * Typed as FrameLayout. The layout must keep that view class, or the cast in the Impl fails at
   * bind time.
   */
  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityInviteUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, ProgressBar loader, Overlay mainOverlay, Button okButton,
      FrameLayout settings, TextView toolbarTitle) {
    // Java requires this call first, so the view fields are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.okButton = okButton;
    this.settings = settings;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Usual entry point when a parent is at hand. It only adds the default component and defers to
   * the four-argument overload.
   */
  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_invite_user, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ActivityInviteUserBinding>inflateInternal(inflater, R.layout.activity_invite_user, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and attachToParent false, through the two-argument overload.
   */
  @NonNull
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_invite_user, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityInviteUserBinding>inflateInternal(inflater, R.layout.activity_invite_user, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of inflating a new one. The default
   * component applies.
   */
  @NonNull
  public static ActivityInviteUserBinding bind(@NonNull View view) {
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
  public static ActivityInviteUserBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_invite_user layout, or the cast fails.
    return (ActivityInviteUserBinding)bind(component, view, R.layout.activity_invite_user);
  }
}
