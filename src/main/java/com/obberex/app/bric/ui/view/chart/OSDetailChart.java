/*
 * Draws a price line over time with a gradient fill beneath it, stretched to the view's size.
 * setData copies both lists and finds the minimum and maximum of each. It maps every (time, price)
 * pair to a point and builds a line path, a fill path closed down to the bottom edge, and a
 * separate path for the trailing skip points. onSizeChanged stores the new size and, once data
 * exists, replays setData so the paths match it. onDraw only paints the three prebuilt paths,
 * creating the gradient on its first run.
 */
package com.obberex.app.bric.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OSDetailChart extends View {
    public Paint linePaint;
    public Path linePath;
    public Path fillPath;
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint selectedPaint;
    public Path selectedPath;
    public boolean hasData;
    public ArrayList<Long> times;
    public ArrayList<Float> prices;
    //x,y轴缩放比例
    public float xScale;
    public float yScale;

    /**
     * The minimums are the origin: minTime maps to x = 0 and minPrice to the lowest plotted y.
     */
    public long maxTime;
    public long minTime;
    public float maxPrice;
    public float minPrice;

    public int lineColor;
    public int gradientStartColor;
    public int gradientEndColor;
    public LinearGradient gradient;
    /**
     * Set by setData; onSizeChanged checks it before replaying the stored data.
     */
    public boolean dataReady = false;
    /**
     * Skip from the last setData call, kept so a resize rebuilds with the same split.
     */
    private int lastSkip;
    /**
     * Size from the last onSizeChanged. Both are zero until the first layout, so data set before
     * then is laid out for a zero size and rebuilt once the size arrives.
     */
    public int width;
    public int height;

    public OSDetailChart(Context context) {
        this(context, null);
    }

    public OSDetailChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OSDetailChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineColor = Color.parseColor("#4A9FF0");
        gradientStartColor = Color.parseColor("#664B7299");
        gradientEndColor = Color.parseColor("#004B7299");
        linePaint = new Paint();
        // Stroke width comes from the dp_1 dimension resource, already converted to pixels.
        linePaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dp_1));
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);

        selectedPaint = new Paint();
        selectedPaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dp_1));
        selectedPaint.setAntiAlias(false);
        selectedPaint.setColor(Color.parseColor("#00ffffff"));


        linePath = new Path();
        selectedPath = new Path();
        fillPath = new Path();

        fillPaint.setStrokeWidth(1);
        fillPaint.setAntiAlias(false);
    }


    /**
     * Both lists must be non-empty, because Collections.max and min throw on empty input. They
     * pair up by index. Scales come from the size seen in onSizeChanged, which rebuilds the paths
     * for the new size. At least two distinct times and prices are needed for finite
     * scales. The last skip points go only into selectedPath.
     */
    public void setData(List<Long> timeList, List<Float> priceList, int skip) {
        dataReady = true;
        lastSkip = skip;
        hasData = true;
        if (times == null) {
            times = new ArrayList<>();
        }
        if (prices == null) {
            prices = new ArrayList<>();
        }
        times.clear();
        prices.clear();
        times.addAll(timeList);
        prices.addAll(priceList);

        maxTime = Collections.max(times);
        minTime = Collections.min(times);
        maxPrice = Collections.max(prices);
        minPrice = Collections.min(prices);

        // Worked example: width 300 with times 1000 to 4000 gives xScale 0.1. Height 240 with
        // prices 10 to 20 gives yScale (240 - 40) / 10 = 20, which leaves 40 pixels of vertical
        // margin.
        xScale = Math.abs((float) width / (maxTime - minTime));
        yScale = Math.abs((float) (height - 40) / (maxPrice - minPrice));

        Float originPrice = minPrice;
        Long originTime = minTime;
        if (null != linePath) {
            linePath.reset();
        }
        if (null != fillPath) {
            fillPath.reset();
        }

        if (null != selectedPath) {
            selectedPath.reset();
        }
        for (int i = 0; i < times.size(); i++) {
            float x = (times.get(i) - originTime) * xScale;
            // Screen y grows downward, so the price offset is subtracted. With the numbers above,
            // price 10 lands at y 220 and price 20 at y 20, a 20-pixel margin at top and bottom.
            float y = height - 20 - (prices.get(i) - originPrice) * yScale;

            if (hasData) {
                if (i == 0) {
                    linePath.moveTo(x, y);
                    fillPath.moveTo(x, y);

                } else if (i == times.size() - 1 - skip) {
                    linePath.lineTo(x, y);
                    fillPath.lineTo(x, y);
                    fillPath.lineTo(x, height);
                    fillPath.lineTo(0, height);
                    fillPath.close();
                    selectedPath.moveTo(x, y);

                } else if (i < times.size() - 1 - skip) {
                    linePath.lineTo(x, y);
                    fillPath.lineTo(x, y);
                } else {
                    selectedPath.lineTo(x, y);
                }
            } else {
                if (i == 0) {
                    linePath.moveTo(x, y);
                    fillPath.moveTo(x, y);

                } else if (i == times.size() - 1) {
                    linePath.lineTo(x, y);
                    fillPath.lineTo(x, y);
                    fillPath.lineTo(x, height);
                    fillPath.lineTo(0, height);
                    fillPath.close();
                } else {
                    linePath.lineTo(x, y);
                    fillPath.lineTo(x, y);
                }

            }
        }
        // Schedules onDraw to paint the rebuilt paths.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built lazily so it uses the measured height. It is never rebuilt, so after a height
        // change the gradient keeps the extent from the first draw.
        if (null == gradient) {
            gradient = new LinearGradient(0, 0, 0, height, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            fillPaint.setShader(gradient);
        }
        // The fill is painted first so the line and selected path sit on top of it.
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(linePath, linePaint);
        canvas.drawPath(selectedPath, selectedPaint);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // times and prices exist whenever dataReady is true, because setData creates them. Copies
        // are passed because setData clears both fields before adding from its arguments, which
        // would empty the source if the fields themselves were passed.
        if (dataReady && !times.isEmpty() && !prices.isEmpty()) {
            setData(new ArrayList<>(times), new ArrayList<>(prices), lastSkip);
        }
    }
}
