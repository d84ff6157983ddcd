/*
 * Forwards clicks to the OvoDepositDialog's own clickListener, but passes a fixed view of the
 * dialog rather than the clicked one. Mode 0 passes repayView and any other mode passes
 * completeView, so one shared listener can tell the two actions apart. When clickListener is null,
 * nothing happens.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.view.View;

public final class OvoDepositButtonClickListener implements View.OnClickListener{

    public final int mode;
    public final OvoDepositDialog dialog;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                OvoDepositDialog ovoDepositDialog = this.dialog;
                if (ovoDepositDialog.clickListener != null) {
                    ovoDepositDialog.clickListener.onClick(ovoDepositDialog.repayView);
                }
                
                return;
            default:
                ovoDepositDialog = this.dialog;
                if (ovoDepositDialog.clickListener != null) {
                    ovoDepositDialog.clickListener.onClick(ovoDepositDialog.completeView);
                }
        }
    }

    public OvoDepositButtonClickListener(OvoDepositDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
