/*
 * Binds a phone-number deposit view tree to typed references. It maps the root into a 14-slot
 * array by view id, hands eleven of those slots to the parent and tags the root with this binding.
 * mDirtyFlags is its only state: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import com.obberex.app.bric.R;

public class ViewDepositLayoutPhoneBindingImpl extends ViewDepositLayoutPhoneBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slots 1 to 13 are taken by ids, and slot 0 is kept for the
     * root RelativeLayout.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_stroke, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.layout_mobile_number, 4);
        sViewsWithIds.put(R.id.tv_area_heard, 5);
        sViewsWithIds.put(R.id.rlt_input_phone, 6);
        sViewsWithIds.put(R.id.layout_mobile_number_input, 7);
        sViewsWithIds.put(R.id.view_mobile_number_input, 8);
        sViewsWithIds.put(R.id.rlt_clear, 9);
        sViewsWithIds.put(R.id.img_clear, 10);
        sViewsWithIds.put(R.id.llt_error, 11);
        sViewsWithIds.put(R.id.tv_error_msg, 12);
        sViewsWithIds.put(R.id.tv_ovo_video, 13);
    }

    public ViewDepositLayoutPhoneBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 slots cover the root at index 0 plus the highest id slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewDepositLayoutPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (layout_mobile_number) is passed first as a LinearLayout, and slot 8
        // (view_mobile_number_input) is passed last as a ClearEditInputText. The parent's
        // parameter order, not the slot order, decides the sequence.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.obberex.app.bric.ui.view.ClearEditInputText) bindings[8]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding can retrieve it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so a set here and a
        // clear on another thread do not race.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. It only asks for executeBindings to run later, and
        // executeBindings resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
