/*
 * Receives the amount picked in a dialog. When the result is a String, it stores the amount
 * through saveAmount and then recomputes limits with updateBalanceLimits; results of any other
 * type, including null, are dropped.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.bric.ui.view.dialog.IDialogCallback;

class AmountChosenCallback implements IDialogCallback {
    public final TradeBaseFragment fragment;

    public AmountChosenCallback(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onResult(String tag, Object valueResult) {
        if (valueResult instanceof String) {
            String amount = (String) valueResult;
            this.fragment.saveAmount(amount);
            this.fragment.updateBalanceLimits();
        }
    }
}
