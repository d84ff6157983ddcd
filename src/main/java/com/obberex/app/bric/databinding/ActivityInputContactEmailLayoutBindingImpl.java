/*
 * Binds the contact-email screen. mapBindings() fills 8 slots from the include table and id map,
 * and the constructor casts slots 4, 7, 6 and 1 into the email input, recycler, send view and
 * title bar fields. No expressions are bound, so mDirtyFlags is the only state. executeBindings(),
 * hasPendingBindings() and invalidateAll() act on it under this object's lock and then on the
 * title bar.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityInputContactEmailLayoutBindingImpl extends ActivityInputContactEmailLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 8 so slots 0 to 7 fit. The same count goes to mapBindings(...) below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, holds one include whose binding fills slot 1, the
        // ViewTitleBarLayoutBinding cast below.
        sIncludes.setIncludes(
            0, new String[] {"view_title_bar_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar_layout});
        // Maps ids to slots. For example, recycle_email maps to 7, the slot cast to
        // RecyclerBaseView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_contain, 2);
        sViewsWithIds.put(R.id.tv_des, 3);
        sViewsWithIds.put(R.id.email_input_view, 4);
        sViewsWithIds.put(R.id.tv_new_email_des, 5);
        sViewsWithIds.put(R.id.tv_send, 6);
        sViewsWithIds.put(R.id.recycle_email, 7);
    }
    /**
     * All bits are set at start, so hasPendingBindings() stays true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityInputContactEmailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInputContactEmailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.obberex.app.bric.ui.view.InputEmailView) bindings[4]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // link the included title bar back to this binding
        ViewDataBinding containedBinding = this.titleBar;
        // Registers this binding as the title bar's container unless slot 1 is null.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after super() has stored titleBar, which invalidateAll() uses.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Flags are already 0 by now; only the title bar's pending work remains to run.
        executeBindingsOn(titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either side being dirty gives true. For example, just after construction this binding's
        // own flags hold 0x2.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 remains, so hasPendingBindings() returns true until executeBindings()
            // clears it.
            mDirtyFlags = 0x2L;
        }
        // Done before requestRebind(), so the next pass treats the title bar as dirty as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so each call accepts the value without storing it and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
