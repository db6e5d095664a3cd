/*
 * Gives typed access to the views of the nav_drawer layout. These include a coordinator root with
 * a collapsing app bar, a header, views named for a profile image, username, role and university,
 * a verified logo, and a recycler view for navigation entries. Static inflate overloads build the
 * layout and its binding, and bind overloads wrap a view tree already inflated from nav_drawer.
 * The overloads without a component forward with DataBindingUtil's default component.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;

@SuppressWarnings("unchecked")
public abstract class NavDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView navigationRecyclerView;

  @NonNull
  public final TextView profileRole;

  @NonNull
  public final TextView profileUniversity;

  @NonNull
  public final RoundedImageView profileUserImage;

  @NonNull
  public final TextView profileUsername;

  /**
   * Not the parent ViewGroup named root in the inflate overloads; that one is only the container
   * the layout is inflated into.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView verifiedLogo;

  /**
   * Stores ten view references in alphabetical parameter order. Three of them share the TextView
   * type, so a misordered argument would compile but bind the wrong view.
   */
  protected NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapseToolbar, ConstraintLayout header,
      RecyclerView navigationRecyclerView, TextView profileRole, TextView profileUniversity,
      RoundedImageView profileUserImage, TextView profileUsername, CoordinatorLayout root,
      ImageView verifiedLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapseToolbar = collapseToolbar;
    this.header = header;
    this.navigationRecyclerView = navigationRecyclerView;
    this.profileRole = profileRole;
    this.profileUniversity = profileUniversity;
    this.profileUserImage = profileUserImage;
    this.profileUsername = profileUsername;
    this.root = root;
    this.verifiedLogo = verifiedLogo;
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates nav_drawer using root's layout parameters; the tree is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nav_drawer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NavDrawerBinding)ViewDataBinding.<NavDrawerBinding>inflateInternal(inflater, R.layout.nav_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nav_drawer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root is detached, for callers that add it to a parent themselves.
    return (NavDrawerBinding)ViewDataBinding.<NavDrawerBinding>inflateInternal(inflater, R.layout.nav_drawer, null, false, component);
  }

  public static NavDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NavDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view, with nav_drawer as the layout id that picks the
    // binding class.
    return (NavDrawerBinding)bind(component, view, R.layout.nav_drawer);
  }
}
