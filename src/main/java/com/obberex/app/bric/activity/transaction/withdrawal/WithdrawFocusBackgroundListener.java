/*
 * When an edit field gains focus, resets the bank view's bottom layout to the top-filled
 * background and clears its selected state. Losing focus leaves the layout as it was.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class WithdrawFocusBackgroundListener implements EditFlowHintView.OnEditFocusChange {

    private final WithdrawBrazilAtivity activity;

    WithdrawFocusBackgroundListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            activity.binding.bankView.layoutBottom.setBackgroundResource(R.drawable.selector_edit_bg_fill_top);
            activity.binding.bankView.layoutBottom.setSelected(false);
        }
    }
}
