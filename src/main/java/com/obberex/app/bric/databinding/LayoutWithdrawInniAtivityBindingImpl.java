/*
 * Builds the binding for a withdraw screen whose root nests three included layouts and two view
 * stubs. mapBindings fills 22 slots, using sIncludes for the includes and sViewsWithIds for plain
 * ids. The private constructor then hands the slots to the superclass, wraps the two ViewStubs in
 * ViewStubProxy objects and links the includes and stubs to this parent. Invalidation, pending
 * checks and execution each act first on this binding's own flags and then on the three includes;
 * a stub's binding joins execution only once it exists.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class LayoutWithdrawInniAtivityBindingImpl extends LayoutWithdrawInniAtivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call gives the parent slot, the include tag, the slot the included
        // binding takes, and its layout. The title bar sits in the root (0) at slot 3, the error
        // layout in slot 1 at slot 5, and the account header in slot 2 at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_layout"},
            new int[] {3},
            new int[] {R.layout.view_title_bar_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {5},
            new int[] {R.layout.layout_error});
        sIncludes.setIncludes(2, 
            new String[] {"account_info_head_layout"},
            new int[] {4},
            new int[] {R.layout.account_info_head_layout});
        // Plain id-bearing views take slots 6 to 21, after the root, the two containers and the
        // three includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 6);
        sViewsWithIds.put(R.id.layout_withdraw, 7);
        sViewsWithIds.put(R.id.tv_balance_title, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.layout_withdrawal_input, 10);
        sViewsWithIds.put(R.id.layout_withdrawal_down, 11);
        sViewsWithIds.put(R.id.tv_withdraw_unit, 12);
        sViewsWithIds.put(R.id.tv_amount, 13);
        sViewsWithIds.put(R.id.tv_max_amount, 14);
        sViewsWithIds.put(R.id.tv_count, 15);
        sViewsWithIds.put(R.id.rlt_send_request, 16);
        sViewsWithIds.put(R.id.tv_send_request, 17);
        sViewsWithIds.put(R.id.layout_to_deposit, 18);
        sViewsWithIds.put(R.id.layout_input_container, 20);
        sViewsWithIds.put(R.id.layout_down_container, 21);
        // tv_to_deposit is listed after slots 20 and 21 but still maps to 19; SparseIntArray
        // lookups do not depend on insertion order.
        sViewsWithIds.put(R.id.tv_to_deposit, 19);
    }

    public LayoutWithdrawInniAtivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indexes 0 to 21. Any higher slot above means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutWithdrawInniAtivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, so slots are read out of sequence.
        // Slots 11 and 10 are ViewStubs, wrapped here in proxies rather than passed as views.
        super(bindingComponent, root
            , (com.obberex.app.bric.databinding.AccountInfoHeadLayoutBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.obberex.app.bric.databinding.LayoutErrorBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (com.obberex.app.bric.ui.view.NestedScrollBaseView) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (android.widget.RelativeLayout) bindings[16]
            , (com.obberex.app.bric.ui.view.ClearEditText) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        android.widget.TextView tvCount = (android.widget.TextView) bindings[15];
        android.widget.TextView tvMaxAmount = (android.widget.TextView) bindings[14];
        android.widget.TextView tvWithdrawUnit = (android.widget.TextView) bindings[12];
        // setContainedBinding makes this binding the parent of each include, so a rebind an
        // include requests is routed through this binding.
        setContainedBinding(this.bonusPanel);
        setContainedBinding(this.retryStub);
        this.focusHolder.setTag(null);
        setContainedBinding(this.titleBar);
        // The stubs are not inflated yet; giving each proxy this parent lets it attach the binding
        // it creates once its stub inflates.
        this.downStub.setContainingBinding(this);
        this.inputStub.setContainingBinding(this);
        setRootTag(root);
        // Leaves the binding and its three includes dirty so the first pass runs over all of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces the all-ones start value; hasPendingBindings treats any nonzero
                // flag as pending work.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        bonusPanel.invalidateAll();
        retryStub.invalidateAll();
        // The includes are invalidated before requestRebind, so the pass it schedules finds them
        // dirty too.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each include in the same order executeBindings runs
        // them; the first include with work ends the check.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (bonusPanel.hasPendingBindings()) {
            return true;
        }
        if (retryStub.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes run, so a change made during
            // the pass sets them again rather than being lost.
            mDirtyFlags = 0;
        }
        // The three includes are always present, so they run without a null check, unlike the
        // stubs below.
        executeBindingsOn(titleBar);
        executeBindingsOn(bonusPanel);
        executeBindingsOn(retryStub);
        // view stubs only carry a binding once inflated
        if (downStub.getBinding() != null) {
            executeBindingsOn(downStub.getBinding());
        }
        if (inputStub.getBinding() != null) {
            executeBindingsOn(inputStub.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
