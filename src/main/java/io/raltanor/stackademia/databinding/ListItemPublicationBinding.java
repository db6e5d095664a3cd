package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_publication. Each view with an id is a final field (checkbox,
 * mainLayout, promoted and the rest), so callers skip findViewById.
 */
public abstract class ListItemPublicationBinding extends ViewDataBinding {
  /**
   * Slot 4 in the Impl; like every field here it is final and set only in the constructor.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * mainLayout is the root of list_item_publication, found through the layout tag rather than an
   * id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Slot 3 in the Impl.
   */
  @NonNull
  public final TextView promoted;

  /**
   * Slot 1 in the Impl.
   */
  @NonNull
  public final ImageView publicationImage;

  /**
   * Slot 2 in the Impl.
   */
  @NonNull
  public final TextView publicationName;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemPublicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, LinearLayout mainLayout, TextView promoted, ImageView publicationImage,
      TextView publicationName) {
    // promoted and publicationName are both TextView, so swapping them in a call would still
    // compile but fill each field with the other view.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.mainLayout = mainLayout;
    this.promoted = promoted;
    this.publicationImage = publicationImage;
    this.publicationName = publicationName;
  }

  /**
   * Inflates list_item_publication with the default component; attachToParent true also adds the
   * root to parent.
   */
  @NonNull
  public static ListItemPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_publication, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemPublicationBinding>inflateInternal(inflater, R.layout.list_item_publication, parent, attachToParent, component);
  }

  /**
   * Parentless inflation with the default component.
   */
  @NonNull
  public static ListItemPublicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_publication, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemPublicationBinding>inflateInternal(inflater, R.layout.list_item_publication, null, false, component);
  }

  /**
   * Wraps a root already inflated from list_item_publication, using the default component.
   */
  @NonNull
  public static ListItemPublicationBinding bind(@NonNull View view) {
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
  public static ListItemPublicationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_publication layout, or the cast fails.
    return (ListItemPublicationBinding)bind(component, view, R.layout.list_item_publication);
  }
}
