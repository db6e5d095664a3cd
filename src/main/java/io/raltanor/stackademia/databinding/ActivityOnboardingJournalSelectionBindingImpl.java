/*
 * Concrete binding for activity_onboarding_journal_selection. mapBindings fills a 14-slot array
 * from the inflated tree: slot 0 is the root CoordinatorLayout, slot 1 is the LinearLayout with no
 * table entry, and slots 2–13 are the views in sViewsWithIds. The private constructor casts those
 * slots into the parent's fields. With no variables or expressions in the layout, binding state is
 * just mDirtyFlags, set by invalidateAll and cleared by executeBindings under synchronized(this).
 */
package io.raltanor.stackademia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.raltanor.stackademia.R;

public class ActivityOnboardingJournalSelectionBindingImpl extends ActivityOnboardingJournalSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because slots 0 and 1 go to views without an entry here, the root and
        // linearLayout4.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapse_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.journal_selection_progress, 6);
        sViewsWithIds.put(R.id.journal_selection_page_text, 7);
        sViewsWithIds.put(R.id.searchView, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.journal_selection_loader, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.skip_text, 12);
        sViewsWithIds.put(R.id.journal_selection_next, 13);
    }

    public ActivityOnboardingJournalSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, linearLayout4 and the twelve IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingJournalSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's alphabetical parameter order, so slot numbers
        // appear out of sequence; the leading 0 is the local field count.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the plain tags on the two views reached without an ID once mapping is done.
        this.linearLayout4.setTag(null);
        this.parent.setTag(null);
        // Stores this binding on the root so a later bind or getBinding on that view can find it.
        setRootTag(root);
        // Schedules the first pass, which only clears mDirtyFlags because nothing is bound.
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
            // Any nonzero flag counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes never request a rebind.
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
