/*
 * Handles the continue button of the withdrawal warning dialog by creating a tag for the continue
 * action, logging it with the click event, and passing that same tag on to the next step.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.text.TextUtils;

import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.WithDrawBrazilWarnDialog;

class WarnDialogContinueCallBack implements WithDrawBrazilWarnDialog.OnWarnDialogCallBack {

    private final WithdrawBrazilAtivity activity;
    private final String amount;

    WarnDialogContinueCallBack(WithdrawBrazilAtivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onConfirm() {
        String tagBean = TagBeanM.getInstance().createBean("withdraw_warning_continue");
        BuriedTool.getInstance().logEventWithAction("continue", "warning_dialog", "click", "",
                TagBeanM.getInstance().tagBeanToString(tagBean));
        // A positive amount such as "12.50" routes through the bonus-debiting dialog first, while
        // an empty amount or "0" submits directly.
        if (!TextUtils.isEmpty(amount) && Double.parseDouble(amount) > 0.0) {
            WithdrawBrazilAtivity.showBonusDebitingDialog(activity, amount, tagBean);
        } else {
            activity.submitWithdraw(tagBean);
        }
    }
}
