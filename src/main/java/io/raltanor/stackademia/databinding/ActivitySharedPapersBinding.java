package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding for activity_shared_papers: 3 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class ActivitySharedPapersBinding extends ViewDataBinding {
  /**
   * Views are assigned in constructor argument order, which the Impl's casts must follow.
   */
  @NonNull
  public final Button backButton;

  /**
   * Declared only as View, so callers cast it if they need a concrete type.
   */
  @NonNull
  public final View noPapersLayout;

  @NonNull
  public final RecyclerView sharedPapersList;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ActivitySharedPapersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, View noPapersLayout, RecyclerView sharedPapersList) {
    // _localFieldCount is how many observed fields the base class tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.noPapersLayout = noPapersLayout;
    this.sharedPapersList = sharedPapersList;
  }

  @NonNull
  public static ActivitySharedPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_shared_papers, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySharedPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ActivitySharedPapersBinding>inflateInternal(inflater, R.layout.activity_shared_papers, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and the default component, so the root comes back detached.
   */
  @NonNull
  public static ActivitySharedPapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_shared_papers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySharedPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ActivitySharedPapersBinding>inflateInternal(inflater, R.layout.activity_shared_papers, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  @NonNull
  public static ActivitySharedPapersBinding bind(@NonNull View view) {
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
  public static ActivitySharedPapersBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_shared_papers layout, or the cast fails.
    return (ActivitySharedPapersBinding)bind(component, view, R.layout.activity_shared_papers);
  }
}
