/*
 * Closes DialogBonusDebitingExplain when a bound view is tapped. Each instance gets a mode number
 * when it is built, and every mode cancels the same dialog.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.app.Dialog;
import android.view.View;

public final class BonusDebitingExplainClickListener implements View.OnClickListener{

    public final int mode;
    public final DialogBonusDebitingExplain dialog;

    @Override
    public void onClick(View v) {
        // Both branches call cancel on the same dialog, so any mode value, including values other
        // than 0, gives the same result.
        switch (mode) {
            case 0: {
                Dialog dialog = this.dialog;
                int defaultValue = DialogBonusDebitingExplain.DEFAULT_VALUE;
                dialog.cancel();
                
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                int defaultValue = DialogBonusDebitingExplain.DEFAULT_VALUE;
                dialog.cancel();
                
                return;
            }
        }
    }

    public BonusDebitingExplainClickListener(DialogBonusDebitingExplain dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
