package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding base for fragment_list: a single typed field, mainOverlay, filled by the Impl from its
 * slot.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
  /**
   * The Impl casts slot 1 to Overlay, so the view with id main_overlay must be an Overlay.
   * Otherwise building the binding throws ClassCastException.
   */
  @NonNull
  public final Overlay mainOverlay;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Overlay mainOverlay) {
    // The super call must come first. mainOverlay is set only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainOverlay = mainOverlay;
  }

  /**
   * parent may be null. With attachToParent true, the root is added to parent before this returns.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_list, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_list; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, parent, attachToParent, component);
  }

  /**
   * There is no parent, so prefer the three-argument form when the root will be added to a
   * ViewGroup.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  @NonNull
  public static FragmentListBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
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
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_list layout, or the cast fails.
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
