/*
 * Finds the views of the search_history layout and passes them to the abstract binding.
 * mapBindings fills three slots: the text in slot 1 and the delete button in slot 2 by id, and the
 * root RelativeLayout in slot 0, which this class keeps to itself. There are no variables or
 * observed fields, so binding only sets and clears a dirty flag.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class SearchHistoryBindingImpl extends SearchHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included bound layouts.
        sIncludes = null;
        // View id to slot; search_history_text is slot 1 and is cast to TextView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_history_text, 1);
        sViewsWithIds.put(R.id.delete_button, 2);
    }
    /**
     * Kept only here, not in the abstract class; the only use shown is clearing its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root at 0 and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes first because the abstract constructor takes deleteButton first, though
        // it sits in slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root was found by, since the root has no id entry.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as the reads and the clear of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without keeping a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist; clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
