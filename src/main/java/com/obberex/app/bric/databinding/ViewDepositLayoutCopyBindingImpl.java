/*
 * Binds a layout rooted at a LinearLayout to one ImageView and many TextView fields. mapBindings
 * fills a 23-slot array, with the root at slot 0 and the views named in sViewsWithIds at 1 to 22,
 * and the private constructor passes selected slots to the superclass in its parameter order. Then
 * the root's plain tag is cleared, the root is tagged with this binding under the dataBinding key,
 * and invalidateAll() sets the dirty word to 1 and requests a rebind. There are no variables or
 * observed fields, so executeBindings() only resets the word, after which hasPendingBindings()
 * reports false.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class ViewDepositLayoutCopyBindingImpl extends ViewDepositLayoutCopyBinding {

    /**
     * Slots run from 1 to 22 in one sequence. The 23 passed to mapBindings is that top slot plus
     * one for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_qf_icon, 1);
        sViewsWithIds.put(R.id.tv_qf_name, 2);
        sViewsWithIds.put(R.id.tv_copy_result, 3);
        sViewsWithIds.put(R.id.linear_hours, 4);
        sViewsWithIds.put(R.id.tv_hour_left, 5);
        sViewsWithIds.put(R.id.tv_hour_right, 6);
        sViewsWithIds.put(R.id.tv_hour_division, 7);
        sViewsWithIds.put(R.id.linear_minutes, 8);
        sViewsWithIds.put(R.id.tv_min_left, 9);
        sViewsWithIds.put(R.id.tv_min_right, 10);
        sViewsWithIds.put(R.id.tv_min_division, 11);
        sViewsWithIds.put(R.id.linear_seconds, 12);
        sViewsWithIds.put(R.id.tv_second_left, 13);
        sViewsWithIds.put(R.id.tv_second_right, 14);
        sViewsWithIds.put(R.id.tv_amount, 15);
        sViewsWithIds.put(R.id.tv_account_number_title, 16);
        sViewsWithIds.put(R.id.tv_code, 17);
        sViewsWithIds.put(R.id.tv_copy, 18);
        sViewsWithIds.put(R.id.llt_pay_details, 19);
        sViewsWithIds.put(R.id.tv_totle_payment_title, 20);
        sViewsWithIds.put(R.id.tv_order_no_title, 21);
        sViewsWithIds.put(R.id.tv_order_no, 22);
    }

    public ViewDepositLayoutCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ViewDepositLayoutCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order example: tv_code is registered at 17, so bindings[17] is the fourth argument.
        // img_qf_icon at 1 is the first argument and the only ImageView cast. A view of another
        // class in any of these slots would make its cast throw ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under the library's dataBinding key, where
        // DataBindingUtil.getBinding(root) looks it up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones word, so only the value 1 remains before
                // requestRebind().
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any dirty bit remains set. It is false only after executeBindings()
                // has cleared the word.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever schedules a rebind.
        return false;
    }
}
