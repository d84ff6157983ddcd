/*
 * Builds the failure screen binding from a four-slot array: the root LinearLayout in slot 0, the
 * title bar include in slot 1, tv_error in slot 2 and tv_repay in slot 3. The constructor links
 * the title bar as a child, tags the root with this binding and invalidates. executeBindings then
 * clears the dirty flag and runs the title bar's pending bindings, which is all the work there is
 * because the layout binds no variables.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class LayoutDepositFailActivityBindingImpl extends LayoutDepositFailActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four entries cover the root, the include and two id-mapped views; the same count is
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[]{"view_title_bar_layout"}
            , new int[]{1}
            , new int[]{R.layout.view_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_error, 2);
        sViewsWithIds.put(R.id.tv_repay, 3);
    }

    public long mDirtyFlags = -1L;

    public LayoutDepositFailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
            , mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutDepositFailActivityBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, (ViewTitleBarLayoutBinding) bindings[1]
            , bindings[2]==null?null:(TextView)bindings[2]
            , bindings[3]==null?null:(TextView)bindings[3]
        );
        if(this.titleBar!=null) {
            setContainedBinding(this.titleBar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last because invalidateAll reaches into titleBar, which is set only by the super
        // call above.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar keeps this true even after this binding's own flag is
        // cleared.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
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
