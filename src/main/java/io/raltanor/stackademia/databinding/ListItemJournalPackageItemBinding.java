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
 * Binding for R.layout.list_item_journal_package_item. Each view with an id is a final field
 * (journalImage, promoted), so callers skip findViewById.
 */
public abstract class ListItemJournalPackageItemBinding extends ViewDataBinding {
  /**
   * Filled from the Impl's slot 1. It is final, so it always points at the same ImageView.
   */
  @NonNull
  public final ImageView journalImage;

  /**
   * Filled from the Impl's slot 2 and final like journalImage.
   */
  @NonNull
  public final TextView promoted;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemJournalPackageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView journalImage, TextView promoted) {
    // Java requires super first; mapBindings found the views before this runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.journalImage = journalImage;
    this.promoted = promoted;
  }

  /**
   * Pass false when the container, such as a RecyclerView, adds the root itself; parent still
   * supplies layout params.
   */
  @NonNull
  public static ListItemJournalPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_journal_package_item, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemJournalPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_journal_package_item; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemJournalPackageItemBinding>inflateInternal(inflater, R.layout.list_item_journal_package_item, parent, attachToParent, component);
  }

  /**
   * With no parent, layout_ attributes on the layout root are not turned into layout params.
   */
  @NonNull
  public static ListItemJournalPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component as of this call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_journal_package_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemJournalPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemJournalPackageItemBinding>inflateInternal(inflater, R.layout.list_item_journal_package_item, null, false, component);
  }

  /**
   * Binds a root already inflated from list_item_journal_package_item instead of inflating again.
   */
  @NonNull
  public static ListItemJournalPackageItemBinding bind(@NonNull View view) {
    // Passes the default component as of this call.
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
  public static ListItemJournalPackageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_journal_package_item layout, or the cast fails.
    return (ListItemJournalPackageItemBinding)bind(component, view, R.layout.list_item_journal_package_item);
  }
}
