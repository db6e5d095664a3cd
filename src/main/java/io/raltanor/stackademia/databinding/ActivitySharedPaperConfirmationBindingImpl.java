package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Binds activity_shared_paper_confirmation and forwards every rebind to its included binding, which
 * is observed as a local field.
 */
public class ActivitySharedPaperConfirmationBindingImpl extends ActivitySharedPaperConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 4 binding slots; only slot 0, the root, has an include directly under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // list_item_shared_paper is included under the root, its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"list_item_shared_paper"},
            new int[] {1},
            new int[] {R.layout.list_item_shared_paper});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; every number here must match an index cast in the
        // constructor.
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.recipients_list, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySharedPaperConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, 1 include(s) and 2 id view(s).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the local field count: the include is observed as field 0, which is
     * case 0 in onFieldChange.
     */
    private ActivitySharedPaperConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that mapBindings filled for that field.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (ListItemSharedPaperBinding) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for mapBindings.
        this.mboundView0.setTag(null);
        // Done before invalidateAll, so the include's own rebind requests already go to this
        // binding.
        setContainedBinding(this.paperDetailsView);
        // Tags the root so DataBindingUtil.getBinding(root) finds this binding.
        setRootTag(root);
        // Marks this binding and the include dirty, so the first pass binds both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the lower bits belong to the includes.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind also refreshes its views.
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
        // Pending work in the include counts as pending here, because executeBindings runs it.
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
        // Forwarded so the include uses the same lifecycle owner as this binding.
        paperDetailsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, paperDetailsView, exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePaperDetailsView((ListItemSharedPaperBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) sets flag 0x1 and returns true; changes to single
     * properties return false.
     */
    private boolean onChangePaperDetailsView(ListItemSharedPaperBinding PaperDetailsView, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates happen; only the dirty flag is reset.
            mDirtyFlags = 0;
        }
        // Runs outside the lock, after the flags are cleared, so the include binds in the same
        // pass.
        executeBindingsOn(paperDetailsView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paperDetailsView
        flag 1 (0x2L): null
    flag mapping end*/
}
