/*
 * Binds a deposit layout that holds a countdown and bank-detail texts to typed references. The
 * root is scanned into a 14-slot array by id, and six slots are cast and passed to the parent. The
 * root is tagged with this binding and then invalidated. The only state is mDirtyFlags, which is
 * set by invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under a
 * lock on this instance.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import com.obberex.app.bric.R;

public class ViewDepositSpeLayoutBindingImpl extends ViewDepositSpeLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: thirteen ids fill slots 1 to 13, and mapBindings puts the root
     * LinearLayout at slot 0.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlt_top, 1);
        sViewsWithIds.put(R.id.llt_bottom, 2);
        sViewsWithIds.put(R.id.count_down_time_view, 3);
        sViewsWithIds.put(R.id.tv_deposit_amount, 4);
        sViewsWithIds.put(R.id.tv_clabe, 5);
        sViewsWithIds.put(R.id.icon_copy_clabe, 6);
        sViewsWithIds.put(R.id.rlt_company, 7);
        sViewsWithIds.put(R.id.tv_company_name, 8);
        sViewsWithIds.put(R.id.rlt_account_number, 9);
        sViewsWithIds.put(R.id.tv_bank_details, 10);
        sViewsWithIds.put(R.id.tv_guide, 11);
        sViewsWithIds.put(R.id.tv_question_3, 12);
        sViewsWithIds.put(R.id.tv_question_4, 13);
    }

    public ViewDepositSpeLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is the root slot plus the highest id slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewDepositSpeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order: 3, 6, 5, 4, 12, 13. Slot 3 must be a
        // CountdownTimeView, or the cast throws.
        super(bindingComponent, root
            , (com.obberex.app.bric.ui.view.CountdownTimeView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets the flag to 1 so that hasPendingBindings returns true until the next
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id while holding no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
