package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_type_checkbox: a single typed field, formCheckbox, filled by the Impl
 * from its slot.
 */
public abstract class ListItemTypeCheckboxBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it keeps pointing at the checkbox found when
   * the layout was bound.
   */
  @NonNull
  public final CheckBox formCheckbox;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemTypeCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox formCheckbox) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.formCheckbox = formCheckbox;
  }

  /**
   * Inflates list_item_type_checkbox with the default DataBindingComponent. The root is added to
   * parent only when attachToParent is true.
   */
  @NonNull
  public static ListItemTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_type_checkbox, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_type_checkbox; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemTypeCheckboxBinding>inflateInternal(inflater, R.layout.list_item_type_checkbox, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is returned detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ListItemTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_type_checkbox, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemTypeCheckboxBinding>inflateInternal(inflater, R.layout.list_item_type_checkbox, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of list_item_type_checkbox. Nothing is
   * inflated here.
   */
  @NonNull
  public static ListItemTypeCheckboxBinding bind(@NonNull View view) {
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
  public static ListItemTypeCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_type_checkbox layout, or the cast fails.
    return (ListItemTypeCheckboxBinding)bind(component, view, R.layout.list_item_type_checkbox);
  }
}
