/*
 * Wires the settings screen layout into the abstract binding's fields and keeps eleven nested
 * separator bindings in step with it. A 46-slot array is filled from two static tables. sIncludes
 * places each separator_view include in slots 11–21 under its container in slots 1–10, and
 * sViewsWithIds maps view ids to slots 22–45, which leaves slot 0 for the root. The constructor
 * casts those slots into superclass fields and private include fields. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding's own dirty
 * flag and then repeat the call on every separator binding in slot order.
 */
package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.raltanor.stackademia.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 46 slots = root slot 0 + containers 1–10 + separator includes 11–21 + id-mapped views
        // 22–45. Each setIncludes call gives the container slot, the include's layout name, the
        // slot its binding gets and its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(1, 
            new String[] {"separator_view"},
            new int[] {11},
            new int[] {R.layout.separator_view});
        sIncludes.setIncludes(2, 
            new String[] {"separator_view"},
            new int[] {12},
            new int[] {R.layout.separator_view});
        sIncludes.setIncludes(3, 
            new String[] {"separator_view"},
            new int[] {13},
            new int[] {R.layout.separator_view});
        sIncludes.setIncludes(4, 
            new String[] {"separator_view"},
            new int[] {14},
            new int[] {R.layout.separator_view});
        sIncludes.setIncludes(5, 
            new String[] {"separator_view"},
            new int[] {15},
            new int[] {R.layout.separator_view});
        // Container slot 6 is the only one holding two separators, which take slots 16 and 17.
        sIncludes.setIncludes(6, 
            new String[] {"separator_view","separator_view"},
            new int[] {16,17},
            new int[] {R.layout.separator_view,R.layout.separator_view});
        sIncludes.setIncludes(7, 
            new String[] {"separator_view"},
            new int[] {18},
            new int[] {R.layout.separator_view});
        sIncludes.setIncludes(8, 
            new String[] {"separator_view"},
            new int[] {19},
            new int[] {R.layout.separator_view});
        sIncludes.setIncludes(9, 
            new String[] {"separator_view"},
            new int[] {20},
            new int[] {R.layout.separator_view});
        sIncludes.setIncludes(10, 
            new String[] {"separator_view"},
            new int[] {21},
            new int[] {R.layout.separator_view});
        // Views found by id take slots 22–45, after every include slot, so the two ranges do not
        // overlap.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 22);
        sViewsWithIds.put(R.id.setting_toptext, 23);
        sViewsWithIds.put(R.id.scrollView, 24);
        sViewsWithIds.put(R.id.topLayout, 25);
        sViewsWithIds.put(R.id.radioGroupMainView, 26);
        sViewsWithIds.put(R.id.bigger_version, 27);
        sViewsWithIds.put(R.id.free_scroll, 28);
        sViewsWithIds.put(R.id.smaller_version, 29);
        sViewsWithIds.put(R.id.referenceManagersText, 30);
        sViewsWithIds.put(R.id.notificationsText, 31);
        sViewsWithIds.put(R.id.emailPassword, 32);
        sViewsWithIds.put(R.id.nightModeText, 33);
        sViewsWithIds.put(R.id.nightmodeSwitch, 34);
        sViewsWithIds.put(R.id.instAccessText, 35);
        sViewsWithIds.put(R.id.instAccessSubtext, 36);
        sViewsWithIds.put(R.id.instAccessSwitch, 37);
        sViewsWithIds.put(R.id.seenPapersText, 38);
        sViewsWithIds.put(R.id.seenPapersSwitch, 39);
        sViewsWithIds.put(R.id.manageData, 40);
        sViewsWithIds.put(R.id.orcidText, 41);
        sViewsWithIds.put(R.id.helpText, 42);
        sViewsWithIds.put(R.id.bottomLayout, 43);
        sViewsWithIds.put(R.id.setting_logout, 44);
        sViewsWithIds.put(R.id.versionNumber, 45);
    }
    /**
     * mboundView1 and mboundView2 hold container slots 1 and 2, which no superclass field covers.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each SeparatorViewBinding field holds the binding of one include. This one holds slot 21,
     * the separator inside container slot 10 (guidanceLayout).
     */
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView10;
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView21;
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView3;
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView4;
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView5;
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView6;
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView61;
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView7;
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView8;
    @NonNull
    private final io.raltanor.stackademia.databinding.SeparatorViewBinding mboundView9;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 46 slots and builds a SeparatorViewBinding, rather than a plain
        // view, for each include slot listed in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass parameter order. Container slots appear here as layouts,
        // for example slot 5 as emailPasswordLayout and slot 10 as guidanceLayout; slots 1 and 2
        // are kept below in private fields instead.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.SwitchCompat) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ScrollView) bindings[24]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[45]
            );
        // The root and the container slots are located by tag rather than through sViewsWithIds,
        // so their tags are reset to null once the references are held. Views in slots 22–45 are
        // not touched.
        this.emailPasswordLayout.setTag(null);
        this.fragmentSettings.setTag(null);
        this.guidanceLayout.setTag(null);
        this.manageDataLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each include's binding is cast from its slot and linked to this binding by
        // setContainedBinding, so its rebind requests go through this parent. Slot mapping: 11
        // mboundView11, 12 mboundView21, 13–16 mboundView3–6, 17 mboundView61, 18–20
        // mboundView7–9, 21 mboundView10.
        this.mboundView10 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[21];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[12];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[13];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[14];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[15];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[16];
        setContainedBinding(this.mboundView6);
        this.mboundView61 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[17];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[18];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[19];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (io.raltanor.stackademia.databinding.SeparatorViewBinding) bindings[20];
        setContainedBinding(this.mboundView9);
        this.nightModeLayout.setTag(null);
        this.notificationsLayout.setTag(null);
        this.orcidLayout.setTag(null);
        this.referenceManagersLayout.setTag(null);
        this.seenPapersLayout.setTag(null);
        // setRootTag runs after every field is assigned; invalidateAll then marks this binding and
        // all eleven separators dirty and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag defined, and it replaces the all-ones field initializer.
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated before requestRebind, so the coming pass finds them dirty
        // too; the calls run in slot order 11 through 21.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView61.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flag is checked first, under the lock. Each separator is then asked outside the
        // lock, in slot order, and the first one with pending work makes this return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all eleven separator bindings, so any lifecycle-aware data they
        // bind follows this screen's owner. A null owner is passed on in the same way.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field can change and there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the own flag is cleared under the lock; the separators' bindings run
            // afterwards, outside it.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each separator's pending bindings in this same pass, in slot
        // order 11 through 21.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
