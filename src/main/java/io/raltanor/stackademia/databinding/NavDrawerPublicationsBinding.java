/*
 * Gives typed access to the nav_drawer_publications layout. It has a coordinator root with a
 * collapsing app bar and header, a back button, and two constraint barriers. It also has a search
 * view with its own results list and empty-result text, a main recycler view, a progress bar, and
 * views named for an edit icon, a done label and a no-papers placeholder. Static inflate overloads
 * create the layout and binding, and bind overloads wrap an existing tree. Each overload without a
 * component argument forwards with DataBindingUtil's default component.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.raltanor.stackademia.R;

@SuppressWarnings("unchecked")
public abstract class NavDrawerPublicationsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button backButton;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views from the edges of the views
   * it references; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final TextView doneTextView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView emptySearchView;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Typed only as View, so callers that need a specific widget type must cast it.
   */
  @NonNull
  public final View layoutNoPapers;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not the parent ViewGroup named root in the inflate overloads, which only receives the inflated
   * tree.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View separator;

  /**
   * Seventeen view references arrive in alphabetical parameter order. Many share a type: two
   * Barriers, two RecyclerViews, three TextViews and two plain Views. A misplaced argument
   * therefore compiles but wires the wrong view.
   */
  protected NavDrawerPublicationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button backButton, Barrier barrier,
      Barrier barrierStart, CollapsingToolbarLayout collapseToolbar, TextView doneTextView,
      ImageView editIcon, TextView emptySearchView, ConstraintLayout header,
      View layoutNoPapers, TextView name, ProgressBar progressBar, RecyclerView recyclerView,
      CoordinatorLayout root, RecyclerView searchRecyclerView, SearchView searchView,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backButton = backButton;
    this.barrier = barrier;
    this.barrierStart = barrierStart;
    this.collapseToolbar = collapseToolbar;
    this.doneTextView = doneTextView;
    this.editIcon = editIcon;
    this.emptySearchView = emptySearchView;
    this.header = header;
    this.layoutNoPapers = layoutNoPapers;
    this.name = name;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
    this.separator = separator;
  }

  @NonNull
  public static NavDrawerPublicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates nav_drawer_publications with the default component; root supplies layout parameters
    // and receives the tree only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nav_drawer_publications, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NavDrawerPublicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NavDrawerPublicationsBinding)ViewDataBinding.<NavDrawerPublicationsBinding>inflateInternal(inflater, R.layout.nav_drawer_publications, root, attachToRoot, component);
  }

  @NonNull
  public static NavDrawerPublicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nav_drawer_publications, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NavDrawerPublicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is unattached and carries no parent layout
    // parameters.
    return (NavDrawerPublicationsBinding)ViewDataBinding.<NavDrawerPublicationsBinding>inflateInternal(inflater, R.layout.nav_drawer_publications, null, false, component);
  }

  public static NavDrawerPublicationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NavDrawerPublicationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from nav_drawer_publications rather than creating a new
    // one.
    return (NavDrawerPublicationsBinding)bind(component, view, R.layout.nav_drawer_publications);
  }
}
