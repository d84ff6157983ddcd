/*
 * Draws a ring countdown: a static outer circle, an arc that grows clockwise from the top, and a
 * centred "00:SS" label. startCountdown drives the shared progress field toward 60 over five
 * seconds, and each update requests a redraw. onDraw derives both the arc angle and the remaining
 * seconds from that one value. A registered OnAnimationTimeListener is told when the value reaches
 * 60.
 */
package com.obberex.app.bric.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

public class GuideCircleView extends View {
    public Paint circlePaint;
    public Paint arcPaint;
    public Paint textPaint;
    public int circleRadius = 80;
    public int progress = 0;
    public int padding = 10;
    public OnAnimationTimeListener onAnimationTimeListener;

    public GuideCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#5C62A5"));
        circlePaint.setStrokeWidth(6);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);

        arcPaint = new Paint();
        arcPaint.setColor(Color.parseColor("#1F8EFF"));
        arcPaint.setStrokeWidth(6);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36);
        textPaint.setAntiAlias(true);
    }

    public final void startCountdown() {
        // With a single int target the animator counts up from 0. The linear interpolator makes
        // each of the 60 steps last about 5000 / 60 ≈ 83 ms, so progress advances about twelve
        // times per second.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(60)
                .setDuration(5000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            progress = (int) animation.getAnimatedValue();
            postInvalidate();

            // IntEvaluator truncates, so 60 appears only on the final frame at fraction 1; that is
            // when onTimeUp fires.
            if (progress == 60) {
                if (onAnimationTimeListener != null) {
                    onAnimationTimeListener.onTimeUp();
                }
            }
        });
        valueAnimator.start();

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius comes from the width alone: a 200 px wide view gives 200 / 2 − 10 = 90,
        // centred at (100, 100). A width of 20 px or less falls back to 80.
        circleRadius = getWidth() / 2 - padding <= 0 ? 80 : getWidth() / 2 - padding;
        canvas.drawCircle(padding + circleRadius, padding + circleRadius, circleRadius, circlePaint);

        if (progress > 60) {
            progress = 60;
        }
        // Remaining seconds are zero-padded to two digits: progress 53 gives 60 − 53 = 7, shown as
        // "00:07".
        String text = "00:" + (60 - progress < 10 ? "0" : "") + String.valueOf(60 - progress);
        // This is the fraction of a full turn; for example, progress 15 gives 15 / 60 × 360 = 90
        // degrees.
        int sweepAngle = (int) (progress / 60f * 360);
        if (progress == 60) {
            text = "00:00";
            sweepAngle = 360;
        }
        // The oval is the circle's bounding box, and −90 starts the sweep at twelve o'clock.
        canvas.drawArc(new RectF(padding, padding, circleRadius * 2 + padding, circleRadius * 2 + padding), -90, sweepAngle, false, arcPaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        int height = circleRadius * 2;
        // Centres the text block vertically in the 2r square that starts at padding, then lifts it
        // by the bottom metric to get the baseline.
        float baseline = padding + height - (height - textHeight) / 2 - fontMetrics.bottom;
        canvas.drawText(text, padding + circleRadius, baseline, textPaint);
    }

    public void setOnAnimationTimeListener(OnAnimationTimeListener onAnimationTimeListener) {
        this.onAnimationTimeListener = onAnimationTimeListener;
    }

    public interface OnAnimationTimeListener {
        public void onTimeUp();
    }
}
