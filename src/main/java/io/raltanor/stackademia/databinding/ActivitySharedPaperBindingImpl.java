package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Concrete binding for activity_shared_paper. It has no variables of its own; invalidation, pending
 * checks and execution are passed on to the included list_item_shared_paper binding.
 */
public class ActivitySharedPaperBindingImpl extends ActivitySharedPaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the bindings array, and only index 0, the root, carries an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // list_item_shared_paper is included under the root, its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"list_item_shared_paper"},
            new int[] {1},
            new int[] {R.layout.list_item_shared_paper});
        sViewsWithIds = new SparseIntArray();
        // Ids in layout order; slots below 2 hold the root and the included binding.
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.recipients_list, 3);
        sViewsWithIds.put(R.id.loader, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySharedPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be one more than the largest slot number used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySharedPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is observed.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (ProgressBar) bindings[4]
            , (ListItemSharedPaperBinding) bindings[1]
            , (RecyclerView) bindings[3]
            );
        // The root must be a LinearLayout, or this cast fails.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the include to this binding, so its rebind requests go through this one.
        setContainedBinding(this.paperDetailsView);
        // Tags the root so DataBindingUtil.getBinding(root) finds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the lower bits belong to the includes.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated on its own.
        paperDetailsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending when the include has work, even if this binding's flags are
        // clear.
        if (paperDetailsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include does not take the owner from this binding, so it is passed on here.
        paperDetailsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is paperDetailsView, which matches flag 0 (0x1) in the mapping.
        switch (localFieldId) {
            case 0 :
                return onChangePaperDetailsView((ListItemSharedPaperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaperDetailsView(ListItemSharedPaperBinding PaperDetailsView, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets paperDetailsView's bit so this binding counts as pending.
                    mDirtyFlags |= 0x1L;
            }
            // true means the change was handled for this field.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock so hasPendingBindings stays consistent across threads.
            mDirtyFlags = 0;
        }
        // The include's pending bindings run in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(paperDetailsView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paperDetailsView
        flag 1 (0x2L): null
    flag mapping end*/
}
