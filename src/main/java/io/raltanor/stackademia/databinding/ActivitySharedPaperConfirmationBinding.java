package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding base for activity_shared_paper_confirmation, holding 3 views as typed fields; the Impl
 * supplies them through the constructor.
 */
public abstract class ActivitySharedPaperConfirmationBinding extends ViewDataBinding {
  /**
   * The close Button from the layout, passed in by the Impl.
   */
  @NonNull
  public final Button closeButton;

  /**
   * Binding of the included list_item_shared_paper layout, not a View; its own views are reached
   * through its fields.
   */
  @NonNull
  public final ListItemSharedPaperBinding paperDetailsView;

  /**
   * The recipients RecyclerView from the layout, passed in by the Impl.
   */
  @NonNull
  public final RecyclerView recipientsList;

  /**
   * _localFieldCount counts the observed included bindings (1 here); the other arguments are views.
   */
  protected ActivitySharedPaperConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, ListItemSharedPaperBinding paperDetailsView,
      RecyclerView recipientsList) {
    // The base constructor runs first, and the fields are set after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    // This is the included binding, not a view, so reach its root through getRoot().
    this.paperDetailsView = paperDetailsView;
    this.recipientsList = recipientsList;
  }

  @NonNull
  public static ActivitySharedPaperConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_shared_paper_confirmation, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySharedPaperConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ActivitySharedPaperConfirmationBinding>inflateInternal(inflater, R.layout.activity_shared_paper_confirmation, parent, attachToParent, component);
  }

  /**
   * Gives a detached root built with the default component.
   */
  @NonNull
  public static ActivitySharedPaperConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_shared_paper_confirmation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySharedPaperConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ActivitySharedPaperConfirmationBinding>inflateInternal(inflater, R.layout.activity_shared_paper_confirmation, null, false, component);
  }

  /**
   * The view must already have been inflated from activity_shared_paper_confirmation.
   */
  @NonNull
  public static ActivitySharedPaperConfirmationBinding bind(@NonNull View view) {
    // Passes the process-wide default component from DataBindingUtil.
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
  public static ActivitySharedPaperConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_shared_paper_confirmation layout, or the cast fails.
    return (ActivitySharedPaperConfirmationBinding)bind(component, view, R.layout.activity_shared_paper_confirmation);
  }
}
