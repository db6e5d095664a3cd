/*
 * Holds the caption, two buttons and button row of the general dialog layout as public final
 * fields, set once by a subclass. Its static inflate and bind factories fill in
 * DataBindingUtil.getDefaultComponent() when no component is given and pass
 * R.layout.fragment_general_dialog to ViewDataBinding, which returns the binding for that layout.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public abstract class FragmentGeneralDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final Button yesButton;

  /**
   * Subclasses call this with views they have already located in the tree; the fields keep exactly
   * these references.
   */
  protected FragmentGeneralDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView caption, Button closeButton, LinearLayout layoutButtons,
      Button yesButton) {
    // _localFieldCount is the number of observed fields the subclass tracks; the general dialog
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.closeButton = closeButton;
    this.layoutButtons = layoutButtons;
    this.yesButton = yesButton;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller attaches the view.
   */
  @NonNull
  public static FragmentGeneralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeneralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns the result of inflateInternal typed as this class.
    return ViewDataBinding.<FragmentGeneralDialogBinding>inflateInternal(inflater, R.layout.fragment_general_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeneralDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeneralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with attachToRoot false leaves the new view detached.
    return ViewDataBinding.<FragmentGeneralDialogBinding>inflateInternal(inflater, R.layout.fragment_general_dialog, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout.
   */
  public static FragmentGeneralDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneralDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view; the cast narrows the result to this class.
    return (FragmentGeneralDialogBinding)bind(component, view, R.layout.fragment_general_dialog);
  }
}
