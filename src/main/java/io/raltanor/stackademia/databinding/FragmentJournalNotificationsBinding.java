/*
 * Holds the views of the journal notifications layout: buttons, a checkbox, an icon and subtext
 * inside two LinearLayouts. They are public final fields, set once by a subclass's constructor.
 * The static inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to overloads that call ViewDataBinding with
 * R.layout.fragment_journal_notifications.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public abstract class FragmentJournalNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatCheckBox notificationCheckbox;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationSubtext;

  @NonNull
  public final Button okButton;

  /**
   * Called by subclasses with views already found in the tree. closeButton and okButton share a
   * type, so swapped arguments would still compile.
   */
  protected FragmentJournalNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, LinearLayout layoutButtons,
      LinearLayout mainLayout, AppCompatCheckBox notificationCheckbox, ImageView notificationIcon,
      TextView notificationSubtext, Button okButton) {
    // _localFieldCount is how many observed fields ViewDataBinding should track; the notifications
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.layoutButtons = layoutButtons;
    this.mainLayout = mainLayout;
    this.notificationCheckbox = notificationCheckbox;
    this.notificationIcon = notificationIcon;
    this.notificationSubtext = notificationSubtext;
    this.okButton = okButton;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentJournalNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJournalNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives back the result of inflateInternal as this class.
    return ViewDataBinding.<FragmentJournalNotificationsBinding>inflateInternal(inflater, R.layout.fragment_journal_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJournalNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJournalNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and attachToRoot false produce a detached view.
    return ViewDataBinding.<FragmentJournalNotificationsBinding>inflateInternal(inflater, R.layout.fragment_journal_notifications, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static FragmentJournalNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJournalNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding the library builds; the cast narrows it to this class.
    return (FragmentJournalNotificationsBinding)bind(component, view, R.layout.fragment_journal_notifications);
  }
}
