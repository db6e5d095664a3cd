package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding for fragment_journal_profile_papers: 3 views with ids, kept as final references set once
 * in the constructor.
 */
public abstract class FragmentJournalProfilePapersBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods here without a cast.
   */
  @NonNull
  public final View noPapersLayout;

  /**
   * The id keeps its own camelCase, while the other two fields come from snake_case ids.
   */
  @NonNull
  public final RecyclerView papersRecyclerView;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected FragmentJournalProfilePapersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View noPapersLayout, RecyclerView papersRecyclerView,
      ProgressBar progressLoader) {
    // The super call must come first. The view fields are set only after the base has the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.noPapersLayout = noPapersLayout;
    this.papersRecyclerView = papersRecyclerView;
    this.progressLoader = progressLoader;
  }

  /**
   * parent may be null. With attachToParent true, the root is added to parent before this returns.
   */
  @NonNull
  public static FragmentJournalProfilePapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_profile_papers, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalProfilePapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_journal_profile_papers; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<FragmentJournalProfilePapersBinding>inflateInternal(inflater, R.layout.fragment_journal_profile_papers, parent, attachToParent, component);
  }

  /**
   * With no parent, the root gets no layout params from a container until it is added somewhere.
   */
  @NonNull
  public static FragmentJournalProfilePapersBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_profile_papers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalProfilePapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentJournalProfilePapersBinding>inflateInternal(inflater, R.layout.fragment_journal_profile_papers, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  @NonNull
  public static FragmentJournalProfilePapersBinding bind(@NonNull View view) {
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
  public static FragmentJournalProfilePapersBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_journal_profile_papers layout, or the cast fails.
    return (FragmentJournalProfilePapersBinding)bind(component, view, R.layout.fragment_journal_profile_papers);
  }
}
