package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * confirmation_tick has no views with ids: this binding carries the root and nothing else.
 */
public abstract class ConfirmationTickBinding extends ViewDataBinding {
  /**
   * There are no view fields to set; the super call is all the construction this class needs.
   */
  protected ConfirmationTickBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Convenience overload that passes the default component on to the four-argument form.
   */
  @NonNull
  public static ConfirmationTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.confirmation_tick, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ConfirmationTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ConfirmationTickBinding>inflateInternal(inflater, R.layout.confirmation_tick, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static ConfirmationTickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.confirmation_tick, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ConfirmationTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ConfirmationTickBinding>inflateInternal(inflater, R.layout.confirmation_tick, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; uses the default
   * component.
   */
  @NonNull
  public static ConfirmationTickBinding bind(@NonNull View view) {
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
  public static ConfirmationTickBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the confirmation_tick layout, or the cast fails.
    return (ConfirmationTickBinding)bind(component, view, R.layout.confirmation_tick);
  }
}
