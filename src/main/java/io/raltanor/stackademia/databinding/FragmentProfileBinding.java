package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;

/**
 * Binding for fragment_profile: 24 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, and the constructor parameters follow that same order.
   * Adding a view id shifts every later parameter.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button editButton;

  /**
   * editOverlay and newPapersIndicator are typed as plain View. Only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View editOverlay;

  @NonNull
  public final TextView filtersApplied;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView journalsCount;

  @NonNull
  public final LinearLayout myPapersButtonLayout;

  @NonNull
  public final View newPapersIndicator;

  @NonNull
  public final LinearLayout notificationsButtonLayout;

  @NonNull
  public final RelativeLayout orcidTooltipLayout;

  @NonNull
  public final LinearLayout overlayLayout;

  @NonNull
  public final TextView papersBookmarked;

  @NonNull
  public final TextView papersViewed;

  @NonNull
  public final TextView profileRole;

  @NonNull
  public final TextView profileUniversity;

  /**
   * The layout must declare this view as a RoundedImageView, or the cast in the Impl constructor
   * fails.
   */
  @NonNull
  public final RoundedImageView profileUserimage;

  @NonNull
  public final EditText profileUsername;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final LinearLayout sharedButtonLayout;

  @NonNull
  public final ImageView verifiedLogo;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button doneButton, Button editButton, View editOverlay,
      TextView filtersApplied, LinearLayout importLayout, Button inviteButton,
      TextView journalsCount, LinearLayout myPapersButtonLayout, View newPapersIndicator,
      LinearLayout notificationsButtonLayout, RelativeLayout orcidTooltipLayout,
      LinearLayout overlayLayout, TextView papersBookmarked, TextView papersViewed,
      TextView profileRole, TextView profileUniversity, RoundedImageView profileUserimage,
      EditText profileUsername, ProgressBar progressBar, ScrollView scrollView,
      Button settingsButton, LinearLayout sharedButtonLayout, ImageView verifiedLogo) {
    // The super call must come first. The Impl passes 0 for the local field count because nothing
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.doneButton = doneButton;
    this.editButton = editButton;
    this.editOverlay = editOverlay;
    this.filtersApplied = filtersApplied;
    this.importLayout = importLayout;
    this.inviteButton = inviteButton;
    this.journalsCount = journalsCount;
    this.myPapersButtonLayout = myPapersButtonLayout;
    this.newPapersIndicator = newPapersIndicator;
    this.notificationsButtonLayout = notificationsButtonLayout;
    this.orcidTooltipLayout = orcidTooltipLayout;
    this.overlayLayout = overlayLayout;
    this.papersBookmarked = papersBookmarked;
    this.papersViewed = papersViewed;
    this.profileRole = profileRole;
    this.profileUniversity = profileUniversity;
    this.profileUserimage = profileUserimage;
    this.profileUsername = profileUsername;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.settingsButton = settingsButton;
    this.sharedButtonLayout = sharedButtonLayout;
    this.verifiedLogo = verifiedLogo;
  }

  /**
   * Each call inflates a fresh view tree and returns a new binding for it. When attachToParent is
   * true, the root is also added to parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, parent, attachToParent, component);
  }

  /**
   * With no parent, the root is not attached. It also gets no layout params until something adds
   * it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * This binds a view that was already inflated elsewhere, using the default component.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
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
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_profile layout, or the cast fails.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
