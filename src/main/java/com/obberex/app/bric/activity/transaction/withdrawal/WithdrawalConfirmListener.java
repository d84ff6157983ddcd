/*
 * Builds and sends the Mexico withdrawal request when the user confirms the dialog made by
 * ServiceFeeConfirmCallback. It closes the dialog first, then copies the account type, optional
 * collection account id, holder name, mobile, account number, bank code, email and amount from the
 * activity into a ReqWithdrawalAmount. The mobile and account number are normalized and written
 * back to the activity. The request goes out through OSTransactionPresent.dispatchOrder.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.app.Dialog;

import com.obberex.app.bric.req.ReqWithdrawalAmount;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawMexico;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;

/**
 * Confirm listener of the Mexico withdrawal dialog; its fields hold the activity, the dialog and
 * the amount.
 */
public final class WithdrawalConfirmListener implements DialogWithdrawMexico.OnConfirmListener {
    /**
     * All three fields are held as Object and cast in onConfirm. A mismatched argument fails only
     * when the user confirms.
     */
    public final Object activity;
    public final Object dialog;
    public final Object amount;

    @Override
    public final void onConfirm() {
        WithdrawalMexicoActivity activity = (WithdrawalMexicoActivity) this.activity;
        Dialog withdrawalBankDialog = (DialogWithdrawMexico) dialog;
        String amount = (String) this.amount;
        // The dialog closes before the request is built, so it is gone even if the activity turns
        // out to be destroyed.
        withdrawalBankDialog.cancel();
        ReqWithdrawalAmount reqWithdrawalAmount = new ReqWithdrawalAmount();
        reqWithdrawalAmount.setCollectionAccountType(activity.selectedType);
        // Type "01" reads mexicoBankInfo and type "04" reads clabeAccount, so the matching object
        // must be non-null for that type. An id of 0 leaves the request without a collection
        // account id.
        if ("01".equals(activity.selectedType)) {
            if (activity.mexicoBankInfo.getCollectionAccountId() != 0) {
                reqWithdrawalAmount.setCollectionAccountId(activity.mexicoBankInfo.getCollectionAccountId());
            }
        } else if ("04".equals(activity.selectedType) && activity.clabeAccount.getCollectionAccountId() != 0) {
            reqWithdrawalAmount.setCollectionAccountId(activity.clabeAccount.getCollectionAccountId());
        }
        reqWithdrawalAmount.setHolderName(activity.holderName);
        // The "+52 " prefix is removed and saved back to the activity, so "+52 5512345678" becomes
        // "5512345678". Later uses see the bare number, and the service-fee dialog adds the prefix
        // back.
        if (activity.mobile.contains("+52 ")) {
            activity.mobile = activity.mobile.replace("+52 ", "");
        }
        reqWithdrawalAmount.setMobile(activity.mobile);
        // Dashes added by formatting are removed and saved back, so "1234-5678-9012" becomes
        // "123456789012". activity.bankAccountNumber must be non-null here, as must
        // activity.mobile above.
        if (activity.bankAccountNumber.contains("-")) {
            activity.bankAccountNumber = activity.bankAccountNumber.replaceAll("-", "");
        }
        reqWithdrawalAmount.setBankAccountNumber(activity.bankAccountNumber);
        reqWithdrawalAmount.setBankCodeMX(activity.bankCode);
        reqWithdrawalAmount.setEmail(activity.email);
        reqWithdrawalAmount.setAmount(amount);
        // No request is sent once the screen is destroyed. The result is handled by
        // MexicoWithdrawalSubmitCallback.
        if (!activity.isActivityDestroyed()) {
            OSTransactionPresent present = new OSTransactionPresent<>();
            BuriedTool.getInstance().logEvent("confirm", "withdrawal_mexico", "request", "requestWithdrawalSubmit");
            activity.showLoading();
            present.dispatchOrder(reqWithdrawalAmount, false, new MexicoWithdrawalSubmitCallback(activity));
        }
    }

    public WithdrawalConfirmListener(Object activity, Object dialog, Object amount) {
        this.activity = activity;
        this.dialog = dialog;
        this.amount = amount;
    }
}
