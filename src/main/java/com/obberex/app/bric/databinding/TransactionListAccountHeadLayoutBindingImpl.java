/*
 * Builds the concrete binding for a four-slot layout. mapBindings puts the root in slot 0 and
 * tv_total_amount, tv_balance and tv_bonus in slots 1 to 3, and the private constructor hands them
 * to the superclass. The root is then tagged with this binding and marked dirty. Since there are
 * no variables or watched fields, each later executeBindings() pass only resets the flag.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class TransactionListAccountHeadLayoutBindingImpl extends TransactionListAccountHeadLayoutBinding {

    /**
     * Holds three id-to-slot entries. Slot 0 is left for the root, which is why mapBindings is
     * given 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_amount, 1);
        sViewsWithIds.put(R.id.tv_balance, 2);
        sViewsWithIds.put(R.id.tv_bonus, 3);
    }

    public TransactionListAccountHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TransactionListAccountHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: layoutBalance gets slot 0, tvBalance 2
        // (tv_balance), tvBonus 3 (tv_bonus) and tvTotalAmount 1 (tv_total_amount).
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // layoutBalance is bindings[0], the root itself. Its plain tag is cleared after mapping.
        this.layoutBalance.setTag(null);

        // Stores this binding on the root under the dataBinding key so
        // DataBindingUtil.getBinding(root) can return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings(), and true again after each
        // invalidateAll().
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so nothing here ever triggers a rebind.
        return false;
    }
}
