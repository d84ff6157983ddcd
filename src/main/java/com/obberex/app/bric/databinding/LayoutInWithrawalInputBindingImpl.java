/*
 * Builds the input-form binding whose root is itself a named field, layoutRoot. The static table
 * gives 22 view ids the slots 1 to 22, and mapBindings fills a 23-slot array. The private
 * constructor casts slots into the superclass fields, then tags the root and invalidates. With no
 * variables or expressions, mDirtyFlags is the only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.RecyclerBaseView;
import com.google.android.material.textfield.TextInputLayout;

public class LayoutInWithrawalInputBindingImpl extends LayoutInWithrawalInputBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_mobile_number, 1);
        sViewsWithIds.put(R.id.layout_mobile_number_input, 2);
        sViewsWithIds.put(R.id.view_mobile_number_input, 3);
        sViewsWithIds.put(R.id.icon_mobile_delete, 4);
        sViewsWithIds.put(R.id.layout_email, 5);
        sViewsWithIds.put(R.id.layout_email_input, 6);
        sViewsWithIds.put(R.id.view_email_input, 7);
        sViewsWithIds.put(R.id.icon_email_delete, 8);
        sViewsWithIds.put(R.id.layout_holder_name, 9);
        sViewsWithIds.put(R.id.layout_holder_name_input, 10);
        sViewsWithIds.put(R.id.view_holder_name_input, 11);
        sViewsWithIds.put(R.id.icon_holder_name_delete, 12);
        sViewsWithIds.put(R.id.llt_bank_name, 13);
        sViewsWithIds.put(R.id.layout_bank_name_input, 14);
        sViewsWithIds.put(R.id.view_bank_name_hint, 15);
        sViewsWithIds.put(R.id.view_bank_name, 16);
        sViewsWithIds.put(R.id.icon_bank_expand_fold, 17);
        sViewsWithIds.put(R.id.recycler_bank_name_list, 18);
        sViewsWithIds.put(R.id.layout_bank_number, 19);
        sViewsWithIds.put(R.id.layout_bank_number_input, 20);
        sViewsWithIds.put(R.id.view_bank_number_input, 21);
        sViewsWithIds.put(R.id.icon_bank_number_delete, 22);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() then narrows it to 1 and
     * requests a rebind.
     */
    public long mDirtyFlags = -1L;

    public LayoutInWithrawalInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 and the 22 mapped ids at 1 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private LayoutInWithrawalInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. That puts layoutRoot (slot 0)
        // fourteenth, with layoutBankName (slot 13) right after it, and view_mobile_number_input
        // (slot 3) as the last argument.
        super(bindingComponent, root
            , (ImageView) bindings[17]
            , (ImageView) bindings[22]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[19]
            , (TextInputLayout) bindings[20]
            , (LinearLayout) bindings[5]
            , (TextInputLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextInputLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (TextInputLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[13]
            , (RecyclerBaseView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (ClearEditText) bindings[21]
            , (ClearEditText) bindings[7]
            , (ClearEditText) bindings[11]
            , (ClearEditText) bindings[3]
            );
        // This works because super(...) has already stored slot 0 in layoutRoot.
        this.layoutRoot.setTag(null);
        // lets the root view be mapped back to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so executing is just the flag reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings() resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The write is made under the instance lock, so executeBindings() and hasPendingBindings()
        // always see a whole 64-bit value.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables; the arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never request a rebind.
        return false;
    }
}
