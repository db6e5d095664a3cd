/*
 * Holds typed, final references to the eleven views of the activity_onboarding_filter_creation
 * layout. These include the root ConstraintLayout, a toolbar, a scroll view, four text views, a
 * ResearcherEditText, a progress bar and back and finish buttons. The inflate overloads create the
 * tree from that layout; bind wraps one already inflated. Overloads without a component forward
 * with DataBindingUtil's default component. ActivityOnboardingFilterCreationBindingImpl extends
 * this class and supplies the views to the constructor.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.widgets.ResearcherEditText;

public abstract class ActivityOnboardingFilterCreationBinding extends ViewDataBinding {
  /**
   * The root ConstraintLayout. The Impl subclass clears its tag after mapping, so other code
   * should not expect the layout tag to still be on it.
   */
  @NonNull
  public final ConstraintLayout activityOnboardingFilterCreation;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView filterDescText;

  /**
   * Typed as the app's own ResearcherEditText, so callers reach it without casting from EditText.
   */
  @NonNull
  public final ResearcherEditText filterEdittext;

  @NonNull
  public final TextView filterExampleText;

  @NonNull
  public final TextView filterTopText;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final ProgressBar journalSelectionProgress;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow alphabetical field order. With four TextView and two Button parameters,
   * swapping same-typed arguments compiles and runs but wires, for example, backButton to the
   * finish button. The Impl's slot-to-argument order must track this list.
   */
  protected ActivityOnboardingFilterCreationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityOnboardingFilterCreation, Button backButton,
      TextView filterDescText, ResearcherEditText filterEdittext, TextView filterExampleText,
      TextView filterTopText, Button finishButton, ProgressBar journalSelectionProgress,
      ScrollView scrollView2, TextView skipText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityOnboardingFilterCreation = activityOnboardingFilterCreation;
    this.backButton = backButton;
    this.filterDescText = filterDescText;
    this.filterEdittext = filterEdittext;
    this.filterExampleText = filterExampleText;
    this.filterTopText = filterTopText;
    this.finishButton = finishButton;
    this.journalSelectionProgress = journalSelectionProgress;
    this.scrollView2 = scrollView2;
    this.skipText = skipText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOnboardingFilterCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated layout its params; attachToRoot decides whether the views are also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_filter_creation, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingFilterCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingFilterCreationBinding>inflateInternal(inflater, R.layout.activity_onboarding_filter_creation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingFilterCreationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no root the caller must add the returned view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_filter_creation, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingFilterCreationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingFilterCreationBinding>inflateInternal(inflater, R.layout.activity_onboarding_filter_creation, null, false, component);
  }

  public static ActivityOnboardingFilterCreationBinding bind(@NonNull View view) {
    // Wraps an existing activity_onboarding_filter_creation tree and returns the binding for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityOnboardingFilterCreationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding result for this layout id to this class.
    return (ActivityOnboardingFilterCreationBinding)bind(component, view, R.layout.activity_onboarding_filter_creation);
  }
}
