/*
 * Builds the binding for the three-section deposit layout from an inflated root. Static tables
 * give the root slot 0, the included title bar slot 1 and 56 view ids slots 2 to 57. mapBindings
 * fills a 58-slot array from them, and the private constructor casts chosen slots into the
 * superclass fields, links the title bar and two stub proxies as children, tags the root and calls
 * invalidateAll(). The refresh methods share dirtyFlags under the object's lock and forward to the
 * title bar and any inflated stub.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.CheckBaseBox;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public class ActivityDepositInniLayoutBindingImpl extends ActivityDepositInniLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bound-views array
    static {
        // 58 must match the count passed to mapBindings in the public constructor; an id mapped to
        // 58 or higher would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        sIncludes.setIncludes(
            0,
            new String[]{"view_title_bar_layout"},
            new int[]{1},
            new int[]{R.layout.view_title_bar_layout});
        // Each id holds one slot; a second put for the same id would replace the earlier slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_scroll, 2);
        sViewsWithIds.put(R.id.layout_deposit_hint, 3);
        sViewsWithIds.put(R.id.tv_notice_title, 4);
        sViewsWithIds.put(R.id.tv_notice_content, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.layout_inne, 7);
        sViewsWithIds.put(R.id.tv_error_msg_pay_type, 8);
        sViewsWithIds.put(R.id.layout_wallet, 9);
        sViewsWithIds.put(R.id.layout_wallet_content, 10);
        sViewsWithIds.put(R.id.cb_wallet, 11);
        sViewsWithIds.put(R.id.tv_wallet_title, 12);
        sViewsWithIds.put(R.id.tv_wallet_title_des, 13);
        sViewsWithIds.put(R.id.wallet_recycle, 14);
        sViewsWithIds.put(R.id.tv_wallet_top, 15);
        sViewsWithIds.put(R.id.layout_vitual, 16);
        sViewsWithIds.put(R.id.layout_vitual_content, 17);
        sViewsWithIds.put(R.id.cb_bank, 18);
        sViewsWithIds.put(R.id.tv_vitual_title, 19);
        sViewsWithIds.put(R.id.tv_vitual_title_des, 20);
        sViewsWithIds.put(R.id.virtual_recycle, 21);
        sViewsWithIds.put(R.id.tv_virtual_top, 22);
        sViewsWithIds.put(R.id.layout_stores, 23);
        sViewsWithIds.put(R.id.layout_stores_content, 24);
        sViewsWithIds.put(R.id.cb_stores, 25);
        sViewsWithIds.put(R.id.tv_stores_title, 26);
        sViewsWithIds.put(R.id.tv_stores_title_des, 27);
        sViewsWithIds.put(R.id.stores_recycle, 28);
        sViewsWithIds.put(R.id.tv_stores_top, 29);
        // Slot 30 becomes rvAmount in the superclass.
        sViewsWithIds.put(R.id.deposit_amount_list_rlv, 30);
        sViewsWithIds.put(R.id.tv_error_msg, 31);
        sViewsWithIds.put(R.id.layout_amount_title, 32);
        sViewsWithIds.put(R.id.view_amount_type, 33);
        sViewsWithIds.put(R.id.view_input_amount_layout, 34);
        sViewsWithIds.put(R.id.edt_amount, 35);
        sViewsWithIds.put(R.id.view_amount_value, 36);
        sViewsWithIds.put(R.id.view_clear, 37);
        sViewsWithIds.put(R.id.view_bottom_bonus, 38);
        sViewsWithIds.put(R.id.llt_bonus_title, 39);
        sViewsWithIds.put(R.id.tv_bonus_hint, 40);
        sViewsWithIds.put(R.id.llt_bonus_details, 41);
        sViewsWithIds.put(R.id.view_deposit_amount, 42);
        sViewsWithIds.put(R.id.view_bonus, 43);
        sViewsWithIds.put(R.id.view_total_amount_receive, 44);
        sViewsWithIds.put(R.id.view_bottom, 45);
        sViewsWithIds.put(R.id.linear_problem_info, 46);
        sViewsWithIds.put(R.id.view_try, 47);
        sViewsWithIds.put(R.id.layout_bottom_button, 48);
        sViewsWithIds.put(R.id.view_submit, 49);
        sViewsWithIds.put(R.id.llt_deposit_not_login, 50);
        sViewsWithIds.put(R.id.tv_activity_bonus_hint, 51);
        sViewsWithIds.put(R.id.tv_login_hint, 52);
        // Both are ViewStubs: the constructor wraps slot 53 as layoutLoading and slot 54 as
        // vsProblem.
        sViewsWithIds.put(R.id.view_loading, 53);
        sViewsWithIds.put(R.id.view_checking, 54);
        sViewsWithIds.put(R.id.layout_error, 55);
        sViewsWithIds.put(R.id.tv_retry, 56);
        // layout_container is mapped last, at 57, and is passed on as layoutLoadingPage.
        sViewsWithIds.put(R.id.layout_container, 57);
    }

    public long dirtyFlags;
    public ActivityDepositInniLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills slot 0 with the root, slot 1 with the
        // title bar binding and each mapped slot with its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private ActivityDepositInniLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters. For example, bindings[18] (cb_bank)
        // becomes cbVirtual and bindings[57] becomes layoutLoadingPage. A cast that does not match
        // the layout's view type throws ClassCastException here.
        super(bindingComponent, root, (CheckBaseBox) bindings[18], (CheckBaseBox) bindings[25], (CheckBaseBox) bindings[11], (RecyclerBaseView) bindings[30], (EditText) bindings[35], (RelativeLayout) bindings[57], (RelativeLayout) bindings[3], (LinearLayout) bindings[55], (RelativeLayout) bindings[23], (ViewTitleBarLayoutBinding) bindings[1], (RelativeLayout) bindings[16], (RelativeLayout) bindings[9], (LinearLayout) bindings[41], (LinearLayout) bindings[39], (LinearLayout) bindings[50], (RecyclerBaseView) bindings[28], (TextView) bindings[51], (TextView) bindings[40], (TextView) bindings[31], (TextView) bindings[8], (TextView) bindings[52], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[56], (LinearLayout) bindings[29], (LinearLayout) bindings[22], (LinearLayout) bindings[15], (TextView) bindings[36], (TextView) bindings[43], (View) bindings[45], new ViewStubProxy((ViewStub) bindings[54]), (ImageView) bindings[37], (TextView) bindings[42], new ViewStubProxy((ViewStub) bindings[53]), (NestedScrollBaseView) bindings[2], (TextView) bindings[49], (TextView) bindings[44], (RecyclerBaseView) bindings[21], (RecyclerBaseView) bindings[14], (LinearLayout) bindings[0]);
        // All 64 bits are set until invalidateAll() at the end of the constructor sets the flags to
        // 0x2.
        this.dirtyFlags = -0x1L;
        // Makes this binding the title bar's parent, so the title bar's rebind requests go through
        // it.
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Both stub proxies get their reference to this binding before invalidateAll() runs.
        vsProblem.setContainingBinding(this);
        layoutLoading.setContainingBinding(this);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called once the title bar is linked, because it invalidates that child as well.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock, then the title bar's state is checked outside it.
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
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only pending bit this class sets; executeBindings() resets it to 0.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules executeBindings() through the library instead of binding on the spot.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before any child pass runs.
            dirtyFlags = 0L;
        }
        // The title bar runs first, then each stub binding in turn.
        executeBindingsOn(titleBar);
        // A stub's getBinding() is null until it has been inflated, so a stub that was never
        // inflated is skipped.
        if(vsProblem.getBinding() != null){
            executeBindingsOn(vsProblem.getBinding());
        }
        if(layoutLoading.getBinding() != null){
            executeBindingsOn(layoutLoading.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing, and every variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so a field change never triggers a rebind.
        return false;
    }
}
