/*
 * Gives typed access to seven views of the activity_list layout: the toolbar and its title, a
 * RecyclerView, an Overlay, the RelativeLayout parent and two plain Views. The inflate methods
 * build the view tree from that layout and return a binding. The bind methods wrap a tree that is
 * already inflated. Each overload without a component passes DataBindingUtil's default component
 * to its longer counterpart. A subclass supplies the concrete views once through the protected
 * constructor, and the fields are final.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentTabDivider;

  @NonNull
  public final View layoutNoPapers;

  @NonNull
  public final Toolbar listToolbar;

  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The views arrive in parameter order, which follows the field names alphabetically.
   * fragmentTabDivider and layoutNoPapers are both plain View, so a subclass that swaps them still
   * compiles and runs but wires each field to the other view.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fragmentTabDivider, View layoutNoPapers, Toolbar listToolbar, Overlay mainOverlay,
      RelativeLayout parent, RecyclerView recyclerViewList, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTabDivider = fragmentTabDivider;
    this.layoutNoPapers = layoutNoPapers;
    this.listToolbar = listToolbar;
    this.mainOverlay = mainOverlay;
    this.parent = parent;
    this.recyclerViewList = recyclerViewList;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call. A component set later through DataBindingUtil
    // therefore applies to every binding inflated after that point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_list, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the layout params of the layout's root
    // are not resolved against any container. The caller must add the returned root view to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_list, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_list instead of inflating a new tree.
   */
  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
