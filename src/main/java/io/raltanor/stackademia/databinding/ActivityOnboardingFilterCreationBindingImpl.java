/*
 * Builds the filter-creation binding from an inflated tree. A static table gives ten view ids
 * fixed slots, mapBindings gathers the matching views into an array, and the private constructor
 * casts each slot into the base constructor's parameter order. No variables or observable fields
 * exist, so the dirty flag only signals that a rebind is pending, and executeBindings just clears
 * it.
 */
package io.raltanor.stackademia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class ActivityOnboardingFilterCreationBindingImpl extends ActivityOnboardingFilterCreationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0, so the ten ids fill slots 1 to 10 and mapBindings is asked for
        // 11. Adding an id here requires raising that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.journal_selection_progress, 3);
        sViewsWithIds.put(R.id.scrollView2, 4);
        sViewsWithIds.put(R.id.filter_desc_text, 5);
        sViewsWithIds.put(R.id.filter_top_text, 6);
        sViewsWithIds.put(R.id.filter_edittext, 7);
        sViewsWithIds.put(R.id.filter_example_text, 8);
        sViewsWithIds.put(R.id.finish_button, 9);
        sViewsWithIds.put(R.id.skip_text, 10);
    }

    public ActivityOnboardingFilterCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingFilterCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the alphabetical parameters. filter_desc_text in slot 5
        // becomes the third argument, and filter_example_text in slot 8 comes before
        // filter_top_text in slot 6 because "Example" sorts before "Top".
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (io.raltanor.stackademia.ui.widgets.ResearcherEditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.activityOnboardingFilterCreation.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are in place. It overwrites the all-ones initial
        // flags with 0x1, so one pending pass is scheduled through requestRebind.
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
        // Returns true for any id but stores nothing and sets no flag, so calling it never
        // schedules a rebind.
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
