/*
 * Handles submit on DepositActivity's mobile-number dialog. It creates a tag bean, logs the click
 * with the mobile number stored before this one, cancels the dialog, stores the new number on the
 * activity and retries the order. The retry uses the captured amount, the selected pay type's
 * channel code and the supplementary flag. The same tag string s goes to both the click log, after
 * conversion, and createOrder.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.app.Dialog;

import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogInputMobile;

import strings.MessageBuilder;

public final class InputMobileSubmitListener implements DialogInputMobile.OnSubmitClickListener
{
    public final DepositActivity activity;
    public final DialogInputMobile dialog;
    public final String amount;
    public final boolean supplementary;
    
    @Override
    public final void onSubmit(String userMobile)
    {
        DepositActivity depositActivity = activity;
        Dialog inputDialog = dialog;
        String orderAmount = amount;
        boolean isSupplementary = supplementary;
        int ignored = DepositActivity.ZERO_CODE;
        String s = TagBeanM.getInstance().createBean("deposit_input_mobile_click");
        String destString = TagBeanM.getInstance().tagBeanToString(s);
        // Logs the previously stored mobile before it is replaced
        BuriedTool.getInstance().logEventWithAction("input_mobile_dialog","deposit","click",
                MessageBuilder.newBuilder("userMobile:").append(depositActivity.userMobile).toString(), destString);
        // The log call above reads userMobile before this point, so it records the old number
        // rather than the one just entered.
        inputDialog.cancel();
        depositActivity.userMobile = userMobile;
        // selectedPayType is read directly, so it must already be set when the dialog is
        // submitted.
        depositActivity.createOrder(orderAmount,depositActivity.selectedPayType.getChannelCode(),isSupplementary,true,s);
    }
    
    public InputMobileSubmitListener(DepositActivity activity, DialogInputMobile dialog, String amount, boolean supplementary)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.amount = amount;
        this.supplementary = supplementary;
    }
}
