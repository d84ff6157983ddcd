/*
 * Resolves the views of a third withdrawal-info layout, a read-only style set of text rows, into
 * typed references. The id table assigns 12 slots after the root. mapBindings fills a 13-entry
 * array, and the private constructor casts and forwards ten of those entries. Dirty-flag handling
 * is the same minimal cycle: mark, schedule, clear.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class MexicoBankWithdrawInfoLayoutThirdBindingImpl extends MexicoBankWithdrawInfoLayoutThirdBinding {

    /**
     * Slot table; R.id.tv_change_mec_bank_info sits in slot 12, which the constructor casts to
     * TextView.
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
        sViewsWithIds.put(R.id.llt_bank_name, 7);
        sViewsWithIds.put(R.id.tv_bank_name_hint, 8);
        sViewsWithIds.put(R.id.tv_bank_name, 9);
        sViewsWithIds.put(R.id.llt_account_clabe, 10);
        sViewsWithIds.put(R.id.tv_bank_no, 11);
        sViewsWithIds.put(R.id.tv_change_mec_bank_info, 12);
    }

    public MexicoBankWithdrawInfoLayoutThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the 12 ids plus slot 0; here slot 0 is a LinearLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private MexicoBankWithdrawInfoLayoutThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments in the parent's parameter order; most are TextView, so a mismatch
        // shows only as the wrong view being used.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            );
        layoutRoot.setTag(null);
        // Registers this binding on the root under the data binding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves mDirtyFlags at 1 and queues the first pass.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then schedules a rebind outside it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag value counts as pending.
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
     * Always reports success and stores nothing.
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
     * Resets the flags to 0, which makes hasPendingBindings return false.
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
