/*
 * Maps the fragment_bookmark view tree into a 23-slot array, casts each slot to the type its field
 * expects and passes them to FragmentBookmarkBinding, keeping the root RelativeLayout privately.
 * Twenty-one views are found through the id table below, and the tab layout is found through its
 * tag. After construction a single dirty bit marks a pending binding pass. executeBindings clears
 * that bit without binding any values.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class FragmentBookmarkBindingImpl extends FragmentBookmarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example, layout_no_papers maps to slot 2, which the constructor passes eighth, as
        // layoutNoPapers.
        sViewsWithIds.put(R.id.layout_no_papers, 2);
        sViewsWithIds.put(R.id.search_bookmarks, 3);
        sViewsWithIds.put(R.id.ref_managers_layout, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.ref_managers_text_view, 7);
        sViewsWithIds.put(R.id.ref_managers_error_layout, 8);
        sViewsWithIds.put(R.id.closeError, 9);
        sViewsWithIds.put(R.id.ref_managers_error, 10);
        sViewsWithIds.put(R.id.fragment_tabs, 11);
        sViewsWithIds.put(R.id.fragment_tab_divider, 12);
        sViewsWithIds.put(R.id.fragment_view_pager, 13);
        sViewsWithIds.put(R.id.progress_loader, 14);
        sViewsWithIds.put(R.id.linearLayout5, 15);
        sViewsWithIds.put(R.id.overlay_layout, 16);
        sViewsWithIds.put(R.id.folders_container, 17);
        sViewsWithIds.put(R.id.search_recycler_view, 18);
        sViewsWithIds.put(R.id.main_overlay, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
        sViewsWithIds.put(R.id.search_view, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits are set at the start, so a pass counts as pending from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover root slot 0, tagged slot 1 and id slots 2 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, so slots are read out of
        // sequence; a cast to the wrong type throws ClassCastException here, at construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[12]
            , (io.raltanor.stackademia.ui.widgets.CustomFontTabLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.SearchView) bindings[22]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag on the tab layout, which was located by tag rather than by id; the root's
        // tag is cleared the same way below.
        this.fragmentTabsLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then requests the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses; any non-zero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock, so a value written by another thread is seen.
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
        // No fields are observed (the count passed above is 0), so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view values are set here.
            mDirtyFlags = 0;
        }
    }
}
