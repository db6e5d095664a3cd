package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_contact_stat, holding 3 views as typed fields; the Impl supplies them
 * through the constructor.
 */
public abstract class ListItemContactStatBinding extends ViewDataBinding {
  /**
   * Final and non-null. The Impl sets it once from the view with id bookmarked_icon (slot 3), so
   * it points at the same view for the life of this binding.
   */
  @NonNull
  public final ImageView bookmarkedIcon;

  /**
   * Holds the view with id contact_name (slot 1). The Impl casts it to TextView, so a view of
   * another type under that id makes the cast fail.
   */
  @NonNull
  public final TextView contactName;

  /**
   * Holds the view with id seen_icon (slot 2), cast to ImageView by the Impl.
   */
  @NonNull
  public final ImageView seenIcon;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemContactStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookmarkedIcon, TextView contactName, ImageView seenIcon) {
    // This must be the first statement. The Impl passes 0 as the count, so the base observes
    // nothing for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkedIcon = bookmarkedIcon;
    this.contactName = contactName;
    this.seenIcon = seenIcon;
  }

  /**
   * This is the non-deprecated entry for inflating under a known parent. Prefer it to the
   * Object-typed overload below.
   */
  @NonNull
  public static ListItemContactStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_contact_stat, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemContactStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_contact_stat; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemContactStatBinding>inflateInternal(inflater, R.layout.list_item_contact_stat, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's own layout attributes are ignored until it is added to a parent.
   */
  @NonNull
  public static ListItemContactStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_contact_stat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemContactStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemContactStatBinding>inflateInternal(inflater, R.layout.list_item_contact_stat, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_contact_stat, so no new views are created.
   */
  @NonNull
  public static ListItemContactStatBinding bind(@NonNull View view) {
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
  public static ListItemContactStatBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_contact_stat layout, or the cast fails.
    return (ListItemContactStatBinding)bind(component, view, R.layout.list_item_contact_stat);
  }
}
