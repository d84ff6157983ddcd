/*
 * Draws the animated newest piece of the chart line, with an optional gradient fill beneath it.
 * ChartOverlayUpdater supplies the path and an anchor point. A 300 ms decelerating ValueAnimator
 * drives progress from 0 to 1, and its update listener samples the position along the path,
 * reports it through AnimalListener, records the start point and rebuilds fillPath. onDraw then
 * paints the fill and either the traced part of the path or a straight line from the anchor to the
 * current position. While translating is true, nothing is drawn.
 */
package com.obberex.app.bric.ui.view.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

public class KChartLatestLineView extends View {

    public AnimalListener animalListener;

    public Paint linePaint;
    public PaintFlagsDrawFilter drawFilter;
    public ValueAnimator animator;

    public Path path;
    public PathMeasure pathMeasure;
    public Path segmentPath;
    public Path fillPath;

    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float progress; // 动画进度
    public float pathLength; // 路径长度

    public float pointX; // 点坐标 x
    public float pointY; // 点坐标 y

    public float startX; // 动画开始点坐标 x
    public float startY; // 动画开始点坐标 y

    public boolean drawSegment;
    /**
     * Starts true, so nothing is drawn until isTranslatePaint(false) is received.
     */
    public boolean translating = true;
    public boolean filled = true;

    public float[] position = new float[2]; // 存放目标点坐标

    public int lineColor = Color.parseColor("#FFFFFF");

    public LinearGradient gradient;
    public int gradientStartColor = Color.parseColor("#6636568B");
    public int gradientEndColor = Color.parseColor("#0003142D");
    /**
     * Set in onSizeChanged; used as the bottom of the fill and of the gradient.
     */
    public int height;

    public KChartLatestLineView(Context context) {
        this(context, null);
    }

    public KChartLatestLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KChartLatestLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        linePaint = new Paint();
        // The stroke is 0.7dp plus 0.5px, e.g. 2.6px at density 3.
        linePaint.setStrokeWidth(getContext().getResources().getDisplayMetrics().density * 0.7f + 0.5f);
        linePaint.setAntiAlias(false);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        // Clears the anti-alias and bitmap-filter flags for everything drawn through this canvas.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new LineAnimationUpdateListener(this));
        path = new Path();
        Path dst = new Path();
        dst.moveTo(0, 0);
        dst.lineTo(0, 0);

        // Bound to a zero-length path, so getLength is 0 until drawListAnimal supplies a real
        // path; the update listener returns early on that.
        pathMeasure = new PathMeasure(dst, false);

        segmentPath = new Path();

        fillPath = new Path();
        fillPaint.setStrokeWidth(1);
        fillPaint.setAntiAlias(false);
    }

    public void setAnimalListener(AnimalListener animalListener) {
        this.animalListener = animalListener;
    }

    public void setLineType(int lineType) {
    }

    public final void reset() {
        // Acts only outside translating mode and leaves the view in it, so onDraw stays blank
        // until translating is turned off again.
        if (!translating) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            if (path != null && !path.isEmpty()) {
                path.reset();
            }
            pointX = 0;
            pointY = 0;
            drawSegment = false;
            translating = true;
            startX = 0;
            startY = 0;
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        if (!translating) {
            if (filled) {
                // The gradient is built once from the height at first draw, running from top to
                // height; later size changes keep it.
                if (gradient == null) {
                    gradient = new LinearGradient(0, 0, 0, height, gradientStartColor, gradientEndColor,
                            Shader.TileMode.CLAMP);
                    fillPaint.setShader(gradient);
                }
                canvas.drawPath(fillPath, fillPaint);
            }
            if (drawSegment) {
                if (segmentPath == null) {
                    segmentPath = new Path();
                }
                if (!segmentPath.isEmpty()) {
                    segmentPath.reset();// 清除轨迹
                }

                // Length traced so far, e.g. a 200px path at progress 0.5 draws its first 100px.
                float old = pathMeasure.getLength() * progress;
                pathMeasure.getSegment(0, old, segmentPath, true);
                canvas.drawPath(segmentPath, linePaint);
                // Zero coordinates count as unset, so the connector from the anchor to the start
                // point is drawn only when all four are non-zero and the points differ.
                if (startX != 0 && startY != 0 && pointY != 0 && pointX != 0 && (pointX != startX || pointY != startY)) {
                    canvas.drawLine(pointX, pointY, startX, startY, linePaint);
                }
            } else {
                // Without segment mode, a straight line runs from the anchor to the current point
                // on the path.
                pathMeasure.getPosTan(pathMeasure.getLength() * progress, position, null);
                canvas.drawLine(pointX, pointY, position[0], position[1], linePaint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
    }

    public interface AnimalListener {
        void onPointMoved(float x, float y, float pro);
    }

    /**
     * Runs on each frame of the 300 ms animation.
     */
    static class LineAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final KChartLatestLineView view;

        public LineAnimationUpdateListener(KChartLatestLineView view) {
            this.view = view;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            this.view.progress = ((Float) this.view.animator.getAnimatedValue()).floatValue();
            this.view.pathLength = this.view.pathMeasure.getLength();
            // Returns before notifying or invalidating while the path is empty.
            if (this.view.pathLength <= 0.0f || this.view.path.isEmpty()) {
                return;
            }
            this.view.pathMeasure.getPosTan(this.view.progress * this.view.pathLength, this.view.position, null);
            // animalListener must be set before the animation runs, or this throws a
            // NullPointerException.
            this.view.animalListener.onPointMoved(this.view.position[0], this.view.position[1], this.view.progress);
            // The position at progress 0 becomes the start point that onDraw's connector line
            // uses.
            if (this.view.progress == 0.0f) {
                this.view.startX = this.view.position[0];
                this.view.startY = this.view.position[1];
            }
            if (this.view.progress != 0.0f) {
                float centerX = this.view.position[0];
                float centerY = this.view.position[1];
                if (!this.view.translating && this.view.filled) {
                    // With the anchor set, the fill is a quad from the anchor (0.5px left) to the
                    // current point (2px right), down to the view height and back, e.g. anchor
                    // (100,50), point (180,40), height 300.
                    if (this.view.pointX != 0.0f && this.view.pointY != 0.0f) {
                        // Area under the line from the start point to the current point
                        this.view.fillPath.reset();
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
}
