package com.obberex.app.bric.ui.tab.trade;

import java.util.ArrayList;

/**
 * Draws the chart from a copy of the current models.
 */
class TradeBaseFragment$33 implements Runnable {
    public final TradeBaseFragment fragment;
    public final int type;
    public final int page;

    public TradeBaseFragment$33(TradeBaseFragment fragment, int i, int i2) {
        this.fragment = fragment;
        this.type = i;
        this.page = i2;
    }

    @Override
    public final void run() {
        // This is a shallow copy, so later changes to chartModels do not change the list being
        // drawn.
        ArrayList timeLineModels = new ArrayList<>();
        timeLineModels.addAll(this.fragment.chartModels);
        this.fragment.drawKLines(timeLineModels, this.type, this.page);
        // Type 1 clears the subscribed flag. Every other type triggers a first-screen product
        // refresh.
        if (this.type == 1) {
            this.fragment.subscribed = false;
        } else {
            this.fragment.refreshProductUpdate("first_screen");
        }
    }
}
