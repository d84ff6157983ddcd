/*
 * Draws the price line chart on KChartBaseView's positions. Each onDraw finds the visible index
 * range by binary search on x, computes the y axis for that range, and draws dashed grid lines,
 * the line with a gradient fill and the time labels. It then reports marked points, the last
 * visible index and the newest point's position. checkNewData compares the newest point with that
 * of the previous frame: new points at the origin start a segment animation that cuts the line
 * short until resetY reaches 1, while a price change on the same point moves the floating point.
 */
package com.obberex.app.baselib.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.obberex.app.baselib.view.chart.base.IDateTimeFormatter;
import com.obberex.app.baselib.view.chart.formatter.TimeFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 分时折线图：价格折线、其下的渐变填充、y轴虚线与底部的时间，并向监听报告各点的位置
 */
public class KChartLineView extends KChartBaseView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Path fillPath = new Path();
    private final IDateTimeFormatter timeFormatter = new TimeFormatter();

    /**
     * The previous frame's grid y positions, compared with List.equals so that animalView hears
     * only of changed axes.
     */
    private List<Float> lastYPositions = new ArrayList<>();
    /**
     * Count, time and price of the previous frame's newest point; every checkNewData call rewrites
     * them.
     */
    private int lastCount;
    private long lastTime;
    private float lastPrice;
    private float lastCenterX;
    private float lastCenterY;
    /**
     * Index where the animated segment begins, or -1 when no animation has started.
     */
    private int animFromIndex = -1;

    public KChartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        // At density 3 the stroke is 2.6 px.
        linePaint.setStrokeWidth(density * 0.7f + 0.5f);
        linePaint.setColor(Color.WHITE);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(Color.parseColor("#33FFFFFF"));
        gridPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
        labelPaint.setColor(Color.parseColor("#99FFFFFF"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient depends on the height, so it is rebuilt whenever the size changes.
        fillPaint.setShader(new LinearGradient(0, 0, 0, h, Color.parseColor("#6636568B"),
                Color.parseColor("#0003142D"), Shader.TileMode.CLAMP));
    }

    @Override
    public void reset() {
        // Zeroing lastCount keeps the first frame after a reset from being treated as new data.
        lastCount = 0;
        animFromIndex = -1;
        super.reset();
    }

    /**
     * 第一个x不小于x的点
     */
    private int findIndex(float x) {
        int low = 0;
        // The search relies on x rising with the index, which holds when times ascend; if every
        // point lies left of x, it returns the last index.
        int high = adapter.getCount() - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (getXByIndex(mid) < x) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getCount() == 0 || getWidth() == 0) {
            return;
        }
        int count = adapter.getCount();
        float chartRight = getWidth() - xMarginRight;
        // Starting one point before the first visible one lets the line enter from the left edge.
        int start = Math.max(0, findIndex(0) - 1);
        int stop = Math.min(count - 1, findIndex(chartRight));
        // If the first point at or past the right edge lies beyond it, that point is dropped so
        // the line stops before the price labels, unless stop would fall to start.
        if (getXByIndex(stop) > chartRight && stop > start) {
            stop--;
        }

        // Must run before any getYAxisValue call below, including the calls in checkNewData.
        List<Float> values = computeYAxis(start, stop);
        List<Float> yPositions = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (Float value : values) {
            float y = getYAxisValue(value);
            yPositions.add(y);
            labels.add(formatValue(value));
            canvas.drawLine(0, y, chartRight, y, gridPaint);
        }
        if (animalView != null && !yPositions.equals(lastYPositions)) {
            animalView.updateYAxis(yPositions, labels, getTop());
        }
        lastYPositions = yPositions;

        checkNewData(count);
        // While a segment animates, the line ends at its first point and the animal view draws the
        // rest; if that point lies before start, the full range is drawn.
        int drawStop = animProgress < 1 && animFromIndex >= start ? Math.min(stop, animFromIndex) : stop;
        drawLine(canvas, start, drawStop, count);
        drawTimeLabels(canvas, chartRight);
        reportPositions(start, stop, count, chartRight);
    }

    private void drawLine(Canvas canvas, int start, int stop, int count) {
        linePath.reset();
        fillPath.reset();
        float firstX = getXByIndex(start);
        float x = firstX;
        float y = 0;
        for (int i = start; i <= stop; i++) {
            x = getXByIndex(i);
            y = getYAxisValue(getPrice(i));
            // A point flagged isFirst starts a new sub-path, which leaves a gap after the previous
            // point.
            if (i == start || adapter.isFirst(i)) {
                linePath.moveTo(x, y);
            } else {
                linePath.lineTo(x, y);
            }
        }
        // x and y still hold the newest point, so the line runs flat for noDataCacheLength back
        // out to the anchor.
        if (stop == count - 1) {
            x += noDataCacheLength;
            linePath.lineTo(x, y);
        }
        fillPath.addPath(linePath);
        // The fill closes the line down to the view's bottom edge at both ends.
        fillPath.lineTo(x, getHeight());
        fillPath.lineTo(firstX, getHeight());
        fillPath.close();
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * 每lineType分钟一个时间
     */
    private void drawTimeLabels(Canvas canvas, float chartRight) {
        if (pointWidth <= 0) {
            return;
        }
        long stepMs = lineType * 60000L;
        long endTime = adapter.getPriceTime(adapter.getCount() - 1);
        float anchorX = getAnchorX() + scrollX - noDataCacheLength;
        // The time at the right chart edge, rounded down to a whole step: with lineType 1 and
        // 125000 ms, labels start at 120000 ms and step back one minute each.
        long time = endTime - (long) ((anchorX - chartRight) / pointWidth * 1000);
        time = time / stepMs * stepMs;
        float textY = getHeight() - labelPaint.getTextSize() / 2;
        for (; ; time -= stepMs) {
            float x = anchorX - getDataLengthByMs(endTime - time);
            // The walk stops at the first label position left of the view, and positions right of
            // chartRight are skipped.
            if (x < 0) {
                break;
            }
            if (x <= chartRight) {
                String label = timeFormatter.format(new Date(time));
                canvas.drawText(label, x - labelPaint.measureText(label) / 2, textY, labelPaint);
            }
        }
    }

    /**
     * 新点到达时把最新一段交给上层动画；最新点的价格变化时更新浮动点
     */
    private void checkNewData(int count) {
        long time = adapter.getPriceTime(count - 1);
        float price = getPrice(count - 1);
        // A new point counts only after a first frame, when the newest time changed, the count
        // grew and the chart is at the origin.
        if (animalView != null && lastCount > 0 && time != lastTime && count > lastCount && isOriginalLocation()) {
            int from = count - 1;
            // Walks back to the previous newest point: with lastTime 1000 and times 1000, 2000 and
            // 3000 at indices 2 to 4, from ends at 2.
            while (from > 0 && adapter.getPriceTime(from) > lastTime) {
                from--;
            }
            Path path = new Path();
            float fromX = getXByIndex(from);
            float fromY = getYAxisValue(getPrice(from));
            path.moveTo(fromX, fromY);
            for (int i = from + 1; i < count; i++) {
                path.lineTo(getXByIndex(i), getYAxisValue(getPrice(i)));
            }
            animFromIndex = from;
            // Because progress is set to 0 before onDraw computes drawStop, the line is already
            // shortened in this same frame.
            animProgress = 0;
            animalView.drawListAnimal(path, fromX, fromY, true);
        } else if (animalView != null && time == lastTime && price != lastPrice && isOriginalLocation()) {
            animalView.drawRestAnimal(getXByIndex(count - 1), getYAxisValue(price));
        }
        // Updated even away from the origin, so points that arrived while the chart was scrolled
        // are not animated on return.
        lastCount = count;
        lastTime = time;
        lastPrice = price;
    }

    private void reportPositions(int start, int stop, int count, float chartRight) {
        for (int i = start; i <= stop; i++) {
            // Only marked points inside the visible range are reported, in view coordinates.
            if (adapter.isSelect(i)) {
                Object item = adapter.getItem(i);
                float x = getXByIndex(i);
                float y = getYAxisValue(getPrice(i));
                if (selectItemListener != null) {
                    selectItemListener.currentPosition(item, x, y);
                }
                if (animalListener != null) {
                    animalListener.currentPosition(item, x, y);
                }
            }
        }
        if (selectItemListener != null) {
            selectItemListener.currentLastPosition(stop);
        }
        if (animalListener != null) {
            animalListener.currentLastPosition(stop);
        }
        float firstX = getXByIndex(0);
        // The oldest point's x is reported only while history loads and that point is on screen.
        if (loadingMore && firstX >= 0) {
            if (selectItemListener != null) {
                selectItemListener.currentFirstXPosition(firstX);
            }
            if (animalListener != null) {
                animalListener.currentFirstXPosition(firstX);
            }
        }
        // This is the newest point's x without the noDataCacheLength shift, and y is in parent
        // coordinates.
        float centerX = getAnchorX() + scrollX;
        float centerY = getYAxisValue(getPrice(count - 1)) + getTop();
        // Sent only after any animation has finished, and only when the position changed.
        if (animalView != null && animProgress >= 1 && (centerX != lastCenterX || centerY != lastCenterY)) {
            animalView.updateCenterLine(centerX, centerY);
            lastCenterX = centerX;
            lastCenterY = centerY;
        }
    }
}
