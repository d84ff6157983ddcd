/*
 * When an edit field clears its error, hides the user-info error text and restores the document
 * field's filled background in the same step.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class WithdrawErrorHideBackgroundListener implements EditFlowHintView.ClearEditErrorInfo {

    private final WithdrawBrazilAtivity activity;

    WithdrawErrorHideBackgroundListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearError() {
        // Both changes happen only while the error is showing, so the background is left untouched
        // otherwise.
        if (activity.binding.tvUserInfoError.getVisibility() == View.VISIBLE) {
            activity.binding.tvUserInfoError.setVisibility(View.GONE);
            activity.binding.bankView.hintDocument.setBackgroundResource(R.drawable.selector_edit_bg_fill);
        }
    }
}
