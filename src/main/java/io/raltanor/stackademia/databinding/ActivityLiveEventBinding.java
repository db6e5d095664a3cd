/*
 * Exposes the four views of the activity_live_event layout as final fields: a root RelativeLayout,
 * two FrameLayout containers and an ImageView. Callers get an instance by inflating the layout
 * through an inflate overload or by wrapping an existing view with bind.
 * ActivityLiveEventBindingImpl extends this class and fills the fields from the inflated tree. The
 * overloads without a component forward with DataBindingUtil's default component.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public abstract class ActivityLiveEventBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityVideoChatView;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  /**
   * Parameters follow alphabetical field order. The two FrameLayout parameters share a type, so
   * swapping them at a call site compiles and runs but puts the local container in the remote
   * field and the remote one in the local field.
   */
  protected ActivityLiveEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityVideoChatView, FrameLayout localVideoViewContainer,
      ImageView muteButton, FrameLayout remoteVideoViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVideoChatView = activityVideoChatView;
    this.localVideoViewContainer = localVideoViewContainer;
    this.muteButton = muteButton;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
  }

  @NonNull
  public static ActivityLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated views, and when attachToRoot is true it
    // also receives them as children.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_live_event, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveEventBinding>inflateInternal(inflater, R.layout.activity_live_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_live_event, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveEventBinding>inflateInternal(inflater, R.layout.activity_live_event, null, false, component);
  }

  public static ActivityLiveEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityLiveEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned for the activity_live_event layout to this
    // type, so callers can reach the four view fields directly.
    return (ActivityLiveEventBinding)bind(component, view, R.layout.activity_live_event);
  }
}
