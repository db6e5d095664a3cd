package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding for R.layout.fragment_my_journals. Each view with an id is a final field (layoutNoPapers,
 * mainOverlay, myJournals), so callers skip findViewById.
 */
public abstract class FragmentMyJournalsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no subclass methods on this field without a cast.
   */
  @NonNull
  public final View layoutNoPapers;

  /**
   * Filled from slot 3 of the bindings array; a layout view of another class fails that cast when
   * the binding is built.
   */
  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final RecyclerView myJournals;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected FragmentMyJournalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutNoPapers, Overlay mainOverlay, RecyclerView myJournals) {
    // The views are final and assigned exactly once, right after the base constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoPapers = layoutNoPapers;
    this.mainOverlay = mainOverlay;
    this.myJournals = myJournals;
  }

  @NonNull
  public static FragmentMyJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_journals, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMyJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_my_journals; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<FragmentMyJournalsBinding>inflateInternal(inflater, R.layout.fragment_my_journals, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root gets no layout params from a container. Use the three-argument
   * form when the parent is known.
   */
  @NonNull
  public static FragmentMyJournalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_journals, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMyJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentMyJournalsBinding>inflateInternal(inflater, R.layout.fragment_my_journals, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one; the default component applies.
   */
  @NonNull
  public static FragmentMyJournalsBinding bind(@NonNull View view) {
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
  public static FragmentMyJournalsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_my_journals layout, or the cast fails.
    return (FragmentMyJournalsBinding)bind(component, view, R.layout.fragment_my_journals);
  }
}
