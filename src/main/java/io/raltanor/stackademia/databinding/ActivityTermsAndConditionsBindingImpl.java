/*
 * Fills ActivityTermsAndConditionsBinding from an inflated tree and keeps one dirty bit. The
 * constructor maps the tree into 15 slots, slot 0 for the root ConstraintLayout and 1 to 14 by
 * view id, then marks everything dirty. executeBindings only clears that bit, since nothing is
 * bound or observed.
 */
package io.raltanor.stackademia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class ActivityTermsAndConditionsBindingImpl extends ActivityTermsAndConditionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so every non-root view is found through this id map.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.activityTermsAndConditions, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.linearLayout2, 3);
    sViewsWithIds.put(R.id.contactPermissionText, 4);
    sViewsWithIds.put(R.id.linearLayout3, 5);
    sViewsWithIds.put(R.id.contactPermissionCheckbox, 6);
    sViewsWithIds.put(R.id.linearLayout, 7);
    sViewsWithIds.put(R.id.termsConditionsText, 8);
    sViewsWithIds.put(R.id.termCheckbox, 9);
    sViewsWithIds.put(R.id.privacyPolicy, 10);
    sViewsWithIds.put(R.id.agreeToContinue, 11);
    sViewsWithIds.put(R.id.ok, 12);
    sViewsWithIds.put(R.id.main_overlay, 13);
    sViewsWithIds.put(R.id.loader, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityTermsAndConditionsBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityTermsAndConditionsBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed. Slot order differs from field order; for example,
    // agreeToContinue comes from slot 11 and closeButton from slot 2. Both the cast and the slot
    // must therefore be kept in step with the id map.
    super(bindingComponent, root, 0, (android.widget.ScrollView) bindings[1],
        (android.widget.TextView) bindings[11], (android.widget.Button) bindings[2],
        (android.widget.CheckBox) bindings[6], (android.widget.TextView) bindings[4],
        (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[3],
        (android.widget.LinearLayout) bindings[5], (android.widget.ProgressBar) bindings[14],
        (io.raltanor.stackademia.ui.views.Overlay) bindings[13],
        (android.widget.Button) bindings[12], (android.widget.TextView) bindings[10],
        (android.widget.CheckBox) bindings[9], (android.widget.TextView) bindings[8]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, because it is the one view located by tag rather than by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x1 is the only flag. It replaces the all-ones start value and is what
            // hasPendingBindings sees until the next executeBindings.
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
    // Holds no variables; any id returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no field change ever triggers a rebind.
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
