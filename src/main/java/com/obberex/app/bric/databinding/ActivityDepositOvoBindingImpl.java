/*
 * Builds the binding for a layout with a title bar, a scroll view, a button and two view stubs.
 * mapBindings collects six slots. The constructor wraps slots 3 and 5 in ViewStubProxy objects and
 * links them back to this binding. executeBindings flushes the title bar and then any stub that
 * has already been inflated. The only state held here is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.R;

public class ActivityDepositOvoBindingImpl extends ActivityDepositOvoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots, matching the count given to mapBindings: 0 is the root, 1 the title bar, 2
        // to 5 the ids below. The scroll view in slot 2 is mapped but not kept as a field.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include lives directly under the root, slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"view_title_bar2_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar2_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 2);
            sViewsWithIds.put(R.id.view_stub_phone, 3);
        sViewsWithIds.put(R.id.pay_now, 4);
        sViewsWithIds.put(R.id.view_stub_tip, 5);
    }
    // Non-zero while bindings are still pending
    public long mDirtyFlags = -1L;

    public ActivityDepositOvoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDepositOvoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, cast to RelativeLayout. A proxy wraps each ViewStub so the
        // binding of the stub's layout can be reached after inflation.
        super(bindingComponent, root
            , (ViewTitleBar2LayoutBinding) bindings[1]
            ,(Button) bindings[4]
            ,(RelativeLayout) bindings[0]
            ,new ViewStubProxy((ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
        );
        // Registers the title bar as a child binding, so its rebind requests go through this
        // binding.
        ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        // Clears the root's tag once mapping is done.
        this.rootLayout.setTag(null);
        // Linking each proxy to this binding lets the binding created when its stub inflates be
        // attached as a child of this one.
        this.viewStubPhone.setContainingBinding(this);
        this.viewStubTip.setContainingBinding(this);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The title bar is flushed first, then the phone stub, then the tip stub.
        executeBindingsOn(titleBar);
        // getBinding returns null until the stub is inflated, so a stub that was never shown is
        // skipped.
        ViewDataBinding phoneBinding = this.viewStubPhone.getBinding();
        if (phoneBinding != null) {
            phoneBinding.executePendingBindings();
        }
        ViewDataBinding tipBinding = this.viewStubTip.getBinding();
        if (tipBinding != null) {
            tipBinding.executePendingBindings();
        }
    }

    /**
     * Checks only this binding's flags and the title bar. Pending work in an inflated stub's
     * binding is not counted.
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
     * Sets the dirty bit, invalidates the title bar, then schedules a rebind pass.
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
     * Takes no data variables: it stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
