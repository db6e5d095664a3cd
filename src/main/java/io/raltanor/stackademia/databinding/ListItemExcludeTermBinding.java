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
 * Typed views of the list_item_exclude_term layout. The concrete subclass fills every field from a
 * fixed slot of its bindings array.
 */
public abstract class ListItemExcludeTermBinding extends ViewDataBinding {
  /**
   * Filled from slot 3, the last slot, even though it is the first parameter.
   */
  @NonNull
  public final TextView excludedTerm;

  /**
   * Slot 1 in the bindings array, and journalImage is slot 2. Both are ImageView, so a swapped
   * cast or argument still compiles.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView journalImage;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemExcludeTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView excludedTerm, ImageView image, ImageView journalImage) {
    // These fields are still null while the base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.excludedTerm = excludedTerm;
    this.image = image;
    this.journalImage = journalImage;
  }

  /**
   * With attachToParent true the root is added to parent at once. Pass false where the container
   * adds its children itself.
   */
  @NonNull
  public static ListItemExcludeTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_exclude_term, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemExcludeTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_exclude_term; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemExcludeTermBinding>inflateInternal(inflater, R.layout.list_item_exclude_term, parent, attachToParent, component);
  }

  /**
   * The root's XML layout_ attributes take effect only once it is added to a parent.
   */
  @NonNull
  public static ListItemExcludeTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_exclude_term, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemExcludeTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemExcludeTermBinding>inflateInternal(inflater, R.layout.list_item_exclude_term, null, false, component);
  }

  /**
   * Wraps a root view already inflated from this layout instead of creating new views.
   */
  @NonNull
  public static ListItemExcludeTermBinding bind(@NonNull View view) {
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
  public static ListItemExcludeTermBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_exclude_term layout, or the cast fails.
    return (ListItemExcludeTermBinding)bind(component, view, R.layout.list_item_exclude_term);
  }
}
