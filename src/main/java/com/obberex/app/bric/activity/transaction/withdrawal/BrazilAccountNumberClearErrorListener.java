/*
 * Clears the shared user-info error for the account number input and restores the normal fill
 * background on both the agency and bank inputs.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  BrazilAccountNumberClearErrorListener implements EditFlowHintView.ClearEditErrorInfo {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onClearError() {
        // Guarded by visibility, so a clear with no error showing leaves the backgrounds
        // untouched.
        if (activity.binding.tvUserInfoError.getVisibility() == View.VISIBLE) {
            activity.binding.tvUserInfoError.setVisibility(View.GONE);
            activity.binding.bankView.hintAgency.setBackgroundResource(R.drawable.selector_edit_bg_fill);
            activity.binding.bankView.hintBank.setBackgroundResource(R.drawable.selector_edit_bg_fill);
        }
    }

    public BrazilAccountNumberClearErrorListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
