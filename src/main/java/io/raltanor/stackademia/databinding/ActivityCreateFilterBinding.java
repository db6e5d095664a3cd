/*
 * Holds typed references to fourteen views of the activity_create_filter layout, including two
 * radio buttons, four buttons, a progress bar, a recycler view and a seek bar, and supplies static
 * factories that inflate that layout or bind to an existing view from it. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass R.layout.activity_create_filter on to ViewDataBinding. The protected constructor only
 * stores the views that a concrete subclass has located, so the final fields are set once and only
 * read afterwards.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

public abstract class ActivityCreateFilterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allJournalsButton;

  @NonNull
  public final Button authorButton;

  @NonNull
  public final Toolbar filterToolbar;

  @NonNull
  public final TextView includeText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button keywordButton;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RadioButton subscribedJournalsButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button topicButton;

  /**
   * Fourteen views arrive by position; four Button and three TextView parameters share types, so a
   * wrong order in the subclass call compiles and silently swaps fields.
   */
  protected ActivityCreateFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton allJournalsButton, Button authorButton,
      Toolbar filterToolbar, TextView includeText, TextView infoText, Button keywordButton,
      ProgressBar loader, Button nextButton, ConstraintLayout parent, RecyclerView recyclerView,
      SeekBar seekBar, RadioButton subscribedJournalsButton, TextView title, Button topicButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allJournalsButton = allJournalsButton;
    this.authorButton = authorButton;
    this.filterToolbar = filterToolbar;
    this.includeText = includeText;
    this.infoText = infoText;
    this.keywordButton = keywordButton;
    this.loader = loader;
    this.nextButton = nextButton;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.subscribedJournalsButton = subscribedJournalsButton;
    this.title = title;
    this.topicButton = topicButton;
  }

  @NonNull
  public static ActivityCreateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ViewGroup parent here is the container to inflate into, not the ConstraintLayout field
    // of the same name.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFilterBinding>inflateInternal(inflater, R.layout.activity_create_filter, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCreateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the returned root is not attached to any container.
    return ViewDataBinding.<ActivityCreateFilterBinding>inflateInternal(inflater, R.layout.activity_create_filter, null, false, component);
  }

  public static ActivityCreateFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_create_filter.
    return (ActivityCreateFilterBinding)bind(component, view, R.layout.activity_create_filter);
  }
}
