/*
 * Binds a load-error view tree to the parent's three fields. It maps the root into 4 slots, passes
 * the root itself as rootLayout and two TextViews as the other fields, and registers itself on the
 * root. Its dirty flag starts set, so hasPendingBindings is true until executeBindings clears it.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import com.obberex.app.bric.R;

public class ViewLoadErrorLayoutBindingImpl extends ViewLoadErrorLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_center, 1);
        sViewsWithIds.put(R.id.tv_update_now, 2);
        sViewsWithIds.put(R.id.tv_remind, 3);
    }

    public ViewLoadErrorLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 slots: the root at 0 and ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewLoadErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is slot 0, the root itself. Slot 3 (tv_remind) precedes slot 2
        // (tv_update_now) to match the parent's order of rootLayout, tvRemind, tvUpdateNow.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Because rootLayout is slot 0, this clears the root view's own tag.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is pending, whether the value is 1 from invalidateAll or all
            // ones from the initializer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
