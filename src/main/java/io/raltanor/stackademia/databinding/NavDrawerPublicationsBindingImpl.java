package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.raltanor.stackademia.R;

/**
 * Concrete binding for nav_drawer_publications. Slot numbers are shared by the static table,
 * mapBindings and the constructor casts, so the three change together.
 */
public class NavDrawerPublicationsBindingImpl extends NavDrawerPublicationsBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the id views start at slot 1.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        // barrier and barrier_start are both cast to Barrier. Swapping their slot numbers would
        // still compile but bind each field to the other view.
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.barrier_start, 4);
        sViewsWithIds.put(R.id.collapse_toolbar, 5);
        sViewsWithIds.put(R.id.done_text_view, 6);
        sViewsWithIds.put(R.id.edit_icon, 7);
        sViewsWithIds.put(R.id.empty_search_view, 8);
        sViewsWithIds.put(R.id.header, 9);
        // layout_no_papers (slot 10) and separator (slot 16) are cast to plain View, so any view
        // type satisfies those casts.
        sViewsWithIds.put(R.id.layout_no_papers, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        // recycler_view and search_recycler_view are both RecyclerView casts, so a swap of their
        // slots would go unnoticed by the compiler.
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.search_recycler_view, 14);
        sViewsWithIds.put(R.id.search_view, 15);
        sViewsWithIds.put(R.id.separator, 16);
    }

    /**
     * mapBindings scans every view in root. For example, slot 0 plus slots 1 to 16 gives 17.
     */
    public NavDrawerPublicationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The array size must be one more than the largest slot number used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NavDrawerPublicationsBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root[0], 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[2]
            , (Barrier) bindings[3]
            , (Barrier) bindings[4]
            , (CollapsingToolbarLayout) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[11]
            , (ProgressBar) bindings[12]
            , (RecyclerView) bindings[13]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[14]
            , (SearchView) bindings[15]
            , (View) bindings[16]
            );
        // this.root is the base-class field holding the CoordinatorLayout from slot 0. The
        // unqualified root on the next line is the View[] parameter.
        this.root.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Replaces the all-ones starting mDirtyFlags with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout binds nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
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
