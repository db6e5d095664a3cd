package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * No variables or expressions, so binding amounts to clearing the dirty flag.
 */
public class FragmentJournalProfilePapersBindingImpl extends FragmentJournalProfilePapersBinding {

    /**
     * There are no included binding layouts, so mapBindings has nothing to nest.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; every number here must match an index cast in the
        // constructor.
        sViewsWithIds.put(R.id.papersRecyclerView, 1);
        sViewsWithIds.put(R.id.no_papers_layout, 2);
        sViewsWithIds.put(R.id.progress_loader, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentJournalProfilePapersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[4], one entry per slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The base takes noPapersLayout, papersRecyclerView, progressLoader in that order, so the
     * slots go in as 2, 1, 3.
     */
    private FragmentJournalProfilePapersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (RecyclerView) bindings[1]
            , (ProgressBar) bindings[3]
            );
        // The root is a LinearLayout in slot 0 and has no entry in sViewsWithIds.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the inflated root carries before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Sets the dirty bit and schedules one empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout binds nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value; this always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock so hasPendingBindings stays consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
