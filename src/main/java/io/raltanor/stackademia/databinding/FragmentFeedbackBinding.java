package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding base for fragment_feedback, holding 18 views as typed fields; the Impl supplies them
 * through the constructor.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  /**
   * Checkbox and layout fields come in pairs per problem kind; the names stand as written, so
   * match them exactly.
   */
  @NonNull
  public final CheckBox abstractProblemCheckbox;

  @NonNull
  public final ConstraintLayout abstractProblemLayout;

  @NonNull
  public final CheckBox authorsProblemCheckbox;

  @NonNull
  public final ConstraintLayout authorsProblemLayout;

  @NonNull
  public final CheckBox doiProblemCheckbox;

  @NonNull
  public final ConstraintLayout doiProblemLayout;

  /**
   * Typed as AppCompatEditText, not plain EditText, so the AppCompat API is available without a
   * cast.
   */
  @NonNull
  public final AppCompatEditText extraInfo;

  @NonNull
  public final Button okButton;

  /**
   * Singular "otherProblemLayout" next to the plural "otherProblemsCheckbox" and
   * "otherProblemsText"; each name must be used as spelled.
   */
  @NonNull
  public final ConstraintLayout otherProblemLayout;

  @NonNull
  public final CheckBox otherProblemsCheckbox;

  @NonNull
  public final TextView otherProblemsText;

  /**
   * parent is the root of fragment_feedback, found through the layout tag rather than an id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox titleProblemCheckbox;

  @NonNull
  public final ConstraintLayout titleProblemLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Singular "urlProblemLayout" next to the plural "urlProblemsCheckbox".
   */
  @NonNull
  public final ConstraintLayout urlProblemLayout;

  @NonNull
  public final CheckBox urlProblemsCheckbox;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox abstractProblemCheckbox, ConstraintLayout abstractProblemLayout,
      CheckBox authorsProblemCheckbox, ConstraintLayout authorsProblemLayout,
      CheckBox doiProblemCheckbox, ConstraintLayout doiProblemLayout, AppCompatEditText extraInfo,
      Button okButton, ConstraintLayout otherProblemLayout, CheckBox otherProblemsCheckbox,
      TextView otherProblemsText, ConstraintLayout parent, TextView title,
      CheckBox titleProblemCheckbox, ConstraintLayout titleProblemLayout, Toolbar toolbar,
      ConstraintLayout urlProblemLayout, CheckBox urlProblemsCheckbox) {
    // 18 view arguments follow the base ones, in the alphabetical order of the fields; a subclass
    // has to pass them in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractProblemCheckbox = abstractProblemCheckbox;
    this.abstractProblemLayout = abstractProblemLayout;
    this.authorsProblemCheckbox = authorsProblemCheckbox;
    this.authorsProblemLayout = authorsProblemLayout;
    this.doiProblemCheckbox = doiProblemCheckbox;
    this.doiProblemLayout = doiProblemLayout;
    this.extraInfo = extraInfo;
    this.okButton = okButton;
    this.otherProblemLayout = otherProblemLayout;
    this.otherProblemsCheckbox = otherProblemsCheckbox;
    this.otherProblemsText = otherProblemsText;
    // This is the field parent, not the ViewGroup parent taken by the static inflate overloads.
    this.parent = parent;
    this.title = title;
    this.titleProblemCheckbox = titleProblemCheckbox;
    this.titleProblemLayout = titleProblemLayout;
    this.toolbar = toolbar;
    this.urlProblemLayout = urlProblemLayout;
    this.urlProblemsCheckbox = urlProblemsCheckbox;
  }

  /**
   * Inflates fragment_feedback and returns its binding. Here parent is the container argument, not
   * the parent field, which static code cannot reach.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, parent, attachToParent, component);
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component rather than taking one from
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  /**
   * view is taken as the root of fragment_feedback and bound with the default component.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // A view that is not a fragment_feedback root makes the cast in the overload below fail.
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
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_feedback layout, or the cast fails.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
