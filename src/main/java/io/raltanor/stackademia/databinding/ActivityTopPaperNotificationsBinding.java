/*
 * Exposes the five views of the activity_top_paper_notifications layout as typed final fields,
 * among them a RecyclerView and an appcompat Toolbar. The static inflate and bind overloads all
 * pass R.layout.activity_top_paper_notifications to ViewDataBinding helpers. Those helpers build
 * the concrete binding, which feeds the located views to the protected constructor, where each is
 * stored once.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

public abstract class ActivityTopPaperNotificationsBinding extends ViewDataBinding {
  /**
   * Declared only as View, so callers get general View operations such as visibility, not a
   * specific widget type.
   */
  @NonNull
  public final View noPapersLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RecyclerView is handed over bare; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * This is androidx.appcompat's Toolbar, the type AppCompatActivity.setSupportActionBar accepts,
   * not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The rest are stored in declaration order,
   * which callers must keep.
   */
  protected ActivityTopPaperNotificationsBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, View noPapersLayout,
                                                 ProgressBar progressBar, RecyclerView recyclerView,
                                                 TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noPapersLayout = noPapersLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTopPaperNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
    // Passes the current default component, possibly null. parent gives layout params even when
    // the root is not attached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_top_paper_notifications, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTopPaperNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent,
                                                             @Nullable Object component) {
    // The layout id picks the binding that gets built, so it must stay
    // activity_top_paper_notifications for the return type to hold.
    return ViewDataBinding.<ActivityTopPaperNotificationsBinding>inflateInternal(inflater, R.layout.activity_top_paper_notifications, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTopPaperNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places binding.getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_top_paper_notifications, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTopPaperNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
    return ViewDataBinding.<ActivityTopPaperNotificationsBinding>inflateInternal(inflater, R.layout.activity_top_paper_notifications, null, false, component);
  }

  @NonNull
  public static ActivityTopPaperNotificationsBinding bind(@NonNull View view) {
    // Wraps an inflated tree whose root came from this layout, without inflating anything new.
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
  public static ActivityTopPaperNotificationsBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
    // Cast from the general ViewDataBinding type the helper returns.
    return (ActivityTopPaperNotificationsBinding)bind(component, view, R.layout.activity_top_paper_notifications);
  }
}
