/*
 * Exposes the views of the activity_account_info layout as final, non-null fields of an abstract
 * ViewDataBinding, so screen code reaches each view by field instead of by lookup. The static
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass hands the view references to the
 * protected constructor, which assigns each one once.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;
import io.raltanor.stackademia.ui.widgets.ResearcherEditText;

public abstract class ActivityAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button backButton;

  /**
   * The barrier and barrierBottom fields are ConstraintLayout helpers that position other views
   * rather than showing content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final TextView emptySearchView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final CoordinatorLayout mainWrapper;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView occupationTitle;

  @NonNull
  public final RelativeLayout orcidTooltipLayout;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RoundedImageView profileUserImage;

  @NonNull
  public final ResearcherEditText profileUsername;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatAutoCompleteTextView searchView;

  @NonNull
  public final ProgressBar selectionProgress;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView verifiedLogo;

  /**
   * Takes every view in a fixed parameter order and copies each straight into the field of the
   * same name, so a subclass must pass views in exactly this order.
   */
  protected ActivityAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button backButton, Barrier barrier, Barrier barrierBottom,
      CollapsingToolbarLayout collapseToolbar, TextView emptySearchView,
      ConstraintLayout mainLayout, Overlay mainOverlay, CoordinatorLayout mainWrapper,
      Button nextButton, TextView occupationTitle, RelativeLayout orcidTooltipLayout,
      ConstraintLayout parent, RoundedImageView profileUserImage,
      ResearcherEditText profileUsername, ProgressBar progressBar, RecyclerView recyclerView,
      AppCompatAutoCompleteTextView searchView, ProgressBar selectionProgress,
      TextView titleTextView, Toolbar toolbar, ImageView verifiedLogo) {
    // _localFieldCount tells the base class how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backButton = backButton;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.collapseToolbar = collapseToolbar;
    this.emptySearchView = emptySearchView;
    this.mainLayout = mainLayout;
    this.mainOverlay = mainOverlay;
    this.mainWrapper = mainWrapper;
    this.nextButton = nextButton;
    this.occupationTitle = occupationTitle;
    this.orcidTooltipLayout = orcidTooltipLayout;
    this.parent = parent;
    this.profileUserImage = profileUserImage;
    this.profileUsername = profileUsername;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.selectionProgress = selectionProgress;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.verifiedLogo = verifiedLogo;
  }

  /**
   * Inflates under the optional parent, attaching only when attachToRoot is true, with the default
   * binding component.
   */
  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the fixed layout id R.layout.activity_account_info and
    // returns the binding typed as this class.
    return ViewDataBinding.<ActivityAccountInfoBinding>inflateInternal(inflater, R.layout.activity_account_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout is not attached to any container.
   */
  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout parameters unresolved against
    // any container until the caller adds the view.
    return ViewDataBinding.<ActivityAccountInfoBinding>inflateInternal(inflater, R.layout.activity_account_info, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ActivityAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static ActivityAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed layout id to the base bind, then casts the result to this type.
    return (ActivityAccountInfoBinding)bind(component, view, R.layout.activity_account_info);
  }
}
