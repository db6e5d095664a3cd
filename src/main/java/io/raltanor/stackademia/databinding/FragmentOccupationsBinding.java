package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding base for fragment_occupations, holding 4 views as typed fields; the Impl supplies them
 * through the constructor.
 */
public abstract class FragmentOccupationsBinding extends ViewDataBinding {
  /**
   * Both buttons are Button, so if the Impl swapped slots 2 and 3 the code would still compile and
   * run, but the two fields would be exchanged.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Filled from slot 4 of the Impl's bindings; the layout view must be a ProgressBar or
   * construction throws.
   */
  @NonNull
  public final ProgressBar loader;

  /**
   * Filled from slot 1, the first id in the Impl's table.
   */
  @NonNull
  public final RecyclerView occupationsList;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected FragmentOccupationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, ProgressBar loader, RecyclerView occupationsList) {
    // Each field is final and assigned once, in parameter order, after the base constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.loader = loader;
    this.occupationsList = occupationsList;
  }

  @NonNull
  public static FragmentOccupationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_occupations, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOccupationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_occupations; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<FragmentOccupationsBinding>inflateInternal(inflater, R.layout.fragment_occupations, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentOccupationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_occupations, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOccupationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentOccupationsBinding>inflateInternal(inflater, R.layout.fragment_occupations, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating; the default component is passed on.
   */
  @NonNull
  public static FragmentOccupationsBinding bind(@NonNull View view) {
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
  public static FragmentOccupationsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_occupations layout, or the cast fails.
    return (FragmentOccupationsBinding)bind(component, view, R.layout.fragment_occupations);
  }
}
