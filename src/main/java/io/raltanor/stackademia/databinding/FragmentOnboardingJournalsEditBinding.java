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
 * Typed views of the fragment_onboarding_journals_edit layout. The concrete subclass fills every
 * field from a fixed slot of its bindings array.
 */
public abstract class FragmentOnboardingJournalsEditBinding extends ViewDataBinding {
  /**
   * Filled from slot 3, the last id in the Impl's table.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar. The layout view must be that class
   * or the Impl's cast throws.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected FragmentOnboardingJournalsEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addButton, RecyclerView recyclerView, Toolbar toolbar) {
    // The fields are final and set once, in the order the Impl passes its slots: 3, 2, 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOnboardingJournalsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_journals_edit, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingJournalsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<FragmentOnboardingJournalsEditBinding>inflateInternal(inflater, R.layout.fragment_onboarding_journals_edit, parent, attachToParent, component);
  }

  /**
   * Passes no parent, so the returned root is detached and has no layout params from a container.
   */
  @NonNull
  public static FragmentOnboardingJournalsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_journals_edit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingJournalsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentOnboardingJournalsEditBinding>inflateInternal(inflater, R.layout.fragment_onboarding_journals_edit, null, false, component);
  }

  /**
   * Attaches to a view tree that is already inflated; the default component is passed through.
   */
  @NonNull
  public static FragmentOnboardingJournalsEditBinding bind(@NonNull View view) {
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
  public static FragmentOnboardingJournalsEditBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_onboarding_journals_edit layout, or the cast fails.
    return (FragmentOnboardingJournalsEditBinding)bind(component, view, R.layout.fragment_onboarding_journals_edit);
  }
}
