/*
 * Resolves a 24-slot view tree into the four typed references its parent keeps, and tracks a dirty
 * flag. The id table names 23 views, and mapBindings finds them under the root. The constructor
 * forwards slots 23, 0, 3 and 17 only. invalidateAll schedules a pass that just clears the flag,
 * since no variables are bound.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class MexicoNotDepositLayoutBindingImpl extends MexicoNotDepositLayoutBinding {

    /**
     * 23 ids in slots 1 to 23; R.id.btn_to_deposit is slot 23, which becomes btnConfirm, and
     * R.id.tv_amount_unit is slot 17, which becomes tvUnit.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_account_value, 3);
        sViewsWithIds.put(R.id.tv_bank_account_des, 4);
        sViewsWithIds.put(R.id.view_change_account_info, 5);
        sViewsWithIds.put(R.id.tv_user_info_error, 6);
        sViewsWithIds.put(R.id.layout_type, 7);
        sViewsWithIds.put(R.id.layout_left, 8);
        sViewsWithIds.put(R.id.img_left_icon, 9);
        sViewsWithIds.put(R.id.tv_left, 10);
        sViewsWithIds.put(R.id.layout_right, 11);
        sViewsWithIds.put(R.id.img_right_icon, 12);
        sViewsWithIds.put(R.id.tv_right, 13);
        sViewsWithIds.put(R.id.layout_type_content, 14);
        sViewsWithIds.put(R.id.tv_withdrawal_amount, 15);
        sViewsWithIds.put(R.id.tv_amount_error, 16);
        sViewsWithIds.put(R.id.tv_amount_unit, 17);
        sViewsWithIds.put(R.id.edit_withdrawal_value, 18);
        sViewsWithIds.put(R.id.tv_max_amount_des, 19);
        sViewsWithIds.put(R.id.tv_max_amount_value, 20);
        sViewsWithIds.put(R.id.tv_number_trans_des, 21);
        sViewsWithIds.put(R.id.tv_number_trans_value, 22);
        sViewsWithIds.put(R.id.btn_to_deposit, 23);
    }

    public MexicoNotDepositLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the 23 ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private MexicoNotDepositLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 23 as btnConfirm, root slot 0 as layoutRoot, slot 3 (R.id.tv_account_value)
        // as tvAmount and slot 17 as tvUnit, in the parent's parameter order.
        super(bindingComponent, root
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            );
        // layoutRoot is the root itself. Its plain tag is cleared, while the keyed tag set below
        // stays separate.
        layoutRoot.setTag(null);
        // Stores the binding on the root under the data binding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets mDirtyFlags to 1 after the initializer's all-ones value and schedules the first
        // rebind.
        invalidateAll();
    }

    /**
     * Marks dirty inside the lock, then requests the rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings zeroes the flags.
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
     * Returns true for any variableId; nothing is held.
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
     * Only resets the dirty flags.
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
