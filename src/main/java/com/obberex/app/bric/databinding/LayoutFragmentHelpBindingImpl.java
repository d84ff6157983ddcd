/*
 * Binds the help layout, a LinearLayout root with eleven views with ids and no includes.
 * mapBindings fills a twelve-slot array, and the private constructor casts seven of those slots
 * into the base fields, tags the root and marks the binding dirty. There are no expressions or
 * child bindings, so the only shared state is dirtyFlags, which executeBindings clears and
 * invalidateAll sets, both under the instance lock.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFragmentHelpBindingImpl extends LayoutFragmentHelpBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids take 1 to 11; layout_container is 1 and layout_video is
        // 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_container, 1);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_online_support_container, 2);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_msg, 3);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_un_read_tips, 4);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_online_support, 5);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_common_user, 6);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_super_user, 7);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_email, 8);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_email_value, 9);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_faq, 10);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_video, 11);
    }

    public LayoutFragmentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = root plus 11 ids. The includes argument is null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LayoutFragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base order: layoutContainer takes slot 1, layoutFaq slot 10 and
        // layoutOnlineSupport slot 5, cast to TextView.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view for later lookup.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The all-ones start value becomes 0x1, and the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears own flags under the lock used by hasPendingBindings() and invalidateAll().
        synchronized(this) {
                // Marks the end of dirty synchronized region.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flag is checked, because it has no child binding.
        synchronized(this) {
                // Check if dirty synchronized region.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 marks the binding pending until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        // Schedules the pass that will clear the flag again.
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * No variables exist, so every id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
