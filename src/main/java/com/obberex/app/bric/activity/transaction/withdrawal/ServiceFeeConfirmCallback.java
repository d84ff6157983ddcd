/*
 * Receives the service-fee quote for a Mexico withdrawal and turns it into a confirmation dialog.
 * It reads the account details the user entered from WithdrawalMexicoActivity and fills them in by
 * account type: "01" for bank card, "04" for CLABE. It then subtracts the fee from the requested
 * amount to show what will arrive, and wires WithdrawalConfirmListener to submit that same amount
 * string. Destroyed activities are ignored, and errors end in a generic notification unless the
 * token is invalid.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.net.os_transaction.ClabeAccountBean;
import com.obberex.app.beanlib.net.os_transaction.MexicoBankInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawMexico;

import java.math.BigDecimal;

class ServiceFeeConfirmCallback implements DataResultCallback {
    public final WithdrawalMexicoActivity activity;
    /**
     * The raw amount string is parsed with BigDecimal below, so it must be a plain number. If it
     * is not, the catch block swallows the error and no dialog appears.
     */
    public final String amount;

    public ServiceFeeConfirmCallback(WithdrawalMexicoActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override // com.obberex.app.baselib.inter.DataResultCallback
    public final <T> void onDataResultSuccess(T t) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }
        BuriedTool.getInstance().logEvent("confirm", "withdrawal_mexico", "response", "requestServiceFee");
        this.activity.hideLoading();
        if (t instanceof WithdrawalBean) {
            WithdrawalBean withdrawalBean = (WithdrawalBean) t;
            WithdrawalMexicoActivity activity = this.activity;
            String amount = this.amount;
            if (withdrawalBean != null) {
                // Fill the confirmation dialog with the account details and the amount left after the service fee
                try {
                    DialogWithdrawMexico withdrawDialog = new DialogWithdrawMexico(activity);
                    withdrawDialog.showPaymentMethod(activity.selectedType);
                    String holderName = activity.holderName;
                    if (!TextUtils.isEmpty(holderName)) {
                        withdrawDialog.fullNameText.setText(holderName);
                    }
                    // The prefix makes this string non-empty, so the text is always set. If
                    // activity.mobile is null, the result reads "+52 null".
                    String mobile = "+52 " + activity.mobile;
                    if (!TextUtils.isEmpty(mobile)) {
                        withdrawDialog.mobileNumberText.setText(mobile);
                    }
                    String email = activity.email;
                    if (!TextUtils.isEmpty(email)) {
                        withdrawDialog.emailText.setText(email);
                    }
                    String bankName = activity.bankName;
                    if (!TextUtils.isEmpty(bankName)) {
                        withdrawDialog.bankNameText.setText(bankName);
                    }
                    // For type "01", the card number is formatted with formatCardNumber, and the
                    // bank info's activation flag decides compactMode.
                    if ("01".equals(activity.selectedType)) {
                        String bankAccount = activity.formatCardNumber(activity.bankAccountNumber);
                        if (!TextUtils.isEmpty(bankAccount)) {
                            withdrawDialog.bankAccountNumberText.setText(bankAccount);
                        }
                        MexicoBankInfoBean mexicoBankInfo = activity.mexicoBankInfo;
                        if (mexicoBankInfo != null) {
                            withdrawDialog.compactMode = mexicoBankInfo.isActivate();
                        }
                    }
                    // For type "04", compactMode comes from the CLABE account instead, and the
                    // number goes through formatAccountNumber.
                    if ("04".equals(activity.selectedType)) {
                        ClabeAccountBean clabeAccount = activity.clabeAccount;
                        if (clabeAccount != null) {
                            withdrawDialog.compactMode = clabeAccount.isActivate();
                        }
                        String clabe = activity.formatAccountNumber(activity.bankAccountNumber);
                        if (!TextUtils.isEmpty(clabe)) {
                            withdrawDialog.clabeText.setText(clabe);
                        }
                    }
                    // The currency and the formatted amount are joined with no separator here,
                    // unlike the received amount below.
                    String amountText = activity.currency + StringUtil.decimalFormat(amount);
                    if (!TextUtils.isEmpty(amountText)) {
                        withdrawDialog.withdrawalAmountText.setText(amountText);
                    }
                    String serviceFee = withdrawalBean.getServiceFee();
                    BigDecimal amountDecimal = new BigDecimal(amount);
                    String receivedAmount;
                    // The fee counts as zero only when it is empty, "0.00" or "0". Any other
                    // string is subtracted from the amount. For example, amount "100" with fee
                    // "5.50" gives "94.50", and the fee is shown as currency plus
                    // decimalFormat("5.50").
                    if (!TextUtils.isEmpty(serviceFee) && !"0.00".equals(serviceFee) && !"0".equals(serviceFee)) {
                        receivedAmount = amountDecimal.subtract(new BigDecimal(serviceFee)).toString();
                        withdrawDialog.showFee(activity.currency + StringUtil.decimalFormat(serviceFee));
                    } else {
                        // An empty fee string is passed so the dialog's fee display gets no
                        // amount, and the full amount is what the user receives.
                        withdrawDialog.showFee("");
                        receivedAmount = amount;
                    }
                    // Unlike the requested amount, the received amount puts a space between the
                    // currency and the number.
                    String receivedText = String.format("%s %s", activity.currency, StringUtil.decimalFormat(receivedAmount));
                    if (!TextUtils.isEmpty(receivedText)) {
                        withdrawDialog.valueText.setText(receivedText);
                    }
                    // The original amount string, not the amount after the fee, is what the
                    // confirm listener later submits.
                    withdrawDialog.confirmListener = new WithdrawalConfirmListener(activity, withdrawDialog, amount);
                    withdrawDialog.showDialog();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override // com.obberex.app.baselib.inter.DataResultCallback
    public final <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }
        this.activity.hideLoading();
        // The analytics label here is "withdrawal_bank", and the event records the raw errorMsg.
        BuriedTool.getInstance().logEvent("confirm", "withdrawal_bank", "response", "error:" + errorMsg);
        // An invalid user token only dismisses loading, with no failure notification.
        if (errorType == ErrorType.USER_TOKEN_ERROR) {
            this.activity.dismissLoading();
            return;
        }
        String message = this.activity.getResources().getString(R.string.tv_withdraw_request_failed);
        OSTradeApp.instance.showNotificationInGroup(message, false, null);
    }

    @Override // com.obberex.app.baselib.inter.DataResultCallback
    public final <T> void onDataResultFailure(T t) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }
        this.activity.hideLoading();
        String message = this.activity.getResources().getString(R.string.tv_withdraw_request_failed);
        OSTradeApp.instance.showNotificationInGroup(message, false, null);
        // The analytics event records the generic message text, not anything from the failure
        // object.
        BuriedTool.getInstance().logEvent("confirm", "withdrawal_bank", "response", "error:" + message);
    }
}
