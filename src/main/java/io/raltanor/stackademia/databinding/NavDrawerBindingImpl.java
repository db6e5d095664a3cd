package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.raltanor.stackademia.R;

/**
 * Implementation of NavDrawerBinding: it maps the layout's views into 10 slots and binds no
 * expressions.
 */
public class NavDrawerBindingImpl extends NavDrawerBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids in layout order; slots below 1 hold the root.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapse_toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.navigation_recycler_view, 4);
        sViewsWithIds.put(R.id.profile_role, 5);
        sViewsWithIds.put(R.id.profile_university, 6);
        sViewsWithIds.put(R.id.profile_user_image, 7);
        sViewsWithIds.put(R.id.profile_username, 8);
        sViewsWithIds.put(R.id.verifiedLogo, 9);
    }

    /**
     * mapBindings scans every view in root, and root[0] becomes the binding's root. A size of 10
     * covers slot 0 plus slots 1 to 9 from the table.
     */
    public NavDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The array size must be one more than the largest slot number used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NavDrawerBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Each cast takes the slot that mapBindings filled for that field.
        super(bindingComponent, root[0], 0
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RoundedImageView) bindings[7]
            , (TextView) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[9]
            );
        // this.root is the base-class field set from slot 0, which is the CoordinatorLayout. The
        // unqualified root on the next line is the View[] parameter, so every top-level view gets
        // tagged.
        this.root.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Runs after field initializers, so it replaces the all-ones starting mDirtyFlags with 0x1
        // and schedules the first bind.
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
        // No observed fields exist, so this never reports a change.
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
