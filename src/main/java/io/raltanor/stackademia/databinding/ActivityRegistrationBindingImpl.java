/*
 * Concrete binding for activity_registration: eighteen ids tell mapBindings which slot each view
 * fills, with the ScrollView root in slot 0. The private constructor casts those slots into the
 * parent's fields. No variables or observed fields exist, so the only state is a dirty flag that
 * invalidateAll sets, hasPendingBindings reads and executeBindings zeroes.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 18 hold the id-mapped views and slot 0 the root scrollView, so mapBindings
        // needs 19.
        sViewsWithIds.put(R.id.activityRegistrationMain, 1);
        sViewsWithIds.put(R.id.registerText, 2);
        sViewsWithIds.put(R.id.fullName, 3);
        sViewsWithIds.put(R.id.fullNameSeparator, 4);
        sViewsWithIds.put(R.id.emailAddress, 5);
        sViewsWithIds.put(R.id.emailSeparator, 6);
        sViewsWithIds.put(R.id.invalidEmail, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.password_separator, 9);
        sViewsWithIds.put(R.id.minCharacters, 10);
        sViewsWithIds.put(R.id.clickHereButton, 11);
        sViewsWithIds.put(R.id.close_button, 12);
        sViewsWithIds.put(R.id.register, 13);
        sViewsWithIds.put(R.id.main_overlay, 14);
        sViewsWithIds.put(R.id.loader, 15);
        sViewsWithIds.put(R.id.back_button, 16);
        // Slots 16 to 18 come after the overlay and loader; each number only has to match the
        // index the constructor casts.
        sViewsWithIds.put(R.id.password_tick, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
    }

    private ActivityRegistrationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: backButton comes second from
        // slot 16, and scrollView, slot 0, comes last.
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[1]
              , (Button) bindings[16]
              , (Button) bindings[11]
              , (Button) bindings[12]
              , (EditText) bindings[5]
              , (View) bindings[6]
              , (EditText) bindings[3]
              , (View) bindings[4]
              , (TextView) bindings[7]
              , (ProgressBar) bindings[15]
              , (Overlay) bindings[14]
              , (TextView) bindings[10]
              , (EditText) bindings[8]
              , (View) bindings[9]
              , (ImageView) bindings[17]
              , (ProgressBar) bindings[18]
              , (Button) bindings[13]
              , (TextView) bindings[2]
              , (ScrollView) bindings[0]
            );
        // scrollView is the root, so this clears the root's marker tag before setRootTag attaches
        // this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }
    public ActivityRegistrationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root plus eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only one used, since no variable or field adds another.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change can be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a bound value, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
