/*
 * Binds the deposit order information layout to its four typed view references. The static table
 * plus mapBindings fill a 7-slot array from the root. The constructor picks slots 4, 0, 5 and 2
 * for the parent's four views. Rebinding only clears a dirty flag.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class MexicoDepositOrderInformationBindingImpl extends MexicoDepositOrderInformationBinding {

    /**
     * Slot assignments; for example R.id.tv_account_clabe is slot 5, which becomes tvClabe, and
     * R.id.llt_copy_clabe is slot 4, which becomes lltCopyClabe.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_no_title, 1);
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.icon_payment_method, 3);
        sViewsWithIds.put(R.id.llt_copy_clabe, 4);
        sViewsWithIds.put(R.id.tv_account_clabe, 5);
        sViewsWithIds.put(R.id.tv_bank_details, 6);
    }

    public MexicoDepositOrderInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MexicoDepositOrderInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slot 4 to lltCopyClabe, root slot 0 to layoutDepositInfo, slot 5 to tvClabe and
        // slot 2 to tvOrderNo, following the parent's parameter order.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // layoutDepositInfo is the root itself; its plain tag is cleared while the keyed binding
        // tag is set separately.
        layoutDepositInfo.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial all-ones flags with 1 and schedules a rebind.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then calls requestRebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending while mDirtyFlags is nonzero.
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
     * Clears the flags; nothing is written to the views.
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
