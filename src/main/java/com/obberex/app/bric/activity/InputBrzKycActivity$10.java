package com.obberex.app.bric.activity;

import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.EditFlowHintView;

/**
 * Logs the email field's first-input event once per activity instance.
 */
class InputBrzKycActivity$10 implements EditFlowHintView.OnEditTextChange {
    public final InputBrzKycActivity activity;

    public InputBrzKycActivity$10(InputBrzKycActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextInput(CharSequence charSequence, int i) {
    }

    @Override
    public void onTextBeforeChange(CharSequence charSequence) {
    }

    @Override
    public void onTextAfterChange(String text) {
        if (this.activity.emailFirstInput) {
            BuriedTool.getInstance().logEvent("deposit_input", this.activity.trackPage, "loadComplete", "email_first_input");
            this.activity.emailFirstInput = false;
        }
    }
}
