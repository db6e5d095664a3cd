package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.activity_trending_papers_subjects. Each view with an id is a final field
 * (backButton, loader, noPapersLayout and the rest), so callers skip findViewById.
 */
public abstract class ActivityTrendingPapersSubjectsBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, which is also the constructor's parameter order.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final ProgressBar loader;

  /**
   * Declared only as View, so callers cast it if they need a concrete type.
   */
  @NonNull
  public final View noPapersLayout;

  /**
   * parent is the root of activity_trending_papers_subjects, found through the layout tag rather
   * than an id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView subjectTitle;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityTrendingPapersSubjectsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, ProgressBar loader, View noPapersLayout,
      RelativeLayout parent, RecyclerView recyclerViewList, TextView subjectTitle) {
    // Each argument is stored as given; the Impl passes the root as parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loader = loader;
    this.noPapersLayout = noPapersLayout;
    this.parent = parent;
    this.recyclerViewList = recyclerViewList;
    this.subjectTitle = subjectTitle;
  }

  /**
   * parent here is the ViewGroup argument, not the RelativeLayout field of the same name.
   */
  @NonNull
  public static ActivityTrendingPapersSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_trending_papers_subjects, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTrendingPapersSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ActivityTrendingPapersSubjectsBinding>inflateInternal(inflater, R.layout.activity_trending_papers_subjects, parent, attachToParent, component);
  }

  /**
   * Inflates detached, using the default component.
   */
  @NonNull
  public static ActivityTrendingPapersSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_trending_papers_subjects, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTrendingPapersSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityTrendingPapersSubjectsBinding>inflateInternal(inflater, R.layout.activity_trending_papers_subjects, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  @NonNull
  public static ActivityTrendingPapersSubjectsBinding bind(@NonNull View view) {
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
  public static ActivityTrendingPapersSubjectsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_trending_papers_subjects layout, or the cast fails.
    return (ActivityTrendingPapersSubjectsBinding)bind(component, view, R.layout.activity_trending_papers_subjects);
  }
}
