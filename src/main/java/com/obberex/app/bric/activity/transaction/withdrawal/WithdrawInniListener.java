/*
 * Serves WithdrawInniAtivity in two roles. It restores the amount input's normal background when
 * that field gains focus. It also handles a tap in the bank-name dropdown. A tap stores the chosen
 * bank's code on the activity, shows its name, and collapses the list. The list position must
 * index activity.bankList, because each entry is cast to IFSCCodeBean.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.beanlib.net.os_transaction.IFSCCodeBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class WithdrawInniListener implements
        ClearEditText.EditFocusChangeListener, OnItemClickListener {
    public final WithdrawInniAtivity activity;

    @Override
    public final void onEditFocusChanged(boolean hasFocus) {
        // Losing focus leaves the background as it is, so any error styling set elsewhere stays
        // until focus returns.
        if (hasFocus) {
            activity.rootBinding.amountInput.setBackgroundResource(R.drawable.selector_edit_bg);
        }
    }

    public WithdrawInniListener(WithdrawInniAtivity withdrawInniAtivity) {
        this.activity = withdrawInniAtivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        activity.bankListExpanded = false;
        activity.inputBinding.iconBankExpandFold.setImageResource(R.mipmap.expand_down_icon);
        // The bank code kept on the activity comes from the tapped entry. The dropdown must list
        // bankList in the same order for the position to match.
        activity.bankCode = ((IFSCCodeBean) activity.bankList.get(i)).getBankCode();
        activity.inputBinding.viewBankName.setText(((IFSCCodeBean) activity.bankList.get(i)).getBankName());
        activity.inputBinding.recyclerBankNameList.setVisibility(View.GONE);
        activity.inputBinding.iconBankExpandFold.setImageResource(R.mipmap.expand_down_icon);
        // Resetting the bank-name layout background clears any error styling once a bank is
        // chosen.
        activity.inputBinding.layoutBankName.setBackgroundResource(R.drawable.selector_edit_bg);
    }
}
