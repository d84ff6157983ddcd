/*
 * Closes DialogWithdrawCancelSuccess when a bound view is tapped. Every mode cancels the dialog,
 * so the mode given at construction does not change what a click does.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.app.Dialog;
import android.view.View;

public final class WithdrawCancelSuccessClickListener implements View.OnClickListener{

    public final int mode;
    public final DialogWithdrawCancelSuccess dialog;

    @Override
    public void onClick(View v) {
        // Both branches are identical, so mode 0 and every other value behave the same.
        switch (mode) {
            case 0: {
                Dialog dialog = this.dialog;
                int defaultCode = DialogWithdrawCancelSuccess.DEFAULT_CODE;
                dialog.cancel();
                
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                int defaultCode = DialogWithdrawCancelSuccess.DEFAULT_CODE;
                dialog.cancel();
                
                return;
            }
        }
    }

    public WithdrawCancelSuccessClickListener(DialogWithdrawCancelSuccess dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
