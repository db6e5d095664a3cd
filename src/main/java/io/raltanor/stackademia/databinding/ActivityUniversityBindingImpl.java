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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;
import io.raltanor.stackademia.ui.widgets.ResearcherEditText;

/**
 * Implementation of ActivityUniversityBinding: it maps the layout's views into 12 slots and binds
 * no expressions.
 */
public class ActivityUniversityBindingImpl extends ActivityUniversityBinding {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; every number here must match an index cast in the
        // constructor.
        sViewsWithIds.put(R.id.main_overlay, 1);
        sViewsWithIds.put(R.id.next_button, 2);
        // orcid_sync (slot 3) and title_text_view (slot 9) are both TextViews. Swapping their
        // slots would fail no cast.
        sViewsWithIds.put(R.id.orcid_sync, 3);
        sViewsWithIds.put(R.id.orcid_tooltip_layout, 4);
        sViewsWithIds.put(R.id.profile_user_image, 5);
        sViewsWithIds.put(R.id.profile_username, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        // progress_bar (slot 7) and selection_progress (slot 8) are both ProgressBars. Only the
        // slot number tells them apart.
        sViewsWithIds.put(R.id.selection_progress, 8);
        sViewsWithIds.put(R.id.title_text_view, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        // Slot 11 is the highest used, so the array passed to mapBindings has 12 entries.
        sViewsWithIds.put(R.id.verifiedLogo, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUniversityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root and 11 id view(s).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUniversityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed.
        super(bindingComponent, root, 0
            , (Overlay) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RoundedImageView) bindings[5]
            , (ResearcherEditText) bindings[6]
            , (ProgressBar) bindings[7]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[9]
            , (Toolbar) bindings[10]
            , (ImageView) bindings[11]
            );
        // Slot 0 is the root. It is the only slot not handed to the base constructor.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Schedules the first, empty pass. hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout binds nothing.
                mDirtyFlags = 0x1L;
        }
        // The rebind request sits outside the synchronized block, because only the flag write
        // needs the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The initial all-ones value (-1L) is nonzero
            // too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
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
