/*
 * Holds typed references to the trending papers layout: a swipe-to-refresh container around a
 * list, a loader, a view for the empty case and the root frame. A subclass resolves these views
 * and passes them to the protected constructor, which keeps each one in a final field. inflate
 * creates the tree from R.layout.fragment_trending_papers, and bind wraps one that already exists.
 * The shorter overloads forward DataBindingUtil's default component.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.raltanor.stackademia.R;

public abstract class FragmentTrendingPapersBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout listSwipeRefresh;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final View noPapersLayout;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * The subclass fills this from slot 0, which mapBindings sets to the root view. It is therefore
   * the same view as getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The order must match the subclass's super call. The three Views and the ProgressBar are told
   * apart only by position.
   */
  protected FragmentTrendingPapersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout listSwipeRefresh, ProgressBar loader,
      View noPapersLayout, RecyclerView recyclerViewList, FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listSwipeRefresh = listSwipeRefresh;
    this.loader = loader;
    this.noPapersLayout = noPapersLayout;
    this.recyclerViewList = recyclerViewList;
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentTrendingPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTrendingPapersBinding>inflateInternal(inflater, R.layout.fragment_trending_papers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrendingPapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendingPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root carries no parent layout parameters.
    return ViewDataBinding.<FragmentTrendingPapersBinding>inflateInternal(inflater, R.layout.fragment_trending_papers, null, false, component);
  }

  public static FragmentTrendingPapersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendingPapersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast after the library selects a binding by layout id, so the view must come
    // from fragment_trending_papers.
    return (FragmentTrendingPapersBinding)bind(component, view, R.layout.fragment_trending_papers);
  }
}
