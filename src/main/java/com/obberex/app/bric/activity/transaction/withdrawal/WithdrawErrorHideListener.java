/*
 * Hides the activity's user-info error text when the edit field reports that its error was
 * cleared.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.ui.view.EditFlowHintView;

class WithdrawErrorHideListener implements EditFlowHintView.ClearEditErrorInfo {

    private final WithdrawBrazilAtivity activity;

    WithdrawErrorHideListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearError() {
        // Only a visible error is hidden, so repeated calls change nothing.
        if (activity.binding.tvUserInfoError.getVisibility() == View.VISIBLE)
            activity.binding.tvUserInfoError.setVisibility(View.GONE);
    }
}
