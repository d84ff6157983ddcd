/*
 * Binds the history layout, a LinearLayout root with four views with ids and no includes.
 * mapBindings fills a five-slot array, and the private constructor casts three of those slots into
 * the base fields, tags the root and marks the binding dirty. dirtyFlags is the only shared state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFragmentHistoryBindingImpl extends LayoutFragmentHistoryBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0, so rg_account is 1, rd_real 2, rd_demo 3 and frame_container 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obberex.app.bric.R.id.rg_account, 1);
        sViewsWithIds.put(com.obberex.app.bric.R.id.rd_real, 2);
        sViewsWithIds.put(com.obberex.app.bric.R.id.rd_demo, 3);
        sViewsWithIds.put(com.obberex.app.bric.R.id.frame_container, 4);
    }

    public LayoutFragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = root plus four ids. The includes argument is null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutFragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects demo first, so bindings[3] comes before bindings[2] and then the group
        // in slot 1.
        super(bindingComponent, root
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (com.obberex.app.bric.ui.view.ManualRadioGroup) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be found from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Turns the all-ones start value into 0x1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The pass only resets the flag, because no values are bound.
        synchronized(this) {
                // Marks the end of dirty synchronized region.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // No child binding exists, so this flag alone decides the answer.
        synchronized(this) {
                // Check if dirty synchronized region.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 keeps hasPendingBindings() true until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        // Schedules the pass whose executeBindings sets the flag back to 0.
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * No variables exist, so true comes back for every id and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false, so no field change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
