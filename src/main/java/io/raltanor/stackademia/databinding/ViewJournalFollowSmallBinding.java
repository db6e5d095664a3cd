package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Typed views of the view_journal_follow_small layout. The concrete subclass fills every field from
 * a fixed slot of its bindings array.
 */
public abstract class ViewJournalFollowSmallBinding extends ViewDataBinding {
  /**
   * Every field is filled from the slot of an id view and set once in the constructor, so none is
   * null after construction.
   */
  @NonNull
  public final Button followJournal;

  @NonNull
  public final ImageView journalImage;

  @NonNull
  public final TextView journalText;

  @NonNull
  public final TextView promoted;

  @NonNull
  public final Button unFollow;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected ViewJournalFollowSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button followJournal, ImageView journalImage, TextView journalText,
      TextView promoted, Button unFollow) {
    // The fields are final and are set only here, after the base constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.followJournal = followJournal;
    this.journalImage = journalImage;
    this.journalText = journalText;
    this.promoted = promoted;
    this.unFollow = unFollow;
  }

  /**
   * With attachToParent false, parent only supplies the layout params and the root is returned
   * unattached.
   */
  @NonNull
  public static ViewJournalFollowSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No component given: the default one applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_journal_follow_small, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ViewJournalFollowSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates view_journal_follow_small; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<ViewJournalFollowSmallBinding>inflateInternal(inflater, R.layout.view_journal_follow_small, parent, attachToParent, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied until the caller adds the view
   * with its own params.
   */
  @NonNull
  public static ViewJournalFollowSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_journal_follow_small, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewJournalFollowSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<ViewJournalFollowSmallBinding>inflateInternal(inflater, R.layout.view_journal_follow_small, null, false, component);
  }

  /**
   * The default component is the one given to DataBindingUtil.setDefaultComponent, or null when
   * none was set.
   */
  @NonNull
  public static ViewJournalFollowSmallBinding bind(@NonNull View view) {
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
  public static ViewJournalFollowSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the view_journal_follow_small layout, or the cast fails.
    return (ViewJournalFollowSmallBinding)bind(component, view, R.layout.view_journal_follow_small);
  }
}
