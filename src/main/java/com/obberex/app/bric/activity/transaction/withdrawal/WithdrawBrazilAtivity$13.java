package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  WithdrawBrazilAtivity$13 implements EditFlowHintView.ClearEditErrorInfo {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onClearError() {
        // Same reset as the other bank edit's clear handler. It runs only while the error tip is
        // visible; otherwise nothing changes.
        if (activity.binding.errorTip.getVisibility() == View.VISIBLE) {
            activity.binding.errorTip.setVisibility(View.GONE);
            activity.binding.bankLayout.firstEdit.setBackgroundResource(R.drawable.selector_edit_bg_fill);
            activity.binding.bankLayout.secondEdit.setBackgroundResource(R.drawable.selector_edit_bg_fill);
        }
    }

    public WithdrawBrazilAtivity$13(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
