/*
 * Holds typed references to thirteen views of the activity_create_feed_settings layout, among them
 * three text views, an edit text, three material switches, a seek bar, a button, a scroll view,
 * two constraint layouts and a toolbar, and supplies static factories that inflate that layout or
 * bind to a view already inflated from it. Each overload without a component passes
 * DataBindingUtil's default component to the matching deprecated overload, and those pass
 * R.layout.activity_create_feed_settings on to ViewDataBinding. A concrete subclass locates the
 * views and calls the protected constructor, which only stores them; the fields are final and
 * marked non-null, so they do not change after construction.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.raltanor.stackademia.R;

public abstract class ActivityCreateFeedSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedName;

  @NonNull
  public final EditText feedTitle;

  @NonNull
  public final Toolbar filterToolbar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final SwitchMaterial notificationsSwitch;

  @NonNull
  public final SwitchMaterial oaSwitch;

  /**
   * This field named parent is a ConstraintLayout from the layout and has nothing to do with the
   * ViewGroup parameter of the same name in the inflate overloads.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final SwitchMaterial publicationsSwitch;

  @NonNull
  public final ConstraintLayout renameFeed;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  /**
   * The argument order must match the subclass call exactly, because several parameters share a
   * type (three SwitchMaterial, two ConstraintLayout, three TextView), so a swap would still
   * compile.
   */
  protected ActivityCreateFeedSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView feedName, EditText feedTitle, Toolbar filterToolbar,
      TextView infoText, Button nextButton, SwitchMaterial notificationsSwitch,
      SwitchMaterial oaSwitch, ConstraintLayout parent, SwitchMaterial publicationsSwitch,
      ConstraintLayout renameFeed, ScrollView scrollView, SeekBar seekBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedName = feedName;
    this.feedTitle = feedTitle;
    this.filterToolbar = filterToolbar;
    this.infoText = infoText;
    this.nextButton = nextButton;
    this.notificationsSwitch = notificationsSwitch;
    this.oaSwitch = oaSwitch;
    this.parent = parent;
    this.publicationsSwitch = publicationsSwitch;
    this.renameFeed = renameFeed;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.title = title;
  }

  @NonNull
  public static ActivityCreateFeedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFeedSettingsBinding>inflateInternal(inflater, R.layout.activity_create_feed_settings, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCreateFeedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root, with no layout params taken
    // from any container.
    return ViewDataBinding.<ActivityCreateFeedSettingsBinding>inflateInternal(inflater, R.layout.activity_create_feed_settings, null, false, component);
  }

  public static ActivityCreateFeedSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFeedSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding for view was built for this layout.
    return (ActivityCreateFeedSettingsBinding)bind(component, view, R.layout.activity_create_feed_settings);
  }
}
