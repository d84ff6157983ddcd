/*
 * Binds this screen's view tree. mapBindings() fills 20 slots from the include table and id map
 * below, and the private constructor casts the needed slots into the parent class's fields. These
 * include the ClearEditInputText and EditFlowHintView inputs and the included
 * ViewTitleBar2LayoutBinding. No expressions are bound, so mDirtyFlags, guarded by this object's
 * lock, is the only state. Each bind pass clears it and forwards to the title bar.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityInputBrzKycBindingImpl extends ActivityInputBrzKycBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 20 so slots 0 to 19 fit. The same count is passed to mapBindings(...) below, and
        // both must grow with any new slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // This is the one include under the root, slot 0: view_title_bar2_layout becomes the
        // binding in slot 1, cast to ViewTitleBar2LayoutBinding below.
        sIncludes.setIncludes(
            0, new String[] {"view_title_bar2_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar2_layout});
        // Gives one slot per id. For example, edit_cpf fills 11 and edit_mobile 17, the two slots
        // cast to ClearEditInputText, while edit_email at 4 and edit_name at 5 are cast to
        // EditFlowHintView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.tv_error_msg, 3);
        sViewsWithIds.put(R.id.edit_email, 4);
        sViewsWithIds.put(R.id.edit_name, 5);
        sViewsWithIds.put(R.id.layout_cpf, 6);
        sViewsWithIds.put(R.id.tv_cpf_title, 7);
        sViewsWithIds.put(R.id.layout_input_area, 8);
        sViewsWithIds.put(R.id.tv_cpf_input, 9);
        sViewsWithIds.put(R.id.tv_cpf_input_hint, 10);
        sViewsWithIds.put(R.id.edit_cpf, 11);
        sViewsWithIds.put(R.id.layout_mobile, 12);
        sViewsWithIds.put(R.id.tv_mobile_title, 13);
        sViewsWithIds.put(R.id.layout_mobile_input_area, 14);
        sViewsWithIds.put(R.id.tv_mobile_input, 15);
        sViewsWithIds.put(R.id.tv_mobile_input_hint, 16);
        sViewsWithIds.put(R.id.edit_mobile, 17);
        sViewsWithIds.put(R.id.tv_submit, 18);
        sViewsWithIds.put(R.id.layout_desc, 19);
    }
    /**
     * The constructor's final invalidateAll() replaces this -1 with 0x2, so a finished binding
     * starts with just that bit pending.
     */
    public long mDirtyFlags = -1L;

    public ActivityInputBrzKycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityInputBrzKycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.obberex.app.bric.ui.view.ClearEditInputText) bindings[11]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[4]
            , (com.obberex.app.bric.ui.view.ClearEditInputText) bindings[17]
            , (com.obberex.app.bric.ui.view.EditFlowHintView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (com.obberex.app.bric.databinding.ViewTitleBar2LayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            );
        // link the included title bar back to this binding
        ViewDataBinding containedBinding = this.titleBar;
        // Makes this binding the container of titleBar; skipped only if slot 1 came back null.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root under the dataBinding key for later lookup from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, because invalidateAll() reads titleBar.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Reset under the lock the other flag methods share; the title bar's own pending
                // work then runs.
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
        // Consulted only when this binding's own flags are 0, so either side being dirty yields
        // true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Leaves only bit 0x2 set, so hasPendingBindings() stays true until executeBindings()
            // resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        // Invalidated before requestRebind(), so the pass that runs next also sees the title bar
        // as dirty.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, any id is accepted, the value is dropped and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change ever requests a rebind.
        return false;
    }
}
