/*
 * Routes clicks from the bonus-debiting withdrawal dialog to the activity. Each recognized button
 * logs an analytics event, then either opens the about dialog, submits the withdrawal and closes
 * the dialog, or only closes it; clicks on any other view id do nothing.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawBonusDebiting;

class BonusDebitingClickListener implements DialogWithdrawBonusDebiting.OnWithdrawDialogClickListener {

    private final WithdrawBrazilAtivity activity;
    private final DialogWithdrawBonusDebiting dialog;

    BonusDebitingClickListener(WithdrawBrazilAtivity activity, DialogWithdrawBonusDebiting dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onWithdrawDialogClick(View v) {
        if (v.getId() == R.id.tv_why_bonus_debiting) {
            BuriedTool.getInstance().logEvent("why_bonus_debiting", "bonus_dialog", "click",
                    "Why my bonuses will be debited");
            activity.showAboutDialog(activity.pageName);
        } else if (v.getId() == R.id.tv_send_request) {
            BuriedTool.getInstance().logSimpleEvent("send_request", "bonus_dialog", "click");
            // Submits with an empty tag string, then cancels the dialog; the dialog reference is
            // held only for these cancels.
            activity.submitWithdraw("");
            dialog.cancel();
        } else if (v.getId() == R.id.tv_cancel) {
            BuriedTool.getInstance().logSimpleEvent("cancel", "bonus_dialog", "click");
            dialog.cancel();
        }
    }
}
