/*
 * Binds the FAQ detail layout, a LinearLayout root with an included title bar and four views with
 * ids. mapBindings fills a six-slot array, and the private constructor casts slots into the base
 * fields, links the title bar as a child, tags the root and marks everything dirty. No expressions
 * exist, so executeBindings only clears dirtyFlags and runs the title bar. hasPendingBindings and
 * invalidateAll also consult or reset the title bar, all under the instance lock.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutFaqDetailBindingImpl extends LayoutFaqDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the title bar at 1, and four ids at 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_layout"},
            new int[] {1},
            new int[] {com.obberex.app.bric.R.layout.view_title_bar_layout});
        // These numbers are the indices cast below; for example, tv_question is 2 and tv_ans is 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_question, 2);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_ans, 3);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_faq_solution, 4);
        sViewsWithIds.put(com.obberex.app.bric.R.id.recycle_detail, 5);
    }

    public LayoutFaqDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFaqDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is title bar, recycle_detail (5), tv_ans (3), tv_question (2), matching the
        // base's parameter list, which starts with titleBar.
        super(bindingComponent, root
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[1]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // register this binding as the container of the included title bar
        ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets a lookup by the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x2 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Marks the end of dirty synchronized region.
            dirtyFlags = 0x0L;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // Check if dirty synchronized region.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar keeps this binding pending even when its own flags are 0.
        if(titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stays set until executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        // Marks the title bar dirty so the next pass refreshes it as well.
        titleBar.invalidateAll();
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
     * Returns false, so no watched field change starts a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
