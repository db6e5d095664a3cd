package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Typed views of the activity_onboarding_topics layout. The concrete subclass fills every field
 * from a fixed slot of its bindings array.
 */
public abstract class ActivityOnboardingTopicsBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor from the argument of the same name. A
   * layout change that alters a view's type surfaces as a cast error in the subclass, not here.
   */
  @NonNull
  public final TextView emptySearchView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Overlay mainOverlay;

  @NonNull
  public final Button nextButton;

  /**
   * progressBar and loader are both ProgressBar, in slots 2 and 9 of the subclass table. Swapping
   * their arguments still compiles but swaps the views.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerView and searchRecyclerView share a type, so only the argument order keeps them apart
   * (slots 5 and 6).
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observed included bindings; the views themselves are plain
   * fields.
   */
  protected ActivityOnboardingTopicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptySearchView, ProgressBar loader, Overlay mainOverlay,
      Button nextButton, ProgressBar progressBar, RecyclerView recyclerView,
      RecyclerView searchRecyclerView, SearchView searchView, Toolbar toolbar) {
    // The base constructor runs before any field is assigned, so the view fields are still unset
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySearchView = emptySearchView;
    this.loader = loader;
    this.mainOverlay = mainOverlay;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /**
   * Same as the four-argument overload with DataBindingUtil.getDefaultComponent() as the
   * component.
   */
  @NonNull
  public static ActivityOnboardingTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_topics, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_onboarding_topics; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ActivityOnboardingTopicsBinding>inflateInternal(inflater, R.layout.activity_onboarding_topics, parent, attachToParent, component);
  }

  /**
   * The root comes back detached; the caller must add getRoot() to a parent or window.
   */
  @NonNull
  public static ActivityOnboardingTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_onboarding_topics, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOnboardingTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ActivityOnboardingTopicsBinding>inflateInternal(inflater, R.layout.activity_onboarding_topics, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; nothing is inflated here.
   */
  @NonNull
  public static ActivityOnboardingTopicsBinding bind(@NonNull View view) {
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
  public static ActivityOnboardingTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the activity_onboarding_topics layout, or the cast fails.
    return (ActivityOnboardingTopicsBinding)bind(component, view, R.layout.activity_onboarding_topics);
  }
}
