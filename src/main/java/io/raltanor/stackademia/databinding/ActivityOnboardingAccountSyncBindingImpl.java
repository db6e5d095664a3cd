package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.widgets.ResearcherEditText;

/**
 * Binding without variables for activity_onboarding_account_sync; the 15 id views are looked up
 * once by mapBindings and cast into the base fields.
 */
public class ActivityOnboardingAccountSyncBindingImpl extends ActivityOnboardingAccountSyncBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all: the root at 0 plus 15 ids. A new id needs the next free slot
        // number, a larger array size in the constructor and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the id views start at slot 1.
        sViewsWithIds.put(R.id.bottom_subtitle, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.linearLayout5, 3);
        sViewsWithIds.put(R.id.next_button, 4);
        sViewsWithIds.put(R.id.orcid_tooltip_layout, 5);
        sViewsWithIds.put(R.id.overlay_layout, 6);
        sViewsWithIds.put(R.id.profile_role, 7);
        sViewsWithIds.put(R.id.profile_university, 8);
        sViewsWithIds.put(R.id.profile_userimage, 9);
        sViewsWithIds.put(R.id.profile_username, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.selection_progress, 12);
        sViewsWithIds.put(R.id.subtitle, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.verifiedLogo, 15);
    }

    public ActivityOnboardingAccountSyncBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[16], one entry per slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout, or construction throws
     * ClassCastException. For example, bindings[9] must be a RoundedImageView. The root, slot 0,
     * is passed as the seventh view argument.
     */
    private ActivityOnboardingAccountSyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (Button) bindings[4]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (RoundedImageView) bindings[9]
            , (ResearcherEditText) bindings[10]
            , (NestedScrollView) bindings[11]
            , (ProgressBar) bindings[12]
            , (TextView) bindings[13]
            , (Toolbar) bindings[14]
            , (ImageView) bindings[15]
            );
        // parent is the root passed in as bindings[0]. Its plain tag is cleared after mapBindings
        // has read it.
        this.parent.setTag(null);
        // Tags the root so DataBindingUtil.getBinding(root) finds this binding.
        setRootTag(root);
        // This runs last, after every field is set, so the first rebind sees a complete binding.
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
            // This is true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, since this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates happen; only the dirty flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
