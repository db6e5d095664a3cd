/*
 * Types the five views of the fragment_bookmarks_folders_list layout: the root container, a
 * RecyclerView, a TextView and two buttons. Instances come from inflate, which builds the layout,
 * or from bind, which wraps a view already built from it. Overloads without a component use
 * DataBindingUtil's default one.
 */
package io.raltanor.stackademia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

public abstract class FragmentBookmarksFoldersListBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button createFolderButton;

    @NonNull
    public final RecyclerView foldersList;

    /**
     * Set from slot 0, so this is the layout's root, the same view that getRoot returns.
     */
    @NonNull
    public final RelativeLayout mainView;

    @NonNull
    public final TextView noFoldersText;

    /**
     * Arguments come in field-name order; the two Button arguments share a type, so swapping them
     * compiles and binds the wrong button.
     */
    protected FragmentBookmarksFoldersListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button cancelButton, Button createFolderButton,
        RecyclerView foldersList, RelativeLayout mainView, TextView noFoldersText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.createFolderButton = createFolderButton;
        this.foldersList = foldersList;
        this.mainView = mainView;
        this.noFoldersText = noFoldersText;
    }

    @NonNull
    public static FragmentBookmarksFoldersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBookmarksFoldersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // With attachToParent true the root is added to parent; with false, only parent's layout
        // parameters are used.
        return ViewDataBinding.<FragmentBookmarksFoldersListBinding>inflateInternal(inflater, R.layout.fragment_bookmarks_folders_list, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentBookmarksFoldersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBookmarksFoldersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root is detached and carries no container layout parameters.
        return ViewDataBinding.<FragmentBookmarksFoldersListBinding>inflateInternal(inflater, R.layout.fragment_bookmarks_folders_list, null, false, component);
    }
    public static FragmentBookmarksFoldersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBookmarksFoldersListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the base result to this type, so view should be the root of this layout.
        return (FragmentBookmarksFoldersListBinding)bind(component, view, R.layout.fragment_bookmarks_folders_list);
    }
}
