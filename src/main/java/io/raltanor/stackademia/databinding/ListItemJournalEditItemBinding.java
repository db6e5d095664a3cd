package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_journal_edit_item, holding 3 views as typed fields; the Impl supplies
 * them through the constructor.
 */
public abstract class ListItemJournalEditItemBinding extends ViewDataBinding {
  /**
   * Final and set once from the Impl's slot for R.id.checkbox; a different row layout needs a new
   * binding.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView contentType;

  /**
   * This is the last parameter here, although the Impl reads it from slot 1.
   */
  @NonNull
  public final ImageView journalImage;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemJournalEditItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, TextView contentType, ImageView journalImage) {
    // Java requires super first; the views already exist because mapBindings ran before this
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.contentType = contentType;
    this.journalImage = journalImage;
  }

  /**
   * Inflates list_item_journal_edit_item with parent's layout params; the root is added to parent
   * only when attachToParent is true.
   */
  @NonNull
  public static ListItemJournalEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_journal_edit_item, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemJournalEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemJournalEditItemBinding>inflateInternal(inflater, R.layout.list_item_journal_edit_item, parent, attachToParent, component);
  }

  /**
   * Inflates detached with the default component; the caller adds the root to a container itself.
   */
  @NonNull
  public static ListItemJournalEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_journal_edit_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemJournalEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemJournalEditItemBinding>inflateInternal(inflater, R.layout.list_item_journal_edit_item, null, false, component);
  }

  /**
   * Wraps a root already inflated from list_item_journal_edit_item instead of inflating a new one.
   */
  @NonNull
  public static ListItemJournalEditItemBinding bind(@NonNull View view) {
    // The default component is read at call time, so it must be set before this call to take
    // effect.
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
  public static ListItemJournalEditItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_journal_edit_item layout, or the cast fails.
    return (ListItemJournalEditItemBinding)bind(component, view, R.layout.list_item_journal_edit_item);
  }
}
