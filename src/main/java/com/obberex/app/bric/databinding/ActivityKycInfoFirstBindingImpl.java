/*
 * Binds the first info step screen. mapBindings() fills 20 slots from the include table and id
 * map, and the constructor casts eighteen slots, the root in slot 0 among them, into the parent's
 * fields. No expressions are bound, so mDirtyFlags, guarded by this object's lock, is the only
 * state. Every pass clears it and forwards to the included title bar.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityKycInfoFirstBindingImpl extends ActivityKycInfoFirstBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 20 so slots 0 to 19 fit. The same count goes to mapBindings(...) below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Root slot 0 holds the single include, whose binding fills slot 1, cast to
        // ViewTitleBarLayoutBinding below.
        sIncludes.setIncludes(
            0, new String[] {"view_title_bar_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar_layout});
        // Maps ids to slots. For example, edit_input_mobile maps to 10, edt_input_name to 11 and
        // edt_input_aadhaar to 12, which the constructor passes as editMobile, editFullName and
        // editAadhaar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_progress, 2);
        sViewsWithIds.put(R.id.tv_step_1, 3);
        sViewsWithIds.put(R.id.vv_step_2, 4);
        sViewsWithIds.put(R.id.tv_step_2, 5);
        sViewsWithIds.put(R.id.vv_step_3, 6);
        sViewsWithIds.put(R.id.tv_step_3, 7);
        sViewsWithIds.put(R.id.tv_input_step_hint, 8);
        sViewsWithIds.put(R.id.tv_error_msg, 9);
        sViewsWithIds.put(R.id.edit_input_mobile, 10);
        sViewsWithIds.put(R.id.edt_input_name, 11);
        sViewsWithIds.put(R.id.edt_input_aadhaar, 12);
        sViewsWithIds.put(R.id.edt_pan_num, 13);
        sViewsWithIds.put(R.id.view_margin, 14);
        sViewsWithIds.put(R.id.tv_previous, 15);
        sViewsWithIds.put(R.id.vv_space, 16);
        sViewsWithIds.put(R.id.tv_next, 17);
        sViewsWithIds.put(R.id.layout_bottom, 18);
        sViewsWithIds.put(R.id.layout_input, 19);
    }
    /**
     * Replaced with 0x2 by the constructor's final invalidateAll(), so once construction finishes
     * it holds 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityKycInfoFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityKycInfoFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivStepOne to ivStepThree take slots 3, 5 and 7, whose ids are tv_step_1 to tv_step_3.
        // lineStepOne and lineStepTwo take slots 4 and 6. The casts follow the layout, not the id
        // names.
        super(bindingComponent, root
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[10]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[12]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[11]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[14]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            );
        // layoutLoading holds slot 0, the layout root, so no separate cast is needed here.
        layoutLoading.setTag(null);
        // link the included title bar back to this binding
        ViewDataBinding containedBinding = this.titleBar;
        // Only a null slot 1 skips this; otherwise the title bar's container becomes this binding.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Puts this binding on the root under the dataBinding key so it can be fetched from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, because invalidateAll() reads titleBar, which super() stored.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Reset under the lock shared with the other flag methods, before the title bar
                // runs its own pending work.
                mDirtyFlags = 0L;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's flags read 0; a dirty title bar alone still yields
        // true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings() true; 0x2 lasts until
            // executeBindings() stores 0.
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated first, so the rebind requested next also covers it.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables, so every id is accepted, the value is dropped and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change reported here marks the binding dirty.
        return false;
    }
}
