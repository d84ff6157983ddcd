/*
 * Binds a layout that has no included layouts, no variables and no observed fields. mapBindings
 * walks the view tree into a 26-slot array using only the id map. The private constructor keeps
 * none of those views: it clears the tag on slot 0, tags the root and calls invalidateAll(). The
 * flag methods then only track whether the single dirty bit is set.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obberex.app.bric.R;

public class DialogCompleteUpiLayoutBindingImpl extends DialogCompleteUpiLayoutBinding {


    @Nullable
    public static final SparseIntArray viewIdsMap;
    /**
     * Starts with all bits set, so hasPendingBindings() is true until invalidateAll() replaces it
     * with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        // Ids map to slots 1 to 25; slot 0 is the one view cast in the constructor, and passing
        // null for includes means there are no include slots.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.layout_main, 1);
        viewIdsMap.put(R.id.layout_first, 2);
        viewIdsMap.put(R.id.tv_enter_id, 3);
        viewIdsMap.put(R.id.layout_pending, 4);
        viewIdsMap.put(R.id.layout_line, 5);
        viewIdsMap.put(R.id.view_top_dot, 6);
        viewIdsMap.put(R.id.view_center_dot, 7);
        viewIdsMap.put(R.id.view_bottom_dot, 8);
        viewIdsMap.put(R.id.layout_top, 9);
        viewIdsMap.put(R.id.layout_center, 10);
        viewIdsMap.put(R.id.icon_center_right, 11);
        viewIdsMap.put(R.id.layout_bottom, 12);
        viewIdsMap.put(R.id.icon_bottom_right, 13);
        viewIdsMap.put(R.id.layout_progress, 14);
        viewIdsMap.put(R.id.img_loading, 15);
        viewIdsMap.put(R.id.tv_hint, 16);
        viewIdsMap.put(R.id.count_down_time_view, 17);
        viewIdsMap.put(R.id.img_safe_visa, 18);
        viewIdsMap.put(R.id.img_safe_master, 19);
        viewIdsMap.put(R.id.img_safe_norton, 20);
        viewIdsMap.put(R.id.img_safe_pci, 21);
        viewIdsMap.put(R.id.img_safe_secure, 22);
        viewIdsMap.put(R.id.tv_des, 23);
        viewIdsMap.put(R.id.tv_confirm, 24);
        viewIdsMap.put(R.id.img_close, 25);
    }


    public DialogCompleteUpiLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers slot 0 plus the 25 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, viewIdsMap));
    }
    // Receives the mapped views so the root can be tagged after the superclass is set up.
    private DialogCompleteUpiLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views, so the slot array is used only to clear slot 0's tag.
        super(bindingComponent, root
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With no bound fields, bit 0 (0x1) is the only flag. It is set before requestRebind() is
     * called.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all this does; there are no views to update.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
