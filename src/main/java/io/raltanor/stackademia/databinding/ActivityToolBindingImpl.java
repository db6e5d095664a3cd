/*
 * Maps an inflated activity_tool tree into six slots: the root at 0 and the rest by id at 1 to 5.
 * It keeps one dirty bit that invalidateAll sets and executeBindings clears; no expressions are
 * bound.
 */
package io.raltanor.stackademia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class ActivityToolBindingImpl extends ActivityToolBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_title, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.tool_title, 3);
    sViewsWithIds.put(R.id.tool_image, 4);
    sViewsWithIds.put(R.id.done_button, 5);
  }

  public ActivityToolBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 0, the root, becomes activityEmailSent; the other views are taken by slot. For example,
    // bindings[2] is back_button and bindings[5] is done_button, both Buttons, so a swap would not
    // throw.
    super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[0],
        (android.widget.Button) bindings[2],
        (android.widget.Button) bindings[5], (android.widget.RelativeLayout) bindings[1],
        (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3]);
    // The root is found by tag rather than by id, so its tag is cleared once mapping is done.
    this.activityEmailSent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables: any id returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count 0, so no field change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the bit is the whole rebind.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
