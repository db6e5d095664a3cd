/*
 * Exposes three views of the activity_create_feed_help layout (an image view, a segmented progress
 * bar and a toolbar) as final fields, and offers static factories that inflate that layout or
 * attach to a view already inflated from it. Each inflate or bind overload without a component
 * argument fills in DataBindingUtil's default component and forwards to its deprecated
 * counterpart, which hands the layout id to ViewDataBinding. A concrete subclass supplies the view
 * references through the protected constructor, so callers read the fields only after one of these
 * factories returns.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.widgets.TouchableImageView;

import pt.mivonia.segmentedprogressbar.SegmentedProgressBar;

public abstract class ActivityCreateFeedHelpBinding extends ViewDataBinding {
  @NonNull
  public final TouchableImageView helpImage;

  @NonNull
  public final SegmentedProgressBar spb;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActivityCreateFeedHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchableImageView helpImage, SegmentedProgressBar spb, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpImage = helpImage;
    this.spb = spb;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCreateFeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A null parent is allowed; when attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<ActivityCreateFeedHelpBinding>inflateInternal(inflater, R.layout.activity_create_feed_help, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCreateFeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFeedHelpBinding>inflateInternal(inflater, R.layout.activity_create_feed_help, null, false, component);
  }

  public static ActivityCreateFeedHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFeedHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateFeedHelpBinding)bind(component, view, R.layout.activity_create_feed_help);
  }
}
