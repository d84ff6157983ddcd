/*
 * Binds a withdrawal order details layout to the typed views its parent class takes. mapBindings
 * fills 16 slots from the root using the id table. The constructor forwards eleven of those slots:
 * an image view, three linear layouts and seven text views. Dirty-flag handling follows the same
 * mark, schedule and clear cycle, with no variables.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class MexicoWithdrawOrderDetailsLayoutBindingImpl extends MexicoWithdrawOrderDetailsLayoutBinding {

    /**
     * Id-to-slot table; R.id.tv_bank_account_number is slot 15 and R.id.img_payment_method is slot
     * 2, the one slot cast to ImageView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llt_payment_method, 1);
        sViewsWithIds.put(R.id.img_payment_method, 2);
        sViewsWithIds.put(R.id.tv_payment_method, 3);
        sViewsWithIds.put(R.id.llt_full_name, 4);
        sViewsWithIds.put(R.id.tv_full_name, 5);
        sViewsWithIds.put(R.id.llt_mobile_number, 6);
        sViewsWithIds.put(R.id.tv_mobile_number, 7);
        sViewsWithIds.put(R.id.llt_email_address, 8);
        sViewsWithIds.put(R.id.tv_email_address, 9);
        sViewsWithIds.put(R.id.llt_bank_name, 10);
        sViewsWithIds.put(R.id.tv_bank_name, 11);
        sViewsWithIds.put(R.id.llt_clabe_no, 12);
        sViewsWithIds.put(R.id.tv_clabe_no, 13);
        sViewsWithIds.put(R.id.llt_bank_account_number, 14);
        sViewsWithIds.put(R.id.tv_bank_account_number, 15);
    }

    public MexicoWithdrawOrderDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the 15 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private MexicoWithdrawOrderDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor; seven TextView slots (15, 11, 13,
        // 9, 5, 7, 3) mean a swap compiles and casts without complaint.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the plain tag on layoutAccountInfo; the binding reference is kept under the
        // separate keyed tag set next.
        layoutAccountInfo.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the flags at 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then schedules the rebind outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a rebind is still pending.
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
     * Accepts every variableId and returns true.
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
     * Clears the flags without touching any view.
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
