/*
 * Holds typed references to the views of the publications fragment layout, so callers reach them
 * as fields instead of looking each one up by id. A concrete subclass finds every view and passes
 * it to the protected constructor, which stores each one once in a final field. The static inflate
 * overloads build the view tree from R.layout.fragment_publications and return its binding. The
 * bind overloads attach a binding to a tree that already exists. The shorter forms pass
 * DataBindingUtil's default component to their deprecated counterparts.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

public abstract class FragmentPublicationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView browseByRa;

  @NonNull
  public final TextView emptySearchView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutNoPapers;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final RelativeLayout publicationsContainer;

  @NonNull
  public final RecyclerView raRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retry;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final SearchView searchView;

  /**
   * The parameter order must match the subclass's super call slot by slot. _localFieldCount is the
   * number of observable fields the superclass tracks, and the subclass in this document passes 0.
   */
  protected FragmentPublicationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView browseByRa, TextView emptySearchView, View layoutNoPapers, ProgressBar loader,
      Overlay mainOverlay, RelativeLayout publicationsContainer, RecyclerView raRecyclerView,
      RecyclerView recyclerView, Button retry, LinearLayout retryLayout,
      RelativeLayout searchLayout, RecyclerView searchRecyclerView, TextView searchTextView,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseByRa = browseByRa;
    this.emptySearchView = emptySearchView;
    this.layoutNoPapers = layoutNoPapers;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.publicationsContainer = publicationsContainer;
    this.raRecyclerView = raRecyclerView;
    this.recyclerView = recyclerView;
    this.retry = retry;
    this.retryLayout = retryLayout;
    this.searchLayout = searchLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.searchTextView = searchTextView;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentPublicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result follows whatever
    // DataBindingUtil.setDefaultComponent last set, or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree stays
    // detached, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentPublicationsBinding>inflateInternal(inflater, R.layout.fragment_publications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent layout parameters and is
    // attached to nothing.
    return ViewDataBinding.<FragmentPublicationsBinding>inflateInternal(inflater, R.layout.fragment_publications, null, false, component);
  }

  public static FragmentPublicationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublicationsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id. The cast therefore
    // expects a view inflated from fragment_publications.
    return (FragmentPublicationsBinding)bind(component, view, R.layout.fragment_publications);
  }
}
