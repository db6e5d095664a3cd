package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for audio_layout: a single typed field, audioLayout, filled by the Impl from its
 * slot.
 */
public abstract class AudioLayoutBinding extends ViewDataBinding {
  /**
   * audioLayout is the root of audio_layout, found through the layout tag rather than an id.
   */
  @NonNull
  public final LinearLayout audioLayout;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected AudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout audioLayout) {
    // The super call must run first; audioLayout is final and is assigned exactly once, right
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioLayout = audioLayout;
  }

  /**
   * Convenience overload that passes the default component on to the four-argument form.
   */
  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.audio_layout, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<AudioLayoutBinding>inflateInternal(inflater, R.layout.audio_layout, parent, attachToParent, component);
  }

  /**
   * Inflates a detached root: no parent, no attaching, default component.
   */
  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.audio_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<AudioLayoutBinding>inflateInternal(inflater, R.layout.audio_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; uses the default
   * component.
   */
  @NonNull
  public static AudioLayoutBinding bind(@NonNull View view) {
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
  public static AudioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the audio_layout layout, or the cast fails.
    return (AudioLayoutBinding)bind(component, view, R.layout.audio_layout);
  }
}
