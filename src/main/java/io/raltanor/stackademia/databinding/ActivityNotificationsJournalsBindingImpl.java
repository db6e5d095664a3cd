package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Implementation of ActivityNotificationsJournalsBinding: it maps the layout's views into 6 slots
 * and binds no expressions.
 */
public class ActivityNotificationsJournalsBindingImpl extends ActivityNotificationsJournalsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot; the private constructor reads the slots back by these same
     * numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the id views start at slot 1.
        sViewsWithIds.put(R.id.back_button, 1);
        // notifications_toptext is slot 2 but arrives as the fourth view argument, because
        // argument order differs from slot order.
        sViewsWithIds.put(R.id.notifications_toptext, 2);
        sViewsWithIds.put(R.id.journals_list, 3);
        sViewsWithIds.put(R.id.layout_no_papers, 4);
        sViewsWithIds.put(R.id.progress_loader, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * root must be the journals layout; a view of the wrong class in any slot makes a cast below
     * fail.
     */
    public ActivityNotificationsJournalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be one more than the largest slot number used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order maps to slots as backButton=1, journalsList=3, layoutNoPapers=4,
     * notificationsToptext=2, progressLoader=5.
     */
    private ActivityNotificationsJournalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (RecyclerView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[5]
            );
        // Slot 0, the root, has no public field; it is kept privately as a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so DataBindingUtil.getBinding(root) finds this binding.
        setRootTag(root);
        // mDirtyFlags starts as -1L (all bits set); this leaves bit 0x1 and asks for the first
        // pass.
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

    /**
     * Stores nothing and returns true for every variableId; the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No local fields are registered (count 0 in super), so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
