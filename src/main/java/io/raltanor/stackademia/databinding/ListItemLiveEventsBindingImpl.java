package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binding without variables for list_item_live_events; its one id view is looked up once by
 * mapBindings and cast into the base field.
 */
public class ListItemLiveEventsBindingImpl extends ListItemLiveEventsBinding {

    /**
     * No include tags, so only the root and one id view are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids in layout order; slots below 1 hold the root.
        sViewsWithIds.put(R.id.live_events_recycler_view, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemLiveEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and 1 id view(s).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemLiveEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that mapBindings filled for that field.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // The layout root must be a LinearLayout, or this cast throws during construction.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding.
        this.mboundView0.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Called last, so the first scheduled pass sees the RecyclerView field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same monitor that hasPendingBindings and executeBindings use.
        synchronized(this) {
                // One bit is enough because the layout binds nothing.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until the first executeBindings clears the flag.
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

    /**
     * Nothing is observed, so a change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
