package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_publication_search_header: a single typed field, title, filled by the
 * Impl from its slot.
 */
public abstract class ListItemPublicationSearchHeaderBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from slot 1 and never reassigned.
   */
  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemPublicationSearchHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    // The base binding is set up first; only then is title stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Inflates list_item_publication_search_header; with attachToParent true the new root is also
   * added to parent.
   */
  @NonNull
  public static ListItemPublicationSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search_header, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemPublicationSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_publication_search_header; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemPublicationSearchHeaderBinding>inflateInternal(inflater, R.layout.list_item_publication_search_header, parent, attachToParent, component);
  }

  /**
   * Parentless inflation with the default component; the caller places the root later.
   */
  @NonNull
  public static ListItemPublicationSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemPublicationSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemPublicationSearchHeaderBinding>inflateInternal(inflater, R.layout.list_item_publication_search_header, null, false, component);
  }

  /**
   * Wraps a root already inflated from list_item_publication_search_header, using the default
   * component.
   */
  @NonNull
  public static ListItemPublicationSearchHeaderBinding bind(@NonNull View view) {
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
  public static ListItemPublicationSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_publication_search_header layout, or the cast fails.
    return (ListItemPublicationSearchHeaderBinding)bind(component, view, R.layout.list_item_publication_search_header);
  }
}
