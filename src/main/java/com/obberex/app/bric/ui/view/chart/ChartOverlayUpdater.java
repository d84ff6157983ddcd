/*
 * Receives IAnimalView callbacks from the chart's line view and applies them to views and fields
 * owned by KChartLayout. drawListAnimal and drawRestAnimal feed KChartLatestLineView, and
 * isTranslatePaint toggles its translating mode. updateCenterLine resets that view and posts a
 * CenterLinePositioner to the UI thread. updateScaleValue recomputes gapOffset, xSpace, margins,
 * rightSpace and scrollRange from the adapter's first item and the line type; CenterLinePositioner
 * later reads those values. updateYAxis refreshes the y-axis labels and realigns the order lines.
 */
package com.obberex.app.bric.ui.view.chart;

import android.app.Activity;
import android.graphics.Path;
import android.view.View;

import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.view.chart.base.IAnimalView;
import com.obberex.app.bric.R;

import java.util.List;

class ChartOverlayUpdater implements IAnimalView {
    public final KChartLayout layout;

    public ChartOverlayUpdater(KChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void drawListAnimal(Path path, float pointX, float pointY, boolean drawSegment) {
        // The running animation is cancelled before its path is replaced, so the update listener
        // never samples a half-rebuilt path. start() then replays from progress 0, where the
        // listener records the start point.
        this.layout.latestLineView.animator.cancel();
        this.layout.latestLineView.path.reset();
        // addPath copies the caller's segments into the view's own path, and pathMeasure is
        // rebound to that copy so getLength and getPosTan follow the new path.
        this.layout.latestLineView.path.addPath(path);
        this.layout.latestLineView.pathMeasure.setPath(this.layout.latestLineView.path, false);
        this.layout.latestLineView.pointX = pointX;
        this.layout.latestLineView.pointY = pointY;
        this.layout.latestLineView.drawSegment = drawSegment;
        this.layout.latestLineView.animator.start();
    }

    @Override
    public final void drawRestAnimal(float pointX, float pointY) {
        // Only the anchor moves; there is no invalidate, so the change shows on the next animation
        // frame or draw.
        this.layout.latestLineView.pointX = pointX;
        this.layout.latestLineView.pointY = pointY;
    }

    @Override
    public final void isTranslatePaint(boolean translate) {
        // While translating is true, onDraw draws nothing. The paint colour is still switched, and
        // it is restored to lineColor only if it differs.
        if (translate) {
            this.layout.latestLineView.translating = true;
            if (this.layout.latestLineView.linePaint != null) {
                int translateColor = this.layout.latestLineView.getContext().getResources().getColor(R.color.color_translate);
                this.layout.latestLineView.linePaint.setColor(translateColor);
            }
        } else {
            this.layout.latestLineView.translating = false;
            if (this.layout.latestLineView.linePaint != null && this.layout.latestLineView.linePaint.getColor() != this.layout.latestLineView.lineColor) {
                this.layout.latestLineView.linePaint.setColor(this.layout.latestLineView.lineColor);
            }
        }
    }

    @Override
    public final void updateCenterLine(float centerX, float y) {
        // reset() acts only when the view is not already translating. The cast requires the
        // layout's context to be an Activity, or it throws ClassCastException.
        this.layout.latestLineView.reset();
        ((Activity) this.layout.getContext()).runOnUiThread(new CenterLinePositioner(this.layout, y, centerX));
    }

    @Override
    public final void updateScaleValue(float scrollRate, float change) {
        KChartAdapter adapter = this.layout.adapter;
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // The 1dp padding is computed once and cached; 0 means not yet computed.
        if (this.layout.pendingPadding == 0) {
            if (this.layout.getContext() == null) {
                return;
            }
            this.layout.pendingPadding = ScreenUtil.dip2px(this.layout.getContext(), 1.0f);
        }
        int widthPixels = this.layout.getResources().getDisplayMetrics().widthPixels;
        // Item 0 is the front of the model list; its open price drives both the right margin and
        // the point scaling.
        KLineModel item = (KLineModel) this.layout.adapter.getItem(0);
        if (item == null) {
            return;
        }
        float xMarginRight = this.layout.lineView.getXMarginRight(item.getOpenPrice());
        int type = this.layout.lineType;
        // Time span mapped onto the screen, e.g. type 5 and scrollRate 2 give 5 * 90 = 450.
        float timeScale = type * (180.0f / scrollRate);
        if (type == 1) {
            // For type 1, gapOffset is the end time label's height plus 15px.
            this.layout.gapOffset = this.layout.timeEnd.getHeight() + 15;
        } else if (type == 5 || type == 10 || type == 20) {
            // For example, width 1080, margin 100 and timeScale 450 remove 980 / 450 * 60 ≈ 130 px
            // from the result view width. Other types keep the previous gapOffset.
            this.layout.gapOffset = this.layout.resultView.getMeasuredWidth() - (int) xMarginRight
                    - (int) ((widthPixels - xMarginRight) / timeScale * 60.0f) + 5;
        }
        this.layout.lineView.setLineType(this.layout.lineType);
        float screenWidth = widthPixels;
        // The first argument is pixels per timeScale unit, e.g. (1080 - 100) / 450 ≈ 2.18.
        this.layout.lineView.updatePointAboutValue((screenWidth - xMarginRight) / timeScale, item.getOpenPrice(),
                this.layout.gapOffset, change);
        float xSpace = this.layout.lineView.getXSpace();
        this.layout.xSpace = xSpace;
        // The total right margin is the y-axis margin + 1dp padding + gapOffset.
        int marginRight = (int) xMarginRight + this.layout.pendingPadding + this.layout.gapOffset;
        this.layout.updateLayoutMargins((int) xSpace, marginRight);
        // Free width right of the point span; CenterLinePositioner moves the horizontal views in
        // the original location only while this is positive.
        this.layout.rightSpace = screenWidth - xSpace - marginRight;
        // The stored scroll range is rescaled, e.g. 1000 * 2 / 4 = 500, and the over-scroll limit
        // becomes -500.
        float scrollRange = this.layout.scrollRange = scrollRate / change * this.layout.scrollRange;
        this.layout.lineView.setOverScrollLimitX(-scrollRange);
    }

    @Override
    public final void updateYAxis(List<Float> yAxisValues, List<String> yAxisLabels, float yViewTop) {
        this.layout.yValueView.yPositions.clear();
        this.layout.yValueView.labels.clear();
        this.layout.yValueView.yPositions.addAll(yAxisValues);
        this.layout.yValueView.labels.addAll(yAxisLabels);
        this.layout.yValueView.invalidate();
        // Gap and order lines are repositioned only while the last point is off screen.
        if (this.layout.lineView.isLastPointInScreen()) {
            return;
        }
        // The index is shared by tradeModels, gapLineViews and orderLineViews, so the three lists
        // must stay aligned.
        for (int index = 0; index < this.layout.tradeModels.size(); index++) {
            if (this.layout.gapLineViews != null && this.layout.gapLineViews.size() > index) {
                View view = this.layout.gapLineViews.get(index);
                if (view != null) {
                    if (view.getVisibility() != View.VISIBLE) {
                        view.setVisibility(View.VISIBLE);
                    }
                    // Maps the trade's open price to a screen Y; setViewsY places both the gap
                    // line and the order line at that height.
                    float yValue = this.layout.lineView.getYAxisValue(this.layout.tradeModels.get(index).getOpenPrice());
                    if (this.layout.orderLineViews != null && this.layout.orderLineViews.size() > index) {
                        View orderView = this.layout.orderLineViews.get(index);
                        if (orderView != null) {
                            if (orderView.getVisibility() != View.VISIBLE) {
                                orderView.setVisibility(View.VISIBLE);
                            }
                            this.layout.setViewsY(yValue, view, orderView);
                        }
                    }
                }
            }
        }
    }
}
