package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Typed views of the activity_notifications_journals layout. The concrete subclass fills every
 * field from a fixed slot of its bindings array.
 */
public abstract class ActivityNotificationsJournalsBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor; each points into the root's tree.
   */
  @NonNull
  public final Button backButton;

  /**
   * This binding only holds the list; no adapter or layout manager is set by it.
   */
  @NonNull
  public final RecyclerView journalsList;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutNoPapers;

  @NonNull
  public final TextView notificationsToptext;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityNotificationsJournalsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, RecyclerView journalsList, View layoutNoPapers,
      TextView notificationsToptext, ProgressBar progressLoader) {
    // super runs first, so the view fields are not yet set while the base constructor executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.journalsList = journalsList;
    this.layoutNoPapers = layoutNoPapers;
    this.notificationsToptext = notificationsToptext;
    this.progressLoader = progressLoader;
  }

  /**
   * Each call inflates a new activity_notifications_journals tree and a new binding over it.
   */
  @NonNull
  public static ActivityNotificationsJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notifications_journals, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationsJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ActivityNotificationsJournalsBinding>inflateInternal(inflater, R.layout.activity_notifications_journals, parent, attachToParent, component);
  }

  /**
   * Same as a null parent with attachToParent false; the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityNotificationsJournalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notifications_journals, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationsJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityNotificationsJournalsBinding>inflateInternal(inflater, R.layout.activity_notifications_journals, null, false, component);
  }

  /**
   * Wraps an existing tree: the five view fields then point at views that are already inflated.
   */
  @NonNull
  public static ActivityNotificationsJournalsBinding bind(@NonNull View view) {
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
  public static ActivityNotificationsJournalsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_notifications_journals layout, or the cast fails.
    return (ActivityNotificationsJournalsBinding)bind(component, view, R.layout.activity_notifications_journals);
  }
}
