/*
 * Abstract binding that exposes the fourteen views of the activity_onboarding_journal_selection
 * layout as final public fields, each assigned once in the protected constructor. Inflation
 * requests go through the inflate overloads into inflateInternal with that layout resource. The
 * bind overloads go to ViewDataBinding.bind with the same resource, and overloads lacking a
 * component use DataBindingUtil.getDefaultComponent().
 * ActivityOnboardingJournalSelectionBindingImpl supplies the views by casting slots of its mapped
 * array.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.raltanor.stackademia.R;

public abstract class ActivityOnboardingJournalSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ProgressBar journalSelectionLoader;

  @NonNull
  public final Button journalSelectionNext;

  @NonNull
  public final TextView journalSelectionPageText;

  @NonNull
  public final ProgressBar journalSelectionProgress;

  /**
   * Has no entry in the Impl's ID table; it is filled from array slot 1, and its tag is cleared in
   * the Impl constructor, like the root's.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * The layout's root view, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in alphabetical field order, not layout order, so the Impl's casts must follow
   * this order rather than slot order.
   */
  protected ActivityOnboardingJournalSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button backButton, LinearLayout bottomLayout,
      CollapsingToolbarLayout collapseToolbar, ProgressBar journalSelectionLoader,
      Button journalSelectionNext, TextView journalSelectionPageText,
      ProgressBar journalSelectionProgress, LinearLayout linearLayout4, CoordinatorLayout parent,
      RecyclerView recyclerView, SearchView searchView, TextView skipText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.collapseToolbar = collapseToolbar;
    this.journalSelectionLoader = journalSelectionLoader;
    this.journalSelectionNext = journalSelectionNext;
    this.journalSelectionPageText = journalSelectionPageText;
    this.journalSelectionProgress = journalSelectionProgress;
    this.linearLayout4 = linearLayout4;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.skipText = skipText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOnboardingJournalSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, giving a view
    // tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnboardingJournalSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only to
    // build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingJournalSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on inflateInternal building the binding class tied to this layout resource.
    return (ActivityOnboardingJournalSelectionBinding)inflateInternal(inflater, R.layout.activity_onboarding_journal_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingJournalSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and false, so the caller must attach the
    // returned root view.
    return (ActivityOnboardingJournalSelectionBinding)inflateInternal(inflater, R.layout.activity_onboarding_journal_selection, null, false, component);
  }

  public static ActivityOnboardingJournalSelectionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingJournalSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result; the view should come from activity_onboarding_journal_selection.
    return (ActivityOnboardingJournalSelectionBinding)bind(component, view, R.layout.activity_onboarding_journal_selection);
  }
}
