/*
 * Lets one timeline point be queued as a Runnable and handed to the fragment later, on whichever
 * thread executes it.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.beanlib.net.os_order.TimeLineBean;

/**
 * Runs onNewTimeLine for the captured point when the runnable executes.
 */
class NewTimeLineRunnable implements Runnable {
    public final TradeBaseFragment fragment;
    /**
     * This field is final, so each runnable delivers exactly the point it was built with.
     */
    public final TimeLineBean timeLineBean;

    public NewTimeLineRunnable(TradeBaseFragment fragment, TimeLineBean timeLineBean) {
        this.fragment = fragment;
        this.timeLineBean = timeLineBean;
    }

    @Override
    public final void run() {
        this.fragment.onNewTimeLine(this.timeLineBean);
    }
}
