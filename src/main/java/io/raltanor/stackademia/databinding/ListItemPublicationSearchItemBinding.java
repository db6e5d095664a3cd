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
 * Binding for list_item_publication_search_item: 3 views with ids, kept as final references set
 * once in the constructor.
 */
public abstract class ListItemPublicationSearchItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the bindings array, which holds the view with id image.
   */
  @NonNull
  public final ImageView image;

  /**
   * mainLayout is the root of list_item_publication_search_item, found through the layout tag
   * rather than an id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Filled from slot 2, which holds the view with id name.
   */
  @NonNull
  public final TextView name;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemPublicationSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout mainLayout, TextView name) {
    // The base constructor runs first; each field below is then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mainLayout = mainLayout;
    this.name = name;
  }

  /**
   * Inflates into parent so the root gets its layout params; it is added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ListItemPublicationSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search_item, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemPublicationSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemPublicationSearchItemBinding>inflateInternal(inflater, R.layout.list_item_publication_search_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ListItemPublicationSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component; the overload taking an Object does the inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemPublicationSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemPublicationSearchItemBinding>inflateInternal(inflater, R.layout.list_item_publication_search_item, null, false, component);
  }

  /**
   * Binds an existing view tree; nothing is inflated.
   */
  @NonNull
  public static ListItemPublicationSearchItemBinding bind(@NonNull View view) {
    // Passes the default component; the lookup by layout id happens in the overload below.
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
  public static ListItemPublicationSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_publication_search_item layout, or the cast fails.
    return (ListItemPublicationSearchItemBinding)bind(component, view, R.layout.list_item_publication_search_item);
  }
}
