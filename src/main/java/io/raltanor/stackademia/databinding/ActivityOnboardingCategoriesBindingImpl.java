package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * No variables or expressions, so binding amounts to clearing the dirty flag.
 */
public class ActivityOnboardingCategoriesBindingImpl extends ActivityOnboardingCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0 plus 7 ids, matching the size 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; every number here must match an index cast in the
        // constructor.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.category_selection_list, 3);
        sViewsWithIds.put(R.id.retry, 4);
        sViewsWithIds.put(R.id.next_button, 5);
        sViewsWithIds.put(R.id.main_overlay, 6);
        sViewsWithIds.put(R.id.loader, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOnboardingCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[8], one entry per slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * A cast fails with ClassCastException if a layout view changes class. For example,
     * progress_bar is slot 2 but goes in as the sixth view argument, progressBar.
     */
    private ActivityOnboardingCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (RecyclerView) bindings[3]
            , (ProgressBar) bindings[7]
            , (Overlay) bindings[6]
            , (Button) bindings[5]
            , (ProgressBar) bindings[2]
            , (Button) bindings[4]
            );
        // The root LinearLayout has no field in the base class, so it is kept here privately. Its
        // plain tag is cleared once mapBindings has read it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so DataBindingUtil.getBinding(root) finds this binding.
        setRootTag(root);
        // Called last, so the rebind it requests runs on a fully built binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored; the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never marks the binding dirty.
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
