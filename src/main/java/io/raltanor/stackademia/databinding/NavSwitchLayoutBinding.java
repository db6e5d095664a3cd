/*
 * Gives typed access to the nav_switch_layout layout. The layout holds two LinearLayout containers
 * and, as nested bindings, the complete nav_drawer and nav_drawer_publications bindings. Callers
 * reach views in those included layouts through navDrawer and navDrawerPublication rather than
 * through fields of their own. Inflate and bind overloads create or wrap the tree, forwarding
 * DataBindingUtil's default component when none is given.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

@SuppressWarnings("unchecked")
public abstract class NavSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout mainNav;

  @NonNull
  public final LinearLayout mainNavPublications;

  /**
   * A full NavDrawerBinding for the included nav_drawer layout, not a View; its own fields lead to
   * the drawer's views.
   */
  @NonNull
  public final NavDrawerBinding navDrawer;

  @NonNull
  public final NavDrawerPublicationsBinding navDrawerPublication;

  /**
   * The two nested bindings are built by the subclass while it maps the tree, and are passed in
   * ready-made.
   */
  protected NavSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, LinearLayout mainNav, LinearLayout mainNavPublications,
      NavDrawerBinding navDrawer, NavDrawerPublicationsBinding navDrawerPublication) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.mainNav = mainNav;
    this.mainNavPublications = mainNavPublications;
    this.navDrawer = navDrawer;
    this.navDrawerPublication = navDrawerPublication;
  }

  @NonNull
  public static NavSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nav_switch_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NavSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates and binds both included layouts in the same call.
    return (NavSwitchLayoutBinding)ViewDataBinding.<NavSwitchLayoutBinding>inflateInternal(inflater, R.layout.nav_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NavSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nav_switch_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NavSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return (NavSwitchLayoutBinding)ViewDataBinding.<NavSwitchLayoutBinding>inflateInternal(inflater, R.layout.nav_switch_layout, null, false, component);
  }

  public static NavSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NavSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing nav_switch_layout tree; the nested bindings are created along with this
    // one.
    return (NavSwitchLayoutBinding)bind(component, view, R.layout.nav_switch_layout);
  }
}
