package com.obberex.app.bric.activity.transaction.deposit;

import android.widget.LinearLayout;

import com.cashfree.pg.ui.api.view.CFCircularNetworkImageView;
import com.cashfree.pg.ui.api.view.CFNetworkImageView;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawBonusDebiting;

/**
 * One posted task for several callers; kind says which. 1: a success message for the trade tab,
 * shown as a notification. 2: the bonus debiting dialog's split line takes the width of the laid
 * out "why" text. 7 and 8: a fetched image is shown on a circular (7) or plain (8) Cashfree
 * network image view.
 */
public final class SplitLayoutRunnable implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public SplitLayoutRunnable(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                OSTradeApp.instance.showNotificationInGroup((String) arg, true, null);
                break;
            case 2:
                DialogWithdrawBonusDebiting dialog = (DialogWithdrawBonusDebiting) target;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) arg;
                layoutParams.width = dialog.whyText.getWidth();
                dialog.splitView.setLayoutParams(layoutParams);
                break;
            case 7:
                CFCircularNetworkImageView.handleFetchSuccess((CFCircularNetworkImageView) target, (byte[]) arg);
                break;
            default:
                CFNetworkImageView.handleFetchSuccess((CFNetworkImageView) target, (byte[]) arg);
                break;
        }
    }
}
