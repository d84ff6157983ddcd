/*
 * Lets a fragment's resetChart call be passed wherever a Runnable is expected, holding the
 * fragment until run.
 */
package com.obberex.app.bric.ui.tab.trade;

/**
 * Runs resetChart when the runnable executes.
 */
class ResetChartRunnable implements Runnable {
    public final TradeBaseFragment fragment;

    public ResetChartRunnable(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.resetChart();
    }
}
