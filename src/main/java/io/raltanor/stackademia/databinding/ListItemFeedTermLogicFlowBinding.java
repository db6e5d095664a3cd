package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for list_item_feed_term_logic_flow, holding 2 views as typed fields; the Impl
 * supplies them through the constructor.
 */
public abstract class ListItemFeedTermLogicFlowBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the view with id logic_flow_text_view.
   */
  @NonNull
  public final TextView logicFlowTextView;

  /**
   * mainLayout is the root of list_item_feed_term_logic_flow, found through the layout tag rather
   * than an id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ListItemFeedTermLogicFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView logicFlowTextView, LinearLayout mainLayout) {
    // The base constructor receives the local field count, which is 0 from the Impl as nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set once here; the views never change for this binding's lifetime.
    this.logicFlowTextView = logicFlowTextView;
    this.mainLayout = mainLayout;
  }

  /**
   * Inflates list_item_feed_term_logic_flow; if attachToParent is true the root is added to parent
   * as well.
   */
  @NonNull
  public static ListItemFeedTermLogicFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_feed_term_logic_flow, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFeedTermLogicFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<ListItemFeedTermLogicFlowBinding>inflateInternal(inflater, R.layout.list_item_feed_term_logic_flow, parent, attachToParent, component);
  }

  /**
   * Convenience overload: no parent, not attached, default component.
   */
  @NonNull
  public static ListItemFeedTermLogicFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent may return null; the component parameter accepts that.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_feed_term_logic_flow, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemFeedTermLogicFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<ListItemFeedTermLogicFlowBinding>inflateInternal(inflater, R.layout.list_item_feed_term_logic_flow, null, false, component);
  }

  /**
   * Wraps an already inflated list_item_feed_term_logic_flow root instead of inflating a new view.
   */
  @NonNull
  public static ListItemFeedTermLogicFlowBinding bind(@NonNull View view) {
    // Resolves to the deprecated Object overload with the default component.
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
  public static ListItemFeedTermLogicFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the list_item_feed_term_logic_flow layout, or the cast fails.
    return (ListItemFeedTermLogicFlowBinding)bind(component, view, R.layout.list_item_feed_term_logic_flow);
  }
}
