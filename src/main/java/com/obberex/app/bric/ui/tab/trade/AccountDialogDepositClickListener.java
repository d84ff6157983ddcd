/*
 * Handles a tap on the deposit control in the fragment's account dialog. It creates a tracking
 * bean and logs a deposit click with the bean's string form. It then starts the deposit flow with
 * that same bean and finally cancels the account dialog.
 */
package com.obberex.app.bric.ui.tab.trade;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.tools.event.BuriedTool;

class AccountDialogDepositClickListener extends ViewOnClickBaseListener {
    public final TradeBaseFragment fragment;

    public AccountDialogDepositClickListener(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View v) {
        String beanDeposit = TagBeanM.getInstance().createBean("trade_account_dialog_deposit_click");
        String content = TagBeanM.getInstance().tagBeanToString(beanDeposit);
        BuriedTool.getInstance().logEventWithAction("deposit", "account_dialog", "click", "", content);
        this.fragment.startDeposit(beanDeposit);
        this.fragment.accountDialog.cancel();
    }
}
