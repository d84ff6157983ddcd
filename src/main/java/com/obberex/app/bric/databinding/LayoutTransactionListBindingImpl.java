/*
 * Turns an inflated transaction-list view tree into a LayoutTransactionListBinding and links two
 * included bindings, the title bar and the account head, as children. The id and include tables
 * route each view into a slot of the 15-slot array that mapBindings returns. The private
 * constructor passes ten of those slots to the base class. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock, then forward to the title bar and
 * after it the account head.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTransactionListBindingImpl extends LayoutTransactionListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots, indices 0 to 14; the title bar include sits under the root in slot 0 and fills
        // slot 2, and the account-head include sits under slot 1 and fills slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"view_title_bar_layout"},
            new int[] {2}, new int[] {com.obberex.app.bric.R.layout.view_title_bar_layout});
        sIncludes.setIncludes(1, new String[] {"transaction_list_account_head_layout"},
            new int[] {3}, new int[] {com.obberex.app.bric.R.layout.transaction_list_account_head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title takes slot 4, while tran_page at 11 and view_table_layout at 10 become
        // transactionPager and tabLayout.
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_title, 4);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_container, 5);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_balance_title, 6);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_balance, 7);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_space, 8);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_tab, 9);
        sViewsWithIds.put(com.obberex.app.bric.R.id.view_table_layout, 10);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tran_page, 11);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_error, 12);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_error_msg, 13);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_retry, 14);
    }

    public LayoutTransactionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 15-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private LayoutTransactionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order; accountHeadContainer is slot 1, which has
        // no id entry and is filled as the parent named in the account-head include.
        super(bindingComponent, root
            , (com.obberex.app.bric.databinding.TransactionListAccountHeadLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[2]
            , (com.obberex.app.bric.ui.view.page.ViewPagerNoScroll) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            );
        // link the included layouts' bindings back to this one
        if (this.accountHeadLayout != null) {
            // Routes the account head's rebind requests through this binding.
            setContainedBinding(this.accountHeadLayout);
        }
        // Clears the tag on the account-head parent, as the next line does for the root.
        this.accountHeadContainer.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        if (this.titleBarLayout != null) {
            setContainedBinding(this.titleBarLayout);
        }
        // Lets the binding be looked up from root through the dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass; both children are invalidated next,
                // before the rebind is requested.
                mDirtyFlags = 0x4L;
        }
        titleBarLayout.invalidateAll();
        accountHeadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        // Checked after the title bar; either child being dirty is enough to report a pending
        // pass.
        if (accountHeadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change flagged during their pass is not lost.
            mDirtyFlags = 0;
        }
        // run the included layouts' bindings
        executeBindingsOn(titleBarLayout);
        executeBindingsOn(accountHeadLayout);
    }
    /**
     * Starts with all bits set and is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, so this never triggers a rebind.
        return false;
    }
}
