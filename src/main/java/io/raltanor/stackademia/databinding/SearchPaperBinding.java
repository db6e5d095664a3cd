/*
 * Gives static ways to inflate the search_paper layout or bind a view already inflated, and
 * exposes cardView. cardView is itself a binding object rather than a view, so the views inside it
 * are reached through that nested binding. Overloads without a component use DataBindingUtil's
 * default and pass on to deprecated ones that give R.layout.search_paper to the ViewDataBinding
 * base.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Abstract; the instance returned by the static methods comes from a subclass that finds the
 * views.
 */
public abstract class SearchPaperBinding extends ViewDataBinding {
  @NonNull
  public final ArticleListSmallSearchBinding cardView;

  /**
   * Stores the nested binding received from the subclass; _localFieldCount goes to the base as the
   * number of observed local fields.
   */
  protected SearchPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArticleListSmallSearchBinding cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  /**
   * With attachToParent false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static SearchPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The base creates the binding for R.layout.search_paper, so the layout must keep the nested
    // part that cardView stands for.
    return ViewDataBinding.<SearchPaperBinding>inflateInternal(inflater, R.layout.search_paper, parent, attachToParent, component);
  }

  /**
   * Same as inflating with a null parent and no attaching.
   */
  @NonNull
  public static SearchPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchPaperBinding>inflateInternal(inflater, R.layout.search_paper, null, false, component);
  }

  /**
   * The view must be the root of an inflated search_paper tree for the cast in the next overload
   * to hold.
   */
  public static SearchPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchPaperBinding)bind(component, view, R.layout.search_paper);
  }
}
