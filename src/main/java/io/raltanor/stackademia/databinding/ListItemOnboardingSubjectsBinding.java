package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_onboarding_subjects: a single typed field, checkbox, filled by the
 * Impl from its slot.
 */
public abstract class ListItemOnboardingSubjectsBinding extends ViewDataBinding {
  /**
   * Never reassigned after construction; it holds the CheckBox with id checkbox from this layout.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemOnboardingSubjectsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox) {
    // super must run first; the field is set only after the base binding exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  /**
   * Inflates list_item_onboarding_subjects; with attachToParent true the new root is also added to
   * parent.
   */
  @NonNull
  public static ListItemOnboardingSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_subjects, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemOnboardingSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemOnboardingSubjectsBinding>inflateInternal(inflater, R.layout.list_item_onboarding_subjects, parent, attachToParent, component);
  }

  /**
   * Parentless inflation with the default component; the caller places the root later.
   */
  @NonNull
  public static ListItemOnboardingSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_onboarding_subjects, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemOnboardingSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemOnboardingSubjectsBinding>inflateInternal(inflater, R.layout.list_item_onboarding_subjects, null, false, component);
  }

  /**
   * For a view already inflated from list_item_onboarding_subjects; nothing new is inflated.
   */
  @NonNull
  public static ListItemOnboardingSubjectsBinding bind(@NonNull View view) {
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
  public static ListItemOnboardingSubjectsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_onboarding_subjects layout, or the cast fails.
    return (ListItemOnboardingSubjectsBinding)bind(component, view, R.layout.list_item_onboarding_subjects);
  }
}
