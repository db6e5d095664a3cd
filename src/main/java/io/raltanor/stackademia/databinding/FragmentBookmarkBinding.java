/*
 * Holds the bookmark screen's views as typed fields and offers inflate and bind factories for the
 * fragment_bookmark layout. The factories differ only in two ways: whether a parent is given, and
 * whether the component is explicit or DataBindingUtil's default. All of them end in the base
 * class with R.layout.fragment_bookmark. The constructor only stores its arguments, so slot lookup
 * and casting happen in the subclass, which must supply every view in the declared order.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.widgets.CustomFontTabLayout;

/**
 * Typed views of the fragment_bookmark layout; twenty-two fields, each filled from a fixed slot of
 * the bindings array.
 */
public abstract class FragmentBookmarkBinding extends ViewDataBinding {

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button closeError;

    @NonNull
    public final RelativeLayout foldersContainer;

    /**
     * This field is typed only as View, so anything beyond View methods needs a cast by the
     * caller; the same holds for layoutNoPapers and mainOverlay.
     */
    @NonNull
    public final View fragmentTabDivider;

    @NonNull
    public final CustomFontTabLayout fragmentTabs;

    /**
     * Unlike the other fields, this view has no entry in the subclass's id map and is reached
     * through a layout tag in slot 1.
     */
    @NonNull
    public final RelativeLayout fragmentTabsLayout;

    @NonNull
    public final ViewPager2 fragmentViewPager;

    @NonNull
    public final View layoutNoPapers;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final View mainOverlay;

    @NonNull
    public final LinearLayout overlayLayout;

    /**
     * progressBar (slot 20) and progressLoader (slot 14) are separate ProgressBar views, so choose
     * between them by name, not by type.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressLoader;

    /**
     * recyclerView (slot 21) is a different view from searchRecyclerView (slot 18).
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView refManagersError;

    @NonNull
    public final RelativeLayout refManagersErrorLayout;

    @NonNull
    public final ConstraintLayout refManagersLayout;

    @NonNull
    public final TextView refManagersTextView;

    /**
     * This is the AppCompat SearchView; its OnQueryTextListener is a different interface from the
     * one taken by searchView.
     */
    @NonNull
    public final SearchView searchBookmarks;

    @NonNull
    public final RecyclerView searchRecyclerView;

    /**
     * A framework SearchView, unlike searchBookmarks, so it is written with its full name.
     */
    @NonNull
    public final android.widget.SearchView searchView;

    @NonNull
    public final TextView title;

    /**
     * Arguments run in alphabetical field order, unrelated to slot numbers, so the subclass
     * reorders the array when calling this constructor.
     */
    protected FragmentBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button closeButton, Button closeError, RelativeLayout foldersContainer,
        View fragmentTabDivider, CustomFontTabLayout fragmentTabs,
        RelativeLayout fragmentTabsLayout, ViewPager2 fragmentViewPager, View layoutNoPapers,
        LinearLayout linearLayout5, View mainOverlay, LinearLayout overlayLayout,
        ProgressBar progressBar, ProgressBar progressLoader, RecyclerView recyclerView,
        TextView refManagersError, RelativeLayout refManagersErrorLayout,
        ConstraintLayout refManagersLayout, TextView refManagersTextView, SearchView searchBookmarks,
        RecyclerView searchRecyclerView, android.widget.SearchView searchView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.closeError = closeError;
        this.foldersContainer = foldersContainer;
        this.fragmentTabDivider = fragmentTabDivider;
        this.fragmentTabs = fragmentTabs;
        this.fragmentTabsLayout = fragmentTabsLayout;
        this.fragmentViewPager = fragmentViewPager;
        this.layoutNoPapers = layoutNoPapers;
        this.linearLayout5 = linearLayout5;
        this.mainOverlay = mainOverlay;
        this.overlayLayout = overlayLayout;
        this.progressBar = progressBar;
        this.progressLoader = progressLoader;
        this.recyclerView = recyclerView;
        this.refManagersError = refManagersError;
        this.refManagersErrorLayout = refManagersErrorLayout;
        this.refManagersLayout = refManagersLayout;
        this.refManagersTextView = refManagersTextView;
        this.searchBookmarks = searchBookmarks;
        this.searchRecyclerView = searchRecyclerView;
        this.searchView = searchView;
        this.title = title;
    }

    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, which may be null when none has been
        // set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // With attachToParent true the root is added to parent; with false, parent is used only
        // for layout parameters.
        return ViewDataBinding.<FragmentBookmarkBinding>inflateInternal(inflater, R.layout.fragment_bookmark, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the returned root is detached and gets no container layout parameters.
        return ViewDataBinding.<FragmentBookmarkBinding>inflateInternal(inflater, R.layout.fragment_bookmark, null, false, component);
    }
    public static FragmentBookmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated fragment_bookmark root; the base result is cast to this type.
        return (FragmentBookmarkBinding)bind(component, view, R.layout.fragment_bookmark);
    }
}
