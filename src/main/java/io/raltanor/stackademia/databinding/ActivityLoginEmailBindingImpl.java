/*
 * Binds the email login layout to typed view fields without evaluating any expressions. The public
 * constructor walks the inflated tree once through mapBindings, using the id-to-slot table, and
 * passes each slot, cast to its widget type, to the base class. It then tags the root and calls
 * invalidateAll, which sets the single dirty flag and requests a rebind. executeBindings only
 * clears that flag, because there are no variables or observed fields. In the methods shown, each
 * access to mDirtyFlags is made under the object's lock.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Implementation of ActivityLoginEmailBinding: it maps the layout's views into 15 slots and binds
 * no expressions.
 */
public class ActivityLoginEmailBindingImpl extends ActivityLoginEmailBinding {

    /**
     * Null because the layout has no include tags for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed index in the bindings array, and the private constructor reads
        // the views back by those indices.
        sViewsWithIds = new SparseIntArray();
        // Ids in layout order; slots below 1 hold the root.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.email_login_scroll_view, 3);
        sViewsWithIds.put(R.id.activity_email_login_main, 4);
        sViewsWithIds.put(R.id.login_text, 5);
        sViewsWithIds.put(R.id.emailAddress, 6);
        sViewsWithIds.put(R.id.emailSeparator, 7);
        sViewsWithIds.put(R.id.invalidEmail, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.forget_password, 10);
        sViewsWithIds.put(R.id.login, 11);
        sViewsWithIds.put(R.id.register, 12);
        sViewsWithIds.put(R.id.main_overlay, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }

    /**
     * For example, the view with R.id.login lands in slot 11 and reaches the base constructor cast
     * to Button.
     */
    public ActivityLoginEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root and 14 id view(s).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (EditText) bindings[6]
            , (ScrollView) bindings[3]
            , (View) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (Button) bindings[11]
            , (TextView) bindings[5]
            , (Overlay) bindings[13]
            , (EditText) bindings[9]
            , (ProgressBar) bindings[14]
            , (Button) bindings[12]
            );
        this.activityEmailLogin.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding has, so every invalidation sets the same bit.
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
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observed field can ever change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock so hasPendingBindings stays consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
