/*
 * Binds a layout whose title bar is included inside a LinearLayout rather than directly under the
 * root. mapBindings fills five slots, and the constructor hands four of them to the superclass. It
 * also clears the tags on slots 0 and 1 and registers the title bar as a child binding. The
 * remaining methods keep mDirtyFlags in step with the title bar's dirty state.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityFullImgLayoutBindingImpl extends ActivityFullImgLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots: 0 for the root, 1 for the body, 2 for the title bar, and 3 and 4
        // for the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Parent index 1 means the include sits inside the body LinearLayout in slot 1, and its
        // binding lands in slot 2.
        sIncludes.setIncludes(1, new String[] {"view_title_bar_layout"},
            new int[] {2}, new int[] {R.layout.view_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_src, 3);
        sViewsWithIds.put(R.id.layout_container, 4);
    }
    // Non-zero while bindings are still pending
    public long mDirtyFlags = -1L;

    public ActivityFullImgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFullImgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 go to the superclass: 3 is iv_src, 4 is layout_container, 1 is the body and
        // 2 is the title bar. Slot 0, the root, is not passed up.
        super(bindingComponent, root
            ,(ImageView) bindings[3]
            ,(RelativeLayout) bindings[4]
            ,(LinearLayout) bindings[1]
            ,(ViewTitleBarLayoutBinding) bindings[2]
        );
        // Both the body and the root have their tags cleared after mapping.
        this.bodyLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers the title bar as a child binding, so its rebind requests go through this one.
        ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings run in this same pass, after mDirtyFlags is cleared.
        executeBindingsOn(titleBar);
    }

    /**
     * Returns true while this binding's flags are non-zero or the title bar has pending work.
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
     * Sets the dirty bit, invalidates the title bar, and schedules a rebind pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
            titleBar.invalidateAll();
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
