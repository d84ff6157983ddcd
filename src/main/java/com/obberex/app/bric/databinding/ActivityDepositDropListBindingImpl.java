/*
 * Builds the drop list screen's binding from an inflated root. mapBindings fills a five-slot array
 * from the include table and the id map. The private constructor then casts slots 1 to 3 into the
 * superclass fields, makes the title bar a child binding, tags the root and invalidates
 * everything. Dirty state is the single dirtyFlags word, guarded by the object's lock, and each
 * refresh call is forwarded to the title bar.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.bric.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityDepositDropListBindingImpl extends ActivityDepositDropListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bound-views array
    static {
        // Five slots: the root at 0, the included title bar at 1, and the three ids at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0,
                new String[]{"view_title_bar_layout"},
                new int[]{1},
                new int[]{R.layout.view_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycle_drop, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }

    public long dirtyFlags;
    public ActivityDepositDropListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 here must equal the size given to sIncludes; mapBindings places the root, the
        // title bar binding and each mapped view into their slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityDepositDropListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 (recycle_drop)
        // becomes recycleDrop and slot 2 (refreshLayout) becomes refreshLayout.
        super(bindingComponent, root, (ViewTitleBarLayoutBinding) bindings[1], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2]);
        // All bits are set here, and invalidateAll() below replaces them with 0x2.
        this.dirtyFlags = -0x1L;
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flags, so a pending change in the title bar alone also reports
        // true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules a rebind through the library rather than running executeBindings()
        // immediately.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the child pass; only the title bar has bindings to run, because this
            // layout binds no expressions itself.
            dirtyFlags = 0L;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept, and any variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so a field change never triggers a rebind.
        return false;
    }
}
