package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding base for fragment_dialog_exclude, holding 3 views as typed fields; the Impl supplies them
 * through the constructor.
 */
public abstract class FragmentDialogExcludeBinding extends ViewDataBinding {
  /**
   * Set from slot 3 of the Impl's mapping, which belongs to R.id.exclude_button.
   */
  @NonNull
  public final Button excludeButton;

  /**
   * Set from slot 1, which belongs to R.id.filterToolbar; the id keeps that spelling, unlike the
   * underscored ids.
   */
  @NonNull
  public final Toolbar filterToolbar;

  /**
   * Set from slot 2, which belongs to R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected FragmentDialogExcludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button excludeButton, Toolbar filterToolbar, RecyclerView recyclerView) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.excludeButton = excludeButton;
    this.filterToolbar = filterToolbar;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates fragment_dialog_exclude and returns its binding; with attachToParent true the root is
   * also added to parent.
   */
  @NonNull
  public static FragmentDialogExcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_exclude, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogExcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<FragmentDialogExcludeBinding>inflateInternal(inflater, R.layout.fragment_dialog_exclude, parent, attachToParent, component);
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentDialogExcludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component rather than taking one from
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_exclude, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogExcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentDialogExcludeBinding>inflateInternal(inflater, R.layout.fragment_dialog_exclude, null, false, component);
  }

  /**
   * view is taken as the root of fragment_dialog_exclude and bound with the default component.
   */
  @NonNull
  public static FragmentDialogExcludeBinding bind(@NonNull View view) {
    // A view that is not a fragment_dialog_exclude root makes the cast in the overload below fail.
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
  public static FragmentDialogExcludeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_dialog_exclude layout, or the cast fails.
    return (FragmentDialogExcludeBinding)bind(component, view, R.layout.fragment_dialog_exclude);
  }
}
