package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Typed views of the activity_publications_search_all layout. The concrete subclass fills every
 * field from a fixed slot of its bindings array.
 */
public abstract class ActivityPublicationsSearchAllBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor. browseByRa and emptySearchView are both
   * TextView, so only the argument order keeps them apart.
   */
  @NonNull
  public final TextView browseByRa;

  @NonNull
  public final TextView emptySearchView;

  /**
   * Typed only as View, so callers must cast to use anything widget-specific.
   */
  @NonNull
  public final View layoutNoPapers;

  @NonNull
  public final ProgressBar loader;

  /**
   * An app view type; a change to the layout's view type there fails at the subclass cast.
   */
  @NonNull
  public final Overlay mainOverlay;

  /**
   * recyclerView and searchRecyclerView share a type; swapping their arguments compiles but swaps
   * the lists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ActivityPublicationsSearchAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView browseByRa, TextView emptySearchView, View layoutNoPapers,
      ProgressBar loader, Overlay mainOverlay, RecyclerView recyclerView,
      RecyclerView searchRecyclerView, SearchView searchView, Toolbar toolbar) {
    // The base constructor runs first, so the view fields are unset during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.browseByRa = browseByRa;
    this.emptySearchView = emptySearchView;
    this.layoutNoPapers = layoutNoPapers;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPublicationsSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_publications_search_all, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPublicationsSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ActivityPublicationsSearchAllBinding>inflateInternal(inflater, R.layout.activity_publications_search_all, parent, attachToParent, component);
  }

  /**
   * The root comes back detached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityPublicationsSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_publications_search_all, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPublicationsSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityPublicationsSearchAllBinding>inflateInternal(inflater, R.layout.activity_publications_search_all, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_publications_search_all; nothing is inflated here.
   */
  @NonNull
  public static ActivityPublicationsSearchAllBinding bind(@NonNull View view) {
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
  public static ActivityPublicationsSearchAllBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_publications_search_all layout, or the cast fails.
    return (ActivityPublicationsSearchAllBinding)bind(component, view, R.layout.activity_publications_search_all);
  }
}
