package com.obberex.app.bric.ui.view.chart;

import android.animation.ValueAnimator;

/**
 * Runs on each animator tick. It stores progress, reports the current position on the path and
 * rebuilds the fill area.
 */
class KChartLatestLineView$1 implements ValueAnimator.AnimatorUpdateListener {
    public final KChartLatestLineView view;

    public KChartLatestLineView$1(KChartLatestLineView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.view.progress = ((Float) this.view.animator.getAnimatedValue()).floatValue();
        this.view.pathLength = this.view.pathMeasure.getLength();
        // While the path is empty or zero-length the tick returns early and does not invalidate.
        if (this.view.pathLength <= 0.0f || this.view.path.isEmpty()) {
            return;
        }
        this.view.pathMeasure.getPosTan(this.view.progress * this.view.pathLength, this.view.position, null);
        // animalListener must be set before the animation starts; it is called without a null
        // check.
        this.view.animalListener.onPointMoved(this.view.position[0], this.view.position[1], this.view.progress);
        // The position at progress 0 is kept as the start point for the joining line in onDraw.
        if (this.view.progress == 0.0f) {
            this.view.startX = this.view.position[0];
            this.view.startY = this.view.position[1];
        }
        if (this.view.progress != 0.0f) {
            float centerX = this.view.position[0];
            float centerY = this.view.position[1];
            if (!this.view.translating && this.view.filled) {
                if (this.view.pointX != 0.0f && this.view.pointY != 0.0f) {
                    // Area under the line from the start point to the current point
                    this.view.fillPath.reset();
                    // Quad from the stored point to the current position, then down to the view
                    // bottom. It is widened by 0.5 px on the left and 2 px on the right.
                    this.view.fillPath.moveTo(this.view.pointX - 0.5f, this.view.pointY);
                    this.view.fillPath.lineTo(centerX + 2.0f, centerY);
                    this.view.fillPath.lineTo(centerX + 2.0f, (float) this.view.height);
                    this.view.fillPath.lineTo(this.view.pointX - 0.5f, (float) this.view.height);
                    this.view.fillPath.close();
                }
            }
        }
        this.view.invalidate();
    }
}
