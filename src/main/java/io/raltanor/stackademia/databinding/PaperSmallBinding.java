/*
 * Holds typed references to the views of the paper_small layout and gives static ways to get them,
 * either by inflating the layout or by binding a view that is already inflated. Calls without a
 * component fill in DataBindingUtil's default and pass on to a deprecated overload, which gives
 * R.layout.paper_small to the ViewDataBinding base. It has the same views as the paper_related
 * binding except the journal image.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Abstract, so callers see only the view fields while a subclass does the lookup.
 */
public abstract class PaperSmallBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout articleDateAndTag;

  @NonNull
  public final TextView articleLargeDate;

  @NonNull
  public final TextView articleLargeJournal;

  @NonNull
  public final ImageView articleOpenCopy;

  @NonNull
  public final TextView contentTag;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final Overlay overlay;

  @NonNull
  public final ConstraintLayout smallConstraintLayout;

  @NonNull
  public final RelativeLayout smallLayout;

  @NonNull
  public final View titleLayout;

  /**
   * Stores views already found by the subclass; _localFieldCount is passed to the base as the
   * count of observed local fields.
   */
  protected PaperSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout articleDateAndTag, TextView articleLargeDate, TextView articleLargeJournal,
      ImageView articleOpenCopy, TextView contentTag, ImageView menuButton, Overlay overlay,
      ConstraintLayout smallConstraintLayout, RelativeLayout smallLayout, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleDateAndTag = articleDateAndTag;
    this.articleLargeDate = articleLargeDate;
    this.articleLargeJournal = articleLargeJournal;
    this.articleOpenCopy = articleOpenCopy;
    this.contentTag = contentTag;
    this.menuButton = menuButton;
    this.overlay = overlay;
    this.smallConstraintLayout = smallConstraintLayout;
    this.smallLayout = smallLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * With attachToParent false, a non-null parent only provides layout parameters for the new root.
   */
  @NonNull
  public static PaperSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaperSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the paper_small layout and returns the binding the base builds for
    // that id, so the layout file and these fields must agree.
    return ViewDataBinding.<PaperSmallBinding>inflateInternal(inflater, R.layout.paper_small, parent, attachToParent, component);
  }

  /**
   * Same as inflating with a null parent and no attaching.
   */
  @NonNull
  public static PaperSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaperSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaperSmallBinding>inflateInternal(inflater, R.layout.paper_small, null, false, component);
  }

  /**
   * The view must be the root of an inflated paper_small tree; the cast in the next overload
   * depends on it.
   */
  public static PaperSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaperSmallBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaperSmallBinding)bind(component, view, R.layout.paper_small);
  }
}
