/*
 * Builds the change-withdraw-success screen's binding around an included title bar. mapBindings
 * fills four slots, and the constructor casts them into the superclass fields and links the title
 * bar. invalidateAll, hasPendingBindings and executeBindings each act on this object's flag and
 * then on the title bar's binding.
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

public class ActivityChangeWithdrawSuccessLayoutBindingImpl extends ActivityChangeWithdrawSuccessLayoutBinding {

    /**
     * Four slots: the root at 0, the title bar binding at 1, tv_des at 2 and tv_send at 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0
            , new String[] {"view_title_bar_layout"}
            , new int[] {1}
            , new int[] {R.layout.view_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
    }
    public long mDirtyFlags = -1L;

    public ActivityChangeWithdrawSuccessLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChangeWithdrawSuccessLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvSend takes slot 3 (tv_send) and tvDes takes slot 2 (tv_des), following the
        // superclass's parameter order.
        super(bindingComponent, root, (TextView) bindings[3]
        , (ViewTitleBarLayoutBinding) bindings[1]
        , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // the included title bar is contained by this binding
        ViewDataBinding titleBar = this.viewTitleBarLayout;
        // Registers the title bar as a child, so its rebind requests go through this binding.
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Runs the title bar's pending bindings in this same pass.
        executeBindingsOn(viewTitleBarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well before scheduling, so the next pass rebinds both.
        viewTitleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
