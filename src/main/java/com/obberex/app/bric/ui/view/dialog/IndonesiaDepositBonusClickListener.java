/*
 * Click handler for DialogIndonesiaDepositBonus that picks its action from the mode given at
 * construction. Any mode other than 0 cancels the dialog.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.view.View;

import com.obberex.app.baselib.view.dialog.BaseLevelDialog;

import java.util.Objects;

public final class IndonesiaDepositBonusClickListener implements View.OnClickListener{

    public final int mode;
    public final DialogIndonesiaDepositBonus dialog;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                DialogIndonesiaDepositBonus dialog = this.dialog;
                int defaultValue = DialogIndonesiaDepositBonus.DEFAULT_VALUE;
                Objects.requireNonNull(dialog);
                
                return;
            }
            default: {
                // The dialog is held here through its BaseLevelDialog supertype. Dynamic dispatch
                // still runs any cancel override in the dialog's own class.
                BaseLevelDialog baseLevelDialog = this.dialog;
                int defaultValue = DialogIndonesiaDepositBonus.DEFAULT_VALUE;
                baseLevelDialog.cancel();
                
                return;
            }
        }
    }

    public IndonesiaDepositBonusClickListener(DialogIndonesiaDepositBonus dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
