/*
 * Builds the change-regions screen's binding around an included title bar. mapBindings fills eight
 * slots: the root at 0, the title bar binding at 1 and six ids at 2 to 7. The constructor casts
 * them into the superclass fields and links the title bar as a contained binding. invalidateAll,
 * hasPendingBindings and executeBindings each handle this object's flag and then pass on to the
 * title bar's binding.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityChangeRegionsLayoutBindingImpl extends ActivityChangeRegionsLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include tagged view_title_bar_layout, directly under the root at slot 0, is inflated
        // from R.layout.view_title_bar_layout, and its binding goes into slot 1.
        sIncludes.setIncludes(0
            , new String[] {"view_title_bar_layout"}
            , new int[] {1}
            , new int[] {R.layout.view_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_country, 2);
        sViewsWithIds.put(R.id.tv_change_country, 3);
        sViewsWithIds.put(R.id.linear_warn_des, 4);
        sViewsWithIds.put(R.id.tv_language, 5);
        sViewsWithIds.put(R.id.tv_change_language, 6);
        sViewsWithIds.put(R.id.layout_container, 7);
    }
    public long mDirtyFlags = -1L;

    public ActivityChangeRegionsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChangeRegionsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (layout_container) is the first view argument, and the title bar binding from
        // slot 1 is the last.
        super(bindingComponent, root, (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ViewTitleBarLayoutBinding) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // the included title bar is contained by this binding
        ViewDataBinding titleBar = this.viewTitleBarLayout;
        if (titleBar != null) {
            // Makes this binding the title bar's container, so rebind requests from the title bar
            // go through here.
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
        executeBindingsOn(viewTitleBarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean flag here is not enough: pending work in the title bar also counts.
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
        // Invalidating the include too makes the next pass rebind both layouts.
        viewTitleBarLayout.invalidateAll();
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
