/*
 * Tap handler for the value arrow, which is visible only while the latest point lies past the
 * right screen edge; the tap triggers animateScrollBack.
 */
package com.obberex.app.bric.ui.view.chart;

import android.view.View;

class ValueArrowClickListener implements View.OnClickListener {
    public final KChartLayout layout;

    public ValueArrowClickListener(KChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        if (this.layout.valueArrow.getVisibility() == View.VISIBLE) {
            this.layout.animateScrollBack();
        }
    }
}
