package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Typed views of the list_item_publication_search layout. The concrete subclass fills every field
 * from a fixed slot of its bindings array.
 */
public abstract class ListItemPublicationSearchBinding extends ViewDataBinding {
  /**
   * Slot 3 in the Impl, yet first in the constructor because the fields are in alphabetical order.
   */
  @NonNull
  public final Button followButton;

  /**
   * Slot 1 in the Impl.
   */
  @NonNull
  public final ImageView publicationImage;

  /**
   * Slot 2 in the Impl.
   */
  @NonNull
  public final TextView publicationName;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemPublicationSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button followButton, ImageView publicationImage,
      TextView publicationName) {
    // super runs before any field is stored; the three views are then kept for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.publicationImage = publicationImage;
    this.publicationName = publicationName;
  }

  /**
   * Inflates list_item_publication_search; with attachToParent true the new root is also added to
   * parent.
   */
  @NonNull
  public static ListItemPublicationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemPublicationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemPublicationSearchBinding>inflateInternal(inflater, R.layout.list_item_publication_search, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller places the root later.
   */
  @NonNull
  public static ListItemPublicationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemPublicationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemPublicationSearchBinding>inflateInternal(inflater, R.layout.list_item_publication_search, null, false, component);
  }

  /**
   * For a view already inflated from list_item_publication_search; nothing new is inflated.
   */
  @NonNull
  public static ListItemPublicationSearchBinding bind(@NonNull View view) {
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
  public static ListItemPublicationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_publication_search layout, or the cast fails.
    return (ListItemPublicationSearchBinding)bind(component, view, R.layout.list_item_publication_search);
  }
}
