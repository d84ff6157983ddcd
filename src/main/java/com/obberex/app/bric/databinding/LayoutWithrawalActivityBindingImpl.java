/*
 * Builds the withdrawal screen binding. mapBindings walks the root with the include table and the
 * id table into 20 slots. The private constructor casts those slots into the superclass fields,
 * wraps the two ViewStubs in proxies and links the three includes and both stubs to this parent.
 * Every later method acts on the own dirty flags first and then on titleBar, balanceDetail and
 * retryLayout in that fixed order; stub bindings are executed only once they exist.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class LayoutWithrawalActivityBindingImpl extends LayoutWithrawalActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 slots in all. Root (0) holds the title bar at slot 3, slot 1 holds the error layout
        // at 5, and content (2) holds the account header at 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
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
        // layout_container takes slot 18, whereas the withdraw-in screen gives it slot
        // 6. Indexes are not interchangeable between the two screens.
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain ids start at slot 6, after the include slots 3 to 5. Slots 9 and 10 are the
        // ViewStubs for the input and down sections.
        sViewsWithIds.put(R.id.layout_withdraw, 6);
        sViewsWithIds.put(R.id.tv_balance_title, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.layout_withdrawal_input, 9);
        sViewsWithIds.put(R.id.layout_withdrawal_down, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
        sViewsWithIds.put(R.id.tv_max_amount, 12);
        sViewsWithIds.put(R.id.tv_count, 13);
        sViewsWithIds.put(R.id.layout_send_request, 14);
        sViewsWithIds.put(R.id.tv_send_request, 15);
        sViewsWithIds.put(R.id.layout_to_deposit, 16);
        sViewsWithIds.put(R.id.tv_to_deposit, 17);
        sViewsWithIds.put(R.id.layout_container, 18);
        sViewsWithIds.put(R.id.layout_balance, 19);
    }

    public LayoutWithrawalActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 must stay one above the highest slot used (19).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * downStub wraps slot 10 (layout_withdrawal_down) and inputStub wraps slot 9
     * (layout_withdrawal_input), passed in that order.
     */
    private LayoutWithrawalActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the abstract constructor, so loadingContainer comes second though its slot
        // is 18.
        super(bindingComponent, root
            , (com.obberex.app.bric.databinding.AccountInfoHeadLayoutBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.obberex.app.bric.databinding.LayoutErrorBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (com.obberex.app.bric.ui.view.NestedScrollBaseView) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (com.obberex.app.bric.ui.view.ClearEditText) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
        );
        android.widget.LinearLayout layoutSendRequest = (android.widget.LinearLayout) bindings[14];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        android.widget.TextView tvCount = (android.widget.TextView) bindings[13];
        android.widget.TextView tvMaxAmount = (android.widget.TextView) bindings[12];
        // setContainedBinding makes this binding the parent of each include, so a rebind an
        // include requests is routed through this binding.
        setContainedBinding(this.balanceDetail);
        setContainedBinding(this.retryLayout);
        this.focusHolder.setTag(null);
        setContainedBinding(this.titleBar);
        // Lets each proxy hand this parent to the binding it creates once its stub inflates.
        this.downStub.setContainingBinding(this);
        this.inputStub.setContainingBinding(this);
        setRootTag(root);
        // Starts this binding and its three includes dirty so the first pass runs over all of
        // them.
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
        balanceDetail.invalidateAll();
        retryLayout.invalidateAll();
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
        // Checked after the own flags and in the same order executeBindings runs them; the first
        // include with work ends the check.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (balanceDetail.hasPendingBindings()) {
            return true;
        }
        if (retryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing it, since this binding has no variable
            // fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists, so every field change is ignored and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the includes execute; this binding has no views of its
            // own to update.
            mDirtyFlags = 0;
        }
        // The three includes are always present, so they run without the null check the stubs
        // need.
        executeBindingsOn(titleBar);
        executeBindingsOn(balanceDetail);
        executeBindingsOn(retryLayout);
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
