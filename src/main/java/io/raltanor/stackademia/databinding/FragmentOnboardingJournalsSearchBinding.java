package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding base for fragment_onboarding_journals_search, holding 4 views as typed fields; the Impl
 * supplies them through the constructor.
 */
public abstract class FragmentOnboardingJournalsSearchBinding extends ViewDataBinding {
  /**
   * A TextView filled from slot 3; the layout view must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView emptySearchView;

  /**
   * Filled from slot 4, the last id in the Impl's table.
   */
  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView. A layout using the framework
   * class fails the Impl's cast.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * This is the AppCompat Toolbar, filled from slot 1.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected FragmentOnboardingJournalsSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptySearchView, RecyclerView searchRecyclerView,
      SearchView searchView, Toolbar toolbar) {
    // Parameter order differs from slot order: slots 3, 4, 2, 1 arrive here in that sequence. Each
    // final field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySearchView = emptySearchView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOnboardingJournalsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_journals_search, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingJournalsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_onboarding_journals_search; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<FragmentOnboardingJournalsSearchBinding>inflateInternal(inflater, R.layout.fragment_onboarding_journals_search, parent, attachToParent, component);
  }

  /**
   * Without a parent, the root is detached and gets no container layout params.
   */
  @NonNull
  public static FragmentOnboardingJournalsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_journals_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingJournalsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentOnboardingJournalsSearchBinding>inflateInternal(inflater, R.layout.fragment_onboarding_journals_search, null, false, component);
  }

  /**
   * Binds an already inflated tree; the default component is used.
   */
  @NonNull
  public static FragmentOnboardingJournalsSearchBinding bind(@NonNull View view) {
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
  public static FragmentOnboardingJournalsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_onboarding_journals_search layout, or the cast fails.
    return (FragmentOnboardingJournalsSearchBinding)bind(component, view, R.layout.fragment_onboarding_journals_search);
  }
}
