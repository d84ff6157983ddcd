/*
 * Connects the keyboard dialog to deposit and demo-refill actions. resetKeyboard logs a deposit
 * click under a new tracking bean and starts the deposit flow with it. setResetCallback first
 * reads the cached balance. If the demo balance already exceeds the fragment's demoAmount, it
 * reports code 0 and shows a notice; otherwise it sends a status request whose outcome
 * KeyboardRefillCallback handles.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.iterface.KeyboardCall;
import com.obberex.app.bric.iterface.KeyboardResetViewCallback;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.plib.net.home.HomePresent;
import com.gn.app.netlib.os_presenter.UserPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

class KeyboardDepositRefillCall implements KeyboardCall {
    public final TradeBaseFragment fragment;

    public KeyboardDepositRefillCall(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void resetKeyboard() {
        String beanDeposit = TagBeanM.getInstance().createBean("trade_keyboard_dialog_deposit_click");
        String content = TagBeanM.getInstance().tagBeanToString(beanDeposit);
        BuriedTool.getInstance().logEventWithAction("deposit", "keyboard_dialog", "click", "", content);
        this.fragment.startDeposit(beanDeposit);
    }

    @Override
    public final void setResetCallback(KeyboardResetViewCallback keyboardResetViewCallback) {
        // Throws NullPointerException if no fragment was supplied, before any request is built.
        Objects.requireNonNull(this.fragment);
        // A missing balance skips the early return. A simulation value that Double.parseDouble
        // rejects also skips it; that failure is recorded to Crashlytics and the refill request
        // still goes out. For example, with demoAmount 1000, a simulation of "1500" returns early
        // while "800" continues to the request.
        try {
            BalanceBean balanceBean = TempHolder.getInstance().balance;
            // Demo balance is still above the refill threshold: no reset
            if (balanceBean != null && Double.parseDouble(balanceBean.getSimulation()) > this.fragment.demoAmount) {
                if (keyboardResetViewCallback != null) {
                    // Code 0 is sent when no refill happens; KeyboardRefillCallback sends code 1
                    // for a failed refill.
                    keyboardResetViewCallback.onKeyboardReset(0);
                }
                // The notice joins two resource strings with a newline, followed by the currency
                // symbol and the formatted simulation balance.
                String refillTip = this.fragment.getResources().getString(R.string.tv_demo_balance_over) + "\n" + this.fragment.getAppResources().getString(R.string.tv_sufficient_balance) + CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(balanceBean.getSimulation());
                OSTradeApp.instance.showNotificationInGroup(refillTip, false, null);
                return;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        HomePresent homePresent = this.fragment.homePresent;
        BaseReqBean baseReqBean = new BaseReqBean();
        KeyboardRefillCallback refillCallback = new KeyboardRefillCallback(this.fragment, keyboardResetViewCallback);
        Objects.requireNonNull(homePresent);
        // Success refreshes the balance, and failure reports code 1 through KeyboardRefillCallback.
        new UserPView<>().loadStatusCode(baseReqBean, refillCallback);
    }
}
