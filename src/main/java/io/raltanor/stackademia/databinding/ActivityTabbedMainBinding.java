/*
 * Gives typed, final references to the views of the activity_tabbed_main layout, and the ways to
 * obtain them. Every static inflate or bind overload ends in a ViewDataBinding helper called with
 * R.layout.activity_tabbed_main, and that helper builds the concrete binding. The concrete binding
 * passes the views it located up through the protected constructor. The fields are assigned once
 * there, so a binding always points at the views of the single tree it was created for.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.widgets.CustomBadgeTabLayout;

/**
 * Callers hold this abstract type. ActivityTabbedMainBindingImpl is the class that locates the
 * views and calls the constructor below.
 */
public abstract class ActivityTabbedMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout activityTabbedMain;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView journalImage;

  @NonNull
  public final View mainOverlay;

  @NonNull
  public final View mainTabDivider;

  @NonNull
  public final CustomBadgeTabLayout mainTabs;

  @NonNull
  public final LinearLayout mainTabsLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final ImageView minimisedViewIcon;

  @NonNull
  public final ConstraintLayout minimisedViewLayout;

  /**
   * Holds the binding of the included nav_switch_layout, not a View. The views inside the drawer
   * switch are therefore reached one level down, through this object's own fields.
   */
  @NonNull
  public final NavSwitchLayoutBinding navDrawerSwitch;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView paperTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 1, for the nested
   * navDrawerSwitch binding it observes. Each remaining argument is stored in the field of the
   * same name, so callers must keep the declared order.
   */
  protected ActivityTabbedMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      DrawerLayout activityTabbedMain, View divider,
                                      ShapeableImageView journalImage, View mainOverlay,
                                      View mainTabDivider, CustomBadgeTabLayout mainTabs,
                                      LinearLayout mainTabsLayout, ViewPager2 mainViewPager,
                                      ImageView minimisedViewIcon, ConstraintLayout minimisedViewLayout,
                                      NavSwitchLayoutBinding navDrawerSwitch, View overlay,
                                      TextView paperTitle, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTabbedMain = activityTabbedMain;
    this.divider = divider;
    this.journalImage = journalImage;
    this.mainOverlay = mainOverlay;
    this.mainTabDivider = mainTabDivider;
    this.mainTabs = mainTabs;
    this.mainTabsLayout = mainTabsLayout;
    this.mainViewPager = mainViewPager;
    this.minimisedViewIcon = minimisedViewIcon;
    this.minimisedViewLayout = minimisedViewLayout;
    this.navDrawerSwitch = navDrawerSwitch;
    this.overlay = overlay;
    this.paperTitle = paperTitle;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityTabbedMainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed, which may be
    // null. When attachToParent is false, parent still supplies layout params, but the root is not
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tabbed_main, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTabbedMainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation is keyed by the layout id, so the binding returned is the one registered for
    // activity_tabbed_main.
    return ViewDataBinding.<ActivityTabbedMainBinding>inflateInternal(inflater, R.layout.activity_tabbed_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTabbedMainBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no container layout params and stays detached until the
    // caller adds binding.getRoot() somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tabbed_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTabbedMainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
    return ViewDataBinding.<ActivityTabbedMainBinding>inflateInternal(inflater, R.layout.activity_tabbed_main, null, false, component);
  }

  @NonNull
  public static ActivityTabbedMainBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_tabbed_main tree; the binding is built
    // over that existing tree and nothing new is inflated.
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
  public static ActivityTabbedMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding helper returns the general type, hence the cast back to this class.
    return (ActivityTabbedMainBinding)bind(component, view, R.layout.activity_tabbed_main);
  }
}
