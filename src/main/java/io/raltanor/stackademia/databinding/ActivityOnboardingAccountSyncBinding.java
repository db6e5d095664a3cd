/*
 * Gives typed, final access to the sixteen views of the activity_onboarding_account_sync layout.
 * These run from the ConstraintLayout parent and NestedScrollView down to the profile image, name
 * field, progress bar and next button. Instances come from the inflate overloads, which build the
 * tree from that layout, or from bind, which wraps a tree already inflated. Each overload without
 * a component forwards to its counterpart with DataBindingUtil's default component. Every field is
 * set once in the protected constructor.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.widgets.ResearcherEditText;

public abstract class ActivityOnboardingAccountSyncBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSubtitle;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RelativeLayout orcidTooltipLayout;

  @NonNull
  public final LinearLayout overlayLayout;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView profileRole;

  @NonNull
  public final TextView profileUniversity;

  /**
   * RoundedImageView comes from the makeramen library rather than the platform, so this binding
   * depends on that library being on the classpath.
   */
  @NonNull
  public final RoundedImageView profileUserimage;

  /**
   * The field is typed as the app's ResearcherEditText rather than a plain EditText, so callers
   * get that widget without a cast.
   */
  @NonNull
  public final ResearcherEditText profileUsername;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar selectionProgress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView verifiedLogo;

  /**
   * Parameters follow alphabetical field order. There are four TextView, two RelativeLayout and
   * two LinearLayout parameters, so a subclass that swaps two of the same type compiles and runs
   * but points fields at the wrong views. Its argument order must stay in step with this list.
   */
  protected ActivityOnboardingAccountSyncBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomSubtitle, RelativeLayout container,
      LinearLayout linearLayout5, Button nextButton, RelativeLayout orcidTooltipLayout,
      LinearLayout overlayLayout, ConstraintLayout parent, TextView profileRole,
      TextView profileUniversity, RoundedImageView profileUserimage,
      ResearcherEditText profileUsername, NestedScrollView scrollView,
      ProgressBar selectionProgress, TextView subtitle, Toolbar toolbar, ImageView verifiedLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSubtitle = bottomSubtitle;
    this.container = container;
    this.linearLayout5 = linearLayout5;
    this.nextButton = nextButton;
    this.orcidTooltipLayout = orcidTooltipLayout;
    this.overlayLayout = overlayLayout;
    this.parent = parent;
    this.profileRole = profileRole;
    this.profileUniversity = profileUniversity;
    this.profileUserimage = profileUserimage;
    this.profileUsername = profileUsername;
    this.scrollView = scrollView;
    this.selectionProgress = selectionProgress;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.verifiedLogo = verifiedLogo;
  }

  @NonNull
  public static ActivityOnboardingAccountSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so a component installed later through
    // DataBindingUtil affects only bindings inflated after it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_account_sync, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingAccountSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingAccountSyncBinding>inflateInternal(inflater, R.layout.activity_onboarding_account_sync, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingAccountSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null root with attachToRoot false, so the layout's root params are not resolved
    // against a parent. The caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_account_sync, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingAccountSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingAccountSyncBinding>inflateInternal(inflater, R.layout.activity_onboarding_account_sync, null, false, component);
  }

  public static ActivityOnboardingAccountSyncBinding bind(@NonNull View view) {
    // Used when the tree was already inflated some other way, for example through setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityOnboardingAccountSyncBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result for this layout id to this class, so the
    // sixteen fields are reachable directly.
    return (ActivityOnboardingAccountSyncBinding)bind(component, view, R.layout.activity_onboarding_account_sync);
  }
}
