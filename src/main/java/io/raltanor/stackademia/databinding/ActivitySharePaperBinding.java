/*
 * Declares the typed handle for the share-paper screen, holding one public final reference for
 * each view, assigned once in the constructor. The static inflate and bind methods create or
 * attach a binding for R.layout.activity_share_paper, using the default binding component unless
 * one is given. A concrete subclass supplies the views.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Abstract because it holds references only; finding views and rebinding belong to a subclass.
 */
public abstract class ActivitySharePaperBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final RecyclerView contactsSelectionList;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final TextView invalidEmail;
    @NonNull
    public final LinearLayout mainContactsView;
    /**
     * Typed as a plain View, so callers get only View methods such as setVisibility unless they
     * cast.
     */
    @NonNull
    public final View noPapersLayout;
    @NonNull
    public final LinearLayout recentContactsLayout;
    @NonNull
    public final RecyclerView recentContactsList;
    @NonNull
    public final RecyclerView searchContactsList;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final ImageView sharePaper;
    /**
     * Parameters are in the alphabetical order of the fields. A subclass passes its views
     * positionally in that order, so the two lists must change together.
     */
    protected ActivitySharePaperBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                        int localFieldCount, @NonNull TextView cancelButton, @NonNull Button closeButton,
                                        @NonNull RecyclerView contactsSelectionList, @NonNull Button doneButton,
                                        @NonNull TextView invalidEmail, @NonNull LinearLayout mainContactsView,
                                        @NonNull View noPapersLayout, @NonNull LinearLayout recentContactsLayout,
                                        @NonNull RecyclerView recentContactsList, @NonNull RecyclerView searchContactsList,
                                        @NonNull LinearLayout searchLayout, @NonNull SearchView searchView,
                                        @NonNull ImageView sharePaper) {
        // localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, localFieldCount);
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.contactsSelectionList = contactsSelectionList;
        this.doneButton = doneButton;
        this.invalidEmail = invalidEmail;
        this.mainContactsView = mainContactsView;
        this.noPapersLayout = noPapersLayout;
        this.recentContactsLayout = recentContactsLayout;
        this.recentContactsList = recentContactsList;
        this.searchContactsList = searchContactsList;
        this.searchLayout = searchLayout;
        this.searchView = searchView;
        this.sharePaper = sharePaper;
    }

    /**
     * Uses the default component. root supplies layout params, and attachToRoot decides whether
     * the new view is added to root.
     */
    @NonNull
    public static ActivitySharePaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends in inflateInternal with this layout id, which inflates the view
     * and returns the binding for it.
     */
    @Deprecated
    @NonNull
    public static ActivitySharePaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySharePaperBinding>inflateInternal(inflater, R.layout.activity_share_paper, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place binding.getRoot()
     * itself.
     */
    @NonNull
    public static ActivitySharePaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySharePaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySharePaperBinding>inflateInternal(inflater, R.layout.activity_share_paper, null, false, component);
    }
    /**
     * For a view already inflated from activity_share_paper.
     */
    public static ActivitySharePaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when the view is the root of this layout.
     */
    @Deprecated
    public static ActivitySharePaperBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySharePaperBinding)bind(component, view, R.layout.activity_share_paper);
    }
}
