/*
 * Builds the input form binding. mapBindings walks the root into 19 slots using only the id table,
 * and the private constructor casts each slot into its superclass field, the root included. No
 * variables or expressions exist, so invalidation sets the dirty flag to 0x1 and execution clears
 * it, with nothing else written.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class LayoutWithrawalInputBindingImpl extends LayoutWithrawalInputBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run in groups of four per field (row, wrapper, edit text, delete icon): mobile 1 to
        // 4, holder name 5 to 8, bank number 9 to 12, IFSC 13 to 16. tv_ifsc takes 17 and
        // ll_hide_input 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_mobile_number, 1);
        sViewsWithIds.put(R.id.layout_mobile_number_input, 2);
        sViewsWithIds.put(R.id.view_mobile_number_input, 3);
        sViewsWithIds.put(R.id.icon_mobile_delete, 4);
        sViewsWithIds.put(R.id.layout_holder_name, 5);
        sViewsWithIds.put(R.id.layout_holder_name_input, 6);
        sViewsWithIds.put(R.id.view_holder_name_input, 7);
        sViewsWithIds.put(R.id.icon_holder_name_delete, 8);
        sViewsWithIds.put(R.id.layout_bank_number, 9);
        sViewsWithIds.put(R.id.layout_bank_number_input, 10);
        sViewsWithIds.put(R.id.view_bank_number_input, 11);
        sViewsWithIds.put(R.id.icon_bank_number_delete, 12);
        sViewsWithIds.put(R.id.layout_ifsc, 13);
        sViewsWithIds.put(R.id.layout_ifsc_input, 14);
        sViewsWithIds.put(R.id.view_ifsc_input, 15);
        sViewsWithIds.put(R.id.icon_ifsc_delete, 16);
        sViewsWithIds.put(R.id.tv_ifsc, 17);
        sViewsWithIds.put(R.id.ll_hide_input, 18);
    }

    public LayoutWithrawalInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indexes 0 to 18, with 0 the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private LayoutWithrawalInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order groups by kind, not by field. The four delete icons come first as slots
        // 12, 8, 16 and 4 (bank number, holder name, IFSC, mobile). Then come the row and wrapper
        // pairs, the root (slot 0), tv_ifsc (17), the four edit texts, and ll_hide_input (18).
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (com.obberex.app.bric.ui.view.ClearEditText) bindings[11]
            , (com.obberex.app.bric.ui.view.ClearEditText) bindings[7]
            , (com.obberex.app.bric.ui.view.ClearEditText) bindings[15]
            , (com.obberex.app.bric.ui.view.ClearEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
        );
        // The root, reached as slot 0, is stored in rootLayout, so its tag is reset through that
        // field after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty with 0x1 so the first pass runs.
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
            // Any nonzero flag, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; no views change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
