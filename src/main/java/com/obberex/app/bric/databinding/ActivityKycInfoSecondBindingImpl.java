/*
 * Builds the view holder for a layout whose RelativeLayout root includes a title bar. The public
 * constructor runs mapBindings over the inflated tree with the two static tables, and the private
 * constructor casts the resulting slots into the superclass fields. No variables or observable
 * fields are bound, so a rebind pass only clears dirtyFlags and runs the included title bar
 * binding.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

public class ActivityKycInfoSecondBindingImpl extends ActivityKycInfoSecondBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;
    static {
        // Fourteen slots: 0 is the root, 1 is the included title bar, and 2 to 13 are the ids in
        // viewIds. The public constructor passes the same count to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view in slot 0, and its binding goes to slot 1.
        includedLayouts.setIncludes(0,
                new String[]{"view_title_bar_layout"},
                new int[]{1},
                new int[]{R.layout.view_title_bar_layout});
        // Each value is the slot index that the private constructor casts, so renumbering an id
        // means changing the matching bindings index as well.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_input_step_hint, 2);
        viewIds.put(R.id.tv_error_msg, 3);
        viewIds.put(R.id.edit_input_mobile, 4);
        viewIds.put(R.id.edt_input_name, 5);
        viewIds.put(R.id.edt_input_aadhaar, 6);
        viewIds.put(R.id.edt_pan_num, 7);
        viewIds.put(R.id.layout_upload_img, 8);
        viewIds.put(R.id.img_upload, 9);
        viewIds.put(R.id.tv_error_img, 10);
        viewIds.put(R.id.view_margin, 11);
        viewIds.put(R.id.tv_next, 12);
        viewIds.put(R.id.layout_bottom, 13);
    }

    public ActivityKycInfoSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }

    // Hands the views found in the layout to the base class fields.
    private ActivityKycInfoSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is also passed in as layoutTop, so clearing that field's tag below
        // clears the root's marker tag.
        super(bindingComponent, root
                , (EditFlowHintView) bindings[4]
                , (EditFlowHintView) bindings[6]
                , (EditFlowHintView) bindings[5]
                , (EditFlowHintView) bindings[7]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (View) bindings[11]
                , (ViewTitleBarLayoutBinding) bindings[1]
        );
        this.layoutTop.setTag(null);
        // Registers the title bar binding as a child, so its rebind requests are routed through
        // this binding.
        ViewDataBinding includedBinding = this.titleBar;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // Lets DataBindingUtil.getBinding return this object for the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
                // The initial -1 has the same effect before this method first runs.
                dirtyFlags = 0x2L;
        }
            // Invalidated before requestRebind, so the scheduled pass also refreshes the title
            // bar.
            titleBar.invalidateAll();
                requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    /**
     * Reports success for any id but stores nothing.
     */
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
