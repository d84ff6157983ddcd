/*
 * Builds a small section binding that maps six ids (five TextViews and one plain View) under a
 * LinearLayout root and passes them to the superclass. There are no variables or expressions, so
 * invalidation only sets one flag bit and requests a rebind, and execution only clears it.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class LayoutWithrawalDownBindingImpl extends LayoutWithrawalDownBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One slot per id from 1 to 6; slot 0 is the root, hence the count of 7 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_mobile_number, 1);
        sViewsWithIds.put(R.id.tv_holder_name, 2);
        sViewsWithIds.put(R.id.tv_bank_number, 3);
        sViewsWithIds.put(R.id.tv_ifsc_code, 4);
        sViewsWithIds.put(R.id.tv_change_account, 5);
        sViewsWithIds.put(R.id.view_line_account, 6);
    }

    public LayoutWithrawalDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private LayoutWithrawalDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass, not the slots: slot 3 (tv_bank_number) is passed first and
        // slot 1 (tv_mobile_number) fifth, and slot 6 is cast to plain View.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts dirty with flag 0x1 so the first pass runs.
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
                // Any nonzero flag, including the all-ones start value, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Only the flags are cleared; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
