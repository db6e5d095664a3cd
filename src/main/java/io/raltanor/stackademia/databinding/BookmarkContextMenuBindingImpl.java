package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Binding without variables for bookmark_context_menu; the 6 id views are looked up once by
 * mapBindings and cast into the base fields.
 */
public class BookmarkContextMenuBindingImpl extends BookmarkContextMenuBinding {

    /**
     * No included layouts; the 6 id views come from the table below and slot 0 holds the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; every number here must match an index cast in the
        // constructor.
        sViewsWithIds.put(R.id.move_to, 1);
        sViewsWithIds.put(R.id.rename, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.most_relevant, 5);
        sViewsWithIds.put(R.id.most_recent, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Takes an array of roots. root[0] becomes the binding's root, and the whole array goes to
     * mapBindings and setRootTag.
     */
    public BookmarkContextMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 7 slots: the root and 6 id view(s).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * For example, cancel comes first among the base parameters but sits in slot 4, so bindings[4]
     * leads the casts.
     */
    private BookmarkContextMenuBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root[0], 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 is the LinearLayout root; it has no id, so only this private field keeps it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared once mapBindings has used it to fill slot 0.
        this.mboundView0.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single real flag and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout binds nothing.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling never holds this binding's monitor.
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
        // No observable fields are registered (local field count 0), so a change never triggers a
        // rebind.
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
