package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Binding without variables for activity_list; the 6 id views are looked up once by mapBindings and
 * cast into the base fields.
 */
public class ActivityListBindingImpl extends ActivityListBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids in layout order; slots below 1 hold the root.
        sViewsWithIds.put(R.id.fragment_tab_divider, 1);
        // Cast to plain View along with fragment_tab_divider, so any view class in the layout fits
        // these two slots.
        sViewsWithIds.put(R.id.layout_no_papers, 2);
        sViewsWithIds.put(R.id.list_toolbar, 3);
        sViewsWithIds.put(R.id.main_overlay, 4);
        sViewsWithIds.put(R.id.recyclerViewList, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
    }

    public ActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[7], one entry per slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that mapBindings filled for that field.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (Toolbar) bindings[3]
            , (Overlay) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root RelativeLayout from slot 0 is the base field parent. Its tag is cleared through
        // that field rather than through a private root field.
        this.parent.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Replaces the all-ones starting flags with one bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout binds nothing.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under.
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
