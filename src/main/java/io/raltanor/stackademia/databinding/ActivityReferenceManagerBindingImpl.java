/*
 * Concrete binding for activity_reference_manager, whose RelativeLayout root doubles as the parent
 * field, so no separate root field is kept. mapBindings fills five slots from the four-entry id
 * table plus the root. The constructor casts them into the parent class and tags the root. With no
 * variables or observed fields, the only state is a dirty flag that executeBindings resets.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

public class ActivityReferenceManagerBindingImpl extends ActivityReferenceManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the ids take 1 to 4 and mapBindings gets 5.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    private ActivityReferenceManagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Casts follow parameter order, so progressBar from slot 4 comes before recyclerView from
        // slot 3.
        super(bindingComponent, root, 0
              , (Button) bindings[1]
              , (RelativeLayout) bindings[0]
              , (ProgressBar) bindings[4]
              , (RecyclerView) bindings[3]
              , (TextView) bindings[2]
            );
        // parent is the root, so this clears the root's marker tag before setRootTag.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public ActivityReferenceManagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        // Stores nothing and returns true whatever the id.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
