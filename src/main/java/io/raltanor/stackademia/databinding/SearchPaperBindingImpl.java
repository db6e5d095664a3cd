package io.raltanor.stackademia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.raltanor.stackademia.R;

/**
 * Binds search_paper and forwards every rebind to its included binding, which is observed as a
 * local field.
 */
public class SearchPaperBindingImpl extends SearchPaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) attaches the include to the view in slot 0, the root. Its index 1
        // must match the cast of bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // article_list_small_search is included under the root, its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"article_list_small_search"},
            new int[] {1},
            new int[] {R.layout.article_list_small_search});
        // Null: no view other than the include is mapped by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SearchPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root, 1 include(s).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is observed.
        super(bindingComponent, root, 1
            , (ArticleListSmallSearchBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers cardView as contained in this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.cardView);
        // Marks the root as bound by this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the lower bits belong to the includes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so a full rebind reaches its views.
        cardView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (cardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe with one lifecycle.
        cardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is cardView, the only observed field (count 1).
            case 0 :
                return onChangeCardView((ArticleListSmallSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardView(ArticleListSmallSearchBinding CardView, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records that cardView changed, kept apart from the 0x2
                    // full-invalidation bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates happen; only the dirty flag is reset.
            mDirtyFlags = 0;
        }
        // Runs after the lock is released, so the included binding binds without holding this
        // binding's monitor.
        executeBindingsOn(cardView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardView
        flag 1 (0x2L): null
    flag mapping end*/
}
