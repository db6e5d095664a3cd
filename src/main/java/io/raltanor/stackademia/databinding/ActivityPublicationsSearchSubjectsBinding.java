package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.activity_publications_search_subjects. Each view with an id is a final field
 * (backButton, recyclerView, title and the rest), so callers skip findViewById.
 */
public abstract class ActivityPublicationsSearchSubjectsBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * toolbar is a RelativeLayout, not a Toolbar widget; the field type follows the layout.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ActivityPublicationsSearchSubjectsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, RecyclerView recyclerView, TextView title,
      RelativeLayout toolbar) {
    // The base constructor runs first, and the view fields are set after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Inflates activity_publications_search_subjects and returns its binding with the view fields
   * filled.
   */
  @NonNull
  public static ActivityPublicationsSearchSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_publications_search_subjects, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPublicationsSearchSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_publications_search_subjects; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityPublicationsSearchSubjectsBinding>inflateInternal(inflater, R.layout.activity_publications_search_subjects, parent, attachToParent, component);
  }

  /**
   * Gives a detached root built with the default component; add it to a parent yourself.
   */
  @NonNull
  public static ActivityPublicationsSearchSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_publications_search_subjects, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPublicationsSearchSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityPublicationsSearchSubjectsBinding>inflateInternal(inflater, R.layout.activity_publications_search_subjects, null, false, component);
  }

  /**
   * The view must already have been inflated from activity_publications_search_subjects.
   */
  @NonNull
  public static ActivityPublicationsSearchSubjectsBinding bind(@NonNull View view) {
    // Passes the process-wide default component from DataBindingUtil.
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
  public static ActivityPublicationsSearchSubjectsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_publications_search_subjects layout, or the cast fails.
    return (ActivityPublicationsSearchSubjectsBinding)bind(component, view, R.layout.activity_publications_search_subjects);
  }
}
