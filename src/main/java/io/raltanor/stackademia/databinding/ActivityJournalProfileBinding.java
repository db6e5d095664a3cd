package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding for activity_journal_profile: 15 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class ActivityJournalProfileBinding extends ViewDataBinding {
  /**
   * Slot 11 in the Impl. The constructor takes it first even though its slot comes late in the
   * table.
   */
  @NonNull
  public final TextView about;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView citeScoreTv;

  /**
   * followButton and backButton are both Buttons, so swapping their slot casts in the Impl would
   * still compile and bind the wrong views.
   */
  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView issn;

  /**
   * A RoundedImageView from the roundedimageview library. The layout must use that class, or the
   * cast in the Impl fails.
   */
  @NonNull
  public final RoundedImageView journalImg;

  @NonNull
  public final TextView journalTitle;

  @NonNull
  public final ProgressBar loader;

  /**
   * Bound from R.id.main_overlay, slot 14. The same id is bound in the other activity layouts
   * here.
   */
  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView openAccessTv;

  @NonNull
  public final ImageView profileImageView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View profileOverlayView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Bound from R.id.view_pager, slot 13. The field name is camel case whatever the style of the
   * id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ActivityJournalProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView about, Button backButton, TextView citeScoreTv,
      Button followButton, TextView issn, RoundedImageView journalImg, TextView journalTitle,
      ProgressBar loader, Overlay mainOverlay, ImageView notificationIcon, TextView openAccessTv,
      ImageView profileImageView, View profileOverlayView, TabLayout tabs, ViewPager2 viewPager) {
    // Java requires this call first, so the view fields are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.backButton = backButton;
    this.citeScoreTv = citeScoreTv;
    this.followButton = followButton;
    this.issn = issn;
    this.journalImg = journalImg;
    this.journalTitle = journalTitle;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.notificationIcon = notificationIcon;
    this.openAccessTv = openAccessTv;
    this.profileImageView = profileImageView;
    this.profileOverlayView = profileOverlayView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityJournalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_journal_profile, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityJournalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_journal_profile; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityJournalProfileBinding>inflateInternal(inflater, R.layout.activity_journal_profile, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and attachToParent false, through the two-argument overload.
   */
  @NonNull
  public static ActivityJournalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_journal_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityJournalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityJournalProfileBinding>inflateInternal(inflater, R.layout.activity_journal_profile, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of creating a new one. The default
   * component applies.
   */
  @NonNull
  public static ActivityJournalProfileBinding bind(@NonNull View view) {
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
  public static ActivityJournalProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_journal_profile layout, or the cast fails.
    return (ActivityJournalProfileBinding)bind(component, view, R.layout.activity_journal_profile);
  }
}
