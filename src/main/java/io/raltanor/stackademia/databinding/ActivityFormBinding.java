package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding for activity_form: 6 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class ActivityFormBinding extends ViewDataBinding {
  /**
   * The fields are not in slot order: closeButton is slot 1 in the Impl, formButton slot 4, and
   * loader slot 6.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button formButton;

  @NonNull
  public final ProgressBar loader;

  /**
   * Typed as the app's Overlay view. The main_overlay view in the layout must be that class, or
   * the Impl's cast throws ClassCastException.
   */
  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView registerView;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, Button formButton, ProgressBar loader, Overlay mainOverlay,
      RecyclerView recyclerView, TextView registerView) {
    // While the base constructor runs, the view fields below are still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.formButton = formButton;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.recyclerView = recyclerView;
    this.registerView = registerView;
  }

  /**
   * Inflates activity_form and builds its binding. Use this form when the root needs layout params
   * from parent.
   */
  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_form, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_form; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityFormBinding>inflateInternal(inflater, R.layout.activity_form, parent, attachToParent, component);
  }

  /**
   * Detached inflate: there is no parent to give the root layout params.
   */
  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_form, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityFormBinding>inflateInternal(inflater, R.layout.activity_form, null, false, component);
  }

  /**
   * Wraps an already inflated activity_form root in a binding instead of inflating a new one.
   */
  @NonNull
  public static ActivityFormBinding bind(@NonNull View view) {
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
  public static ActivityFormBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_form layout, or the cast fails.
    return (ActivityFormBinding)bind(component, view, R.layout.activity_form);
  }
}
