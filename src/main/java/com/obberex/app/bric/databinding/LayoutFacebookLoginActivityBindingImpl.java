/*
 * Binds a screen layout whose root is a LinearLayout that holds an included title bar and seven
 * views with ids, and exposes them through the fields of its abstract base. The public constructor
 * has mapBindings walk the view tree into a nine-slot array. The private constructor casts those
 * slots into the base constructor, links the title bar as a child binding and marks everything
 * dirty. The layout has no binding expressions, so dirtyFlags only records whether a pass is
 * pending. executeBindings, hasPendingBindings and invalidateAll each read or write dirtyFlags
 * under the instance lock and then forward to the title bar.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutFacebookLoginActivityBindingImpl extends LayoutFacebookLoginActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 0 holds the root, index 1 the included title bar, and 2 to 8 the seven
        // ids below. This count must equal the 9 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Only the root, at index 0, contains an include, and its binding lands in slot 1, which
        // the private constructor casts to ViewTitleBarMainLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar_main_layout"},
            new int[] {1},
            new int[] {com.obberex.app.bric.R.layout.view_title_bar_main_layout});
        // Maps each view id to its slot in the bindings array. These slot numbers are the indices
        // the private constructor casts, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_container, 2);
        sViewsWithIds.put(com.obberex.app.bric.R.id.layout_attach, 3);
        sViewsWithIds.put(com.obberex.app.bric.R.id.img_attach, 4);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_name, 5);
        sViewsWithIds.put(com.obberex.app.bric.R.id.view_fbsubmit, 6);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_to_log_in, 7);
        sViewsWithIds.put(com.obberex.app.bric.R.id.tv_to_register, 8);
    }

    public LayoutFacebookLoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFacebookLoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. bindings[4]
        // (img_attach) comes first as the ImageView and bindings[6] comes last. A mismatch throws
        // ClassCastException at runtime or binds the wrong view.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.obberex.app.bric.databinding.ViewTitleBarMainLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // register this binding as the container of the included title bar
        ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            setContainedBinding(titleBar);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later lookup by root view return this instance
        // instead of mapping the tree again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already set dirtyFlags to all ones by this point. This call
        // replaces it with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the same lock used by hasPendingBindings() and invalidateAll().
        // With no expressions, no view is written before the title bar is handled.
        synchronized(this) {
                // Marks the end of dirty synchronized region.
            dirtyFlags = 0x0L;
        }
        // The included title bar runs its own pending bindings as part of this pass.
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
        // Clear flags here are not enough: a pending pass in the included title bar also counts.
        if(titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit replaces the start value of all ones. Either counts as pending until
            // executeBindings() clears it.
            dirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, so the next pass refreshes it even though this
        // binding writes no view of its own.
        titleBar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * No variables are declared, so every id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returning false tells the base class that no watched field change needs a rebind of this
     * binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
