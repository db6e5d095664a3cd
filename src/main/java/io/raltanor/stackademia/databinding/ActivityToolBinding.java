/*
 * Exposes the six views of the activity_tool layout as typed final fields, and offers the ways to
 * create the binding. Every inflate or bind overload reaches a ViewDataBinding helper with
 * R.layout.activity_tool. The concrete binding that helper builds hands the located views to the
 * protected constructor.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public abstract class ActivityToolBinding extends ViewDataBinding {
  /**
   * Refers to the root of the inflated tree, which the implementation takes from slot 0, so it is
   * the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout activityEmailSent;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView toolImage;

  @NonNull
  public final TextView toolTitle;

  /**
   * Arguments are stored in declaration order. backButton and doneButton are both Buttons, and the
   * two RelativeLayouts share a type too, so a swap there would compile and silently cross the
   * fields.
   */
  protected ActivityToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RelativeLayout activityEmailSent, Button backButton,
                                Button doneButton, RelativeLayout layoutTitle, ImageView toolImage,
                                TextView toolTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityEmailSent = activityEmailSent;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.layoutTitle = layoutTitle;
    this.toolImage = toolImage;
    this.toolTitle = toolTitle;
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the current default component, which may be null. parent supplies layout params whether
    // or not the root is attached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tool, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent,
                                            @Nullable Object component) {
    // The layout id decides which binding is built, so it must stay activity_tool for this return
    // type.
    return ViewDataBinding.<ActivityToolBinding>inflateInternal(inflater, R.layout.activity_tool, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_tool, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
    return ViewDataBinding.<ActivityToolBinding>inflateInternal(inflater, R.layout.activity_tool, null, false, component);
  }

  @NonNull
  public static ActivityToolBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_tool tree.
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
  public static ActivityToolBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general type the helper returns.
    return (ActivityToolBinding)bind(component, view, R.layout.activity_tool);
  }
}
