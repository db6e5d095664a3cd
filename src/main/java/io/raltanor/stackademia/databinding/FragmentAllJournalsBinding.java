package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding for fragment_all_journals: 4 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class FragmentAllJournalsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers need a cast to use anything layout-specific.
   */
  @NonNull
  public final View layoutNoPapers;

  @NonNull
  public final RecyclerView researchList;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final SearchView searchView;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected FragmentAllJournalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutNoPapers, RecyclerView researchList, RecyclerView searchList,
      SearchView searchView) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoPapers = layoutNoPapers;
    this.researchList = researchList;
    this.searchList = searchList;
    this.searchView = searchView;
  }

  /**
   * Inflates fragment_all_journals and returns its binding; with attachToParent true the root is
   * also added to parent.
   */
  @NonNull
  public static FragmentAllJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_all_journals, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAllJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_all_journals; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<FragmentAllJournalsBinding>inflateInternal(inflater, R.layout.fragment_all_journals, parent, attachToParent, component);
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentAllJournalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component rather than taking one from
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_all_journals, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAllJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentAllJournalsBinding>inflateInternal(inflater, R.layout.fragment_all_journals, null, false, component);
  }

  /**
   * view is taken as the root of fragment_all_journals and bound with the default component.
   */
  @NonNull
  public static FragmentAllJournalsBinding bind(@NonNull View view) {
    // A view that is not a fragment_all_journals root makes the cast in the overload below fail.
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
  public static FragmentAllJournalsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_all_journals layout, or the cast fails.
    return (FragmentAllJournalsBinding)bind(component, view, R.layout.fragment_all_journals);
  }
}
