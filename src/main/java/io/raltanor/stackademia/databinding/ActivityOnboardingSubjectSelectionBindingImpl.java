package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * No variables or expressions, so binding amounts to clearing the dirty flag.
 */
public class ActivityOnboardingSubjectSelectionBindingImpl extends ActivityOnboardingSubjectSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0 plus 11 ids, matching the size 12 in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the id views start at slot 1.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.subject_selection_back, 2);
        sViewsWithIds.put(R.id.subject_selection_progress, 3);
        sViewsWithIds.put(R.id.subject_selection_page_text, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.empty_search_view, 6);
        sViewsWithIds.put(R.id.subject_selection_list, 7);
        sViewsWithIds.put(R.id.subject_selection_next, 8);
        sViewsWithIds.put(R.id.main_overlay, 9);
        sViewsWithIds.put(R.id.loader, 10);
        sViewsWithIds.put(R.id.subject_selection_loader, 11);
    }

    public ActivityOnboardingSubjectSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be one more than the largest slot number used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts must match the layout's view classes, or construction throws ClassCastException. For
     * example, slot 3, subject_selection_progress, is the last argument, while the root, slot 0,
     * goes to parent.
     */
    private ActivityOnboardingSubjectSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[10]
            , (Overlay) bindings[9]
            , (RelativeLayout) bindings[0]
            , (AppCompatAutoCompleteTextView) bindings[5]
            , (Button) bindings[2]
            , (RecyclerView) bindings[7]
            , (ProgressBar) bindings[11]
            , (Button) bindings[8]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            );
        // parent is the root from slot 0. Its plain tag is cleared once mapBindings has read it.
        this.parent.setTag(null);
        // Tags the root so DataBindingUtil.getBinding(root) finds this binding.
        setRootTag(root);
        // This runs last, so the requested rebind sees every field set.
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
            // This is true from construction until executeBindings first clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored; the layout has no variables.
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
