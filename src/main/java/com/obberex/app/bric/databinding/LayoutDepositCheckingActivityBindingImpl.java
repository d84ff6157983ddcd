/*
 * Builds the checking screen binding from an inflated tree. The root LinearLayout sits in slot 0,
 * the included title bar in slot 1, and three text views found by id fill slots 2 to 4. It follows
 * the same dirty-flag cycle as the deposit screen binding: construction invalidates, and
 * invalidateAll sets bit 0x2 and forwards to the title bar. executeBindings clears the flag and
 * runs only the title bar's bindings.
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

public class LayoutDepositCheckingActivityBindingImpl extends LayoutDepositCheckingActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[]{"view_title_bar_layout"}
            , new int[]{1}
            , new int[]{R.layout.view_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_complete, 2);
        sViewsWithIds.put(R.id.tv_repay, 3);
        sViewsWithIds.put(R.id.tv_problem, 4);
    }

    public long mDirtyFlags = -1L;

    public LayoutDepositCheckingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
            , mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutDepositCheckingActivityBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: tv_problem sits in slot 4
        // but is passed before tv_repay in slot 3.
        super(bindingComponent, root, (ViewTitleBarLayoutBinding) bindings[1]
            , bindings[2]==null?null:(TextView)bindings[2]
            , bindings[4]==null?null:(TextView)bindings[4]
            , bindings[3]==null?null:(TextView)bindings[3]
        );
        if(this.titleBar!=null) {
            setContainedBinding(this.titleBar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Dereferences titleBar without a check, so the include must be present.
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
        // The layout has no variables; any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
