/*
 * Provides typed, final references to the eleven views of the activity_university layout. These
 * include an Overlay, a toolbar, a title, a profile image and name field, two progress bars, and
 * the next button. The inflate overloads build that layout's tree; bind wraps a tree already
 * inflated. Overloads without a component pass DataBindingUtil's default component to the longer
 * ones. All views come in once through the protected constructor.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;
import io.raltanor.stackademia.ui.widgets.ResearcherEditText;

public abstract class ActivityUniversityBinding extends ViewDataBinding {
  /**
   * Overlay is an app class; the binding only holds the reference and adds no behaviour to it.
   */
  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView orcidSync;

  @NonNull
  public final RelativeLayout orcidTooltipLayout;

  /**
   * RoundedImageView comes from the makeramen library, which this binding therefore needs at
   * compile time.
   */
  @NonNull
  public final RoundedImageView profileUserImage;

  @NonNull
  public final ResearcherEditText profileUsername;

  /**
   * progressBar and selectionProgress are both ProgressBar, so only their constructor positions
   * keep them apart.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar selectionProgress;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView verifiedLogo;

  /**
   * Parameters follow alphabetical field order. The two ProgressBar and two TextView parameters
   * share types, so a subclass that swaps them compiles and runs but hands each field the other
   * view.
   */
  protected ActivityUniversityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Overlay mainOverlay, Button nextButton, TextView orcidSync,
      RelativeLayout orcidTooltipLayout, RoundedImageView profileUserImage,
      ResearcherEditText profileUsername, ProgressBar progressBar, ProgressBar selectionProgress,
      TextView titleTextView, Toolbar toolbar, ImageView verifiedLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOverlay = mainOverlay;
    this.nextButton = nextButton;
    this.orcidSync = orcidSync;
    this.orcidTooltipLayout = orcidTooltipLayout;
    this.profileUserImage = profileUserImage;
    this.profileUsername = profileUsername;
    this.progressBar = progressBar;
    this.selectionProgress = selectionProgress;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.verifiedLogo = verifiedLogo;
  }

  @NonNull
  public static ActivityUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read per call, so a component set later affects only bindings
    // inflated afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_university, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUniversityBinding>inflateInternal(inflater, R.layout.activity_university, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUniversityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with a null parent, so layout params from the layout root are not
    // applied. The caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_university, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUniversityBinding>inflateInternal(inflater, R.layout.activity_university, null, false, component);
  }

  public static ActivityUniversityBinding bind(@NonNull View view) {
    // Binds an activity_university tree that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityUniversityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding result for this layout id to this class.
    return (ActivityUniversityBinding)bind(component, view, R.layout.activity_university);
  }
}
