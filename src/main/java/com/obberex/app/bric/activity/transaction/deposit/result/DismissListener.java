/*
 * Forwards a PopupWindow dismissal to the given ItemSelectListener's onDismissed; with a null
 * listener the dismissal does nothing.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.widget.PopupWindow;

public final class DismissListener implements  PopupWindow.OnDismissListener {

    public final DepositQAndFActivity.ItemSelectListener listener;

    public DismissListener(DepositQAndFActivity.ItemSelectListener dif) {
        this.listener = dif;
    }

    @Override
    public final void onDismiss() {
        if (listener != null) {
            listener.onDismissed();
        }
    }


}
