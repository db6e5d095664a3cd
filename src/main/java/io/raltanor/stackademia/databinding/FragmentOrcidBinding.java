package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for fragment_orcid, holding 3 views as typed fields; the Impl supplies them through
 * the constructor.
 */
public abstract class FragmentOrcidBinding extends ViewDataBinding {
  /**
   * The three fields hold views of fragment_orcid, cast by the subclass before they arrive here.
   */
  @NonNull
  public final ProgressBar loader;

  /**
   * A WebView; the layout view must be a WebView or a subclass of it.
   */
  @NonNull
  public final WebView orcidWebview;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are in alphabetical field order; the Impl casts its slots into that order.
   */
  protected FragmentOrcidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loader, WebView orcidWebview, Toolbar toolbar) {
    // The base constructor runs first; each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.orcidWebview = orcidWebview;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOrcidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_orcid, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOrcidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<FragmentOrcidBinding>inflateInternal(inflater, R.layout.fragment_orcid, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static FragmentOrcidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_orcid, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOrcidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentOrcidBinding>inflateInternal(inflater, R.layout.fragment_orcid, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating; the default component is passed on.
   */
  @NonNull
  public static FragmentOrcidBinding bind(@NonNull View view) {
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
  public static FragmentOrcidBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_orcid layout, or the cast fails.
    return (FragmentOrcidBinding)bind(component, view, R.layout.fragment_orcid);
  }
}
