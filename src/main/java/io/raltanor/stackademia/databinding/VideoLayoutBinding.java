package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for video_layout: a single typed field, videoLayout, filled by the Impl from its
 * slot.
 */
public abstract class VideoLayoutBinding extends ViewDataBinding {
  /**
   * The root view of the layout; the Impl takes it from slot 0.
   */
  @NonNull
  public final FrameLayout videoLayout;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected VideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // videoLayout is slot 0, the root itself, so it is the same view the binding's root refers to.
    this.videoLayout = videoLayout;
  }

  /**
   * With attachToParent false, parent only supplies the layout params and the root is returned
   * unattached.
   */
  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.video_layout, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates video_layout; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<VideoLayoutBinding>inflateInternal(inflater, R.layout.video_layout, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's layout_ attributes are dropped; the caller sets layout params when
   * adding it.
   */
  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.video_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<VideoLayoutBinding>inflateInternal(inflater, R.layout.video_layout, null, false, component);
  }

  /**
   * Uses the component given to DataBindingUtil.setDefaultComponent, or null when none was set.
   */
  @NonNull
  public static VideoLayoutBinding bind(@NonNull View view) {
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
  public static VideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the video_layout layout, or the cast fails.
    return (VideoLayoutBinding)bind(component, view, R.layout.video_layout);
  }
}
