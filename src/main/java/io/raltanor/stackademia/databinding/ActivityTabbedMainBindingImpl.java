/*
 * Maps an inflated activity_tabbed_main tree into the fields of ActivityTabbedMainBinding and
 * tracks when a rebind is due. The public constructor walks the tree once with mapBindings into a
 * 15-slot array, and the private one casts each slot into place. A dirty-flag word guarded by
 * synchronized(this) is set by invalidateAll and by change reports from the nested navDrawerSwitch
 * binding. executeBindings clears that word and then runs the nested binding, and
 * hasPendingBindings reads the same word and also asks the nested binding.
 */
package io.raltanor.stackademia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class ActivityTabbedMainBindingImpl extends ActivityTabbedMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the slot count, the same one handed to mapBindings. The entry says the view in
        // slot 1 includes nav_switch_layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"nav_switch_layout"},
            new int[] {2},
            new int[] {R.layout.nav_switch_layout});
        // Views found by id take fixed slots 3 to 14. Slots 0 and 1 are located through view tags,
        // and slot 2 through sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_view_pager, 3);
        sViewsWithIds.put(R.id.main_tab_divider, 4);
        sViewsWithIds.put(R.id.main_tabs_layout, 5);
        sViewsWithIds.put(R.id.minimised_view_layout, 6);
        sViewsWithIds.put(R.id.journal_image, 7);
        sViewsWithIds.put(R.id.paper_title, 8);
        sViewsWithIds.put(R.id.minimised_view_icon, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.main_tabs, 11);
        sViewsWithIds.put(R.id.main_overlay, 12);
        sViewsWithIds.put(R.id.overlay, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityTabbedMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTabbedMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: observed field 0 is navDrawerSwitch, as onFieldChange
        // expects. Each cast must match both its slot and the base constructor's parameter order.
        // For example, bindings[3] is the view with R.id.main_view_pager and goes to
        // mainViewPager; a mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            , (io.raltanor.stackademia.ui.widgets.CustomBadgeTabLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (io.raltanor.stackademia.databinding.NavSwitchLayoutBinding) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[14]
            );
        // Clears the tags on the drawer and the root once they have served to locate those views.
        this.activityTabbedMain.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks navDrawerSwitch as contained here, so its rebinds are driven by this parent.
        setContainedBinding(this.navDrawerSwitch);
        // Stores this binding on root, where DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, since executeBindings forwards to it.
        navDrawerSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, e.g. 0x1 after a navDrawerSwitch change or 0x2 after
            // invalidateAll. A zero word still defers to the nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navDrawerSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: the value is dropped and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the nested binding observes with it too.
        navDrawerSwitch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavDrawerSwitch((io.raltanor.stackademia.databinding.NavSwitchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavDrawerSwitch(io.raltanor.stackademia.databinding.NavSwitchLayoutBinding NavDrawerSwitch, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps a pending full invalidation, so 0x2 becomes 0x3. Returning true
                    // asks for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The word is cleared before the nested rebind, so a change arriving during that
            // rebind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // The layout binds no expressions of its own, so executing pending work means running
        // navDrawerSwitch.
        executeBindingsOn(navDrawerSwitch);
    }
    // dirty flag: bit 0 is navDrawerSwitch, bit 1 a full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
