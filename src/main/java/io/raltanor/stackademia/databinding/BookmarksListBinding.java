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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.raltanor.stackademia.R;

/**
 * Typed views of the bookmarks_list layout. The concrete subclass fills every field from a fixed
 * slot of its bindings array.
 */
public abstract class BookmarksListBinding extends ViewDataBinding {
  /**
   * layoutNoPapers is typed as plain View, so callers get no narrower type than that.
   */
  @NonNull
  public final View layoutNoPapers;

  @NonNull
  public final SwipeRefreshLayout listSwipeRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected BookmarksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutNoPapers, SwipeRefreshLayout listSwipeRefresh, ProgressBar progressBar,
      RecyclerView recyclerView) {
    // The super call must run first; the four final fields are then each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoPapers = layoutNoPapers;
    this.listSwipeRefresh = listSwipeRefresh;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Convenience overload that passes the default component on to the four-argument form.
   */
  @NonNull
  public static BookmarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bookmarks_list, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static BookmarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates bookmarks_list; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<BookmarksListBinding>inflateInternal(inflater, R.layout.bookmarks_list, parent, attachToParent, component);
  }

  /**
   * Inflates a detached root with the default component.
   */
  @NonNull
  public static BookmarksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bookmarks_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BookmarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<BookmarksListBinding>inflateInternal(inflater, R.layout.bookmarks_list, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; uses the default
   * component.
   */
  @NonNull
  public static BookmarksListBinding bind(@NonNull View view) {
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
  public static BookmarksListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the bookmarks_list layout, or the cast fails.
    return (BookmarksListBinding)bind(component, view, R.layout.bookmarks_list);
  }
}
