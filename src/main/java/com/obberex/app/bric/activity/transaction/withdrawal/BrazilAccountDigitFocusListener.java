/*
 * Restyles the agency and bank inputs together when the account digit input's focus changes,
 * because the two share one focus look.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  BrazilAccountDigitFocusListener implements EditFlowHintView.OnEditFocusChange {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        // The pair counts as focused if the reporting field gained focus or the agency input still
        // holds it. In that case the shared error is hidden, both inputs take the focused stroke,
        // and the bottom layout goes back to its unselected top-fill style.
        if ((hasFocus || activity.binding.bankView.hintAgency.isFocused())) {
            activity.binding.tvUserInfoError.setVisibility(View.GONE);
            activity.binding.bankView.hintAgency.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse_fill);
            activity.binding.bankView.hintBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse_fill);
            activity.binding.bankView.layoutBottom.setBackgroundResource(R.drawable.selector_edit_bg_fill_top);
            activity.binding.bankView.layoutBottom.setSelected(false);
        } else {
            activity.binding.bankView.hintAgency.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
            activity.binding.bankView.hintBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
        }
    }

    public BrazilAccountDigitFocusListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
