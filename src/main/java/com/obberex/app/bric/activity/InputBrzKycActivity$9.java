package com.obberex.app.bric.activity;

import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.EditFlowHintView;

/**
 * Logs the name field's first-input event once per activity instance.
 */
class InputBrzKycActivity$9 implements EditFlowHintView.OnEditTextChange {
    public final InputBrzKycActivity activity;

    public InputBrzKycActivity$9(InputBrzKycActivity activity) {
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
        if (this.activity.nameFirstInput) {
            BuriedTool.getInstance().logEvent("deposit_input", this.activity.trackPage, "loadComplete", "name_first_input");
            this.activity.nameFirstInput = false;
        }
    }
}
