/*
 * Tap handler that scrolls the chart's line view back to (0, 0); it does nothing when lineView is
 * null.
 */
package com.obberex.app.bric.ui.view.chart;

import android.view.View;

class ScrollToOriginClickListener implements View.OnClickListener {
    public final KChartLayout layout;

    public ScrollToOriginClickListener(KChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        if (this.layout.lineView != null) {
            this.layout.lineView.scrollTo(0, 0);
        }
    }
}
