/*
 * Redraws the fragment's chart from a snapshot of chartModels, which is copied into a fresh list
 * before drawKLines runs. It then clears the subscribed flag for type 1, or refreshes product
 * updates with the first_screen tag for any other type.
 */
package com.obberex.app.bric.ui.tab.trade;

import java.util.ArrayList;

class DrawChartRunnable implements Runnable {
    public final TradeBaseFragment fragment;
    public final int type;
    public final int page;

    public DrawChartRunnable(TradeBaseFragment fragment, int type, int page) {
        this.fragment = fragment;
        this.type = type;
        this.page = page;
    }

    @Override
    public final void run() {
        ArrayList timeLineModels = new ArrayList<>();
        timeLineModels.addAll(this.fragment.chartModels);
        this.fragment.drawKLines(timeLineModels, this.type, this.page);
        if (this.type == 1) {
            this.fragment.subscribed = false;
        } else {
            this.fragment.refreshProductUpdate("first_screen");
        }
    }
}
