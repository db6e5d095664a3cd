/*
 * Concrete data binding for activity_journal_profile, with no variables or expressions. The
 * constructor has mapBindings walk the inflated tree once, putting the root in slot 0 and each id
 * view at the slot given by sViewsWithIds. It then casts those slots into the base class's public
 * fields. A single dirty bit, set by invalidateAll, marks a rebind as pending. executeBindings
 * clears that bit without touching any view, so hasPendingBindings turns false after the first
 * pass.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

public class ActivityJournalProfileBindingImpl extends ActivityJournalProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keyed by view id; for example R.id.loader maps to slot 15, which the constructor casts
        // to the ProgressBar field.
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; every number here must match an index cast in the
        // constructor.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.profile_image_view, 2);
        sViewsWithIds.put(R.id.profile_overlay_view, 3);
        sViewsWithIds.put(R.id.journalImg, 4);
        sViewsWithIds.put(R.id.journalTitle, 5);
        sViewsWithIds.put(R.id.citeScoreTv, 6);
        sViewsWithIds.put(R.id.openAccessTv, 7);
        sViewsWithIds.put(R.id.issn, 8);
        sViewsWithIds.put(R.id.notificationIcon, 9);
        sViewsWithIds.put(R.id.followButton, 10);
        sViewsWithIds.put(R.id.about, 11);
        sViewsWithIds.put(R.id.tabs, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.main_overlay, 14);
        // Slot 15 is the highest, which is why the constructor asks for an array of 16.
        sViewsWithIds.put(R.id.loader, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityJournalProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be one more than the largest slot number used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityJournalProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (Button) bindings[1]
            , (TextView) bindings[6]
            , (Button) bindings[10]
            , (TextView) bindings[8]
            , (RoundedImageView) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[15]
            , (Overlay) bindings[14]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (TabLayout) bindings[12]
            , (ViewPager2) bindings[13]
            );
        // The root LinearLayout has no entry in the table; mapBindings always places the root at
        // slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag the root carries from inflation before setRootTag records this binding on
        // it.
        this.mboundView0.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings reports true until the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under this binding's lock, the same lock that hasPendingBindings and
        // executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts; the field starts at all ones, so it already reads as
            // pending before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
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
