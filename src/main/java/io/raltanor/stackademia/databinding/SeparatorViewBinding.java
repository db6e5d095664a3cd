package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for R.layout.separator_view; there are no id views to expose, only the root view.
 */
public abstract class SeparatorViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; SeparatorViewBindingImpl passes 0.
   */
  protected SeparatorViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToParent false, parent only supplies the layout params for the root and the root is
   * left unattached.
   */
  @NonNull
  public static SeparatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.separator_view, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static SeparatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates separator_view; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<SeparatorViewBinding>inflateInternal(inflater, R.layout.separator_view, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied; the caller sets layout params
   * when it adds the view.
   */
  @NonNull
  public static SeparatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.separator_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SeparatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<SeparatorViewBinding>inflateInternal(inflater, R.layout.separator_view, null, false, component);
  }

  /**
   * The default component is the one given to DataBindingUtil.setDefaultComponent, or null when
   * none was set.
   */
  @NonNull
  public static SeparatorViewBinding bind(@NonNull View view) {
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
  public static SeparatorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the separator_view layout, or the cast fails.
    return (SeparatorViewBinding)bind(component, view, R.layout.separator_view);
  }
}
