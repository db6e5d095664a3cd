/*
 * Locates the root ConstraintLayout and four id-tagged views in a five-slot array, passes the four
 * views to DialogProgessLostBinding and keeps the root in a private field. A single dirty flag,
 * guarded by the instance lock, marks a pending pass. executeBindings only clears that flag,
 * because the class binds no values.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class DialogProgessLostBindingImpl extends DialogProgessLostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // close_button goes to slot 1, which the constructor hands over as closeButton, the third
        // argument; cancel_button in slot 3 becomes the first argument.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.caption, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.ok_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 sets every bit, so a pending pass is reported from construction on; invalidateAll then
     * narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1L;

    public DialogProgessLostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogProgessLostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // Slot 0 holds the mapped root, cast here to ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // The flags are cleared under the lock shared with invalidateAll and hasPendingBindings,
        // so other threads see the 64-bit write whole and up to date.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
