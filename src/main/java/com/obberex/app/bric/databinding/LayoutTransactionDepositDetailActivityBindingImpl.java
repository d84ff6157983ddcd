/*
 * Connects the views of an inflated deposit-detail layout to typed fields and forwards every
 * binding pass to its one included title bar binding. The static tables tell mapBindings which
 * slot each view or include fills. The private constructor then hands those slots to the base
 * class in a fixed order. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under this object's lock. No expressions are bound at this level, so a pass only clears the
 * flags and runs the title bar's bindings.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTransactionDepositDetailActivityBindingImpl extends LayoutTransactionDepositDetailActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 17 to match the count passed to mapBindings, so the slots run 0 to 16; entry 0
        // says the title bar include sits inside the root view in slot 0 and that its binding
        // fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"view_title_bar_layout"},
            new int[] {1}, new int[] {com.obberex.app.bric.R.layout.view_title_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry sends a view id to its slot; for example tv_value goes to slot 3, which the
        // private constructor passes as the last argument.
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_container, 2);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_value, 3);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_msg, 4);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_order_info, 5);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_pay_details, 6);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_request_time, 7);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_request_time, 8);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_order_no, 9);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_order_no, 10);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_amount_title, 11);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_amount, 12);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_go_trade, 13);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_error, 14);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_error_msg, 15);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_retry, 16);
    }

    public LayoutTransactionDepositDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 17-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private LayoutTransactionDepositDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order, not slot order; most share
        // the TextView type, so a swap would still compile and wire the wrong view.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // link the included layout's binding back to this one
        if (this.titleBar != null) {
            // Makes the title bar a child of this binding, so its rebind requests are routed
            // through this one.
            setContainedBinding(this.titleBar);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Storing this under the dataBinding tag lets the binding be looked up again from root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks this binding and the title bar dirty and schedules the first pass, so the views
        // are bound without any caller having to ask.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, because hasPendingBindings only tests for nonzero
                // and executeBindings clears all bits.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules a later rebind pass that ends in executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title bar counts as pending here too, so callers get one answer
        // for the whole screen.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the included pass, so a change flagged during that
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        // run the included layout's bindings
        executeBindingsOn(titleBar);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it before any binding
     * pass reads it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: every variable id reports true, so setVariable calls succeed without
        // touching any view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}
