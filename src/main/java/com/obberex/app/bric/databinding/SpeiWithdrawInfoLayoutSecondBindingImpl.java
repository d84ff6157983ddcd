/*
 * Binds a layout rooted at a RelativeLayout to typed view fields. mapBindings fills an 18-slot
 * array, with the root in slot 0 and ids 1 to 17 taken from sViewsWithIds, and the private
 * constructor casts the slots into the superclass fields in its parameter order. There are no
 * variables or observed fields, so mDirtyFlags is the only state. The constructor sets it to 1
 * through invalidateAll(), requestRebind() schedules a pass, and executeBindings() clears it to 0.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class SpeiWithdrawInfoLayoutSecondBindingImpl extends SpeiWithdrawInfoLayoutSecondBinding {

    /**
     * Slot numbers run from 1 to 17 without gaps. mapBindings is given 18 so that the highest
     * slot, rlv_bank_name at 17, still fits alongside the root at 0.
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
        sViewsWithIds.put(R.id.rlt_bank_name, 7);
        sViewsWithIds.put(R.id.llt_bank_name, 8);
        sViewsWithIds.put(R.id.tv_bank_name_hint, 9);
        sViewsWithIds.put(R.id.tv_bank_name, 10);
        sViewsWithIds.put(R.id.layout_clabe, 11);
        sViewsWithIds.put(R.id.tv_clabe_title, 12);
        sViewsWithIds.put(R.id.layout_clabe_input_area, 13);
        sViewsWithIds.put(R.id.tv_clabe_no_input, 14);
        sViewsWithIds.put(R.id.tv_clabe_no_input_hint, 15);
        sViewsWithIds.put(R.id.edit_clabe_no, 16);
        sViewsWithIds.put(R.id.rlv_bank_name, 17);
    }

    public SpeiWithdrawInfoLayoutSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument means no included layouts are mapped; only the root and the ids listed
        // in sViewsWithIds get slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private SpeiWithdrawInfoLayoutSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, tv_mobile is registered at
        // 4, so bindings[4] becomes the fourteenth argument, cast to TextView. A view of another
        // class in that slot would make the cast throw ClassCastException.
        super(bindingComponent, root
            , (com.obberex.app.bric.ui.view.ClearEditInputText) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings(), instead of
        // binding right away.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set. After executeBindings() clears the word,
        // this returns false until invalidateAll() sets it to 1 again.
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
        // Accepts any id and any value by returning true, and keeps neither.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a reported field change never leads to a rebind.
        return false;
    }
}
