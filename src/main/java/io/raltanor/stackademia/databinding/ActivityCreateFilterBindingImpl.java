package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.raltanor.stackademia.R;

/**
 * Concrete binding for activity_create_filter. Slot numbers are shared by the static table,
 * mapBindings and the constructor casts, so the three change together.
 */
public class ActivityCreateFilterBindingImpl extends ActivityCreateFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance.
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; every number here must match an index cast in the
        // constructor.
        sViewsWithIds.put(R.id.filterToolbar, 1);
        // include_text is an ordinary view slot. sIncludes is null, so no layout is included here.
        sViewsWithIds.put(R.id.include_text, 2);
        sViewsWithIds.put(R.id.info_text, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.next_button, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
        sViewsWithIds.put(R.id.all_journals_button, 8);
        sViewsWithIds.put(R.id.author_button, 9);
        sViewsWithIds.put(R.id.keyword_button, 10);
        sViewsWithIds.put(R.id.subscribed_journals_button, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.topic_button, 13);
    }

    public ActivityCreateFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be one more than the largest slot number used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its field's type. If a view in the layout has a different type,
     * ClassCastException is thrown here.
     */
    private ActivityCreateFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[8]
            , (Button) bindings[9]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[10]
            , (ProgressBar) bindings[4]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (SeekBar) bindings[7]
            , (RadioButton) bindings[11]
            , (TextView) bindings[12]
            , (Button) bindings[13]
            );
        // mapBindings has already read the view tags, so clearing this one cannot affect the
        // lookup.
        this.parent.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Forces one executeBindings pass after construction, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so a concurrent hasPendingBindings sees either the old flag or the new one.
        synchronized(this) {
                // One bit is enough because the layout binds nothing.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock, so scheduling the rebind never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending until executeBindings has reset the flag to 0.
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
        // Nothing is observed, so no change ever asks for a rebind.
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
