package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding base for activity_form_select, holding 5 views as typed fields; the Impl supplies them
 * through the constructor.
 */
public abstract class ActivityFormSelectBinding extends ViewDataBinding {
  /**
   * Slots in the Impl: backButton 1, valuesHeaderText 2, recyclerView 3, singeSelectScroll 4,
   * radioGroup 5.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from slot 4. The view must be a ScrollView, or the Impl's cast fails.
   */
  @NonNull
  public final ScrollView singeSelectScroll;

  @NonNull
  public final TextView valuesHeaderText;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ActivityFormSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, RadioGroup radioGroup, RecyclerView recyclerView,
      ScrollView singeSelectScroll, TextView valuesHeaderText) {
    // While the base constructor runs, the view fields below are still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.singeSelectScroll = singeSelectScroll;
    this.valuesHeaderText = valuesHeaderText;
  }

  /**
   * Inflates activity_form_select and builds its binding. Use this form when the root needs layout
   * params from parent.
   */
  @NonNull
  public static ActivityFormSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_form_select, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFormSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_form_select; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityFormSelectBinding>inflateInternal(inflater, R.layout.activity_form_select, parent, attachToParent, component);
  }

  /**
   * Detached inflate: there is no parent to give the root layout params.
   */
  @NonNull
  public static ActivityFormSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_form_select, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFormSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityFormSelectBinding>inflateInternal(inflater, R.layout.activity_form_select, null, false, component);
  }

  /**
   * Wraps an already inflated activity_form_select root in a binding instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityFormSelectBinding bind(@NonNull View view) {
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
  public static ActivityFormSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_form_select layout, or the cast fails.
    return (ActivityFormSelectBinding)bind(component, view, R.layout.activity_form_select);
  }
}
