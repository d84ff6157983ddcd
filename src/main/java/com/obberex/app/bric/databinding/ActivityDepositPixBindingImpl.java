/*
 * Binds a layout holding an included title bar, a TextureView, several TextViews and one ViewStub.
 * mapBindings fills 17 slots using the static tables. The constructor passes the chosen slots to
 * the superclass and wraps slot 10 in a ViewStubProxy. executeBindings clears mDirtyFlags, then
 * flushes the title bar and, if the stub has been inflated, the stub's binding.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.R;

public class ActivityDepositPixBindingImpl extends ActivityDepositPixBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots: 0 for the root, 1 for the title bar and 2 to 16 for the ids below.
        // The same count is passed to mapBindings and must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"view_title_bar2_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar2_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.view_top, 3);
        sViewsWithIds.put(R.id.layout_scroll, 4);
        sViewsWithIds.put(R.id.view_pix_card, 5);
        sViewsWithIds.put(R.id.tv_copy_result, 6);
        sViewsWithIds.put(R.id.tv_valor, 7);
        sViewsWithIds.put(R.id.tv_payment_code, 8);
        sViewsWithIds.put(R.id.pix_surfaceView, 9);
        sViewsWithIds.put(R.id.view_error, 10);
        sViewsWithIds.put(R.id.layout_copy, 11);
        sViewsWithIds.put(R.id.tv_copy_content, 12);
        sViewsWithIds.put(R.id.tv_copy_icon, 13);
        sViewsWithIds.put(R.id.bottom_view, 14);
        sViewsWithIds.put(R.id.tv_copy, 15);
        sViewsWithIds.put(R.id.tv_complete_payment, 16);
    }
    // Non-zero while bindings are still pending
    public long mDirtyFlags = -1L;

    public ActivityDepositPixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDepositPixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 1, 2, 8, 9, 10, 12, 13, 15 and 16 reach the superclass. Slots 3 to 7, 11 and
        // 14 are mapped but not kept. For example, slot 9 is the TextureView with id
        // pix_surfaceView.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[2]
            , (com.obberex.app.bric.databinding.ViewTitleBar2LayoutBinding) bindings[1]
            , (android.view.TextureView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , new ViewStubProxy((android.view.ViewStub) bindings[10])
            );
        // Registers the title bar as a child binding, so its rebind requests go through this one.
        ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Links the error stub's proxy to this binding, so the binding built when the stub
        // inflates becomes a child of this one.
        this.viewError.setContainingBinding(this);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // This is null until the stub in slot 10 is inflated. Once it is, its pending bindings run
        // in the same pass as the title bar's.
        ViewDataBinding errorBinding = this.viewError.getBinding();
        if (errorBinding != null) {
            errorBinding.executePendingBindings();
        }
    }

    /**
     * Returns true while mDirtyFlags is non-zero or the title bar has pending work. The stub's
     * binding is not consulted.
     */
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
        return false;
    }

    /**
     * Sets the dirty bit to 0x2, invalidates the title bar, and schedules a rebind pass rather
     * than running one now.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts no data variables and returns true for any id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
