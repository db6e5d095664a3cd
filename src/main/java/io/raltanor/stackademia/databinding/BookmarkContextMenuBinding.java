package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding for bookmark_context_menu: 6 views with ids, kept as final references set once in the
 * constructor.
 */
public abstract class BookmarkContextMenuBinding extends ViewDataBinding {
  /**
   * All six fields are non-null by annotation; the Impl fills them from slots 1 to 6 of its
   * bindings array.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView mostRecent;

  @NonNull
  public final TextView mostRelevant;

  @NonNull
  public final TextView moveTo;

  @NonNull
  public final TextView rename;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected BookmarkContextMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView delete, TextView mostRecent, TextView mostRelevant,
      TextView moveTo, TextView rename) {
    // Each final field is assigned once here and keeps the same view for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.delete = delete;
    this.mostRecent = mostRecent;
    this.mostRelevant = mostRelevant;
    this.moveTo = moveTo;
    this.rename = rename;
  }

  /**
   * Convenience overload that passes the default component on to the four-argument form.
   */
  @NonNull
  public static BookmarkContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bookmark_context_menu, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static BookmarkContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // bookmark_context_menu has a <merge> root, so it can only be inflated into a parent with attachToParent set.
    return ViewDataBinding.<BookmarkContextMenuBinding>inflateInternal(inflater, R.layout.bookmark_context_menu, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static BookmarkContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bookmark_context_menu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BookmarkContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<BookmarkContextMenuBinding>inflateInternal(inflater, R.layout.bookmark_context_menu, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; uses the default
   * component.
   */
  @NonNull
  public static BookmarkContextMenuBinding bind(@NonNull View view) {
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
  public static BookmarkContextMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the bookmark_context_menu layout, or the cast fails.
    return (BookmarkContextMenuBinding)bind(component, view, R.layout.bookmark_context_menu);
  }
}
