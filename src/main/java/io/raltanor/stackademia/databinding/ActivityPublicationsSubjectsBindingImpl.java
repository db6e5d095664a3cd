/*
 * Concrete binding for activity_publications_subjects: the static id table tells mapBindings which
 * slot each of seven views fills, and slot 0 takes the RelativeLayout root. The private
 * constructor casts the eight slots into the parent's fields. With no variables or observed
 * fields, the dirty flag is the only state, and a rebind just clears it.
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
import io.raltanor.stackademia.ui.views.Overlay;

public class ActivityPublicationsSubjectsBindingImpl extends ActivityPublicationsSubjectsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the seven ids start at 1 and mapBindings needs 8 slots.
        sViewsWithIds.put(R.id.no_papers_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.main_overlay, 6);
        sViewsWithIds.put(R.id.loader, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private ActivityPublicationsSubjectsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Casts follow the parent's parameter order: slot 1, no_papers_layout, goes fourth as a
        // plain View, and slot 7, loader, goes second as a ProgressBar.
        super(bindingComponent, root, 0
              , (Button) bindings[3]
              , (ProgressBar) bindings[7]
              , (Overlay) bindings[6]
              , (View) bindings[1]
              , (RecyclerView) bindings[5]
              , (TextView) bindings[4]
              , (RelativeLayout) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }
    public ActivityPublicationsSubjectsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
            // executeBindings is the only method here that zeroes the flag.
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
        // The field count passed up is 0, so no fields are observed and no change is ever
        // reported.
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
