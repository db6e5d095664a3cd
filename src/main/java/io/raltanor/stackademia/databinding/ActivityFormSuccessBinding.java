package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Typed views of the activity_form_success layout. The concrete subclass fills every field from a
 * fixed slot of its bindings array.
 */
public abstract class ActivityFormSuccessBinding extends ViewDataBinding {
  /**
   * Slots in the Impl: closeButton 1, messageView 2, doneButton 3. The constructor takes them in
   * field order instead.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView messageView;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityFormSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, Button doneButton, TextView messageView) {
    // While the base constructor runs, the view fields below are still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.messageView = messageView;
  }

  /**
   * Inflates activity_form_success and builds its binding. Use this form when the root needs
   * layout params from parent.
   */
  @NonNull
  public static ActivityFormSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_form_success, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFormSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_form_success; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityFormSuccessBinding>inflateInternal(inflater, R.layout.activity_form_success, parent, attachToParent, component);
  }

  /**
   * Detached inflate: there is no parent to give the root layout params.
   */
  @NonNull
  public static ActivityFormSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_form_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFormSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityFormSuccessBinding>inflateInternal(inflater, R.layout.activity_form_success, null, false, component);
  }

  /**
   * Wraps an already inflated activity_form_success root in a binding instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityFormSuccessBinding bind(@NonNull View view) {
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
  public static ActivityFormSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_form_success layout, or the cast fails.
    return (ActivityFormSuccessBinding)bind(component, view, R.layout.activity_form_success);
  }
}
