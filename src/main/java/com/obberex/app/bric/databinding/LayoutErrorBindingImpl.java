/*
 * Builds the error layout binding from a three-slot array. The root LinearLayout is slot 0, and
 * the two text views are found by id in slots 1 and 2. With no includes, no variables and no
 * observed fields, its rebind cycle only sets and clears the dirty flag.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obberex.app.bric.R;

public class LayoutErrorBindingImpl extends LayoutErrorBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_error_info, 1);
        sViewsWithIds.put(R.id.tv_retry_now, 2);
    }

    public long mDirtyFlags = -1L;

    public LayoutErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null means there are no included layouts; only the id table fills slots 1 and 2.
        this(bindingComponent, root
            , mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The root serves both as the container field and, below, as the view whose binding tag is
        // cleared.
        super(bindingComponent, root, bindings[0]==null?null:(LinearLayout)bindings[0]
            , bindings[1]==null?null:(TextView)bindings[1]
            , bindings[2]==null?null:(TextView)bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses 0x1, as this class has a single flag bit; executeBindings has no views to
                // update and only resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
