/*
 * Clears the shared user-info error for the account digit input, then returns the agency and bank
 * inputs to the normal fill background.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  BrazilAccountDigitClearErrorListener implements EditFlowHintView.ClearEditErrorInfo {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onClearError() {
        // If the error text is already hidden, nothing changes and the current backgrounds are
        // kept.
        if (activity.binding.tvUserInfoError.getVisibility() == View.VISIBLE) {
            activity.binding.tvUserInfoError.setVisibility(View.GONE);
            activity.binding.bankView.hintAgency.setBackgroundResource(R.drawable.selector_edit_bg_fill);
            activity.binding.bankView.hintBank.setBackgroundResource(R.drawable.selector_edit_bg_fill);
        }
    }

    public BrazilAccountDigitClearErrorListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
