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
 * Binding base for fragment_journal_profile_info, holding 19 views as typed fields; the Impl
 * supplies them through the constructor.
 */
public abstract class FragmentJournalProfileInfoBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor. The Impl passes a cast slot for every
   * one.
   */
  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionTitle;

  /**
   * Fields are in alphabetical order, not layout order, so eissn comes before eissnLayout. The
   * Impl passes its slots in this order, not in slot order.
   */
  @NonNull
  public final TextView eissn;

  @NonNull
  public final LinearLayout eissnLayout;

  @NonNull
  public final TextView eissnTitle;

  @NonNull
  public final TextView issn;

  @NonNull
  public final LinearLayout issnLayout;

  @NonNull
  public final TextView issnTitle;

  @NonNull
  public final TextView journalName;

  @NonNull
  public final LinearLayout journalNameLayout;

  @NonNull
  public final TextView journalNameTitle;

  @NonNull
  public final TextView journalUrl;

  @NonNull
  public final LinearLayout journalUrlLayout;

  @NonNull
  public final TextView journalUrlTitle;

  /**
   * manageJournal has no matching Layout or Title field, unlike the other value TextViews.
   */
  @NonNull
  public final TextView manageJournal;

  @NonNull
  public final TextView publisherName;

  @NonNull
  public final LinearLayout publisherNameLayout;

  @NonNull
  public final TextView publisherNameTitle;

  /**
   * Arguments come in the field order above and are stored straight into the field of the same
   * name.
   */
  protected FragmentJournalProfileInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout descriptionLayout, TextView descriptionText,
      TextView descriptionTitle, TextView eissn, LinearLayout eissnLayout, TextView eissnTitle,
      TextView issn, LinearLayout issnLayout, TextView issnTitle, TextView journalName,
      LinearLayout journalNameLayout, TextView journalNameTitle, TextView journalUrl,
      LinearLayout journalUrlLayout, TextView journalUrlTitle, TextView manageJournal,
      TextView publisherName, LinearLayout publisherNameLayout, TextView publisherNameTitle) {
    // The super call must come first. It stores the root and local field count before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.eissn = eissn;
    this.eissnLayout = eissnLayout;
    this.eissnTitle = eissnTitle;
    this.issn = issn;
    this.issnLayout = issnLayout;
    this.issnTitle = issnTitle;
    this.journalName = journalName;
    this.journalNameLayout = journalNameLayout;
    this.journalNameTitle = journalNameTitle;
    this.journalUrl = journalUrl;
    this.journalUrlLayout = journalUrlLayout;
    this.journalUrlTitle = journalUrlTitle;
    this.manageJournal = manageJournal;
    this.publisherName = publisherName;
    this.publisherNameLayout = publisherNameLayout;
    this.publisherNameTitle = publisherNameTitle;
  }

  /**
   * parent may be null. With attachToParent true, the root is added to parent before this returns.
   */
  @NonNull
  public static FragmentJournalProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is used, so callers do not need the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_profile_info, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_journal_profile_info; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<FragmentJournalProfileInfoBinding>inflateInternal(inflater, R.layout.fragment_journal_profile_info, parent, attachToParent, component);
  }

  /**
   * Without a parent, the root gets no layout params from a container. Use the three-argument form
   * when the root will go into a ViewGroup.
   */
  @NonNull
  public static FragmentJournalProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal_profile_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentJournalProfileInfoBinding>inflateInternal(inflater, R.layout.fragment_journal_profile_info, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  @NonNull
  public static FragmentJournalProfileInfoBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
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
  public static FragmentJournalProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the fragment_journal_profile_info layout, or the cast fails.
    return (FragmentJournalProfileInfoBinding)bind(component, view, R.layout.fragment_journal_profile_info);
  }
}
