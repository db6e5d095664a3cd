package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.util.forms.CustomTextInputLayout;

/**
 * Binding for R.layout.list_item_form_edit_text. Each view with an id is a final field (editText,
 * textInputLayout), so callers skip findViewById.
 */
public abstract class ListItemFormEditTextBinding extends ViewDataBinding {
  /**
   * Typed as the Material TextInputEditText; the view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final TextInputEditText editText;

  /**
   * Typed as the project's CustomTextInputLayout, so a plain TextInputLayout cannot be stored
   * here.
   */
  @NonNull
  public final CustomTextInputLayout textInputLayout;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemFormEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText, CustomTextInputLayout textInputLayout) {
    // Fields are final and set once, so these views stay fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Inflates list_item_form_edit_text; with attachToParent true the root is also added to parent.
   */
  @NonNull
  public static ListItemFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_form_edit_text, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemFormEditTextBinding>inflateInternal(inflater, R.layout.list_item_form_edit_text, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, unattached.
   */
  @NonNull
  public static ListItemFormEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null when none was set; the component parameter is @Nullable.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_form_edit_text, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemFormEditTextBinding>inflateInternal(inflater, R.layout.list_item_form_edit_text, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_form_edit_text instead of inflating a new one.
   */
  @NonNull
  public static ListItemFormEditTextBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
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
  public static ListItemFormEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_form_edit_text layout, or the cast fails.
    return (ListItemFormEditTextBinding)bind(component, view, R.layout.list_item_form_edit_text);
  }
}
