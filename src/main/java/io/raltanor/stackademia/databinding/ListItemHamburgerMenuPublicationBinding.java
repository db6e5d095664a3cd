package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Typed views of the list_item_hamburger_menu_publication layout. The concrete subclass fills every
 * field from a fixed slot of its bindings array.
 */
public abstract class ListItemHamburgerMenuPublicationBinding extends ViewDataBinding {
  /**
   * The Impl fills this from slot 1 (R.id.image). It is never null once constructed.
   */
  @NonNull
  public final ImageView image;

  /**
   * Filled from slot 2 (R.id.name).
   */
  @NonNull
  public final TextView name;

  /**
   * Filled from slot 3 (R.id.un_follow_button). It is typed Button, so the view with that id must
   * be a Button or the Impl's cast fails.
   */
  @NonNull
  public final Button unFollowButton;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemHamburgerMenuPublicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView name, Button unFollowButton) {
    // Base state is set up first. Each field then holds exactly the view passed in the matching
    // parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.unFollowButton = unFollowButton;
  }

  /**
   * When attachToParent is true, the root is already added to parent on return.
   */
  @NonNull
  public static ListItemHamburgerMenuPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_hamburger_menu_publication, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemHamburgerMenuPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_hamburger_menu_publication; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemHamburgerMenuPublicationBinding>inflateInternal(inflater, R.layout.list_item_hamburger_menu_publication, parent, attachToParent, component);
  }

  /**
   * This is the detached variant: the same as a null parent and attachToParent false, using the
   * default component.
   */
  @NonNull
  public static ListItemHamburgerMenuPublicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_hamburger_menu_publication, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemHamburgerMenuPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemHamburgerMenuPublicationBinding>inflateInternal(inflater, R.layout.list_item_hamburger_menu_publication, null, false, component);
  }

  /**
   * Takes the root of an already inflated list_item_hamburger_menu_publication and uses the
   * default component.
   */
  @NonNull
  public static ListItemHamburgerMenuPublicationBinding bind(@NonNull View view) {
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
  public static ListItemHamburgerMenuPublicationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_hamburger_menu_publication layout, or the cast fails.
    return (ListItemHamburgerMenuPublicationBinding)bind(component, view, R.layout.list_item_hamburger_menu_publication);
  }
}
