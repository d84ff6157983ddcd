/*
 * Builds the notifications binding: mapBindings walks the inflated tree into a 7-slot array, and
 * the private constructor casts each slot into the matching base-class field. The title-bar and
 * error includes are registered as child bindings. invalidateAll, hasPendingBindings and
 * executeBindings first handle this binding's own dirty flag, which is read and written only under
 * the instance lock, and then forward to both includes.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obberex.app.bric.R;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    // Non-zero while bindings are waiting to be executed
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, which holds the title-bar include's binding in slot 2; slot 1, which
        // becomes layoutRoot, holds the error include's binding in slot 3.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(
                0, new String[]{"view_title_bar2_layout"}, new int[]{2}, new int[]{R.layout.view_title_bar2_layout});
        includedLayouts.setIncludes(
                1, new String[]{"layout_error"}, new int[]{3}, new int[]{R.layout.layout_error});
        // Views found by id take slots 4 to 6; for example, R.id.rlv_notifications lands in slot 5
        // and is passed on as recyclerView.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.layout_refresh, 4);
        viewIdMap.put(R.id.rlv_notifications, 5);
        viewIdMap.put(R.id.tv_empty, 6);
    }

    public ActivityNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ActivityNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.RelativeLayout) bindings[1]
                , (com.obberex.app.bric.databinding.LayoutErrorBinding) bindings[3]
                , (com.obberex.app.bric.databinding.ViewTitleBar2LayoutBinding) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Tags are cleared on layoutRoot and on the root ConstraintLayout, the parents of the two
        // includes, and each include is registered as a child of this binding.
        this.layoutRoot.setTag(null);
        setContainedBinding(this.layoutError);
        setContainedBinding(this.titleBar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a lookup on that view return this same instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // No variables are bound, so one nonzero bit is enough; it keeps hasPendingBindings
            // true until executeBindings clears it.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(layoutError);
    }
}
