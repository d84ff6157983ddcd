package com.obberex.app.bric.ui.tab.trade;

/**
 * Runs resetChart when the runnable executes.
 */
class TradeBaseFragment$31 implements Runnable {
    public final TradeBaseFragment fragment;

    public TradeBaseFragment$31(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.resetChart();
    }
}
