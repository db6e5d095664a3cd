package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.media_layout. Each view with an id is a final field (playButton,
 * progressBar, textProgress and the rest), so callers skip findViewById.
 */
public abstract class MediaLayoutBinding extends ViewDataBinding {
  /**
   * All six view fields are final and set only in the constructor. Callers must pass views in
   * parameter order. textProgress and textTotalTime share the type TextView, so swapping them
   * would still compile but bind the wrong views.
   */
  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textTotalTime;

  @NonNull
  public final SeekBar videoSeekBar;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected MediaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton playButton, ProgressBar progressBar, TextView textProgress,
      TextView textTotalTime, SeekBar videoSeekBar, VideoView videoView) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.textProgress = textProgress;
    this.textTotalTime = textTotalTime;
    this.videoSeekBar = videoSeekBar;
    this.videoView = videoView;
  }

  /**
   * Inflates media_layout with the default DataBindingComponent. The root is added to parent only
   * when attachToParent is true.
   */
  @NonNull
  public static MediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.media_layout, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static MediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<MediaLayoutBinding>inflateInternal(inflater, R.layout.media_layout, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any container.
   */
  @NonNull
  public static MediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.media_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<MediaLayoutBinding>inflateInternal(inflater, R.layout.media_layout, null, false, component);
  }

  /**
   * Wraps an existing view that must be the root of media_layout. Nothing is inflated here.
   */
  @NonNull
  public static MediaLayoutBinding bind(@NonNull View view) {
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
  public static MediaLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the media_layout layout, or the cast fails.
    return (MediaLayoutBinding)bind(component, view, R.layout.media_layout);
  }
}
