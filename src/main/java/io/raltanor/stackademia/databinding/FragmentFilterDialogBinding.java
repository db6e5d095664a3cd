/*
 * Holds the views of the filter dialog layout as public final fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overload of the same shape. That overload calls into ViewDataBinding with
 * R.layout.fragment_filter_dialog. A subclass that has already located the views in the tree
 * assigns the fields once, in the constructor.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adroitandroid.chipcloud.ChipCloud;
import com.google.android.material.textfield.TextInputLayout;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.widgets.CustomAutoCompleteTextView;
import io.raltanor.stackademia.ui.widgets.ResearcherEditText;

/**
 * Only the view references and factories live here; dirty tracking and rebinding belong to the
 * subclass.
 */
public abstract class FragmentFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final CheckBox exactMatch;

  @NonNull
  public final Button excludeButton;

  @NonNull
  public final CustomAutoCompleteTextView filterNameA;

  @NonNull
  public final ResearcherEditText filterNameB;

  @NonNull
  public final Toolbar filterToolbar;

  @NonNull
  public final TextView includeText;

  @NonNull
  public final ChipCloud keywords;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout matchType;

  @NonNull
  public final CheckBox phraseMatch;

  @NonNull
  public final AppCompatImageView questionMarkIcon;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextInputLayout textInputLayoutA;

  @NonNull
  public final TextInputLayout textInputLayoutB;

  @NonNull
  public final TextView title;

  /**
   * Reached only from subclasses, which pass views already found in the inflated tree. Each view
   * is stored exactly as given, so a swap of two same-typed arguments, such as the two
   * TextInputLayouts, would go unnoticed by the compiler.
   */
  protected FragmentFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, Barrier barrier, Button deleteButton, CheckBox exactMatch,
      Button excludeButton, CustomAutoCompleteTextView filterNameA,
      ResearcherEditText filterNameB, Toolbar filterToolbar, TextView includeText,
      ChipCloud keywords, ProgressBar loader, LinearLayout matchType, CheckBox phraseMatch,
      AppCompatImageView questionMarkIcon, ScrollView scrollView3, TextInputLayout textInputLayoutA,
      TextInputLayout textInputLayoutB, TextView title) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the filter dialog
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.barrier = barrier;
    this.deleteButton = deleteButton;
    this.exactMatch = exactMatch;
    this.excludeButton = excludeButton;
    this.filterNameA = filterNameA;
    this.filterNameB = filterNameB;
    this.filterToolbar = filterToolbar;
    this.includeText = includeText;
    this.keywords = keywords;
    this.loader = loader;
    this.matchType = matchType;
    this.phraseMatch = phraseMatch;
    this.questionMarkIcon = questionMarkIcon;
    this.scrollView3 = scrollView3;
    this.textInputLayoutA = textInputLayoutA;
    this.textInputLayoutB = textInputLayoutB;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result of inflateInternal come back as this
    // class.
    return ViewDataBinding.<FragmentFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_filter_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false create the view detached.
    return ViewDataBinding.<FragmentFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_filter_dialog, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view. The cast narrows the
    // general ViewDataBinding result to this class.
    return (FragmentFilterDialogBinding)bind(component, view, R.layout.fragment_filter_dialog);
  }
}
