/*
 * Builds the concrete binding for fragment_profile: the public constructor passes the root and the
 * id-to-slot table to mapBindings, which returns one view per slot. The private constructor then
 * casts those slots into the 24 base-class fields plus the root. The layout has no variables or
 * expressions, so the dirty flag only records whether a rebind was requested. invalidateAll sets
 * that flag and calls requestRebind, executeBindings clears it, and hasPendingBindings reads it
 * under the same lock.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;

/**
 * Concrete binding for fragment_profile. Slot numbers are shared by the static table, mapBindings
 * and the constructor casts, so the three change together.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; every number here must match an index cast in the
        // constructor.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.settings_button, 2);
        sViewsWithIds.put(R.id.profile_userimage, 3);
        sViewsWithIds.put(R.id.verifiedLogo, 4);
        sViewsWithIds.put(R.id.profile_username, 5);
        sViewsWithIds.put(R.id.edit_button, 6);
        sViewsWithIds.put(R.id.done_button, 7);
        sViewsWithIds.put(R.id.profile_role, 8);
        sViewsWithIds.put(R.id.profile_university, 9);
        sViewsWithIds.put(R.id.filters_applied, 10);
        sViewsWithIds.put(R.id.papers_bookmarked, 11);
        sViewsWithIds.put(R.id.journals_count, 12);
        sViewsWithIds.put(R.id.papers_viewed, 13);
        sViewsWithIds.put(R.id.my_papers_button_layout, 14);
        sViewsWithIds.put(R.id.new_papers_indicator, 15);
        sViewsWithIds.put(R.id.notifications_button_layout, 16);
        sViewsWithIds.put(R.id.shared_button_layout, 17);
        sViewsWithIds.put(R.id.invite_button, 18);
        sViewsWithIds.put(R.id.import_layout, 19);
        sViewsWithIds.put(R.id.orcid_tooltip_layout, 20);
        sViewsWithIds.put(R.id.edit_overlay, 21);
        sViewsWithIds.put(R.id.overlay_layout, 22);
        sViewsWithIds.put(R.id.container, 23);
        // Slot 24 is the highest number, which is why the array holds 25 entries; a new id view
        // would take slot 25 and raise the size to 26.
        sViewsWithIds.put(R.id.progress_bar, 24);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root and 24 id view(s).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Example: bindings[23] is the view with R.id.container and goes first because container is
     * the first base parameter, while bindings[1], the scrollView, appears near the end.
     */
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[23]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (View) bindings[21]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[19]
            , (Button) bindings[18]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[14]
            , (View) bindings[15]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[20]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RoundedImageView) bindings[3]
            , (EditText) bindings[5]
            , (ProgressBar) bindings[24]
            , (ScrollView) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[4]
            );
        // Slot 0 holds the root; this cast throws ClassCastException if the layout's root stops
        // being a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below then attaches this binding to the root.
        this.mboundView0.setTag(null);
        // Tags the root so DataBindingUtil.getBinding(root) finds this binding.
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested; it replaces
        // the all-ones starting flag with 0x1.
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
            // True from construction until executeBindings runs, since both the initial all-ones
            // value and 0x1 are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and nothing is stored; this class has no variable fields
        // to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind; the base constructor was
        // given a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locks the same monitor as invalidateAll and hasPendingBindings, so the flag is never
        // read and reset at once.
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
