/*
 * Handles each load-more event from the chart by either asking for older history or stopping.
 * While the adapter count is below the cap and loadMoreEnd is unset, it sets over-scroll to
 * -scrollRange and passes the adapter's first time to the layout listener's onTimeExpired.
 * Otherwise it sets over-scroll to 0 and logs completion once. With no listener or an empty
 * adapter, nothing happens.
 */
package com.obberex.app.bric.ui.view.chart;

import android.view.View;

import com.obberex.app.baselib.view.chart.KChartBaseView;
import com.obberex.app.bric.tools.event.BuriedTool;

class HistoryLoadMoreListener implements KChartBaseView.OnLoadMoreListener {
    public final KChartLayout layout;

    public HistoryLoadMoreListener(KChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onLoadMore(KChartBaseView view) {
        if (this.layout.listener != null) {
            if (this.layout.adapter != null && this.layout.adapter.getCount() > 0) {
                int count = this.layout.adapter.getCount();
                // History loads only below 300000 items and until loadMoreEnd is set. Otherwise
                // over-scroll is disabled.
                if (count < 300000 && !this.layout.loadMoreEnd) {
                    this.layout.lineView.setOverScrollLimitX(-this.layout.scrollRange);
                    long tm = this.layout.adapter.getFirstTime();
                    this.layout.listener.onTimeExpired(tm);
                } else {
                    this.layout.lineView.setOverScrollLimitX(0.0f);
                    // dataLoading makes the completion event log once. Nothing here clears it.
                    if (!this.layout.dataLoading) {
                        if (count >= 300000) {
                            long tm = this.layout.adapter.getFirstTime();
                            BuriedTool.getInstance().logEvent("socHis", "main", "loadComplete", "sz" + count + "tm" + tm);
                        } else if (this.layout.loadMoreEnd) {
                            BuriedTool.getInstance().logEvent("socHis", "main", "loadComplete", "loadEnd");
                        }
                        this.layout.dataLoading = true;
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh does nothing; only load-more is handled.
     */
    @Override
    public final void onRefresh(KChartBaseView view) {
    }

    /**
     * True only when the history animation view exists and is VISIBLE; INVISIBLE and GONE both
     * count as hidden.
     */
    public final boolean isLoadAnimationIsShow() {
        return this.layout.historyAnimView != null && this.layout.historyAnimView.getVisibility() == View.VISIBLE;
    }
}
