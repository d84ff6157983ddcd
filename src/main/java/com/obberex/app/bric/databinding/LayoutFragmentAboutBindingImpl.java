/*
 * Binds the about layout, a LinearLayout root with 15 views with ids and no includes. mapBindings
 * fills a 16-slot array, and the private constructor casts five of those slots into the base
 * fields, tags the root and marks the binding dirty. With no expressions and no child binding,
 * executeBindings only clears dirtyFlags. hasPendingBindings reads that flag alone, and
 * invalidateAll sets it and schedules a pass, each under the instance lock.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFragmentAboutBindingImpl extends LayoutFragmentAboutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. Slot 0 is the root, so the ids run from 1 to 15;
        // viewPager is 14 and viewGroup is 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_logo, 1);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_logo_des, 2);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_top_des, 3);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_content, 4);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_one, 5);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_two, 6);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_about_des2, 7);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_three, 8);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_about_des3, 9);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_four, 10);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_five, 11);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_six, 12);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_bottom_grid, 13);
        sViewsWithIds.put(com.obberex.app.bric.R.id.viewPager, 14);
        sViewsWithIds.put(com.obberex.app.bric.R.id.viewGroup, 15);
    }

    public LayoutFragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 = root plus 15 ids. null stands in the includes argument because this layout includes
        // no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private LayoutFragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: bindings[2] is the logo image, 7 and 9 are the
        // two texts, then 15 is viewGroup and 14 is viewPager.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (com.obberex.app.bric.ui.view.ViewPagerForScrollView) bindings[14]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The all-ones start value becomes 0x1, and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, because no view values are computed here.
        synchronized(this) {
                // Marks the end of dirty synchronized region.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flag matters, since there is no child binding to ask.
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
            // Bit 0x1 is used because the base reserved no local field slot; it stays set until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * No variables exist, so every id is answered with true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false, so field changes never start a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
