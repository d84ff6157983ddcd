/*
 * Binds the second lever activity layout the same way as the first, with 13 slots. Slot 0 is the
 * outer RelativeLayout and slot 1 is loadingView. Slots 2 and 3 hold the title bar and error
 * include bindings, and slots 4 to 12 hold the views from viewIds, including a
 * ViewPagerForScrollView at slot 11. The constructor links both includes, clears the lookup tags,
 * registers itself on root and calls invalidateAll(), which marks this binding and both includes
 * dirty. executeBindings() has nothing of its own to evaluate: it clears mDirtyFlags and runs the
 * includes' pending work.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class LayoutLeverNActivityBindingImpl extends LayoutLeverNActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // 13 matches the slot count handed to mapBindings, which covers slots 0 to 12.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        // The title bar is included directly under slot 0 and lands in slot 2. The error layout
        // sits under slot 1 (loadingView) and lands in slot 3.
        includedLayouts.setIncludes(0, new String[] {"view_title_bar_layout"}, new int[] {2}, new int[] {R.layout.view_title_bar_layout});
        includedLayouts.setIncludes(1, new String[] {"layout_error"}, new int[] {3}, new int[] {R.layout.layout_error});
        // Supplies slots 4 to 12 by view id; slots 0 to 3 come from tags and includes.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img_current_lever, 4);
        viewIds.put(R.id.tv_current_level, 5);
        viewIds.put(R.id.img_max_lever, 6);
        viewIds.put(R.id.tv_level_default_bg, 7);
        viewIds.put(R.id.tv_current_level_bg, 8);
        viewIds.put(R.id.tv_current_level_step, 9);
        viewIds.put(R.id.tv_des, 10);
        viewIds.put(R.id.view_lever_page, 11);
        viewIds.put(R.id.layout_page_dot, 12);
    }

    /**
     * Starts with every bit set, until invalidateAll() in the constructor sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public LayoutLeverNActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }
    private LayoutLeverNActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from fixed slots in the base constructor's order. The
        // LayoutErrorBinding comes fourth from slot 3, the layout_page_dot LinearLayout fifth from
        // slot 12, and the ViewTitleBarLayoutBinding sixth from slot 2. A mismatched type throws
        // ClassCastException here.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.obberex.app.bric.databinding.LayoutErrorBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.obberex.app.bric.ui.view.ViewPagerForScrollView) bindings[11]
            );
        // Drops the plain lookup tag mapBindings left on loadingView, the parent of the error
        // include.
        this.loadingView.setTag(null);
        // link the included bindings back to this container
        if (this.errorView != null) {
            // Marks this binding as the include's container, so the include's rebind requests go
            // through this binding.
            setContainedBinding(this.errorView);
        }
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        RelativeLayout rootView = (RelativeLayout) bindings[0];
        // Clears the tag used to find the outer view (slot 0) during mapBindings, matching the
        // earlier clear on loadingView (slot 1).
        rootView.setTag(null);
        // Registers this binding on root under the library's dataBinding id so the library can
        // later find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called only after the includes are linked and the root is registered, since
        // invalidateAll() calls into both included bindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both includes are marked dirty before requestRebind(), so one scheduled pass finds work
        // in all three bindings.
        titleBar.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flag first, then titleBar, then errorView, and returns at the first one with
     * pending work.
     */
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
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

        /**
         * Clears the flag before forwarding, so a new invalidation that lands during the includes'
         * work keeps this binding pending.
         */
        @Override
        public final void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0L;
            }
            executeBindingsOn(titleBar);
            executeBindingsOn(errorView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field id, so observed changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
