/*
 * Draws a round progress ring: a full background circle, and over it an arc for progressNum out of
 * 100. setProgressNum either stores the value at once or drives it through a ValueAnimator, and
 * each update calls invalidate so onDraw repaints from the current progressNum.
 */
package com.obberex.app.baselib.view.other;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：灰色底环上从顶部顺时针画出进度（0-100）
 */
public class CircleBarView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progressNum;
    private ValueAnimator animator;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width is 2 dp converted to pixels, and both paints share it, so onDraw can
        // inset the ring by half of bgPaint's width alone.
        float strokeWidth = 2 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFB100"));
    }

    /**
     * @param progressNum 进度，0-100
     * @param time        从0画到该进度的动画时长，毫秒；0为直接显示
     */
    public void setProgressNum(float progressNum, int time) {
        // Cancelling first stops an earlier animation from overwriting progressNum after this
        // call.
        if (animator != null) {
            animator.cancel();
        }
        // A zero or negative time sets the value at once, with no animation.
        if (time <= 0) {
            this.progressNum = progressNum;
            invalidate();
            return;
        }
        // The animation always starts from 0, not from the current progress, so each animated call
        // redraws from an empty ring.
        animator = ValueAnimator.ofFloat(0, progressNum);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CircleBarView.this.progressNum = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring inside the view: a width of 100 px with a 4
        // px stroke gives an oval from 2 to 98.
        float half = bgPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // Starting at -90 degrees puts the arc's start at the top, and the sweep is 3.6 degrees
        // per percent, so 25 gives a 90 degree quarter drawn clockwise.
        canvas.drawArc(oval, -90, 360 * progressNum / 100, false, progressPaint);
    }
}
