/*
 * Shared click listener whose action is chosen by an integer type; two static instances are built
 * with types 0 and 1.
 */
package com.obberex.app.bric.ui.tab.trade;

import android.view.View;

import com.obberex.app.bric.ui.view.dialog.DialogInputMobile;

public final class TradeClickListener implements View.OnClickListener {

    public static final TradeClickListener TRADE_CLICK = new TradeClickListener(0);
    public static final TradeClickListener DIALOG_CLICK = new TradeClickListener(1);

    public final int type;

    public TradeClickListener(int type) {
        this.type = type;
    }

    // Both handlers only touch a static field of their owner class and do nothing else
    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                {
                    int index = TradeFragment.DEFAULT_INDEX;
                    return;
                }
            // Any type other than 0, not just 1, takes this branch.
            default:
                {
                    int value = DialogInputMobile.DEFAULT_VALUE;
                    return;
                }
        }
    }
}
