/*
 * Connects the inflated Brazil KYC deposit dialog to the typed fields of
 * DialogDepositBrazilKycBinding and holds no data variables. mapBindings fills a 25-slot array
 * from VIEW_ID_MAP. The private constructor passes 19 of those slots to the superclass, clears the
 * root's tag and registers the binding on it, then invalidateAll marks it dirty. mDirtyFlags,
 * guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;

public class DialogDepositBrazilKycBindingImpl extends DialogDepositBrazilKycBinding {

    /**
     * Slot 0 is kept for the root, so ids take slots 1 to 24 and the array size below is 24 plus
     * 1, which is 25.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        VIEW_ID_MAP.put(R.id.layout_parent, 1);
        VIEW_ID_MAP.put(R.id.relative_title_bar, 2);
        VIEW_ID_MAP.put(R.id.view_title, 3);
        VIEW_ID_MAP.put(R.id.iv_cancel, 4);
        VIEW_ID_MAP.put(R.id.tv_error_msg, 5);
        VIEW_ID_MAP.put(R.id.edit_email, 6);
        VIEW_ID_MAP.put(R.id.edit_name, 7);
        VIEW_ID_MAP.put(R.id.layout_cpf, 8);
        VIEW_ID_MAP.put(R.id.tv_cpf_title, 9);
        VIEW_ID_MAP.put(R.id.layout_input_area, 10);
        VIEW_ID_MAP.put(R.id.tv_cpf_input, 11);
        VIEW_ID_MAP.put(R.id.tv_cpf_input_hint, 12);
        VIEW_ID_MAP.put(R.id.edit_cpf, 13);
        VIEW_ID_MAP.put(R.id.layout_mobile, 14);
        VIEW_ID_MAP.put(R.id.tv_mobile_title, 15);
        VIEW_ID_MAP.put(R.id.layout_mobile_input_area, 16);
        VIEW_ID_MAP.put(R.id.tv_mobile_input, 17);
        VIEW_ID_MAP.put(R.id.tv_mobile_input_hint, 18);
        VIEW_ID_MAP.put(R.id.edit_mobile, 19);
        VIEW_ID_MAP.put(R.id.layout_bottom, 20);
        VIEW_ID_MAP.put(R.id.tv_cancel, 21);
        VIEW_ID_MAP.put(R.id.tv_deposit, 22);
        VIEW_ID_MAP.put(R.id.layout_desc, 23);
        // layout_container is mapped last, at 24, but reaches the superclass as its sixth
        // argument, a RelativeLayout; the cast order follows the superclass parameters, not these
        // indices.
        VIEW_ID_MAP.put(R.id.layout_container, 24);
    }

    public DialogDepositBrazilKycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, VIEW_ID_MAP));
    }
    /**
     * Slots 1, 2, 3, 20 and 23 are found by mapBindings but handed to no field.
     */
    private DialogDepositBrazilKycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ClearEditInputText) bindings[13]
            , (EditFlowHintView) bindings[6]
            , (ClearEditInputText) bindings[19]
            , (EditFlowHintView) bindings[7]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The keyed dataBinding tag is separate from the plain tag cleared above, and lets the
        // library map the root back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts the binding dirty, so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from the end of construction until executeBindings next runs.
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
     * No variable is declared, so the id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The only work is resetting the flags to 0; no view is updated.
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
