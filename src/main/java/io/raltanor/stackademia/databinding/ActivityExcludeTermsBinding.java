/*
 * Exposes six views of the activity_exclude_terms layout (three text views, a recycler view, a
 * toolbar and the root ConstraintLayout) as final fields, and offers static factories that inflate
 * that layout or bind to a view already inflated from it. Overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.activity_exclude_terms to ViewDataBinding. ActivityExcludeTermsBindingImpl supplies the
 * views through the protected constructor.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

public abstract class ActivityExcludeTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView excludeMessage;

  @NonNull
  public final TextView excludeMore;

  @NonNull
  public final RecyclerView excludedItemList;

  @NonNull
  public final Toolbar filterToolbar;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView title;

  /**
   * parent receives the layout root, and the other five views come from the subclass's bindings
   * array; three of them are TextView, so the order matters.
   */
  protected ActivityExcludeTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView excludeMessage, TextView excludeMore, RecyclerView excludedItemList,
      Toolbar filterToolbar, ConstraintLayout parent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.excludeMessage = excludeMessage;
    this.excludeMore = excludeMore;
    this.excludedItemList = excludedItemList;
    this.filterToolbar = filterToolbar;
    this.parent = parent;
    this.title = title;
  }

  @NonNull
  public static ActivityExcludeTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ViewGroup parent parameter is the inflation container, distinct from the parent field.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcludeTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityExcludeTermsBinding>inflateInternal(inflater, R.layout.activity_exclude_terms, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityExcludeTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcludeTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the root comes back detached.
    return ViewDataBinding.<ActivityExcludeTermsBinding>inflateInternal(inflater, R.layout.activity_exclude_terms, null, false, component);
  }

  public static ActivityExcludeTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExcludeTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_exclude_terms.
    return (ActivityExcludeTermsBinding)bind(component, view, R.layout.activity_exclude_terms);
  }
}
