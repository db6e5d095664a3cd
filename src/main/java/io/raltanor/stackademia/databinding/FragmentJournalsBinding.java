package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.fragment_journals. Each view with an id is a final field
 * (activityDashboardTabLayout, journalViewPager), so callers skip findViewById.
 */
public abstract class FragmentJournalsBinding extends ViewDataBinding {
  /**
   * The fields are final and filled once from the Impl's slots 1 and 2.
   */
  @NonNull
  public final TabLayout activityDashboardTabLayout;

  /**
   * Typed as the androidx ViewPager, so the layout must use that class or the Impl's cast fails.
   */
  @NonNull
  public final ViewPager journalViewPager;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected FragmentJournalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout activityDashboardTabLayout, ViewPager journalViewPager) {
    // The super call must come first. Both view fields are set only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDashboardTabLayout = activityDashboardTabLayout;
    this.journalViewPager = journalViewPager;
  }

  /**
   * parent may be null. With attachToParent true, the root is added to parent before this returns.
   */
  @NonNull
  public static FragmentJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journals, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<FragmentJournalsBinding>inflateInternal(inflater, R.layout.fragment_journals, parent, attachToParent, component);
  }

  /**
   * There is no parent, so prefer the three-argument form when the root will be added to a
   * ViewGroup.
   */
  @NonNull
  public static FragmentJournalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journals, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentJournalsBinding>inflateInternal(inflater, R.layout.fragment_journals, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  @NonNull
  public static FragmentJournalsBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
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
  public static FragmentJournalsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_journals layout, or the cast fails.
    return (FragmentJournalsBinding)bind(component, view, R.layout.fragment_journals);
  }
}
