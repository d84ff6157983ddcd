/*
 * Connects the inflated Brazil deposit dialog to the typed view fields of
 * DialogDepositBrazilBinding, without data variables or observed fields. The public constructor
 * has mapBindings collect views by id into a 34-slot array. The private constructor casts chosen
 * slots up to the superclass, tags the root and marks the binding dirty. mDirtyFlags is the only
 * mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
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
import com.obberex.app.bric.ui.view.CheckBaseBox;
import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;

public class DialogDepositBrazilBindingImpl extends DialogDepositBrazilBinding {

    /**
     * Values run from 1 to 33 because slot 0 is kept for the root view, which is why 34 slots are
     * requested below.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        VIEW_ID_MAP.put(R.id.layout_parent, 1);
        VIEW_ID_MAP.put(R.id.relative_title_bar, 2);
        VIEW_ID_MAP.put(R.id.view_title, 3);
        VIEW_ID_MAP.put(R.id.iv_cancel, 4);
        VIEW_ID_MAP.put(R.id.img_icon, 5);
        VIEW_ID_MAP.put(R.id.tv_value, 6);
        VIEW_ID_MAP.put(R.id.tv_error_msg, 7);
        VIEW_ID_MAP.put(R.id.edit_name, 8);
        VIEW_ID_MAP.put(R.id.layout_cpf, 9);
        VIEW_ID_MAP.put(R.id.tv_cpf_title, 10);
        VIEW_ID_MAP.put(R.id.layout_input_area, 11);
        VIEW_ID_MAP.put(R.id.tv_cpf_input, 12);
        VIEW_ID_MAP.put(R.id.tv_cpf_input_hint, 13);
        VIEW_ID_MAP.put(R.id.edit_cpf, 14);
        VIEW_ID_MAP.put(R.id.layout_cep, 15);
        VIEW_ID_MAP.put(R.id.tv_cep_title, 16);
        VIEW_ID_MAP.put(R.id.layout_cep_input_area, 17);
        VIEW_ID_MAP.put(R.id.tv_cep_input, 18);
        VIEW_ID_MAP.put(R.id.tv_cep_input_hint, 19);
        VIEW_ID_MAP.put(R.id.edit_cep, 20);
        VIEW_ID_MAP.put(R.id.edit_email, 21);
        VIEW_ID_MAP.put(R.id.layout_mobile, 22);
        VIEW_ID_MAP.put(R.id.tv_mobile_title, 23);
        VIEW_ID_MAP.put(R.id.layout_mobile_input_area, 24);
        VIEW_ID_MAP.put(R.id.tv_mobile_input, 25);
        VIEW_ID_MAP.put(R.id.tv_mobile_input_hint, 26);
        VIEW_ID_MAP.put(R.id.edit_mobile, 27);
        // Slot 28 is cast to CheckBaseBox in the private constructor; each slot's view must be the
        // type it is cast to, or construction throws ClassCastException.
        VIEW_ID_MAP.put(R.id.ck_box, 28);
        VIEW_ID_MAP.put(R.id.tv_title_des, 29);
        VIEW_ID_MAP.put(R.id.tv_policy, 30);
        VIEW_ID_MAP.put(R.id.layout_bottom, 31);
        VIEW_ID_MAP.put(R.id.tv_cancel, 32);
        VIEW_ID_MAP.put(R.id.tv_deposit, 33);
    }

    public DialogDepositBrazilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, VIEW_ID_MAP));
    }
    /**
     * Arguments follow the superclass's parameter order, not slot order; slots 1, 2, 3, 29 and 31
     * are collected but given to no field.
     */
    private DialogDepositBrazilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CheckBaseBox) bindings[28]
            , (ClearEditInputText) bindings[20]
            , (ClearEditInputText) bindings[14]
            , (EditFlowHintView) bindings[21]
            , (ClearEditInputText) bindings[27]
            , (EditFlowHintView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[22]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[32]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[33]
            , (TextView) bindings[7]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[23]
            , (TextView) bindings[30]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under the library's dataBinding tag key lets it be looked up again
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already run, so this replaces the all-ones starting value with
        // 1 and asks the base class to schedule a rebind.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds no variables, so it stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no cases, an observed change never marks this binding dirty, which fits the zero
     * local-field count the superclass was given.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Sets no view property; it only clears the flags, after which hasPendingBindings returns
     * false until the next invalidateAll.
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
