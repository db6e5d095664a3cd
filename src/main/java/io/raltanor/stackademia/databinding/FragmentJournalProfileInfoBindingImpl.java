/*
 * Builds the binding for the journal profile info layout: the public constructor has mapBindings
 * walk the root once into a 20-entry array, and the private constructor hands the typed entries to
 * the base class and keeps the root ScrollView. The dirty flag is the only state: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it.
 * setVariable and onFieldChange do nothing, since the layout has no variables.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

/**
 * Implementation of FragmentJournalProfileInfoBinding: it maps the layout's views into 20 slots and
 * binds no expressions.
 */
public class FragmentJournalProfileInfoBindingImpl extends FragmentJournalProfileInfoBinding {

    /**
     * No included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; every number here must match an index cast in the
        // constructor.
        sViewsWithIds.put(R.id.description_layout, 1);
        sViewsWithIds.put(R.id.description_title, 2);
        sViewsWithIds.put(R.id.description_text, 3);
        sViewsWithIds.put(R.id.publisher_name_layout, 4);
        sViewsWithIds.put(R.id.publisher_name_title, 5);
        sViewsWithIds.put(R.id.publisher_name, 6);
        sViewsWithIds.put(R.id.journal_name_layout, 7);
        sViewsWithIds.put(R.id.journal_name_title, 8);
        sViewsWithIds.put(R.id.journal_name, 9);
        sViewsWithIds.put(R.id.journal_url_layout, 10);
        sViewsWithIds.put(R.id.journal_url_title, 11);
        sViewsWithIds.put(R.id.journal_url, 12);
        sViewsWithIds.put(R.id.issn_layout, 13);
        sViewsWithIds.put(R.id.issn_title, 14);
        sViewsWithIds.put(R.id.issn, 15);
        sViewsWithIds.put(R.id.eissn_layout, 16);
        sViewsWithIds.put(R.id.eissn_title, 17);
        sViewsWithIds.put(R.id.eissn, 18);
        sViewsWithIds.put(R.id.manage_journal, 19);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentJournalProfileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root and 19 id view(s).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base class's field order, not slot order: descriptionText is the second
     * argument but reads slot 3, while descriptionTitle, third, reads slot 2.
     */
    private FragmentJournalProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that mapBindings filled for that field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            );
        // Slot 0 is the root, so the layout root must be a ScrollView or this cast fails.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set; this narrows it to the single flag 0x1, and
                // both values count as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value, as the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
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
