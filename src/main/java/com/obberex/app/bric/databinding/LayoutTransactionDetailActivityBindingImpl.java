/*
 * Builds the transaction-detail binding from an inflated view tree. Static tables map each layout
 * id and include to a slot, mapBindings fills the slots, and the private constructor hands 44 of
 * them to LayoutTransactionDetailActivityBinding in its parameter order. Two included bindings, a
 * title bar and a contact-customer panel, are linked as children. invalidateAll,
 * hasPendingBindings and executeBindings cover this binding's mDirtyFlags under its own lock and
 * then both children in a fixed order. No expressions are bound at this level, so a pass only
 * clears the flags and runs the children.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTransactionDetailActivityBindingImpl extends LayoutTransactionDetailActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 55 slots, indices 0 to 54, must equal the count given to mapBindings; the title bar
        // include lives under slot 0 and fills slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(0, new String[] {"view_title_bar3_layout"},
            new int[] {2}, new int[] {com.obberex.app.bric.R.layout.view_title_bar3_layout});
        // The contact-customer include lives under slot 1, a LinearLayout, and fills slot 3; slots
        // 0 and 1 are the two views whose tags the constructor clears later.
        sIncludes.setIncludes(1, new String[] {"view_contact_customer_layout"},
            new int[] {3}, new int[] {com.obberex.app.bric.R.layout.view_contact_customer_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry sends a view id to its slot; for example img_hint goes to 25, which becomes
        // the first argument of the super call.
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_container, 4);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_value, 5);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_cancel, 6);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_msg, 7);
        sViewsWithIds.put(com.obberex.app.bric.R.id.recycler_view, 8);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_order_info, 9);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_pay_details, 10);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_amount_after, 11);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_amount_after_hint, 12);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_amount_after, 13);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_fee, 14);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_service_fee, 15);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_bonus, 16);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_bonus_hint, 17);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_bonus, 18);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_order_no_title, 19);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_order_no, 20);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_receiving_account_parent, 21);
        sViewsWithIds.put(com.obberex.app.bric.R.id.llt_list, 22);
        sViewsWithIds.put(com.obberex.app.bric.R.id.llt_list_title, 23);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_list_title, 24);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_hint, 25);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_receiving_account_info, 26);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_mobile_no_title, 27);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_mobile_no, 28);
        sViewsWithIds.put(com.obberex.app.bric.R.id.llt_email, 29);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_email_title, 30);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_email, 31);
        sViewsWithIds.put(com.obberex.app.bric.R.id.llt_full_name, 32);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_full_name_title, 33);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_full_name, 34);
        sViewsWithIds.put(com.obberex.app.bric.R.id.llt_bank_name, 35);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_bank_name, 36);
        sViewsWithIds.put(com.obberex.app.bric.R.id.llt_bank_account_number, 37);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_bank_account_number, 38);
        sViewsWithIds.put(com.obberex.app.bric.R.id.llt_bank_holder_name, 39);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_bank_account_name_title, 40);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_bank_holder_name, 41);
        sViewsWithIds.put(com.obberex.app.bric.R.id.llt_account_number, 42);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_bank_account_no, 43);
        sViewsWithIds.put(com.obberex.app.bric.R.id.llt_ifsc, 44);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_ifsc_code, 45);
        sViewsWithIds.put(com.obberex.app.bric.R.id.recycler_view_child, 46);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_refund_content, 47);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_error, 48);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_error_msg, 49);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_retry, 50);
        sViewsWithIds.put(com.obberex.app.bric.R.id.rlt_split_order_hint, 51);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_bg, 52);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_split_order_hint, 53);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_split_order_ex, 54);
    }

    public LayoutTransactionDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 55-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private LayoutTransactionDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slot 25 goes first
        // and slot 5 last. Most arguments are TextView or LinearLayout, so a reordering still
        // compiles and silently wires the wrong view.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (com.obberex.app.bric.databinding.ViewContactCustomerLayoutBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (com.obberex.app.bric.databinding.ViewTitleBar3LayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[8]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[46]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // link the included layouts' bindings back to this one
        if (this.contactCustomerLayout != null) {
            // Routes the contact panel's rebind requests through this binding.
            setContainedBinding(this.contactCustomerLayout);
        }
        if (this.titleBarLayout != null) {
            // Same linking for the title bar.
            setContainedBinding(this.titleBarLayout);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Registers this binding on root under the dataBinding tag, so it can be found again from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones starting value of mDirtyFlags and schedules the first pass for
        // this binding and both children.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass, because the other two methods only test
                // for nonzero or clear the flags.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated before the rebind request, so the coming pass finds them
        // dirty as well.
        titleBarLayout.invalidateAll();
        contactCustomerLayout.invalidateAll();
        // Schedules the pass instead of calling executeBindings directly.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then the title bar, then the contact panel; the first dirty
        // one ends the check with true.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        if (contactCustomerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the children run, so a change flagged in the meantime
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        // run the included layouts' bindings
        executeBindingsOn(titleBarLayout);
        // Runs after the title bar on every pass.
        executeBindingsOn(contactCustomerLayout);
    }
    /**
     * Starts with every bit set and is replaced by the constructor's invalidateAll; this class
     * reads and writes it only inside synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change notifications never mark this binding dirty.
        return false;
    }
}
