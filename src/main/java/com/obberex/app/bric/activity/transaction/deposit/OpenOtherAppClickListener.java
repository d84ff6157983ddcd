/*
 * Reacts to the user's answer in the payment check dialog. It logs cancel or completePay, clears
 * showLoading, and sets showResultPage only when payment was not cancelled. It then runs
 * onReturnFromPayment tagged "onItemClick" and closes the dialog.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.OpenOtherAppDialog;

class OpenOtherAppClickListener implements OpenOtherAppDialog.OnItemClickListener {
    private final DepositActivity activity;

    OpenOtherAppClickListener(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean cancel) {
        BuriedTool.getInstance().logEvent("checkOrderDialog", "deposit", "click",
                cancel ? "cancel" : "completePay");
        activity.showLoading = false;
        activity.showResultPage = !cancel;
        activity.onReturnFromPayment("onItemClick");
        activity.openOtherAppDialog.cancel();
    }
}
