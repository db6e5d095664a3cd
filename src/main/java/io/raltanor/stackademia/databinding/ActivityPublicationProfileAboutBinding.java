package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.activity_publication_profile_about. Each view with an id is a final field
 * (descriptionTextView, manageJournal, nameTextView and the rest), so callers skip findViewById.
 */
public abstract class ActivityPublicationProfileAboutBinding extends ViewDataBinding {
  /**
   * Nine of the ten fields are TextView. The constructor argument order is the only thing pairing
   * each one with its view, and a swap compiles and runs silently.
   */
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView manageJournal;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView publisherNameTextView;

  /**
   * Each title field sits in the slot just before its value field in the subclass:
   * titleDescriptionTextView is slot 4 and descriptionTextView is slot 5.
   */
  @NonNull
  public final TextView titleDescriptionTextView;

  @NonNull
  public final TextView titleNameTextView;

  @NonNull
  public final TextView titlePublisherNameTextView;

  @NonNull
  public final TextView titleUrlTextView;

  /**
   * The only non-TextView field here, in slot 1.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView urlTextView;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ActivityPublicationProfileAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, TextView manageJournal,
      TextView nameTextView, TextView publisherNameTextView, TextView titleDescriptionTextView,
      TextView titleNameTextView, TextView titlePublisherNameTextView, TextView titleUrlTextView,
      Toolbar toolbar, TextView urlTextView) {
    // The base constructor runs first, so the view fields are unset during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.manageJournal = manageJournal;
    this.nameTextView = nameTextView;
    this.publisherNameTextView = publisherNameTextView;
    this.titleDescriptionTextView = titleDescriptionTextView;
    this.titleNameTextView = titleNameTextView;
    this.titlePublisherNameTextView = titlePublisherNameTextView;
    this.titleUrlTextView = titleUrlTextView;
    this.toolbar = toolbar;
    this.urlTextView = urlTextView;
  }

  /**
   * Same as the four-argument overload with the default component.
   */
  @NonNull
  public static ActivityPublicationProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_publication_profile_about, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPublicationProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ActivityPublicationProfileAboutBinding>inflateInternal(inflater, R.layout.activity_publication_profile_about, parent, attachToParent, component);
  }

  /**
   * The root comes back detached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityPublicationProfileAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_publication_profile_about, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPublicationProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityPublicationProfileAboutBinding>inflateInternal(inflater, R.layout.activity_publication_profile_about, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_publication_profile_about; nothing is inflated
   * here.
   */
  @NonNull
  public static ActivityPublicationProfileAboutBinding bind(@NonNull View view) {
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
  public static ActivityPublicationProfileAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_publication_profile_about layout, or the cast fails.
    return (ActivityPublicationProfileAboutBinding)bind(component, view, R.layout.activity_publication_profile_about);
  }
}
