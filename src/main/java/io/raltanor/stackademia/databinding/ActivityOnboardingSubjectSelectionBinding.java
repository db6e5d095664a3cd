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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding for activity_onboarding_subject_selection: 12 views with ids, kept as final references
 * set once in the constructor.
 */
public abstract class ActivityOnboardingSubjectSelectionBinding extends ViewDataBinding {
  /**
   * Twelve final fields, each set once. The parameters follow alphabetical field order, which the
   * Impl must match when passing its slots.
   */
  @NonNull
  public final Button backButton;

  /**
   * emptySearchView and subjectSelectionPageText are both TextView, so swapping their arguments
   * compiles but binds the wrong views.
   */
  @NonNull
  public final TextView emptySearchView;

  /**
   * loader, subjectSelectionLoader and subjectSelectionProgress are all ProgressBar, so the same
   * swap risk applies.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Overlay mainOverlay;

  /**
   * parent is the root of activity_onboarding_subject_selection, found through the layout tag
   * rather than an id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final AppCompatAutoCompleteTextView searchView;

  /**
   * backButton, subjectSelectionBack and subjectSelectionNext share the Button type, so a
   * misordered argument also goes unnoticed.
   */
  @NonNull
  public final Button subjectSelectionBack;

  @NonNull
  public final RecyclerView subjectSelectionList;

  @NonNull
  public final ProgressBar subjectSelectionLoader;

  @NonNull
  public final Button subjectSelectionNext;

  @NonNull
  public final TextView subjectSelectionPageText;

  @NonNull
  public final ProgressBar subjectSelectionProgress;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityOnboardingSubjectSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, TextView emptySearchView, ProgressBar loader,
      Overlay mainOverlay, RelativeLayout parent, AppCompatAutoCompleteTextView searchView,
      Button subjectSelectionBack, RecyclerView subjectSelectionList,
      ProgressBar subjectSelectionLoader, Button subjectSelectionNext,
      TextView subjectSelectionPageText, ProgressBar subjectSelectionProgress) {
    // The base stores the root and component before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emptySearchView = emptySearchView;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.parent = parent;
    this.searchView = searchView;
    this.subjectSelectionBack = subjectSelectionBack;
    this.subjectSelectionList = subjectSelectionList;
    this.subjectSelectionLoader = subjectSelectionLoader;
    this.subjectSelectionNext = subjectSelectionNext;
    this.subjectSelectionPageText = subjectSelectionPageText;
    this.subjectSelectionProgress = subjectSelectionProgress;
  }

  /**
   * In this static method, parent is the ViewGroup argument, not the parent field.
   */
  @NonNull
  public static ActivityOnboardingSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_subject_selection, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_onboarding_subject_selection; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityOnboardingSubjectSelectionBinding>inflateInternal(inflater, R.layout.activity_onboarding_subject_selection, parent, attachToParent, component);
  }

  /**
   * This is the same as inflating with a null parent, attachToParent false and the default
   * component.
   */
  @NonNull
  public static ActivityOnboardingSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_subject_selection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityOnboardingSubjectSelectionBinding>inflateInternal(inflater, R.layout.activity_onboarding_subject_selection, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads.
   */
  @NonNull
  public static ActivityOnboardingSubjectSelectionBinding bind(@NonNull View view) {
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
  public static ActivityOnboardingSubjectSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_onboarding_subject_selection layout, or the cast fails.
    return (ActivityOnboardingSubjectSelectionBinding)bind(component, view, R.layout.activity_onboarding_subject_selection);
  }
}
