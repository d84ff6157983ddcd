/*
 * Builds the Mexico deposit binding from a 26-slot array. A static table maps each layout id to a
 * slot, mapBindings fills the array from the root view, and the private constructor casts chosen
 * slots into the parent's fields. It then links the included title bar and both stubs, tags the
 * root and marks everything dirty so the first rebind runs. Rebinding only clears the dirty word
 * and cascades to the title bar and any inflated stub.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.R;

public class ActivityDepositMexicoBindingImpl extends ActivityDepositMexicoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its include of view_title_bar_layout goes into slot 1. The id
        // table below therefore starts at 2 and ends at 25, which matches the size 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(
            0, new String[] {"view_title_bar_layout"},
            new int[] {1}, new int[] {R.layout.view_title_bar_layout});
        // Keys are resource ids and values are array slots; for example R.id.edt_amount maps to
        // 16, and bindings[16] is cast to EditText and becomes editAmount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_error, 2);
        sViewsWithIds.put(R.id.tv_retry, 3);
        sViewsWithIds.put(R.id.view_scroll, 4);
        sViewsWithIds.put(R.id.layout_deposit_hint, 5);
        sViewsWithIds.put(R.id.tv_notice_title, 6);
        sViewsWithIds.put(R.id.tv_notice_content, 7);
        sViewsWithIds.put(R.id.tv_ok, 8);
        sViewsWithIds.put(R.id.rlv_deposit_channel, 9);
        sViewsWithIds.put(R.id.rlv_deposit_amount, 10);
        sViewsWithIds.put(R.id.tv_error_msg, 11);
        sViewsWithIds.put(R.id.layout_amount_title, 12);
        sViewsWithIds.put(R.id.view_amount_type, 13);
        sViewsWithIds.put(R.id.view_switch, 14);
        sViewsWithIds.put(R.id.view_input_amount_layout, 15);
        sViewsWithIds.put(R.id.edt_amount, 16);
        sViewsWithIds.put(R.id.view_amount_value, 17);
        sViewsWithIds.put(R.id.view_clear, 18);
        sViewsWithIds.put(R.id.layout_bottom_button, 19);
        sViewsWithIds.put(R.id.view_submit, 20);
        sViewsWithIds.put(R.id.llt_deposit_not_login, 21);
        sViewsWithIds.put(R.id.tv_login_hint, 22);
        sViewsWithIds.put(R.id.view_loading, 23);
        sViewsWithIds.put(R.id.view_checking, 24);
        sViewsWithIds.put(R.id.layout_container, 25);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work from the outset.
     */
    public long mDirtyFlags = -1L;

    public ActivityDepositMexicoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 26 matches the IncludedLayouts size and covers slots 0 to 25 used by both
        // static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type the layout holds in that slot, or a ClassCastException is
     * thrown here. The stubs in slots 23 and 24 are wrapped in new ViewStubProxy objects rather
     * than cast.
     */
    private ActivityDepositMexicoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[16]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[10]
            , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[24])
            , (android.widget.ImageView) bindings[18]
            , new ViewStubProxy((ViewStub) bindings[23])
            , (com.obberex.app.bric.ui.view.NestedScrollBaseView) bindings[4]
            , (android.widget.Button) bindings[20]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        if (this.titleBarBinding != null) {
            setContainedBinding(this.titleBarBinding);
        }
        // Gives each stub proxy this binding as its parent, so a binding created when the stub
        // inflates is attached to it.
        this.checkingStub.setContainingBinding(this);
        this.loadingStub.setContainingBinding(this);
        // Stores this binding under the dataBinding key on the root, which is where
        // DataBindingUtil.getBinding looks it up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every field and child link is set, because it reaches into
        // titleBarBinding and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are reset under the lock before the child work runs, so an invalidateAll
        // arriving during the cascade sets them again instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
        // A stub's binding stays null until inflation, so an uninflated stub is skipped.
        if (checkingStub.getBinding() != null) {
            executeBindingsOn(checkingStub.getBinding());
        }
        if (loadingStub.getBinding() != null) {
            executeBindingsOn(loadingStub.getBinding());
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether the initial -1 or the 2 set by invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Flag 2 keeps hasPendingBindings() returning true until executeBindings() sets the
            // flags back to 0.
            mDirtyFlags = 2;
        }
        // The included title bar is invalidated together with this binding, before requestRebind()
        // runs.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed change marks this binding dirty.
        return false;
    }
}
