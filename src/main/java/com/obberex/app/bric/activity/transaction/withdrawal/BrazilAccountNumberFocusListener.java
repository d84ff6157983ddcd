/*
 * Restyles the agency and bank inputs as one unit when the account number input's focus changes.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  BrazilAccountNumberFocusListener implements EditFlowHintView.OnEditFocusChange {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        // The pair counts as focused if the reporting field has focus or hintBank still does. Then
        // the error is hidden, both inputs take the focused stroke, and the bottom layout is
        // unselected. Unlike the digit listener, this branch does not replace the bottom layout's
        // background.
        if ((hasFocus || activity.binding.bankView.hintBank.isFocused())) {
            activity.binding.tvUserInfoError.setVisibility(View.GONE);
            activity.binding.bankView.hintAgency.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse_fill);
            activity.binding.bankView.hintBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse_fill);
            activity.binding.bankView.layoutBottom.setSelected(false);
        } else {
            activity.binding.bankView.hintAgency.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
            activity.binding.bankView.hintBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
        }
    }

    public BrazilAccountNumberFocusListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
