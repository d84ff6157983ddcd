/*
 * Click handler for DialogSetting. Mode 0 only cancels. Any other mode first reports to the
 * dialog's IDialogCallback, if one is set, and then cancels.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.app.Dialog;
import android.view.View;

public final class SettingClickListener implements View.OnClickListener{

    public final int mode;
    public final DialogSetting dialog;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Dialog dialog = this.dialog;
                int defaultValue = DialogSetting.DEFAULT_VALUE;
                dialog.cancel();
                
                return;
            default:
                DialogSetting dialogSetting = this.dialog;
                IDialogCallback iDialogCallback = dialogSetting.callback;
                if (iDialogCallback != null) {
                    // Both arguments are empty strings, so the callback learns only that this
                    // branch ran and gets no data.
                    iDialogCallback.onResult("", "");
                }
                // cancel runs after onResult, so the callback is invoked while the dialog is still
                // open.
                dialogSetting.cancel();
                
                return;
        }
    }

    public SettingClickListener(DialogSetting dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
