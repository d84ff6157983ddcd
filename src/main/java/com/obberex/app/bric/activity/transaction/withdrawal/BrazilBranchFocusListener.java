/*
 * Styles the branch input's top layout on focus changes. Gaining focus gives it the focused stroke
 * and resets the bottom layout to its unselected top-fill style. Losing focus returns only the top
 * layout to the plain stroke and leaves the bottom layout alone.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  BrazilBranchFocusListener implements EditFlowHintView.OnEditFocusChange {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            activity.binding.bankView.layoutTop.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse_fill);
            activity.binding.bankView.layoutBottom.setBackgroundResource(R.drawable.selector_edit_bg_fill_top);
            activity.binding.bankView.layoutBottom.setSelected(false);
        } else {
            activity.binding.bankView.layoutTop.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
        }
    }

    public BrazilBranchFocusListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
