/*
 * Holds typed references to eleven views of the activity_exclude layout, among them seven text
 * views, a seek bar, a button, a toolbar and a ConstraintLayout, and offers static factories that
 * inflate that layout or bind to a view already inflated from it. Each overload that takes no
 * component supplies DataBindingUtil's default component and forwards to its deprecated twin,
 * which passes R.layout.activity_exclude to ViewDataBinding. A concrete subclass finds the views
 * and hands them to the protected constructor, which stores them in final fields.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public abstract class ActivityExcludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorsSection;

  @NonNull
  public final Toolbar filterToolbar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView keywordsSection;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView publicationsSection;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView subjectsSection;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topicsSection;

  /**
   * Seven parameters are TextView, so the subclass must pass them in exactly this order; a swap
   * compiles and assigns views to the wrong section fields.
   */
  protected ActivityExcludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorsSection, Toolbar filterToolbar, TextView infoText, TextView keywordsSection,
      Button nextButton, ConstraintLayout parent, TextView publicationsSection, SeekBar seekBar,
      TextView subjectsSection, TextView title, TextView topicsSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorsSection = authorsSection;
    this.filterToolbar = filterToolbar;
    this.infoText = infoText;
    this.keywordsSection = keywordsSection;
    this.nextButton = nextButton;
    this.parent = parent;
    this.publicationsSection = publicationsSection;
    this.seekBar = seekBar;
    this.subjectsSection = subjectsSection;
    this.title = title;
    this.topicsSection = topicsSection;
  }

  @NonNull
  public static ActivityExcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the container to inflate into, unrelated to the ConstraintLayout field named
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityExcludeBinding>inflateInternal(inflater, R.layout.activity_exclude, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityExcludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a container, so the root gets no layout params from a parent.
    return ViewDataBinding.<ActivityExcludeBinding>inflateInternal(inflater, R.layout.activity_exclude, null, false, component);
  }

  public static ActivityExcludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExcludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from activity_exclude.
    return (ActivityExcludeBinding)bind(component, view, R.layout.activity_exclude);
  }
}
