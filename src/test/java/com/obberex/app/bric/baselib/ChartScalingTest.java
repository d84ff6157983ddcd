package com.obberex.app.bric.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obberex.app.baselib.tool.ChartDateUtil;
import com.obberex.app.baselib.view.chart.KChartLineView;
import com.obberex.app.bric.ui.view.chart.KChartLayout;
import com.obberex.app.bric.ui.view.chart.KLineModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The trade screen's one-minute chart (KChartLayout over KChartLineView) laid out in an activity: where prices and
 * times land, how far it drags and zooms, and what it draws.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartScalingTest {
    /** 22:13:20 UTC; the quotes run one a second from here for two minutes. */
    private static final long START = 1700000000000L;

    private KChartLayout chart;
    private KChartLineView line;
    private final List<Long> historyAskedBefore = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        chart = new KChartLayout(activity);
        activity.setContentView(chart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        chart.setChartListener(new KChartLayout.ChartListener() {
            @Override public void onOrderShown() { }
            @Override public void onDataCleared() { }
            @Override public void onValueUpdated() { }
            @Override public void onTimeExpired(long oldest) { historyAskedBefore.add(oldest); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        chart.setChartData(quotes(START, 120), 1, 5);
        line = chart.lineView;
        draw();
    }

    @Test
    public void pricesAndTimesLandWhereTheAxesSay() {
        // the one-minute chart spans three minutes left of the price axis; 60 s right of the newest quote stay free
        assertEquals(180f, (line.getWidth() - line.xMarginRight) / line.getPointWidth(), 0.01f);
        assertEquals(60 * line.getPointWidth(), line.getXSpace(), 0.001f);
        assertEquals(line.getPointWidth(), line.getXByIndex(100) - line.getXByIndex(99), 0.001f);
        assertEquals(line.getAnchorX() - line.noDataCacheLength, line.getXByIndex(119), 0.001f);

        // price labels bracket 1.08000..1.08090 at the product's 5 decimals, lowest at the bottom of the price band
        assertEquals(Arrays.asList("1.08000", "1.08050", "1.08100"), chart.yValueView.labels);
        List<?> ys = chart.yValueView.yPositions;
        assertEquals(line.mainBottom, (Float) ys.get(0), 0.1f);
        assertEquals((line.mainTop + line.mainBottom) / 2, (Float) ys.get(1), 0.1f);
        assertEquals(line.mainTop, (Float) ys.get(2), 0.1f);
        assertTrue(line.getYAxisValue(1.08090f) < line.getYAxisValue(1.08010f));

        // the time axis names each whole minute in view: 22:16, 22:15, 22:14 (newest first)
        assertEquals(Arrays.asList(minute(START + 180_000), minute(START + 120_000), minute(START + 60_000)), draw());
    }

    @Test
    public void aFlatPriceDrawsInsideTheBandWithLabelsAroundIt() {
        List<KLineModel> flat = quotes(START, 120);
        for (KLineModel m : flat) m.price = 1.08f;
        chart.setChartData(flat, 1, 5);
        draw();
        List<?> labels = chart.yValueView.labels;
        assertTrue(labels.toString(), Float.parseFloat((String) labels.get(0)) < 1.08f);
        assertTrue(labels.toString(), Float.parseFloat((String) labels.get(labels.size() - 1)) > 1.08f);
        float y = line.getYAxisValue(1.08f);
        assertTrue(y + " in " + line.mainTop + ".." + line.mainBottom, y > line.mainTop && y < line.mainBottom);
    }

    @Test
    public void draggingStopsAtTheOldestQuoteAndPastItAsksForHistory() {
        float toOldest = line.getMaxScrollX();
        assertEquals(-line.getXByIndex(0), toOldest, 0.001f);

        // toward newer data it stops at the start position
        drag(100, 0, true);
        assertEquals(0f, line.scrollX, 0f);

        // toward older data a held finger may pull past the oldest quote by the history range, no further
        drag(10, 310, false);
        assertEquals(toOldest + chart.scrollRange, line.scrollX, 0.5f);
        release();
        assertEquals(Arrays.asList(START), historyAskedBefore);
        assertEquals(View.VISIBLE, chart.historyAnimView.getVisibility());

        // two older minutes arrive as the trade screen hands them on: the view stays put, the loader goes
        float held = line.scrollX;
        chart.adapter.prependHistory(quotes(START - 120_000, 120));
        chart.adapter.notifyDataSetChanged();
        draw();
        assertEquals(held, line.scrollX, 0.001f);
        assertEquals(View.GONE, chart.historyAnimView.getVisibility());
        assertEquals(-line.getXByIndex(0) + held, line.getMaxScrollX(), 0.001f);

        // with no more history, dragging stops at the oldest quote and asks for nothing
        chart.setLoadMoreEnd(true);
        drag(10, 310, true);
        drag(10, 310, true);
        assertEquals(line.getMaxScrollX(), line.scrollX, 0.001f);
        assertEquals(1, historyAskedBefore.size());
    }

    @Test
    public void pinchingZoomsBetweenAFifthAndFullSize() {
        float full = line.getPointWidth();
        drag(100, 200, true);
        for (int i = 0; i < 6; i++) pinch(300, 180);
        assertEquals(0.2f, line.scaleValue, 0.0001f);
        assertEquals(full * 0.2f, line.getPointWidth(), 0.001f);
        // the dragged-to moment keeps its distance in time from the newest quote
        assertEquals(100 * 0.2f, line.scrollX, 0.5f);
        for (int i = 0; i < 6; i++) pinch(180, 300);
        assertEquals(1f, line.scaleValue, 0f);
        assertEquals(full, line.getPointWidth(), 0.001f);
    }

    private static List<KLineModel> quotes(long from, int count) {
        List<KLineModel> models = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            KLineModel m = new KLineModel();
            m.price = 1.08f + (i % 10) * 0.0001f;
            m.priceTime = m.closeTime = from + i * 1000L;
            models.add(m);
        }
        return models;
    }

    private static String minute(long time) {
        return ChartDateUtil.shortTimeFormat.format(new Date(time / 60_000 * 60_000));
    }

    /** Draws the line view as the window would; returns the texts it drew. */
    private List<String> draw() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        line.draw(new Canvas(Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return texts;
    }

    private long time;

    /** A slow one-finger drag across the chart, so it ends without a fling. */
    private void drag(float fromX, float toX, boolean lift) {
        time = SystemClock.uptimeMillis();
        touch(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.obtain(time, time + i * 50, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 300, 0));
        }
        touch(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_MOVE, toX, 300, 0));
        if (lift) release();
    }

    private void release() {
        touch(MotionEvent.obtain(time, time + 900, MotionEvent.ACTION_UP, 0, 300, 0));
    }

    /** Two fingers on the chart's middle, moving from one span to another. */
    private void pinch(float fromSpan, float toSpan) {
        long t = SystemClock.uptimeMillis();
        float c = line.getWidth() / 2f;
        touch(twoFingers(t, t, MotionEvent.ACTION_DOWN, 1, c, fromSpan));
        touch(twoFingers(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, c, fromSpan));
        for (int i = 1; i <= 10; i++) {
            touch(twoFingers(t, t + 10 + i * 20, MotionEvent.ACTION_MOVE, 2, c, fromSpan + (toSpan - fromSpan) * i / 10));
        }
        touch(twoFingers(t, t + 300, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, c, toSpan));
        touch(twoFingers(t, t + 310, MotionEvent.ACTION_UP, 1, c, toSpan));
    }

    private static MotionEvent twoFingers(long down, long at, int action, int count, float center, float span) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = center + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = 300;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, at, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void touch(MotionEvent event) {
        chart.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
