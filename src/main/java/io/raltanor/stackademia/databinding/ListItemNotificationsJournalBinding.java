package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for list_item_notifications_journal: 2 views with ids, kept as final references set once
 * in the constructor.
 */
public abstract class ListItemNotificationsJournalBinding extends ViewDataBinding {
  /**
   * The binding attaches no listener to this switch, so check changes are not seen here.
   */
  @NonNull
  public final SwitchCompat journalSwitch;

  /**
   * Final and set once in the constructor below.
   */
  @NonNull
  public final TextView journalTitle;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemNotificationsJournalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat journalSwitch, TextView journalTitle) {
    // Java requires super first; the views were already found when this runs.
    super(_bindingComponent, _root, _localFieldCount);
    // The switch and the title arrive as differently typed arguments, so swapping them fails to
    // compile.
    this.journalSwitch = journalSwitch;
    this.journalTitle = journalTitle;
  }

  /**
   * Parent gives the root its layout params; the root is added to parent only when attachToParent
   * is true.
   */
  @NonNull
  public static ListItemNotificationsJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_notifications_journal, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemNotificationsJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemNotificationsJournalBinding>inflateInternal(inflater, R.layout.list_item_notifications_journal, parent, attachToParent, component);
  }

  /**
   * Inflates detached with the default component; the caller places the root.
   */
  @NonNull
  public static ListItemNotificationsJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_notifications_journal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemNotificationsJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemNotificationsJournalBinding>inflateInternal(inflater, R.layout.list_item_notifications_journal, null, false, component);
  }

  /**
   * Binds a root already inflated from list_item_notifications_journal instead of inflating again.
   */
  @NonNull
  public static ListItemNotificationsJournalBinding bind(@NonNull View view) {
    // Uses the default component as of this call.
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
  public static ListItemNotificationsJournalBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_notifications_journal layout, or the cast fails.
    return (ListItemNotificationsJournalBinding)bind(component, view, R.layout.list_item_notifications_journal);
  }
}
