/*
 * Binds the transaction list screen. mapBindings() walks the inflated tree once and fills 16 slots
 * from the include table and id map built in the static block. The private constructor then casts
 * chosen slots into the parent class's typed fields. No expressions are bound here, so the only
 * state is mDirtyFlags, guarded by this object's lock. executeBindings(), hasPendingBindings() and
 * invalidateAll() each act on that flag word and then on the included title bar.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityIndiaTransactionListLayoutBindingImpl extends ActivityIndiaTransactionListLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 16 so slots 0 to 15 fit. The same count is passed to mapBindings(...) below, and
        // both must grow with any new slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The include sits under slot 0, the root, and the title bar binding it creates lands in
        // slot 1, the slot cast to ViewTitleBarLayoutBinding below.
        sIncludes.setIncludes(
            0, new String[] {"view_title_bar_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar_layout});
        // Each id names the slot its view fills. For example, img_arrow goes to 8 and bindings[8]
        // is cast to ImageView, so a slot moved here must move in the casts too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_balance_title, 2);
        sViewsWithIds.put(R.id.tv_date_start, 3);
        sViewsWithIds.put(R.id.view_center_line, 4);
        sViewsWithIds.put(R.id.tv_date_end, 5);
        sViewsWithIds.put(R.id.tv_transaction_type_title, 6);
        sViewsWithIds.put(R.id.tv_transaction_type, 7);
        sViewsWithIds.put(R.id.img_arrow, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recycle_transaction, 10);
        sViewsWithIds.put(R.id.tv_empty, 11);
        sViewsWithIds.put(R.id.layout_container, 12);
        sViewsWithIds.put(R.id.layout_error, 13);
        sViewsWithIds.put(R.id.tv_error_msg, 14);
        sViewsWithIds.put(R.id.tv_retry, 15);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports true until executeBindings()
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public ActivityIndiaTransactionListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityIndiaTransactionListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // link the included title bar back to this binding
        ViewDataBinding containedBinding = this.titleBar;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Stores this binding on the root under the dataBinding key, so it can later be looked up
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, because invalidateAll() reads titleBar, which super() has only just stored.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Cleared under the lock shared with invalidateAll() and hasPendingBindings(). With
        // nothing of its own to evaluate, only the title bar has work.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock. If this binding's flags are 0 but the title bar was invalidated
        // on its own, this still returns true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Leaves only bit 0x2 set, so hasPendingBindings() returns true until executeBindings()
            // resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        // Marked before requestRebind(), so the scheduled pass finds the title bar pending too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist on this layout, so every id and value is accepted, none is stored,
        // and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
