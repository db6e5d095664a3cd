package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;

/**
 * Binding for R.layout.list_item_recent_contact. Each view with an id is a final field
 * (profileUserimage, recentContactName, recentContactRadioButton and the rest), so callers skip
 * findViewById.
 */
public abstract class ListItemRecentContactBinding extends ViewDataBinding {
  /**
   * Filled from slot 2, id profile_userimage; the cast needs the layout to declare a
   * RoundedImageView there.
   */
  @NonNull
  public final RoundedImageView profileUserimage;

  /**
   * Filled from slot 3, id recent_contact_name.
   */
  @NonNull
  public final TextView recentContactName;

  /**
   * Filled from slot 1, id recent_contact_radio_button; this binding never sets its checked state,
   * so callers own it.
   */
  @NonNull
  public final RadioButton recentContactRadioButton;

  /**
   * Filled from slot 4, id recent_contact_university.
   */
  @NonNull
  public final TextView recentContactUniversity;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ListItemRecentContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView profileUserimage, TextView recentContactName,
      RadioButton recentContactRadioButton, TextView recentContactUniversity) {
    // The base constructor runs first; the four fields are then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileUserimage = profileUserimage;
    this.recentContactName = recentContactName;
    this.recentContactRadioButton = recentContactRadioButton;
    this.recentContactUniversity = recentContactUniversity;
  }

  /**
   * Inflates into parent so the root gets its layout params; it is added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ListItemRecentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_recent_contact, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRecentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates list_item_recent_contact; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ListItemRecentContactBinding>inflateInternal(inflater, R.layout.list_item_recent_contact, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ListItemRecentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_recent_contact, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRecentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ListItemRecentContactBinding>inflateInternal(inflater, R.layout.list_item_recent_contact, null, false, component);
  }

  /**
   * Binds an existing view tree; view must be the layout's root.
   */
  @NonNull
  public static ListItemRecentContactBinding bind(@NonNull View view) {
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
  public static ListItemRecentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_recent_contact layout, or the cast fails.
    return (ListItemRecentContactBinding)bind(component, view, R.layout.list_item_recent_contact);
  }
}
