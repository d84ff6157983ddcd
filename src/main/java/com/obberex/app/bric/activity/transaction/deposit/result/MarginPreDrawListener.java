/*
 * Places the indicator view under the amount label so it starts at the label's midpoint, once the
 * label has been measured.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class MarginPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final DepositSuccessActivity activity;
    public final int[] margins;

    public MarginPreDrawListener(DepositSuccessActivity activity, int [] margins){
        this.activity=activity;
        this.margins=margins;
    }

    @Override
    public final boolean onPreDraw() {
        DepositSuccessActivity activity=this.activity;
        int[] margins=this.margins;
        // marginApplied limits the work to the first pass; later passes change nothing.
        if(!activity.marginApplied){
            //获取的金额总宽度除于2是金额的中线
            margins[0] = activity.binding.tvAmountLabel.getMeasuredWidth() / 2;
            activity.marginApplied = true;
            //设置底部图形的起点位置
            View indicator = activity.binding.viewIndicator;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams.leftMargin = margins[0];
            indicator.setLayoutParams(layoutParams);
        }
        // Returning true lets every draw proceed.
        return true;
    }
}
