package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_ref_manager. Each view with an id is a final field (mainView,
 * refManagerSyncedImage, refManagerText and the rest), so callers skip findViewById.
 */
public abstract class ListItemRefManagerBinding extends ViewDataBinding {
  /**
   * mainView is the root of list_item_ref_manager, found through the layout tag rather than an id.
   */
  @NonNull
  public final LinearLayout mainView;

  /**
   * Filled from slot 3, id ref_manager_synced_image.
   */
  @NonNull
  public final ImageView refManagerSyncedImage;

  /**
   * Filled from slot 2, id ref_manager_text.
   */
  @NonNull
  public final TextView refManagerText;

  /**
   * Filled from slot 1, id ref_managers_image; keep it apart from refManagerSyncedImage, since
   * both are ImageViews and a swapped cast would still succeed.
   */
  @NonNull
  public final ImageView refManagersImage;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected ListItemRefManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainView, ImageView refManagerSyncedImage, TextView refManagerText,
      ImageView refManagersImage) {
    // The base constructor runs first; the four fields are then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.refManagerSyncedImage = refManagerSyncedImage;
    this.refManagerText = refManagerText;
    this.refManagersImage = refManagersImage;
  }

  /**
   * Inflates into parent so the root gets its layout params; it is added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ListItemRefManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_ref_manager, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRefManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemRefManagerBinding>inflateInternal(inflater, R.layout.list_item_ref_manager, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ListItemRefManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_ref_manager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRefManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemRefManagerBinding>inflateInternal(inflater, R.layout.list_item_ref_manager, null, false, component);
  }

  /**
   * Binds an existing view tree; view must be the layout's root.
   */
  @NonNull
  public static ListItemRefManagerBinding bind(@NonNull View view) {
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
  public static ListItemRefManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_ref_manager layout, or the cast fails.
    return (ListItemRefManagerBinding)bind(component, view, R.layout.list_item_ref_manager);
  }
}
