/*
 * Binds the FAQ screen layout: a LinearLayout root with an included title bar and 25 views with
 * ids, which the base class stores as fields. The public constructor has mapBindings fill a
 * 27-slot array from the view tree. The private constructor casts chosen slots into the base
 * constructor, links the title bar as a child binding, tags the root and marks everything dirty.
 * With no binding expressions, executeBindings only clears dirtyFlags and runs the title bar.
 * hasPendingBindings and invalidateAll combine this binding's flag with the title bar's state.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutFaqActivityBindingImpl extends LayoutFaqActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 27 slots are the root in slot 0, the title bar in slot 1 and 25 id slots, 2 through
        // 26. The count must match the 27 given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The include sits under the root, at index 0, and its binding fills slot 1, which is
        // later cast to ViewTitleBarLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_layout"},
            new int[] {1},
            new int[] {com.obberex.app.bric.R.layout.view_title_bar_layout});
        // The slot numbers here are the indices the private constructor reads. For example,
        // recycle_faq_trade maps to 8 and becomes recycleTrade, and recycle_deposit_trade maps to
        // 12 and becomes recycleDeposit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_search, 2);
        sViewsWithIds.put(com.obberex.app.bric.R.id.edit_search, 3);
        sViewsWithIds.put(com.obberex.app.bric.R.id.bt_search, 4);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_trade_left, 5);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_trade_arrow, 6);
        sViewsWithIds.put(com.obberex.app.bric.R.id.trade_line, 7);
        sViewsWithIds.put(com.obberex.app.bric.R.id.recycle_faq_trade, 8);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_deposit_left, 9);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_deposit_arrow, 10);
        sViewsWithIds.put(com.obberex.app.bric.R.id.deposit_line, 11);
        sViewsWithIds.put(com.obberex.app.bric.R.id.recycle_deposit_trade, 12);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_withdrawal_left, 13);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_withdrawal_arrow, 14);
        sViewsWithIds.put(com.obberex.app.bric.R.id.withdrawal_line, 15);
        sViewsWithIds.put(com.obberex.app.bric.R.id.recycle_withdrawal_trade, 16);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_other_left, 17);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_other_arrow, 18);
        sViewsWithIds.put(com.obberex.app.bric.R.id.other_line, 19);
        sViewsWithIds.put(com.obberex.app.bric.R.id.recycle_other_trade, 20);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_send_msg, 21);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_search_list, 22);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_empty, 23);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_empty_send_msg, 24);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_search_list_container, 25);
        sViewsWithIds.put(com.obberex.app.bric.R.id.recycle_search, 26);
    }

    public LayoutFaqActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array using both tables above, and the private constructor
        // consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutFaqActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, so the indices jump around: bindings[10]
        // (img_deposit_arrow) is third and bindings[18] (img_other_arrow) fourth. A wrong index
        // throws ClassCastException or wires the wrong list to a field.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (com.obberex.app.bric.ui.view.ClearEditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[1]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[12]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[8]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[20]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[26]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            );
        // register this binding as the container of the included title bar
        ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers this instance on the root so a lookup by root view finds it without mapping
        // again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones start value of dirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // This is the same lock that hasPendingBindings and invalidateAll take, so a check never
        // sees a half-updated value.
        synchronized(this) {
                // Marks the end of dirty synchronized region.
            dirtyFlags = 0x0L;
        }
        // With no expressions of its own, the only work in the pass is the included title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // Check if dirty synchronized region.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, a pending pass in the title bar makes the
        // whole binding pending.
        if(titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Any nonzero value reads as pending until executeBindings sets it back to 0.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The title bar is marked dirty too, so the next executeBindingsOn call refreshes it.
        titleBar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * No variables exist, so every id is answered with true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * false: no change to a watched field causes a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
