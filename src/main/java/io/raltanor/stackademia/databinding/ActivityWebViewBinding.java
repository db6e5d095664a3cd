package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for activity_web_view, holding 3 views as typed fields; the Impl supplies them
 * through the constructor.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  /**
   * The fields are final and set once from the Impl's slots. They are never reassigned.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nothing in this class destroys the WebView, so its lifecycle stays with the caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, ProgressBar progressBar, WebView webView) {
    // The Impl passes 0 here because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * Inflates activity_web_view. If attachToParent is true, the root is added to parent at once.
   * Otherwise parent only supplies layout params.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_view, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_web_view; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, parent, attachToParent, component);
  }

  /**
   * There is no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  /**
   * Wraps views that were already inflated without creating new ones. view must be the layout's
   * root.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view) {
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
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_web_view layout, or the cast fails.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
