/*
 * Binds an inflated web layout. A 5-slot table maps the title bar include to slot 1 and
 * webview_common to slot 2, and the private constructor passes those two slots to
 * LayoutWebBinding. The title bar binding is linked as a child. The three binding-pass methods
 * share mDirtyFlags under this object's lock before forwarding to it.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutWebBindingImpl extends LayoutWebBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots, indices 0 to 4; the title bar include sits under the root RelativeLayout in
        // slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_title_bar_layout"},
            new int[] {1}, new int[] {com.obberex.app.bric.R.layout.view_title_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obberex.app.bric.R.id.webview_common, 2);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_shadow, 3);
        sViewsWithIds.put(com.obberex.app.bric.R.id.view_loading, 4);
    }

    public LayoutWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 5-slot array in one walk of root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private LayoutWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[1]
            , (com.web.library.webTool.client.WebViewBridge) bindings[2]
            );
        // link the included layout's binding back to this one
        if (this.titleBarLayout != null) {
            // Routes the title bar's rebind requests through this binding.
            setContainedBinding(this.titleBarLayout);
        }
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from root through the dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones start value and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass.
                mDirtyFlags = 0x2L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the title bar runs, so a change flagged during its pass is kept.
            mDirtyFlags = 0;
        }
        // run the included layout's bindings
        executeBindingsOn(titleBarLayout);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are tracked, so this never triggers a rebind.
        return false;
    }
}
