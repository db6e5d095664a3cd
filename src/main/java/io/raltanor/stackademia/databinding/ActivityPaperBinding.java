/*
 * Holds typed references to every view of the activity_paper layout, plus bindings for its three
 * included sub-layouts, so screen code can reach views without looking them up by id. Every field
 * is final and is set once by the protected constructor, which a concrete subclass calls after it
 * has located each view. The static inflate methods build a new view tree from
 * R.layout.activity_paper, and the bind methods attach to a tree that already exists. Both paths
 * return an instance of this type through ViewDataBinding, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.ResponsiveScrollView;
import io.raltanor.stackademia.util.TouchyWebView;

/**
 * Abstract, so finding the views is left to a subclass; callers depend only on these public fields
 * and the static factories.
 */
public abstract class ActivityPaperBinding extends ViewDataBinding {
  @NonNull
  public final TextView abstractHeader;

  @NonNull
  public final ConstraintLayout abstractLayoutView;

  @NonNull
  public final WebView abstractWebView;

  @NonNull
  public final AppCompatImageButton accessibilityButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatButton actionButtonSticky;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A binding for the included audio layout rather than a plain View; its own fields reach the
   * views inside that include, and the subclass registers it so that changes in it reach this
   * binding.
   */
  @NonNull
  public final AudioLayoutBinding audioLayoutInclude;

  @NonNull
  public final TextView authors;

  @NonNull
  public final Button backButton;

  @NonNull
  public final AppCompatImageButton bookmarkButton;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerRP;

  @NonNull
  public final View dividerTopics;

  @NonNull
  public final TextView doiButton;

  @NonNull
  public final TextView flagContentButton;

  /**
   * The subclass fills this from slot 0, one of four views with no R.id entry in its id table.
   */
  @NonNull
  public final RelativeLayout fullScreenWebView;

  @NonNull
  public final AppCompatImageButton fullTextButton;

  @NonNull
  public final ImageView getFtrIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundedImageView journalImage;

  @NonNull
  public final TextView journalTitle;

  @NonNull
  public final LinearLayout journalTitleClickable;

  @NonNull
  public final View mainOverlay;

  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final TouchyWebView mediaWebView;

  @NonNull
  public final LinearLayout paperBottomLayout;

  @NonNull
  public final RecyclerView papersRecyclerView;

  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final AppCompatImageButton pdfButton;

  /**
   * progressBar and progressLoader are two separate bars: the subclass fills this one from the
   * progressBar id and the next from progress_loader, so the two are not interchangeable.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView relatedPapersHeader;

  @NonNull
  public final RelativeLayout relatedPapersLayout;

  @NonNull
  public final ResponsiveScrollView scrollView;

  @NonNull
  public final LinearLayout sectionPlaceholder;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final View titleLayout;

  @NonNull
  public final RelativeLayout titleLayoutMain;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final TextView topicsHeader;

  /**
   * One of two separate VideoLayoutBinding instances for the same video layout; this one sits
   * inside mediaLayout, next to audioLayoutInclude.
   */
  @NonNull
  public final VideoLayoutBinding videoLayoutInclude;

  /**
   * The second instance of the video layout, placed inside videoLayoutRIncludeFullScreen; updates
   * to one instance do not touch the other.
   */
  @NonNull
  public final VideoLayoutBinding videoLayoutIncludeFullScreen;

  @NonNull
  public final RelativeLayout videoLayoutRIncludeFullScreen;

  /**
   * The parameters follow the field order exactly. A subclass must pass views in this order,
   * because several share a type (for example the five AppCompatImageButtons), so a swap would
   * still compile but would wire the wrong view to a field.
   */
  protected ActivityPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abstractHeader, ConstraintLayout abstractLayoutView, WebView abstractWebView,
      AppCompatImageButton accessibilityButton, Button actionButton,
      AppCompatButton actionButtonSticky, AppBarLayout appbar, AudioLayoutBinding audioLayoutInclude,
      TextView authors, Button backButton, AppCompatImageButton bookmarkButton,
      RelativeLayout bottomBar, TextView date, View divider, View dividerRP, View dividerTopics,
      TextView doiButton, TextView flagContentButton, RelativeLayout fullScreenWebView,
      AppCompatImageButton fullTextButton, ImageView getFtrIcon, ImageView image,
      RoundedImageView journalImage, TextView journalTitle, LinearLayout journalTitleClickable,
      View mainOverlay, ConstraintLayout mediaLayout, TouchyWebView mediaWebView,
      LinearLayout paperBottomLayout, RecyclerView papersRecyclerView, CoordinatorLayout parent,
      AppCompatImageButton pdfButton, ProgressBar progressBar, ProgressBar progressLoader,
      TextView relatedPapersHeader, RelativeLayout relatedPapersLayout, ResponsiveScrollView scrollView,
      LinearLayout sectionPlaceholder, AppCompatImageButton shareButton, View titleLayout,
      RelativeLayout titleLayoutMain, CollapsingToolbarLayout toolbar, TextView topicsHeader,
      VideoLayoutBinding videoLayoutInclude, VideoLayoutBinding videoLayoutIncludeFullScreen,
      RelativeLayout videoLayoutRIncludeFullScreen) {
    // The super call records the binding component, the root view and the number of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractHeader = abstractHeader;
    this.abstractLayoutView = abstractLayoutView;
    this.abstractWebView = abstractWebView;
    this.accessibilityButton = accessibilityButton;
    this.actionButton = actionButton;
    this.actionButtonSticky = actionButtonSticky;
    this.appbar = appbar;
    this.audioLayoutInclude = audioLayoutInclude;
    this.authors = authors;
    this.backButton = backButton;
    this.bookmarkButton = bookmarkButton;
    this.bottomBar = bottomBar;
    this.date = date;
    this.divider = divider;
    this.dividerRP = dividerRP;
    this.dividerTopics = dividerTopics;
    this.doiButton = doiButton;
    this.flagContentButton = flagContentButton;
    this.fullScreenWebView = fullScreenWebView;
    this.fullTextButton = fullTextButton;
    this.getFtrIcon = getFtrIcon;
    this.image = image;
    this.journalImage = journalImage;
    this.journalTitle = journalTitle;
    this.journalTitleClickable = journalTitleClickable;
    this.mainOverlay = mainOverlay;
    this.mediaLayout = mediaLayout;
    this.mediaWebView = mediaWebView;
    this.paperBottomLayout = paperBottomLayout;
    this.papersRecyclerView = papersRecyclerView;
    this.parent = parent;
    this.pdfButton = pdfButton;
    this.progressBar = progressBar;
    this.progressLoader = progressLoader;
    this.relatedPapersHeader = relatedPapersHeader;
    this.relatedPapersLayout = relatedPapersLayout;
    this.scrollView = scrollView;
    this.sectionPlaceholder = sectionPlaceholder;
    this.shareButton = shareButton;
    this.titleLayout = titleLayout;
    this.titleLayoutMain = titleLayoutMain;
    this.toolbar = toolbar;
    this.topicsHeader = topicsHeader;
    this.videoLayoutInclude = videoLayoutInclude;
    this.videoLayoutIncludeFullScreen = videoLayoutIncludeFullScreen;
    this.videoLayoutRIncludeFullScreen = videoLayoutRIncludeFullScreen;
  }

  /**
   * Uses the default component. When attachToRoot is true the new tree is added to root; when it
   * is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation with a parent ends here: the fixed layout id goes to
   * ViewDataBinding.inflateInternal, which returns the binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaperBinding>inflateInternal(inflater, R.layout.activity_paper, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is detached and built without the parent's layout
   * parameters.
   */
  @NonNull
  public static ActivityPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaperBinding>inflateInternal(inflater, R.layout.activity_paper, null, false, component);
  }

  /**
   * Binds to an existing view tree built from this layout, using the default component.
   */
  public static ActivityPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on view having been inflated from R.layout.activity_paper, the
    // layout id passed alongside it.
    return (ActivityPaperBinding)bind(component, view, R.layout.activity_paper);
  }
}
