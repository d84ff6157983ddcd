/*
 * Runs on the UI thread (posted by ChartOverlayUpdater.updateCenterLine) and moves every marker
 * tied to the latest price onto the shared KChartLayout. It places the price line, its end cap,
 * the two point views, the value label, the limit area and both time labels. The first step caches
 * several view widths into layout fields. It then picks one of three layouts: the chart at its
 * original location, a scrolled chart whose latest point is still on screen, or a latest point
 * past the right edge. In the last case the value label is clamped inside the line view and the
 * value arrow is shown. All state it reads and writes lives on the layout.
 */
package com.obberex.app.bric.ui.view.chart;

import android.view.View;

import com.obberex.app.baselib.tool.ScreenUtil;

/**
 * One instance is built per update with fixed coordinates, so each posted run applies the position
 * that was current when it was posted.
 */
class CenterLinePositioner implements Runnable {
    public final float currentPointX;
    public final float currentPrice;
    public final KChartLayout layout;

    /**
     * currentPrice is the vertical position and currentPointX the horizontal one; callers pass (y, centerX).
     */
    public CenterLinePositioner(KChartLayout layout, float currentPrice, float currentPointX) {
        this.layout = layout;
        this.currentPrice = currentPrice;
        this.currentPointX = currentPointX;
    }

    @Override
    public final void run() {
        this.layout.centerLine.setY(this.currentPrice);
        this.layout.centerLineEnd.setY(this.currentPrice);
        // Both point views are centred vertically on the price using pointView's height;
        // animalPoint uses that height too, not its own.
        this.layout.pointView.setY(this.currentPrice - this.layout.pointView.getHeight() / 2.0f);
        this.layout.animalPoint.setY(this.currentPrice - this.layout.pointView.getHeight() / 2.0f);
        // Top of the value label so that its middle sits on the price line, e.g. price 300 and
        // label height 40 give 280.
        float valueY = this.currentPrice - this.layout.valueLayout.getHeight() / 2.0f;
        // A zero field means "not captured yet": each width is read once and kept. A view not yet
        // laid out reports 0, so the read is retried on a later run.
        if (this.layout.pendingOffset == 0.0f) {
            this.layout.pendingOffset = this.layout.timeStart.getWidth();
        }
        if (this.layout.xSpace == 0.0f) {
            this.layout.xSpace = this.layout.lineView.getXSpace();
        }
        if (this.layout.pendingScale == 0.0f) {
            this.layout.pendingScale = this.layout.timeEnd.getWidth();
        }
        if (this.layout.pendingSpace == 0.0f) {
            this.layout.pendingSpace = this.layout.pointView.getWidth();
        }
        // The first run takes the point's X. Later runs keep the smaller of the old value and the
        // current X, but never less than screenWidth - xSpace - yLayout width - gapOffset. For
        // example 1080, 200, 100 and 30 give a floor of 750: old 800 with current 780 gives 780,
        // and current 700 gives 750.
        if (this.layout.previousRightSpace == 0.0f) {
            this.layout.previousRightSpace = this.currentPointX;
        } else {
            this.layout.previousRightSpace = Math.max((this.layout.screenWidth - this.layout.xSpace) - this.layout.yLayout.getWidth() - this.layout.gapOffset, Math.min(this.layout.previousRightSpace, this.currentPointX));
        }
        this.layout.valueLayout.getBackground();
        // Original location: the horizontal views move only while rightSpace is positive; the
        // price line is then always shown, the arrow hidden, and the method returns early.
        if (this.layout.lineView.isOriginalLocation()) {
            if (this.layout.rightSpace > 0.0f) {
                // The point views end 3dp past the latest X, e.g. X 500, pointView width 40 and
                // 3dp = 9px on a 3x screen give 469.
                float startX = (this.currentPointX - this.layout.pendingSpace) + ScreenUtil.dip2px(this.layout.getContext(), 3.0f);
                if (this.layout.pointView.getX() != startX) {
                    this.layout.pointView.setX(startX);
                }
                if (this.layout.animalPoint.getX() != startX) {
                    this.layout.animalPoint.setX(startX);
                }
                this.layout.limitArea.setX(this.currentPointX);
                this.layout.limitTitleLayout.setX(this.currentPointX);
                // The time labels straddle the span from the point to xSpace on its right: start
                // is centred on the point and nudged 5dp left, end is centred on point + xSpace
                // and nudged 5dp right.
                this.layout.timeStart.setX(((this.currentPointX - (this.layout.pendingOffset / 2.0f)) - ScreenUtil.dip2px(this.layout.getContext(), 5.0f)));
                this.layout.timeEnd.setX(((this.currentPointX + this.layout.xSpace) - (this.layout.pendingScale / 2.0f)) + ScreenUtil.dip2px(this.layout.getContext(), 5.0f));
            }
            this.layout.valueLayout.setY(valueY);
            if (this.layout.centerLine.getVisibility() != View.VISIBLE) {
                this.layout.centerLine.setVisibility(View.VISIBLE);
            }
            if (this.layout.valueArrow.getVisibility() != View.GONE) {
                this.layout.valueArrow.setVisibility(View.GONE);
            }
            this.layout.centerLineEnd.setX(this.currentPointX);
            return;
        }
        // Scrolled away from the original location: the limit area sits 2px right of the point,
        // and the title stays on the point.
        this.layout.limitArea.setX(this.currentPointX + 2.0f);
        this.layout.limitTitleLayout.setX(this.currentPointX);
        float startX = (this.currentPointX - this.layout.pendingSpace) + ScreenUtil.dip2px(this.layout.getContext(), 3.0f);
        // When the point is so far left that startX is zero or negative, the point views keep
        // their last X.
        if (startX > 0.0f) {
            if (this.layout.pointView.getX() != startX) {
                this.layout.pointView.setX(startX);
            }
            if (this.layout.animalPoint.getX() != startX) {
                this.layout.animalPoint.setX(startX);
            }
        }
        // The time labels move only once their cached width (and, for the end label, xSpace) is
        // known to be positive.
        if (this.layout.pendingOffset > 0.0f) {
            float newX = (this.currentPointX - (this.layout.pendingOffset / 2.0f)) - ScreenUtil.dip2px(this.layout.getContext(), 5.0f);
            if (this.layout.timeStart.getX() != newX) {
                this.layout.timeStart.setX(newX);
            }
        }
        if (this.layout.xSpace > 0.0f) {
            float newX = ((this.currentPointX + this.layout.xSpace) - (this.layout.pendingScale / 2.0f)) + ScreenUtil.dip2px(this.layout.getContext(), 5.0f);
            if (this.layout.timeEnd.getX() != newX) {
                this.layout.timeEnd.setX(newX);
            }
        }
        // The latest point is still within the screen width: same ending as the original-location
        // case, with the arrow hidden.
        if (this.currentPointX <= this.layout.screenWidth) {
            this.layout.valueLayout.setY(valueY);
            if (this.layout.centerLine.getVisibility() != View.VISIBLE) {
                this.layout.centerLine.setVisibility(View.VISIBLE);
            }
            this.layout.centerLineEnd.setX(this.currentPointX);
            if (this.layout.valueArrow.getVisibility() != View.GONE) {
                this.layout.valueArrow.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // The latest point is off screen: keep the value label inside the chart bounds
        float lineTop = this.layout.lineView.getTop() + (2.0f * (this.layout.valueLayout.getHeight() / 2.0f));
        float lineBottom = this.layout.lineView.getBottom() - (this.layout.valueLayout.getHeight() / 2.0f) * 3.0f;
        if (valueY < lineTop) {
            this.layout.valueLayout.setY(lineTop);
            // When the label is clamped, it no longer sits on the price, so the price line is
            // hidden.
            if (this.layout.centerLine.getVisibility() != View.GONE) {
                this.layout.centerLine.setVisibility(View.GONE);
            }
        } else if (valueY > lineBottom) {
            this.layout.valueLayout.setY(lineBottom);
            if (this.layout.centerLine.getVisibility() != View.GONE) {
                this.layout.centerLine.setVisibility(View.GONE);
            }
        } else {
            this.layout.valueLayout.setY(valueY);
            if (this.layout.centerLine.getVisibility() != View.VISIBLE) {
                this.layout.centerLine.setVisibility(View.VISIBLE);
            }
        }
        // The arrow is shown only in this off-screen case; ValueArrowClickListener reacts to taps
        // only while it is visible.
        if (this.layout.valueArrow.getVisibility() != View.VISIBLE) {
            this.layout.valueArrow.setVisibility(View.VISIBLE);
        }
        // The end cap is pinned to the right screen edge while the point lies beyond it.
        if (this.layout.centerLineEnd.getX() < this.layout.screenWidth) {
            this.layout.centerLineEnd.setX(this.layout.screenWidth);
        }
    }
}
