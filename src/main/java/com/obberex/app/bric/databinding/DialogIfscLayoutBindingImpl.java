/*
 * Fills DialogIfscLayoutBinding's view fields for the IFSC dialog and tracks only whether a rebind
 * is pending. mapBindings walks the inflated root into an 18-slot array using VIEW_ID_MAP. The
 * private constructor casts 14 slots for the superclass, clears the root's tag, registers itself
 * on the root and calls invalidateAll. After that, mDirtyFlags moves from 1 back to 0 when
 * executeBindings runs, under the instance lock.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.AppCompatBaseEditText;
import com.obberex.app.bric.ui.view.RecyclerBaseView;
import com.google.android.material.textfield.TextInputLayout;

public class DialogIfscLayoutBindingImpl extends DialogIfscLayoutBinding {

    /**
     * Ids take slots 1 to 17, with slot 0 being the root, hence the size 18 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        VIEW_ID_MAP.put(R.id.layout_content, 1);
        VIEW_ID_MAP.put(R.id.layout_top, 2);
        VIEW_ID_MAP.put(R.id.tv_top_line, 3);
        VIEW_ID_MAP.put(R.id.layout_bank_name, 4);
        VIEW_ID_MAP.put(R.id.layout_bank_name_input, 5);
        VIEW_ID_MAP.put(R.id.view_bank_name_input, 6);
        VIEW_ID_MAP.put(R.id.layout_state, 7);
        VIEW_ID_MAP.put(R.id.layout_state_input, 8);
        VIEW_ID_MAP.put(R.id.view_state_input, 9);
        VIEW_ID_MAP.put(R.id.layout_city, 10);
        VIEW_ID_MAP.put(R.id.layout_city_input, 11);
        VIEW_ID_MAP.put(R.id.view_city_input, 12);
        VIEW_ID_MAP.put(R.id.layout_branch, 13);
        VIEW_ID_MAP.put(R.id.layout_branch_input, 14);
        VIEW_ID_MAP.put(R.id.view_branch_input, 15);
        VIEW_ID_MAP.put(R.id.recycle_bank, 16);
        VIEW_ID_MAP.put(R.id.tv_result, 17);
    }

    public DialogIfscLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, VIEW_ID_MAP));
    }

    /**
     * Each group is wired as a layout, its TextInputLayout and its inner input: for the bank name,
     * slots 4, 5 and 6 become bankNameLayout, bankNameInputLayout and bankNameInput. Slots 2, 3
     * and 17 are mapped but passed to no field.
     */
    private DialogIfscLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,       (LinearLayout) bindings[4]
            , (TextInputLayout) bindings[5]
            , (LinearLayout) bindings[13]
            , (TextInputLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (TextInputLayout) bindings[11]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (TextInputLayout) bindings[8]
            , (RecyclerBaseView) bindings[16]
            , (AppCompatBaseEditText) bindings[6]
            , (AppCompatBaseEditText) bindings[15]
            , (AppCompatEditText) bindings[12]
            , (AppCompatBaseEditText) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library recover this binding from the root view through the dataBinding tag
        // key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting 1 rather than a wider mask is enough, since any nonzero value counts as
            // pending.
            mDirtyFlags = 1L;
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
     * No variables exist, so the arguments are ignored and true is returned.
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
     * Clears the flags and updates no view.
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
