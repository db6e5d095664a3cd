package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding for activity_universities: 6 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class ActivityUniversitiesBinding extends ViewDataBinding {
  /**
   * The button fields are final: they are set once to the views found at inflate or bind time and
   * never reassigned.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * searchRecyclerView and universitiesList are both RecyclerViews, filled from slots 3 and 2.
   * Swapping those slots would fail no cast.
   */
  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * This is the androidx SearchView. A view of the platform android.widget.SearchView class would
   * fail this field's cast.
   */
  @NonNull
  public final SearchView searchUniversities;

  @NonNull
  public final RecyclerView universitiesList;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ActivityUniversitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, ProgressBar progressLoader,
      RecyclerView searchRecyclerView, SearchView searchUniversities,
      RecyclerView universitiesList) {
    // The Impl passes 0 here because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.progressLoader = progressLoader;
    this.searchRecyclerView = searchRecyclerView;
    this.searchUniversities = searchUniversities;
    this.universitiesList = universitiesList;
  }

  /**
   * Inflates activity_universities. If attachToParent is true, the root is added to parent at
   * once. Otherwise parent only supplies layout params.
   */
  @NonNull
  public static ActivityUniversitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_universities, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUniversitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_universities; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityUniversitiesBinding>inflateInternal(inflater, R.layout.activity_universities, parent, attachToParent, component);
  }

  /**
   * There is no parent, so the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static ActivityUniversitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_universities, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUniversitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityUniversitiesBinding>inflateInternal(inflater, R.layout.activity_universities, null, false, component);
  }

  /**
   * Binds views that were already inflated elsewhere, so no new views are created.
   */
  @NonNull
  public static ActivityUniversitiesBinding bind(@NonNull View view) {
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
  public static ActivityUniversitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_universities layout, or the cast fails.
    return (ActivityUniversitiesBinding)bind(component, view, R.layout.activity_universities);
  }
}
