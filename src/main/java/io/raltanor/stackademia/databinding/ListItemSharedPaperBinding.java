package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Typed views of the list_item_shared_paper layout. The concrete subclass fills every field from a
 * fixed slot of its bindings array.
 */
public abstract class ListItemSharedPaperBinding extends ViewDataBinding {
  /**
   * Filled from slot 5, the view with id bookmark_button.
   */
  @NonNull
  public final ImageView bookmarkButton;

  /**
   * Filled from slot 2, the view with id date_text_view.
   */
  @NonNull
  public final TextView dateTextView;

  /**
   * The root view of the layout; the Impl takes it from slot 0.
   */
  @NonNull
  public final LinearLayout mainPaperView;

  /**
   * Filled from slot 3, the view with id paper_title_text_view.
   */
  @NonNull
  public final TextView paperTitleTextView;

  /**
   * Filled from slot 4, the view with id seen_indicator. It is typed as a plain View, so no widget
   * type is assumed.
   */
  @NonNull
  public final View seenIndicator;

  /**
   * Filled from slot 1, the view with id sender_text_view.
   */
  @NonNull
  public final TextView senderTextView;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemSharedPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookmarkButton, TextView dateTextView, LinearLayout mainPaperView,
      TextView paperTitleTextView, View seenIndicator, TextView senderTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters come in alphabetical order, not slot order. For example, bookmarkButton comes
    // first but holds slot 5, and senderTextView comes last but holds slot 1. Each field is final
    // and set only here.
    this.bookmarkButton = bookmarkButton;
    this.dateTextView = dateTextView;
    this.mainPaperView = mainPaperView;
    this.paperTitleTextView = paperTitleTextView;
    this.seenIndicator = seenIndicator;
    this.senderTextView = senderTextView;
  }

  /**
   * Prefer this overload to the deprecated one. It passes the same default component that bind
   * uses.
   */
  @NonNull
  public static ListItemSharedPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_shared_paper, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSharedPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_shared_paper; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemSharedPaperBinding>inflateInternal(inflater, R.layout.list_item_shared_paper, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is detached and has no layout params until the caller
   * adds it.
   */
  @NonNull
  public static ListItemSharedPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_shared_paper, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSharedPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemSharedPaperBinding>inflateInternal(inflater, R.layout.list_item_shared_paper, null, false, component);
  }

  /**
   * view must be the root of an inflated list_item_shared_paper layout. The layout id selects the
   * binding class.
   */
  @NonNull
  public static ListItemSharedPaperBinding bind(@NonNull View view) {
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
  public static ListItemSharedPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_shared_paper layout, or the cast fails.
    return (ListItemSharedPaperBinding)bind(component, view, R.layout.list_item_shared_paper);
  }
}
