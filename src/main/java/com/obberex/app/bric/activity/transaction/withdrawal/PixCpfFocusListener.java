/*
 * When the CPF input gains focus, the key-type selector is reset to its unselected top-fill style
 * so it no longer looks active. Losing focus changes nothing.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  PixCpfFocusListener implements EditFlowHintView.OnEditFocusChange {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            activity.binding.pixView.relativeBrazilSelectType.setBackgroundResource(R.drawable.selector_edit_bg_fill_top);
            activity.binding.pixView.relativeBrazilSelectType.setSelected(false);
        }
    }

    public PixCpfFocusListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
