package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * No variables or expressions, so binding amounts to clearing the dirty flag.
 */
public class ActivityOrcidPapersBindingImpl extends ActivityOrcidPapersBinding {

    /**
     * With no included layouts, mapBindings fills only the root and the six id views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size in the constructor is the highest slot plus one: 6 + 1 = 7.
        sViewsWithIds = new SparseIntArray();
        // Ids in layout order; slots below 1 hold the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.orcid_layout, 3);
        sViewsWithIds.put(R.id.papersRecyclerView, 4);
        sViewsWithIds.put(R.id.no_papers_layout, 5);
        sViewsWithIds.put(R.id.progress_loader, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOrcidPapersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[7], one entry per slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the base fields, not the slots. For example, bindings[5] is
     * noPapersLayout and bindings[1] is toolbar.
     */
    private ActivityOrcidPapersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that mapBindings filled for that field.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        // The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so DataBindingUtil.getBinding(root) finds this binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1L and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty flag: there are no expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, and every id gets the same result.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
