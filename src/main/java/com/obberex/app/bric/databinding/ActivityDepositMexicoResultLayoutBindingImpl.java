/*
 * Builds the result screen binding from a 5-slot array. Slot 0 is the root layout, slot 1 the
 * included view_title_bar2_layout, and slots 2 to 4 come from the id table. After storing the
 * views it links the title bar and the stub proxy, tags the root and invalidates everything, so
 * the first rebind runs. Later rebinds only clear the dirty word and cascade to the title bar and
 * to the stub once it is inflated.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.R;

public class ActivityDepositMexicoResultLayoutBindingImpl extends ActivityDepositMexicoResultLayoutBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"view_title_bar2_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar2_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.view_stub_spe_result, 3);
        // R.id.btn_copy_account_clabe takes slot 4, which is cast to Button and becomes
        // copyAccountClabeButton.
        sViewsWithIds.put(R.id.btn_copy_account_clabe, 4);
    }
    /**
     * Starts at -1, with all bits set, so the binding counts as dirty even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityDepositMexicoResultLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDepositMexicoResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obberex.app.bric.databinding.ViewTitleBar2LayoutBinding) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        // rootLayout comes from slot 0, the root of the mapped layout. Clearing its plain tag
        // leaves the keyed dataBinding tag set below untouched.
        this.rootLayout.setTag(null);
        if (this.titleBar2Binding != null) {
            setContainedBinding(this.titleBar2Binding);
        }
        // Makes this binding the parent of whatever binding the stub creates when it inflates.
        this.speResultStub.setContainingBinding(this);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar2Binding);
        // Skipped while the stub is uninflated, because getBinding() returns null until then.
        if (speResultStub.getBinding() != null) {
            executeBindingsOn(speResultStub.getBinding());
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar2Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Flag 2 keeps hasPendingBindings() returning true until executeBindings() resets the
            // flags to 0.
            mDirtyFlags = 2;
        }
        // The title bar is invalidated before requestRebind, so both bindings are dirty when the
        // rebind runs.
        titleBar2Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
