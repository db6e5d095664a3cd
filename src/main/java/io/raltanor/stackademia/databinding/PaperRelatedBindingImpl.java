/*
 * Finds the views of the paper_related layout in one pass and passes them to the abstract
 * binding's constructor. mapBindings walks the root and fills an 11-slot array: slots 2 to 10 are
 * located through the id table built in the static block, and slots 0 and 1 are the two containers
 * that have no entry there. The layout declares no variables and no observed fields, so the
 * binding cycle only moves a dirty flag. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class PaperRelatedBindingImpl extends PaperRelatedBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot numbers must match the casts
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.titleLayout maps to slot 2, so bindings[2] is later cast to View and
        // stored as titleLayout.
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.journalImage, 3);
        sViewsWithIds.put(R.id.article_large_journal, 4);
        sViewsWithIds.put(R.id.article_open_copy, 5);
        sViewsWithIds.put(R.id.article_date_and_tag, 6);
        sViewsWithIds.put(R.id.article_large_date, 7);
        sViewsWithIds.put(R.id.content_tag, 8);
        sViewsWithIds.put(R.id.overlay, 9);
        sViewsWithIds.put(R.id.menu_button, 10);
    }

    public PaperRelatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 must be one more than the highest slot used (10), or mapBindings has no room
        // for menu_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaperRelatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the abstract constructor, not slot order: bindings[6] comes first
        // because the table puts article_date_and_tag in slot 6.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (io.raltanor.stackademia.ui.views.Overlay) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Runs after super has set the fields; it clears the tags used to find the two containers
        // that have no id entry.
        this.smallConstraintLayout.setTag(null);
        this.smallLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access happens under the instance lock, as in hasPendingBindings and
        // executeBindings, so the three always see a consistent value.
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
