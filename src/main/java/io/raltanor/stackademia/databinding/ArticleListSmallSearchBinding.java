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
 * Binding for article_list_small_search: 5 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class ArticleListSmallSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleLargeDate;

  /**
   * cardContent and titleLayout are both LinearLayouts, filled from slots 1 and 2. Swapping those
   * slots would fail no cast.
   */
  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final TextView journalTitle;

  /**
   * This field is typed ImageView, so only View and ImageView methods apply to it.
   */
  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ArticleListSmallSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView articleLargeDate, LinearLayout cardContent,
      TextView journalTitle, ImageView menuButton, LinearLayout titleLayout) {
    // The Impl passes 0 here because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.articleLargeDate = articleLargeDate;
    this.cardContent = cardContent;
    this.journalTitle = journalTitle;
    this.menuButton = menuButton;
    this.titleLayout = titleLayout;
  }

  /**
   * Inflates article_list_small_search. If attachToParent is true, the root is added to parent at
   * once. Otherwise parent only supplies layout params.
   */
  @NonNull
  public static ArticleListSmallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.article_list_small_search, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ArticleListSmallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ArticleListSmallSearchBinding>inflateInternal(inflater, R.layout.article_list_small_search, parent, attachToParent, component);
  }

  /**
   * There is no parent, so the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static ArticleListSmallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.article_list_small_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ArticleListSmallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ArticleListSmallSearchBinding>inflateInternal(inflater, R.layout.article_list_small_search, null, false, component);
  }

  /**
   * Wraps views that were already inflated without creating new ones. view must be this layout's
   * root.
   */
  @NonNull
  public static ArticleListSmallSearchBinding bind(@NonNull View view) {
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
  public static ArticleListSmallSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the article_list_small_search layout, or the cast fails.
    return (ArticleListSmallSearchBinding)bind(component, view, R.layout.article_list_small_search);
  }
}
