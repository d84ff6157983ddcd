package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.bric.ui.view.dialog.IDialogCallback;

/**
 * Stores an amount chosen in a dialog.
 */
class TradeBaseFragment$24 implements IDialogCallback {
    public final TradeBaseFragment fragment;

    public TradeBaseFragment$24(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onResult(String tag, Object valueResult) {
        // Only String results are applied; other values are ignored.
        if (valueResult instanceof String) {
            String str = (String) valueResult;
            this.fragment.saveAmount(str);
            // This runs after saveAmount so the limits use the new amount.
            this.fragment.updateBalanceLimits();
        }
    }
}
