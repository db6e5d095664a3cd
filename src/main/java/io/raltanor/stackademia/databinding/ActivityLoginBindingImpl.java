package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.ui.views.Overlay;

/**
 * Concrete binding for activity_login. Slot numbers are shared by the static table, mapBindings and
 * the constructor casts, so the three change together.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids in layout order; slots below 1 hold the root.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.google_login_button, 2);
        sViewsWithIds.put(R.id.facebook_login_button, 3);
        sViewsWithIds.put(R.id.fb_login_button, 4);
        sViewsWithIds.put(R.id.email_login_button, 5);
        sViewsWithIds.put(R.id.main_overlay, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root and 7 id view(s).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[3]
            , (LoginButton) bindings[4]
            , (Button) bindings[2]
            , (Overlay) bindings[6]
            , (ProgressBar) bindings[7]
            , (VideoView) bindings[1]
            );
        // Slot 0 is the root FrameLayout. It has no field in the base class, so it is kept here.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, before setRootTag stores the
        // binding on it.
        this.mboundView0.setTag(null);
        // Marks the root as bound by this binding.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout binds nothing.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under.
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
