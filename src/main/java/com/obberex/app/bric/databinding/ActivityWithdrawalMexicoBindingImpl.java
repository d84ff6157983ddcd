/*
 * Fills the abstract binding's fields from one pass of mapBindings over a 40-slot array and keeps
 * nine included layouts in step with this binding. The static tables say where each id-bearing
 * view and include binding lands. The private constructor casts slots into the superclass,
 * attaches each include that was found, clears the tags on the two container views, tags the root
 * and calls invalidateAll(). From then on, invalidateAll(), hasPendingBindings() and
 * executeBindings() handle dirtyFlags under the lock and then visit the includes in one fixed
 * order, title bar first and mexicoNotDeposit last. The binding stores no variables and observes
 * no fields of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;

public class ActivityWithdrawalMexicoBindingImpl extends ActivityWithdrawalMexicoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Id-to-slot table consulted by mapBindings; slots 11 to 39 each correspond to one id.
     */
    @Nullable
    public static final SparseIntArray viewIdsMap;
    /**
     * All bits are set at first, so hasPendingBindings() is true until invalidateAll() runs.
     */
    public long dirtyFlags = -1L;

    static {
        // Sized 40 to match mapBindings: slots 0 and 1 are the include containers, 2 to 10 the
        // nine include bindings, and 11 to 39 the views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(40);
        // Under the slot 0 container, view_title_bar_layout goes to slot 2, layout_error to 9 and
        // mexico_not_deposit_layout to 10; the next call puts six includes under slot 1 at slots 3
        // to 8. Within each call, the three arrays pair up by position.
        includedLayouts.setIncludes(0, new String[] {"view_title_bar_layout", "layout_error", "mexico_not_deposit_layout"}, new int[] {2, 9, 10}, new int[] {R.layout.view_title_bar_layout, R.layout.layout_error, R.layout.mexico_not_deposit_layout});
        includedLayouts.setIncludes(1, new String[] {"spei_withdraw_info_layout_first", "spei_withdraw_info_layout_second", "spei_withdraw_info_layout_third", "mexico_bank_withdraw_info_layout_first", "mexico_bank_withdraw_info_layout_second", "mexico_bank_withdraw_info_layout_third"}, new int[] {3, 4, 5, 6, 7, 8}, new int[] {R.layout.spei_withdraw_info_layout_first, R.layout.spei_withdraw_info_layout_second, R.layout.spei_withdraw_info_layout_third, R.layout.mexico_bank_withdraw_info_layout_first, R.layout.mexico_bank_withdraw_info_layout_second, R.layout.mexico_bank_withdraw_info_layout_third});
        viewIdsMap = new SparseIntArray();
        // Each id maps to one slot; for example R.id.edit_withdrawal_value lands at 33, which the
        // constructor casts to ClearEditInputText.
        viewIdsMap.put(R.id.scroll_view, 11);
        viewIdsMap.put(R.id.layout_withdraw_view, 12);
        viewIdsMap.put(R.id.llt_head, 13);
        viewIdsMap.put(R.id.tv_title, 14);
        viewIdsMap.put(R.id.tv_account_value, 15);
        viewIdsMap.put(R.id.tv_bank_account_des, 16);
        viewIdsMap.put(R.id.view_change_account_info, 17);
        viewIdsMap.put(R.id.tv_user_info_error, 18);
        viewIdsMap.put(R.id.layout_type, 19);
        viewIdsMap.put(R.id.layout_left, 20);
        viewIdsMap.put(R.id.img_left_icon, 21);
        viewIdsMap.put(R.id.tv_left, 22);
        viewIdsMap.put(R.id.img_left_select, 23);
        viewIdsMap.put(R.id.layout_right, 24);
        viewIdsMap.put(R.id.img_right_icon, 25);
        viewIdsMap.put(R.id.tv_right, 26);
        viewIdsMap.put(R.id.img_right_select, 27);
        viewIdsMap.put(R.id.tv_more, 28);
        viewIdsMap.put(R.id.layout_container, 29);
        viewIdsMap.put(R.id.tv_withdrawal_amount, 30);
        viewIdsMap.put(R.id.tv_amount_error, 31);
        viewIdsMap.put(R.id.tv_amount_unit, 32);
        viewIdsMap.put(R.id.edit_withdrawal_value, 33);
        viewIdsMap.put(R.id.tv_max_amount_des, 34);
        viewIdsMap.put(R.id.tv_max_amount_value, 35);
        viewIdsMap.put(R.id.tv_number_trans_des, 36);
        viewIdsMap.put(R.id.tv_number_trans_value, 37);
        viewIdsMap.put(R.id.relative_bottom, 38);
        viewIdsMap.put(R.id.tv_send_request, 39);
    }


    public ActivityWithdrawalMexicoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots whose view or include binding is not found are left null in the returned array,
        // which the null checks in the private constructor guard against.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, includedLayouts, viewIdsMap));
    }
    // Receives the views mapped once so they can be handed to the superclass.
    private ActivityWithdrawalMexicoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: slot 0 becomes layoutContainer and slot 1
        // becomes relativeAlert, the two containers from the include table. A slot holding a
        // different type than its cast throws ClassCastException.
        super(bindingComponent, root
            , (ClearEditInputText) bindings[33]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            , (LayoutErrorBinding) bindings[9]
            , (RelativeLayout) bindings[20]
            , (MexicoNotDepositLayoutBinding) bindings[10]
            , (RelativeLayout) bindings[24]
            , (ViewTitleBarLayoutBinding) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (MexicoBankWithdrawInfoLayoutFirstBinding) bindings[6]
            , (MexicoBankWithdrawInfoLayoutSecondBinding) bindings[7]
            , (MexicoBankWithdrawInfoLayoutThirdBinding) bindings[8]
            , (RelativeLayout) bindings[0]
            , (NestedScrollBaseView) bindings[11]
            , (SpeiWithdrawInfoLayoutFirstBinding) bindings[3]
            , (SpeiWithdrawInfoLayoutSecondBinding) bindings[4]
            , (SpeiWithdrawInfoLayoutThirdBinding) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[39]
            , (TextView) bindings[18]
            );
        // Each include that was found gets this binding as its container. The null checks cover one
        // missing from the inflated layout.
        if (this.layoutError != null) {
            setContainedBinding(this.layoutError);
        }
        if (this.mexicoNotDeposit != null) {
            setContainedBinding(this.mexicoNotDeposit);
        }
        if (this.viewTitleBar != null) {
            setContainedBinding(this.viewTitleBar);
        }
        // relativeAlert is the slot 1 container and layoutContainer, cleared further down, is the
        // slot 0 one; only these two get setTag(null), while the include slots get
        // setContainedBinding.
        this.relativeAlert.setTag(null);
        if (this.bankWithdrawInfoFirst != null) {
            setContainedBinding(this.bankWithdrawInfoFirst);
        }
        if (this.bankWithdrawInfoSecond != null) {
            setContainedBinding(this.bankWithdrawInfoSecond);
        }
        if (this.bankWithdrawInfoThird != null) {
            setContainedBinding(this.bankWithdrawInfoThird);
        }
        this.layoutContainer.setTag(null);
        if (this.speiWithdrawInfoFirst != null) {
            setContainedBinding(this.speiWithdrawInfoFirst);
        }
        if (this.speiWithdrawInfoSecond != null) {
            setContainedBinding(this.speiWithdrawInfoSecond);
        }
        if (this.speiWithdrawInfoThird != null) {
            setContainedBinding(this.speiWithdrawInfoThird);
        }
        // Lets DataBindingUtil.getBinding(root) and similar lookups find this binding through the
        // dataBinding tag id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so the includes are attached before invalidateAll() marks them and requests
        // a rebind.
        invalidateAll();
    }

    /**
     * Sets only bit 9 (0x200), then resets every include in the same order used by
     * hasPendingBindings() and executeBindings() before calling requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        // These calls are unguarded, so all nine includes must be non-null by this point.
        viewTitleBar.invalidateAll();
        speiWithdrawInfoFirst.invalidateAll();
        speiWithdrawInfoSecond.invalidateAll();
        speiWithdrawInfoThird.invalidateAll();
        bankWithdrawInfoFirst.invalidateAll();
        bankWithdrawInfoSecond.invalidateAll();
        bankWithdrawInfoThird.invalidateAll();
        layoutError.invalidateAll();
        mexicoNotDeposit.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first under the lock, then each include in turn, stopping at the
        // first with pending work. False means this binding and all nine includes are clean.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitleBar.hasPendingBindings()) {
            return true;
        }
        if (speiWithdrawInfoFirst.hasPendingBindings()) {
            return true;
        }
        if (speiWithdrawInfoSecond.hasPendingBindings()) {
            return true;
        }
        if (speiWithdrawInfoThird.hasPendingBindings()) {
            return true;
        }
        if (bankWithdrawInfoFirst.hasPendingBindings()) {
            return true;
        }
        if (bankWithdrawInfoSecond.hasPendingBindings()) {
            return true;
        }
        if (bankWithdrawInfoThird.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (mexicoNotDeposit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The lock covers only the flag reset; the includes' executeBindingsOn calls run outside it.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Each executeBindingsOn runs that include's bindings from here; since invalidateAll()
        // marks all nine dirty, a rebind after it reaches each one.
        executeBindingsOn(this.viewTitleBar);
        executeBindingsOn(this.speiWithdrawInfoFirst);
        executeBindingsOn(this.speiWithdrawInfoSecond);
        executeBindingsOn(this.speiWithdrawInfoThird);
        executeBindingsOn(this.bankWithdrawInfoFirst);
        executeBindingsOn(this.bankWithdrawInfoSecond);
        executeBindingsOn(this.bankWithdrawInfoThird);
        executeBindingsOn(this.layoutError);
        executeBindingsOn(this.mexicoNotDeposit);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and reported as set, but nothing is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never trigger a rebind through this binding.
        return false;
    }
}
