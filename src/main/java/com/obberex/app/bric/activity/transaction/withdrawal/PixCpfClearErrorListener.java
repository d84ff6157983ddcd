/*
 * Clears the shared user-info error for the CPF input. When tvUserInfoError is visible, it is
 * hidden and editCpf returns to the normal fill background; otherwise nothing changes.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  PixCpfClearErrorListener implements EditFlowHintView.ClearEditErrorInfo {

    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onClearError() {
        if (activity.binding.tvUserInfoError.getVisibility() == View.VISIBLE) {
            activity.binding.tvUserInfoError.setVisibility(View.GONE);
            activity.binding.pixView.editCpf.setBackgroundResource(R.drawable.selector_edit_bg_fill);
        }
    }

    public PixCpfClearErrorListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }

}
