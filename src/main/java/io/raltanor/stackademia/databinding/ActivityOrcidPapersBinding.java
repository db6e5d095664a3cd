package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.activity_orcid_papers. Each view with an id is a final field
 * (noPapersLayout, orcidLayout, papersRecyclerView and the rest), so callers skip findViewById.
 */
public abstract class ActivityOrcidPapersBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast to use anything widget-specific.
   */
  @NonNull
  public final View noPapersLayout;

  @NonNull
  public final LinearLayout orcidLayout;

  /**
   * The only list in this layout. Its id is papersRecyclerView, spelled as in the layout.
   */
  @NonNull
  public final RecyclerView papersRecyclerView;

  /**
   * Comes from slot 6 of the subclass table; it is the layout's last id view.
   */
  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ActivityOrcidPapersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View noPapersLayout, LinearLayout orcidLayout, RecyclerView papersRecyclerView,
      ProgressBar progressLoader, TextView title, Toolbar toolbar) {
    // The base constructor runs first, so the view fields are unset during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.noPapersLayout = noPapersLayout;
    this.orcidLayout = orcidLayout;
    this.papersRecyclerView = papersRecyclerView;
    this.progressLoader = progressLoader;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Same as the four-argument overload with the default component.
   */
  @NonNull
  public static ActivityOrcidPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_orcid_papers, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOrcidPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_orcid_papers; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityOrcidPapersBinding>inflateInternal(inflater, R.layout.activity_orcid_papers, parent, attachToParent, component);
  }

  /**
   * The root comes back detached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityOrcidPapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_orcid_papers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOrcidPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityOrcidPapersBinding>inflateInternal(inflater, R.layout.activity_orcid_papers, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_orcid_papers; nothing is inflated here.
   */
  @NonNull
  public static ActivityOrcidPapersBinding bind(@NonNull View view) {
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
  public static ActivityOrcidPapersBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_orcid_papers layout, or the cast fails.
    return (ActivityOrcidPapersBinding)bind(component, view, R.layout.activity_orcid_papers);
  }
}
