/*
 * Binds a view tree rooted at a RelativeLayout to typed view fields; it has no data variables and
 * watches no fields. The public constructor has mapBindings walk the tree and fill a 15-slot
 * array: the root goes in slot 0, and sViewsWithIds places each id-bearing view in its numbered
 * slot. The private constructor then casts those slots into the superclass fields, tags the root
 * with this binding and calls invalidateAll() to mark it dirty. The later executeBindings() pass
 * only clears the flag, so mDirtyFlags is the only state here.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class SpeiWithdrawInfoLayoutFirstBindingImpl extends SpeiWithdrawInfoLayoutFirstBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 14 are used here, so with
     * the root in slot 0 the array needs 15 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_full_name, 1);
        sViewsWithIds.put(R.id.edit_mobile, 2);
        sViewsWithIds.put(R.id.edit_email, 3);
        sViewsWithIds.put(R.id.rlt_bank_name, 4);
        sViewsWithIds.put(R.id.llt_bank_name, 5);
        sViewsWithIds.put(R.id.tv_bank_name_hint, 6);
        sViewsWithIds.put(R.id.tv_bank_name, 7);
        sViewsWithIds.put(R.id.layout_clabe, 8);
        sViewsWithIds.put(R.id.tv_clabe_title, 9);
        sViewsWithIds.put(R.id.layout_clabe_input_area, 10);
        sViewsWithIds.put(R.id.tv_clabe_no_input, 11);
        sViewsWithIds.put(R.id.tv_clabe_no_input_hint, 12);
        sViewsWithIds.put(R.id.edit_clabe_no, 13);
        sViewsWithIds.put(R.id.rlv_bank_name, 14);
    }

    public SpeiWithdrawInfoLayoutFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private SpeiWithdrawInfoLayoutFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, edit_clabe_no is put at 13, so bindings[13] is the first argument, cast to
        // ClearEditInputText. If that slot held a view of another class, the cast would throw
        // ClassCastException.
        super(bindingComponent, root
            , (com.obberex.app.bric.ui.view.ClearEditInputText) bindings[13]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[3]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[1]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);

        // Stores this binding under the library's dataBinding key on the root, which is where
        // DataBindingUtil.getBinding(root) finds it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 1 before requestRebind() runs.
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
        // Returns true for any id and any value, but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
