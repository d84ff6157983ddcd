/*
 * Connects the order information layout to the five typed views its parent keeps. mapBindings
 * fills 7 slots from the root using the id table. The constructor forwards slots 3, 0, 6, 2 and 4.
 * Rebinding only clears a dirty flag, because nothing is bound.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class OrderInformationNormalBindingImpl extends OrderInformationNormalBinding {

    /**
     * R.id.layout_fee is slot 3, which becomes layoutServiceFee, and R.id.tv_amount_after is slot
     * 6, which becomes tvRealAmount.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_no_title, 1);
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.layout_fee, 3);
        sViewsWithIds.put(R.id.tv_service_fee, 4);
        sViewsWithIds.put(R.id.layout_amount_after, 5);
        sViewsWithIds.put(R.id.tv_amount_after, 6);
    }

    public OrderInformationNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private OrderInformationNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to layoutServiceFee, root slot 0 to layoutOrderInfo, slot 6 to tvRealAmount,
        // slot 2 to tvOrderNo and slot 4 to tvServiceFee.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // layoutOrderInfo is the root; only its plain tag is cleared.
        layoutOrderInfo.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Marks dirty inside the lock, then calls requestRebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending until executeBindings stores 0.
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
     * Only resets mDirtyFlags.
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
