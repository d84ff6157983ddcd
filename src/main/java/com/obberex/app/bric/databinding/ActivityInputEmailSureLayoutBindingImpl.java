/*
 * Binds the screen behind ActivityInputEmailSureLayoutBinding. mapBindings() fills 9 slots, and
 * the constructor passes slots 8, 4, 6, 7 and 1 to the parent fields in its parameter order. It
 * binds no expressions, so each pass only clears mDirtyFlags under this object's lock and forwards
 * to the included title bar.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityInputEmailSureLayoutBindingImpl extends ActivityInputEmailSureLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 9 so slots 0 to 8 fit. The same count is also passed to mapBindings(...) below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include under root slot 0 fills slot 1, cast below to ViewTitleBarLayoutBinding.
        sIncludes.setIncludes(
            0, new String[] {"view_title_bar_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar_layout});
        // Maps ids to slots. layout_container maps to 8, so the layoutContainer field is a
        // RelativeLayout separate from the root RelativeLayout in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.tv_old_email_title, 3);
        sViewsWithIds.put(R.id.tv_old_email, 4);
        sViewsWithIds.put(R.id.tv_payment_title, 5);
        sViewsWithIds.put(R.id.tv_payment, 6);
        sViewsWithIds.put(R.id.tv_send, 7);
        sViewsWithIds.put(R.id.layout_container, 8);
    }
    /**
     * Holds -1 only until the constructor's closing invalidateAll() sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityInputEmailSureLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInputEmailSureLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // link the included title bar back to this binding
        ViewDataBinding containedBinding = this.titleBar;
        // Skipped only if slot 1 is null; otherwise this binding becomes the title bar's
        // container.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, because invalidateAll() uses titleBar, which super() stores.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Runs after the flags are cleared, handing the remaining work to the title bar.
        executeBindingsOn(titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings() true; 0x2 stays until
            // executeBindings() writes 0.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes return false and never trigger a
        // rebind.
        return false;
    }
}
