package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.bottom_sheet_list, whose one view with an id is exposed as the final field
 * list.
 */
public abstract class BottomSheetListBinding extends ViewDataBinding {
  /**
   * The only id view in bottom_sheet_list; the Impl takes it from slot 1.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected BottomSheetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    // The super call must run first; list is final and is assigned once, right after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Convenience overload that passes the default component on to the four-argument form.
   */
  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_list, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates bottom_sheet_list; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<BottomSheetListBinding>inflateInternal(inflater, R.layout.bottom_sheet_list, parent, attachToParent, component);
  }

  /**
   * Inflates a detached root with the default component.
   */
  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<BottomSheetListBinding>inflateInternal(inflater, R.layout.bottom_sheet_list, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; uses the default
   * component.
   */
  @NonNull
  public static BottomSheetListBinding bind(@NonNull View view) {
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
  public static BottomSheetListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the bottom_sheet_list layout, or the cast fails.
    return (BottomSheetListBinding)bind(component, view, R.layout.bottom_sheet_list);
  }
}
