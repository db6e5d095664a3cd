package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Typed views of the article_list_small_orcid layout. The concrete subclass fills every field from
 * a fixed slot of its bindings array.
 */
public abstract class ArticleListSmallOrcidBinding extends ViewDataBinding {
  /**
   * The four TextView fields are told apart only by slot in the Impl. A swapped slot would fail no
   * cast.
   */
  @NonNull
  public final TextView inAppText;

  @NonNull
  public final TextView journalName;

  /**
   * The root view of the layout; the Impl takes it from slot 0.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView paperDate;

  @NonNull
  public final TextView paperTitle;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ArticleListSmallOrcidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView inAppText, TextView journalName, LinearLayout mainLayout,
      TextView paperDate, TextView paperTitle) {
    // The Impl passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.inAppText = inAppText;
    this.journalName = journalName;
    // Slot 0 is the root, so mainLayout and getRoot() are the same view object.
    this.mainLayout = mainLayout;
    this.paperDate = paperDate;
    this.paperTitle = paperTitle;
  }

  /**
   * Inflates article_list_small_orcid. If attachToParent is true, the root is added to parent at
   * once.
   */
  @NonNull
  public static ArticleListSmallOrcidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.article_list_small_orcid, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ArticleListSmallOrcidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ArticleListSmallOrcidBinding>inflateInternal(inflater, R.layout.article_list_small_orcid, parent, attachToParent, component);
  }

  /**
   * There is no parent, so the returned root must be attached by the caller.
   */
  @NonNull
  public static ArticleListSmallOrcidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.article_list_small_orcid, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ArticleListSmallOrcidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ArticleListSmallOrcidBinding>inflateInternal(inflater, R.layout.article_list_small_orcid, null, false, component);
  }

  /**
   * Binds views that were already inflated instead of inflating, so no new views are made.
   */
  @NonNull
  public static ArticleListSmallOrcidBinding bind(@NonNull View view) {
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
  public static ArticleListSmallOrcidBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the article_list_small_orcid layout, or the cast fails.
    return (ArticleListSmallOrcidBinding)bind(component, view, R.layout.article_list_small_orcid);
  }
}
