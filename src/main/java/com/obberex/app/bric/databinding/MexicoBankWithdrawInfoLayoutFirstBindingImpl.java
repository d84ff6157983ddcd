/*
 * Connects an inflated view tree to typed view references and tracks one dirty-flag word. The
 * static table gives each view id a slot. mapBindings fills an array of that many slots with the
 * views it finds under the root. The private constructor then casts each slot and hands it to the
 * parent class in that class's parameter order. No variables or observable fields are bound, so a
 * rebind only clears the flags.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class MexicoBankWithdrawInfoLayoutFirstBindingImpl extends MexicoBankWithdrawInfoLayoutFirstBinding {

    /**
     * Maps each view id to its slot in the bindings array, starting at 1 because slot 0 is the
     * root; for example R.id.edit_bank_card_no holds slot 13, which the constructor casts to
     * ClearEditInputText.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_full_name, 1);
        sViewsWithIds.put(R.id.edit_mobile, 2);
        sViewsWithIds.put(R.id.edit_email, 3);
        sViewsWithIds.put(R.id.rlt_bank_name, 4);
        sViewsWithIds.put(R.id.llt_bank_name, 5);
        sViewsWithIds.put(R.id.tv_bank_name_hint, 6);
        sViewsWithIds.put(R.id.tv_bank_name, 7);
        sViewsWithIds.put(R.id.layout_bank_no, 8);
        sViewsWithIds.put(R.id.tv_bano_no_title, 9);
        sViewsWithIds.put(R.id.layout_bank_input_area, 10);
        sViewsWithIds.put(R.id.tv_bano_no_input, 11);
        sViewsWithIds.put(R.id.tv_bank_no_input_hint, 12);
        sViewsWithIds.put(R.id.edit_bank_card_no, 13);
        sViewsWithIds.put(R.id.rlv_bank_name, 14);
    }

    public MexicoBankWithdrawInfoLayoutFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the 14 table entries plus slot 0 for the root; adding an id needs both a
        // new entry and a larger count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private MexicoBankWithdrawInfoLayoutFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the parent constructor's order; slots 3, 1 and
        // 2 all cast to EditFlowHintView, so swapping them still compiles and runs without a cast
        // error.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obberex.app.bric.ui.view.ClearEditInputText) bindings[13]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[3]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[1]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // layoutRoot is slot 0, the root view itself. Only its plain tag is cleared; the keyed tag
        // set next lives in a separate slot.
        layoutRoot.setTag(null);
        // Stores this binding on the root under the library's data binding key, where lookups for
        // this view find the existing binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // already replaced by 1, with a rebind scheduled, when construction ends.
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then asks the base class to schedule a rebind
     * outside the lock; that pass ends in executeBindings, which clears the flag.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit of mDirtyFlags is set; it turns false only once
     * executeBindings stores 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId and returns true without storing anything or scheduling a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so every change callback reports that no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; there are no expressions to evaluate, so the views keep whatever
     * content other code gives them.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
