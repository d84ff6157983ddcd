/*
 * Builds the Mexico transaction detail binding: mapBindings walks the inflated tree into an
 * 18-slot array, and the private constructor casts thirteen of those slots into the base fields.
 * Four included layouts become child bindings. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's dirty flag under the instance lock. They then forward
 * to the title bar, the deposit info, the normal order info and the withdraw details, in that
 * order.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class ActivityTransactionMexicoDetailBindingImpl extends ActivityTransactionMexicoDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    // Non-zero while bindings are waiting to be executed
    public long mDirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        // Slot 0 is the root and holds the title-bar include's binding at slot 3.
        includedLayouts.setIncludes(
                0, new String[]{"view_title_bar3_layout"}, new int[]{3}, new int[]{R.layout.view_title_bar3_layout});
        // Slot 1, which becomes layoutBottom, holds two includes at slots 4 and 5; slot 2 is a
        // LinearLayout holding the withdraw-details include at slot 6.
        includedLayouts.setIncludes(
                1, new String[]{"mexico_deposit_order_information", "order_information_normal"}, new int[]{4, 5}, new int[]{R.layout.mexico_deposit_order_information, R.layout.order_information_normal});
        includedLayouts.setIncludes(
                2, new String[]{"mexico_withdraw_order_details_layout"}, new int[]{6}, new int[]{R.layout.mexico_withdraw_order_details_layout});
        // Id-mapped views take slots 7 to 17. Slots 12, 14 and 16 (tv_pay_details, tv_list_title,
        // tv_error_msg) are filled but never passed to the base constructor, yet they still count
        // toward the 18.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_container, 7);
        viewIdMap.put(R.id.tv_value, 8);
        viewIdMap.put(R.id.tv_cancel, 9);
        viewIdMap.put(R.id.tv_msg, 10);
        viewIdMap.put(R.id.recycler_view, 11);
        viewIdMap.put(R.id.tv_pay_details, 12);
        viewIdMap.put(R.id.layout_receiving_account_parent, 13);
        viewIdMap.put(R.id.tv_list_title, 14);
        viewIdMap.put(R.id.layout_error, 15);
        viewIdMap.put(R.id.tv_error_msg, 16);
        // For example, R.id.tv_retry maps to slot 17, which the constructor casts to TextView and
        // passes on as tvRetry.
        viewIdMap.put(R.id.tv_retry, 17);
    }

    public ActivityTransactionMexicoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }

    private ActivityTransactionMexicoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slot 7 comes first
        // as layoutContainer, and slot 1 comes third as layoutBottom.
        super(bindingComponent, root
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (com.obberex.app.bric.databinding.ViewTitleBar3LayoutBinding) bindings[3]
                , (com.obberex.app.bric.databinding.MexicoDepositOrderInformationBinding) bindings[4]
                , (com.obberex.app.bric.databinding.OrderInformationNormalBinding) bindings[5]
                , (com.obberex.app.bric.ui.view.RecyclerBaseView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (com.obberex.app.bric.databinding.MexicoWithdrawOrderDetailsLayoutBinding) bindings[6]
        );
        // Tags are cleared on layoutBottom and on the LinearLayouts in slots 0 and 2, the three
        // parents of the includes.
        this.layoutBottom.setTag(null);
        setContainedBinding(this.titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        setContainedBinding(this.depositOrderInfo);
        setContainedBinding(this.orderInfoNormal);
        setContainedBinding(this.withdrawOrderDetails);
        // Tagging the root with this binding lets a lookup on that view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // With no variables bound, one nonzero bit is enough to keep hasPendingBindings true
            // until executeBindings clears it.
            mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        depositOrderInfo.invalidateAll();
        orderInfoNormal.invalidateAll();
        withdrawOrderDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (depositOrderInfo.hasPendingBindings()) {
            return true;
        }
        if (orderInfoNormal.hasPendingBindings()) {
            return true;
        }
        if (withdrawOrderDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the children run. An invalidateAll that arrives
        // while they execute therefore sets the flag again, and its rebind is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(depositOrderInfo);
        executeBindingsOn(orderInfoNormal);
        executeBindingsOn(withdrawOrderDetails);
    }
}
