package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_publication_search_more: a single typed field, mainLayout, filled by
 * the Impl from its slot.
 */
public abstract class ListItemPublicationSearchMoreBinding extends ViewDataBinding {
  /**
   * The root view of the layout; the Impl takes it from slot 0.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemPublicationSearchMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainLayout) {
    // The base constructor runs first; mainLayout is then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The root is the only view held, so this field and getRoot() refer to the same view.
    this.mainLayout = mainLayout;
  }

  /**
   * Inflates into parent so the root gets its layout params; it is added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ListItemPublicationSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search_more, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemPublicationSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_publication_search_more; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemPublicationSearchMoreBinding>inflateInternal(inflater, R.layout.list_item_publication_search_more, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ListItemPublicationSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component; inflation happens in the overload taking an Object.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search_more, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemPublicationSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemPublicationSearchMoreBinding>inflateInternal(inflater, R.layout.list_item_publication_search_more, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating one.
   */
  @NonNull
  public static ListItemPublicationSearchMoreBinding bind(@NonNull View view) {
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
  public static ListItemPublicationSearchMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_publication_search_more layout, or the cast fails.
    return (ListItemPublicationSearchMoreBinding)bind(component, view, R.layout.list_item_publication_search_more);
  }
}
