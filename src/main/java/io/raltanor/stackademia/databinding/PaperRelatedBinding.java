/*
 * Holds typed references to the views of the paper_related layout and gives static ways to get
 * them, either by inflating the layout or by binding a view tree that is already inflated. Each
 * entry point without a component argument fills in DataBindingUtil's default component and passes
 * on to a deprecated overload. That overload gives the layout id to the ViewDataBinding base,
 * which builds the binding for it. The final view fields are set once, in the constructor, and
 * nothing here reassigns them.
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

import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Abstract, so callers depend only on the view fields; the instance the static methods return
 * comes from a subclass that finds each view in the tree.
 */
public abstract class PaperRelatedBinding extends ViewDataBinding {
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

  /**
   * journalImage is the one view this binding has that the paper_small binding lacks, and its type
   * comes from the roundedimageview library.
   */
  @NonNull
  public final RoundedImageView journalImage;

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
   * Receives views the subclass has already located and only stores them; _localFieldCount goes to
   * the base as the number of observed local fields.
   */
  protected PaperRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout articleDateAndTag, TextView articleLargeDate, TextView articleLargeJournal,
      ImageView articleOpenCopy, TextView contentTag, RoundedImageView journalImage,
      ImageView menuButton, Overlay overlay, ConstraintLayout smallConstraintLayout,
      RelativeLayout smallLayout, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleDateAndTag = articleDateAndTag;
    this.articleLargeDate = articleLargeDate;
    this.articleLargeJournal = articleLargeJournal;
    this.articleOpenCopy = articleOpenCopy;
    this.contentTag = contentTag;
    this.journalImage = journalImage;
    this.menuButton = menuButton;
    this.overlay = overlay;
    this.smallConstraintLayout = smallConstraintLayout;
    this.smallLayout = smallLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * When attachToParent is true the new root is added to parent; when false, parent, if given,
   * only supplies layout parameters for the root.
   */
  @NonNull
  public static PaperRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaperRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.paper_related and returns the binding the base creates for
    // that id, so the layout and this class must stay in step.
    return ViewDataBinding.<PaperRelatedBinding>inflateInternal(inflater, R.layout.paper_related, parent, attachToParent, component);
  }

  /**
   * Acts like inflate(inflater, null, false): with no parent the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static PaperRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaperRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaperRelatedBinding>inflateInternal(inflater, R.layout.paper_related, null, false, component);
  }

  /**
   * The view must be the root of an inflated paper_related tree, because the cast in the component
   * overload assumes the base returns a binding for that layout id.
   */
  public static PaperRelatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaperRelatedBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaperRelatedBinding)bind(component, view, R.layout.paper_related);
  }
}
