/*
 * Hides the activity's user-info error text when the edit field reports that its error was
 * cleared.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.ui.view.EditFlowHintView;

class WithdrawClearErrorListener implements EditFlowHintView.ClearEditErrorInfo {

    private final WithdrawBrazilAtivity activity;

    WithdrawClearErrorListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearError() {
        // The visibility check makes repeated calls harmless once the error is already gone.
        if (activity.binding.tvUserInfoError.getVisibility() == View.VISIBLE)
            activity.binding.tvUserInfoError.setVisibility(View.GONE);
    }
}
