/*
 * Attaches to the views of the feedback layout without binding any data to them. The public
 * constructor collects the views into an array by id, and the private one passes them to the
 * parent class and marks the binding dirty. mDirtyFlags is the only mutable state. invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the object's
 * lock, so a rebind pass does nothing beyond resetting the flag.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed here; the
        // constructor reads it as a ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleProblemLayout, 3);
        sViewsWithIds.put(R.id.titleProblemCheckbox, 4);
        sViewsWithIds.put(R.id.authorsProblemLayout, 5);
        sViewsWithIds.put(R.id.authorsProblemCheckbox, 6);
        sViewsWithIds.put(R.id.abstractProblemLayout, 7);
        sViewsWithIds.put(R.id.abstractProblemCheckbox, 8);
        sViewsWithIds.put(R.id.doiProblemLayout, 9);
        sViewsWithIds.put(R.id.doiProblemCheckbox, 10);
        sViewsWithIds.put(R.id.urlProblemLayout, 11);
        sViewsWithIds.put(R.id.urlProblemsCheckbox, 12);
        sViewsWithIds.put(R.id.otherProblemLayout, 13);
        sViewsWithIds.put(R.id.otherProblemsText, 14);
        sViewsWithIds.put(R.id.otherProblemsCheckbox, 15);
        sViewsWithIds.put(R.id.extra_info, 16);
        sViewsWithIds.put(R.id.okButton, 17);
    }
    /**
     * Starts at -1, with every bit set, so any nonzero value reads as pending. A value of 0 means
     * nothing is left to bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: slot 0 plus the 17 id slots 1 through 17. Adding an id with a
        // slot of 18 or more without raising this number would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the slot given in sViewsWithIds. The 0 registers no observed fields.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (CheckBox) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (CheckBox) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (AppCompatEditText) bindings[16]
            , (Button) bindings[17]
            , (ConstraintLayout) bindings[13]
            , (CheckBox) bindings[15]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (CheckBox) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (CheckBox) bindings[12]
            );
        // Clears the tag on parent. setRootTag then stores this binding on root so it can be found
        // again from the view.
        parent.setTag(null);
        setRootTag(root);
        // Asks for a first pass so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules a later pass that ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the starting -1 and the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored. Every variableId, known or not, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (the count passed to super is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives data, so a pass only clears the flags. After it, hasPendingBindings
            // returns false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
}
