/*
 * Attaches to the views of the filter dialog layout and keeps the root ConstraintLayout in its own
 * field. No data reaches the views. The public constructor maps the views into an array by id, and
 * the private constructor hands them on, clears the root's tag and requests a first pass.
 * mDirtyFlags is the only mutable state, guarded by the object's lock: invalidateAll sets it to
 * 0x1, hasPendingBindings tests it and executeBindings resets it to 0.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adroitandroid.chipcloud.ChipCloud;
import com.google.android.material.textfield.TextInputLayout;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.widgets.CustomAutoCompleteTextView;
import io.raltanor.stackademia.ui.widgets.ResearcherEditText;

public class FragmentFilterDialogBindingImpl extends FragmentFilterDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so null is handed to mapBindings.
        sIncludes = null;
        // Slots 1 through 18 come from these ids. Slot 0 is left for the root ConstraintLayout,
        // read into mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterToolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.question_mark_icon, 3);
        sViewsWithIds.put(R.id.text_input_layout_a, 4);
        sViewsWithIds.put(R.id.filterNameA, 5);
        sViewsWithIds.put(R.id.text_input_layout_b, 6);
        sViewsWithIds.put(R.id.filterNameB, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.include_text, 9);
        sViewsWithIds.put(R.id.scrollView3, 10);
        sViewsWithIds.put(R.id.keywords, 11);
        sViewsWithIds.put(R.id.match_type, 12);
        sViewsWithIds.put(R.id.exact_match, 13);
        sViewsWithIds.put(R.id.phrase_match, 14);
        sViewsWithIds.put(R.id.delete_button, 15);
        sViewsWithIds.put(R.id.add_button, 16);
        sViewsWithIds.put(R.id.exclude_button, 17);
        sViewsWithIds.put(R.id.loader, 18);
    }
    /**
     * The parent class has no field for the root, so the root from slot 0 is kept here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentFilterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slot 0 plus the 18 id slots. A new id slot at or above 19 needs
        // this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so each cast must agree with the slot
        // number mapped for that id. The 0 registers no observed fields.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (Barrier) bindings[8]
            , (Button) bindings[15]
            , (CheckBox) bindings[13]
            , (Button) bindings[17]
            , (CustomAutoCompleteTextView) bindings[5]
            , (ResearcherEditText) bindings[7]
            , (Toolbar) bindings[1]
            , (TextView) bindings[9]
            , (ChipCloud) bindings[11]
            , (ProgressBar) bindings[18]
            , (LinearLayout) bindings[12]
            , (CheckBox) bindings[14]
            , (AppCompatImageView) bindings[3]
            , (ScrollView) bindings[10]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves the root tagged only with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Gives the binding one pending pass from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        // Done after the lock is released. requestRebind schedules the pass that later calls
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the initial -1 and 0x1 count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass binds nothing and only zeroes the flags, so hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Declared last, but it is set to -1 right after the super constructor returns and before the
     * rest of the constructor body. invalidateAll then overwrites it with 0x1.
     */
    private  long mDirtyFlags = -1L;
}
