/*
 * Holds the single text view of the account info list row. A subclass finds it and stores it
 * through the protected constructor. inflate builds the row from R.layout.list_item_account_info,
 * and bind wraps a row that already exists. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones.
 */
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

public abstract class ListItemAccountInfoBinding extends ViewDataBinding {
  /**
   * This is the only view this binding exposes. The row's root is reached through getRoot().
   */
  @NonNull
  public final TextView titleTextView;

  protected ListItemAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ListItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, a call with the parent and false gives the row the parent's layout parameters
    // without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAccountInfoBinding>inflateInternal(inflater, R.layout.list_item_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no layout parameters from a container.
    return ViewDataBinding.<ListItemAccountInfoBinding>inflateInternal(inflater, R.layout.list_item_account_info, null, false, component);
  }

  public static ListItemAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding by layout id, and the cast expects list_item_account_info.
    return (ListItemAccountInfoBinding)bind(component, view, R.layout.list_item_account_info);
  }
}
