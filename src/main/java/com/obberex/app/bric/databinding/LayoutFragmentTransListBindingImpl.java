/*
 * Binds a layout whose RelativeLayout root holds a SmartRefreshLayout, a RecyclerBaseView and a
 * TextView, and has no data variables or expressions. The static id table gives each child a slot
 * in the array that mapBindings fills. The private constructor casts those slots into the
 * superclass fields, tags the root and marks the binding dirty. The flag methods share mDirtyFlags
 * under the instance lock: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.RecyclerBaseView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LayoutFragmentTransListBindingImpl extends LayoutFragmentTransListBinding {

    /**
     * Gives each child view id its slot in the bindings array; slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.view_list, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }

    /**
     * -1 sets every bit, so the binding reads as dirty until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public LayoutFragmentTransListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutFragmentTransListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[3]
            , (RecyclerBaseView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // lets the root view be mapped back to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
