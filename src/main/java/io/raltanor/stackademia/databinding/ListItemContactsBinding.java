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
 * Binding base for list_item_contacts: a single typed field, contactName, filled by the Impl from
 * its slot.
 */
public abstract class ListItemContactsBinding extends ViewDataBinding {
  /**
   * The only view with an id. The Impl fills it from slot 1 and casts it to TextView.
   */
  @NonNull
  public final TextView contactName;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactName) {
    // This must be the first statement. The Impl passes 0 as the count, so the base observes
    // nothing for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactName = contactName;
  }

  /**
   * This is the non-deprecated entry for inflating under a known parent. Prefer it to the
   * Object-typed overload below.
   */
  @NonNull
  public static ListItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_contacts, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemContactsBinding>inflateInternal(inflater, R.layout.list_item_contacts, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's own layout attributes are ignored until it is added to a parent.
   */
  @NonNull
  public static ListItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_contacts, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemContactsBinding>inflateInternal(inflater, R.layout.list_item_contacts, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_contacts, so no new views are created.
   */
  @NonNull
  public static ListItemContactsBinding bind(@NonNull View view) {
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
  public static ListItemContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_contacts layout, or the cast fails.
    return (ListItemContactsBinding)bind(component, view, R.layout.list_item_contacts);
  }
}
