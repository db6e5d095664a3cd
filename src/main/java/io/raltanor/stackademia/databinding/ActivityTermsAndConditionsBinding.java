/*
 * Binds the activity_terms_and_conditions layout to typed final fields for its checkboxes, texts,
 * buttons, loader and overlay, and offers the ways to create one. Each static inflate or bind
 * overload ends in a ViewDataBinding helper called with R.layout.activity_terms_and_conditions,
 * and that helper builds the concrete binding. The concrete binding locates the fourteen views and
 * hands them to the protected constructor. Once stored, the references stay the same for the life
 * of the binding.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Callers keep this abstract type; the concrete class only supplies the view lookup.
 */
public abstract class ActivityTermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView activityTermsAndConditions;

  @NonNull
  public final TextView agreeToContinue;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final CheckBox contactPermissionCheckbox;

  @NonNull
  public final TextView contactPermissionText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar loader;

  /**
   * Typed as the app's Overlay view rather than a plain View, so the layout must use that class
   * here or the implementation's cast fails.
   */
  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final CheckBox termCheckbox;

  @NonNull
  public final TextView termsConditionsText;

  /**
   * Arguments are stored in declaration order. Several arguments share a type: linearLayout,
   * linearLayout2 and linearLayout3, the two checkboxes, and the two buttons. Swapping arguments
   * of the same type compiles and runs, but wires views to the wrong fields.
   */
  protected ActivityTermsAndConditionsBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, ScrollView activityTermsAndConditions,
                                              TextView agreeToContinue, Button closeButton,
                                              CheckBox contactPermissionCheckbox,
                                              TextView contactPermissionText, LinearLayout linearLayout,
                                              LinearLayout linearLayout2, LinearLayout linearLayout3,
                                              ProgressBar loader, Overlay mainOverlay, Button ok,
                                              TextView privacyPolicy, CheckBox termCheckbox,
                                              TextView termsConditionsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTermsAndConditions = activityTermsAndConditions;
    this.agreeToContinue = agreeToContinue;
    this.closeButton = closeButton;
    this.contactPermissionCheckbox = contactPermissionCheckbox;
    this.contactPermissionText = contactPermissionText;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.ok = ok;
    this.privacyPolicy = privacyPolicy;
    this.termCheckbox = termCheckbox;
    this.termsConditionsText = termsConditionsText;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
    // Takes the current default component, possibly null. parent still gives layout params even
    // when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_terms_and_conditions, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent,
                                                          @Nullable Object component) {
    // The layout id selects which binding is built, so it must stay activity_terms_and_conditions
    // for the return type to hold.
    return ViewDataBinding.<ActivityTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_and_conditions, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places binding.getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_terms_and_conditions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_and_conditions, null, false, component);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated; its root must come from this layout.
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
  public static ActivityTermsAndConditionsBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
    // Cast from the general ViewDataBinding type the helper returns.
    return (ActivityTermsAndConditionsBinding)bind(component, view, R.layout.activity_terms_and_conditions);
  }
}
