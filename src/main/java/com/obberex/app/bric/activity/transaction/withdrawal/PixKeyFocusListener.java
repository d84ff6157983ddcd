/*
 * Adjusts the Pix key input's hint and backgrounds on focus changes, using the key type currently
 * shown in the selector. On focus the input gets the fill background, the selector is reset to
 * unselected, and the EVP hint is shown for EVP keys. On blur the hint returns to the general Pix
 * text and the input takes the plain stroke, whatever the key type.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.EditFlowHintView;

class  PixKeyFocusListener implements EditFlowHintView.OnEditFocusChange {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        String keyType = activity.getSelectedText(activity.binding.pixView.relativeBrazilSelectType);
        if (hasFocus) {
            activity.binding.pixView.editTypeValue.setBackgroundResource(R.drawable.selector_edit_bg_fill);
            if ("EVP".equals(keyType)) {
                activity.binding.pixView.editTypeValue.setEditHint(activity.getAppResources().getString(R.string
                            .tv_evp_hint),
                        false);
            }
            activity.binding.pixView.relativeBrazilSelectType.setBackgroundResource(R.drawable.selector_edit_bg_fill_top);
            activity.binding.pixView.relativeBrazilSelectType.setSelected(false);
        } else {
            activity.binding.pixView.editTypeValue.setEditHint(activity.getAppResources().getString(R.string.tv_do_pix),
                    false);
            activity.binding.pixView.editTypeValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
        }
    }

    public PixKeyFocusListener(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
