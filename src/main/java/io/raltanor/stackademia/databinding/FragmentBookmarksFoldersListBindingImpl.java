/*
 * Maps the root and four id-tagged views of the folders list layout into a five-slot array and
 * hands them to FragmentBookmarksFoldersListBinding, with the root going to mainView. One dirty
 * bit, read and written under the instance lock, reports whether a binding pass is pending.
 * executeBindings clears that bit and binds no values.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class FragmentBookmarksFoldersListBindingImpl extends FragmentBookmarksFoldersListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // cancel_button lands in slot 1 and is passed first, as cancelButton; slot 0 stays
        // reserved for the root.
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.create_folder_button, 2);
        sViewsWithIds.put(R.id.folders_list, 3);
        sViewsWithIds.put(R.id.no_folders_text, 4);
    }

    /**
     * -1 marks a pass pending from construction on, until invalidateAll lowers the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookmarksFoldersListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBookmarksFoldersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // mainView is the root here, so this clears the root's tag before setRootTag attaches the
        // binding to it.
        this.mainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so the flag is already set when a pass is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
