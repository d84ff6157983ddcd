/*
 * Ties the views of a second withdrawal-info layout to typed references and keeps a dirty-flag
 * word for rebinding. mapBindings walks the root and fills 18 slots using the id table. The
 * private constructor casts each slot and passes it to the parent in constructor order.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock,
 * while setVariable and onFieldChange bind nothing.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class MexicoBankWithdrawInfoLayoutSecondBindingImpl extends MexicoBankWithdrawInfoLayoutSecondBinding {

    /**
     * Id-to-slot table with slot 0 kept for the root; R.id.rlv_bank_name, for instance, lands in
     * slot 17 and is cast to RecyclerBaseView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llt_full_name, 1);
        sViewsWithIds.put(R.id.tv_full_name, 2);
        sViewsWithIds.put(R.id.llt_mobile, 3);
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.llt_email, 5);
        sViewsWithIds.put(R.id.tv_email, 6);
        sViewsWithIds.put(R.id.rlt_bank_name, 7);
        sViewsWithIds.put(R.id.llt_bank_name, 8);
        sViewsWithIds.put(R.id.tv_bank_name_hint, 9);
        sViewsWithIds.put(R.id.tv_bank_name, 10);
        sViewsWithIds.put(R.id.layout_bank_no, 11);
        sViewsWithIds.put(R.id.tv_bano_no_title, 12);
        sViewsWithIds.put(R.id.layout_bank_input_area, 13);
        sViewsWithIds.put(R.id.tv_bano_no_input, 14);
        sViewsWithIds.put(R.id.tv_bank_no_input_hint, 15);
        sViewsWithIds.put(R.id.edit_bank_card_no, 16);
        sViewsWithIds.put(R.id.rlv_bank_name, 17);
    }

    public MexicoBankWithdrawInfoLayoutSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the 17 ids plus the root; the count must grow with the table or a new
        // slot index is out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private MexicoBankWithdrawInfoLayoutSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the parent constructor; eight of the slots are cast to
        // TextView, so a swapped pair would not be caught by any cast.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obberex.app.bric.ui.view.ClearEditInputText) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clears only the root's plain tag; the binding reference goes under the separate keyed
        // tag on the next line.
        layoutRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Overwrites the initial all-ones flag value with 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit inside the lock and calls requestRebind after releasing it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because the flags are nonzero until then.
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
     * Returns true for any variableId while keeping no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing mDirtyFlags is the whole rebind; nothing is written to the views.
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
