/*
 * Clears the withdrawal amount error by hiding tvAmountError and resetting editWithdrawalValue to
 * the normal fill background. Unlike the user-info listeners it does not check visibility, so it
 * resets the background even when no error is shown.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.ClearEditInputText;

class  BrazilAmountClearErrorListener implements ClearEditInputText.ClearEditErrorInfo {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onClear() {
        activity.binding.tvAmountError.setVisibility(View.GONE);
        activity.binding.editWithdrawalValue.setBackgroundResource(R.drawable.selector_edit_bg_fill);
    }

    public BrazilAmountClearErrorListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
