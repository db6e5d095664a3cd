/*
 * Builds the switch-layout binding and keeps it in step with its two nested bindings. The
 * constructor maps the tree, including both included layouts, registers each nested binding as
 * contained in this one, and starts a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass through to navDrawer and navDrawerPublication. A
 * three-bit dirty word records which nested binding changed, plus one bit for a full invalidation.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.raltanor.stackademia.R;

public class NavSwitchLayoutBindingImpl extends NavSwitchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 holds the ConstraintLayout, 1 and 2 the two LinearLayouts, and 3 and 4
        // receive the nested bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The container in slot 1 holds the nav_drawer include, whose binding goes into slot 3.
        // Likewise, the container in slot 2 holds nav_drawer_publications, bound into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"nav_drawer"},
            new int[] {3},
            new int[] {R.layout.nav_drawer});
        sIncludes.setIncludes(2, 
            new String[] {"nav_drawer_publications"},
            new int[] {4},
            new int[] {R.layout.nav_drawer_publications});
        // No views are found by id; all five slots are filled through layout tags and the include
        // table.
        sViewsWithIds = null;
    }

    public NavSwitchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavSwitchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 tells the base class to track two local observed fields, matching the local
        // field ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (NavDrawerBinding) bindings[3]
            , (NavDrawerPublicationsBinding) bindings[4]
            );
        this.mainLayout.setTag(null);
        this.mainNav.setTag(null);
        this.mainNavPublications.setTag(null);
        // Registers each nested binding as belonging to this one, so a rebind requested by a
        // nested binding is forwarded here.
        setContainedBinding(this.navDrawer);
        setContainedBinding(this.navDrawerPublication);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit set for a full invalidation; the children are invalidated
                // separately just below.
                mDirtyFlags = 0x4L;
        }
        navDrawer.invalidateAll();
        navDrawerPublication.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; then pending work in either nested binding
        // also makes this report true.
        if (navDrawer.hasPendingBindings()) {
            return true;
        }
        if (navDrawerPublication.hasPendingBindings()) {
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
        navDrawer.setLifecycleOwner(lifecycleOwner);
        navDrawerPublication.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavDrawerPublication((NavDrawerPublicationsBinding) object, fieldId);
            case 1 :
                return onChangeNavDrawer((NavDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavDrawerPublication(NavDrawerPublicationsBinding NavDrawerPublication, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 (0x1) for navDrawerPublication; any other field id returns false
                    // and leaves the flags unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavDrawer(NavDrawerBinding NavDrawer, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 1 (0x2) for navDrawer, so after an earlier 0x1 the word becomes
                    // 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work in the same pass as this one.
        executeBindingsOn(navDrawer);
        executeBindingsOn(navDrawerPublication);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navDrawerPublication
        flag 1 (0x2L): navDrawer
        flag 2 (0x4L): null
    flag mapping end*/
}
