package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for fragment_delete_feed: 3 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class FragmentDeleteFeedBinding extends ViewDataBinding {
  /**
   * Set from slot 1 of the Impl's mapping, which belongs to R.id.close_button.
   */
  @NonNull
  public final Button closeButton;

  /**
   * Set from slot 3, which belongs to R.id.loader.
   */
  @NonNull
  public final ProgressBar loader;

  /**
   * Set from slot 2, which belongs to R.id.ok_button.
   */
  @NonNull
  public final Button okButton;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected FragmentDeleteFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, ProgressBar loader, Button okButton) {
    // Views are stored after the base constructor runs; none of the fields is reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.loader = loader;
    this.okButton = okButton;
  }

  /**
   * Inflates fragment_delete_feed and returns its binding; with attachToParent true the root is
   * also added to parent.
   */
  @NonNull
  public static FragmentDeleteFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_delete_feed, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeleteFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_delete_feed; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<FragmentDeleteFeedBinding>inflateInternal(inflater, R.layout.fragment_delete_feed, parent, attachToParent, component);
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentDeleteFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component rather than taking one from
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_delete_feed, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeleteFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentDeleteFeedBinding>inflateInternal(inflater, R.layout.fragment_delete_feed, null, false, component);
  }

  /**
   * view is taken as the root of fragment_delete_feed and bound with the default component.
   */
  @NonNull
  public static FragmentDeleteFeedBinding bind(@NonNull View view) {
    // A view that is not a fragment_delete_feed root makes the cast in the overload below fail.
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
  public static FragmentDeleteFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_delete_feed layout, or the cast fails.
    return (FragmentDeleteFeedBinding)bind(component, view, R.layout.fragment_delete_feed);
  }
}
