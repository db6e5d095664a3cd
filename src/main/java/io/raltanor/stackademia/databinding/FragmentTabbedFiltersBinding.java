/*
 * Holds typed references to the views of the tabbed filters layout, including the toolbar, its
 * title and badge, a progress bar and a frame that hosts child content. The protected constructor
 * receives each view from a subclass and stores it in a final field. inflate builds a tree from
 * R.layout.fragment_tabbed_filters, and bind wraps a tree that already exists. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public abstract class FragmentTabbedFiltersBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterIcon;

  @NonNull
  public final FrameLayout fragmentPlaceholder;

  @NonNull
  public final ConstraintLayout fragmentTabbedMain;

  @NonNull
  public final AppCompatImageView mainBadge;

  /**
   * This mainOverlay is a plain View, while the publications binding types its field of the same
   * name as Overlay. Code that handles both fields cannot share one type without a cast.
   */
  @NonNull
  public final View mainOverlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored in the declared order. A subclass must pass views in exactly this order,
   * or fields of the same type, such as the two TextViews, would silently swap.
   */
  protected FragmentTabbedFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterIcon, FrameLayout fragmentPlaceholder, ConstraintLayout fragmentTabbedMain,
      AppCompatImageView mainBadge, View mainOverlay, ProgressBar progressBar, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterIcon = filterIcon;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.fragmentTabbedMain = fragmentTabbedMain;
    this.mainBadge = mainBadge;
    this.mainOverlay = mainOverlay;
    this.progressBar = progressBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTabbedFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result depends on what
    // DataBindingUtil.setDefaultComponent last set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabbedFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and the new tree is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentTabbedFiltersBinding>inflateInternal(inflater, R.layout.fragment_tabbed_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabbedFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabbedFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentTabbedFiltersBinding>inflateInternal(inflater, R.layout.fragment_tabbed_filters, null, false, component);
  }

  public static FragmentTabbedFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabbedFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_tabbed_filters, because the library
    // picks the binding class by this layout id.
    return (FragmentTabbedFiltersBinding)bind(component, view, R.layout.fragment_tabbed_filters);
  }
}
