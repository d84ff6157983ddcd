/*
 * Base chart view that places time-stamped prices and handles the gestures that move through them.
 * x is derived from time: a point lies left of the anchor by its age in seconds times pointWidth,
 * shifted right by scrollX and left by noDataCacheLength. Drags, fling frames and programmatic
 * moves all go through moveScrollX, which clamps scrollX and tells animalView when the chart
 * leaves or returns to the origin. computeYAxis must run in each frame before getYAxisValue,
 * because it sets the range that the mapping reads.
 */
package com.obberex.app.baselib.view.chart;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.view.chart.base.IAnimalView;
import com.obberex.app.baselib.view.chart.base.ISelectItem;
import com.obberex.app.baselib.view.chart.entity.IKLine;
import com.obberex.app.bric.ui.view.chart.OnKChartAnimalListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 分时图的基类：数据源、x轴（时间）与y轴（价格）的换算、左右拖动、惯性滑动、双指缩放与左滑加载历史。
 * <p>
 * x按时间排列：pointWidth为每秒的像素。原始位置时"当前"点位于右侧，其右边留出xSpace（60秒）、
 * gapOffset与价格刻度的宽度；没有新数据时最后一个点左移noDataCacheLength。
 * scrollX为向右拖动（看更早的数据）的距离，0为原始位置。
 */
public abstract class KChartBaseView extends View {

    /**
     * 当前点右侧留出的秒数（下单的时长）
     */
    private static final int FUTURE_SECONDS = 60;

    /**
     * getXByIndex and getPrice read it without a null check; getMaxScrollX, getOldestPoint and
     * KChartLineView.onDraw check for null or empty first.
     */
    public KChartBaseAdapter adapter;
    public ISelectItem selectItemListener;
    public OnKChartAnimalListener animalListener;
    public IAnimalView animalView;
    public OnLoadMoreListener onLoadMoreListener;

    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Minutes between the time labels that KChartLineView draws; setPointWidth also overwrites it.
     */
    public int lineType = 1;
    public float basePointWidth = 1;
    /**
     * Pixels per second after zoom, basePointWidth times scaleValue; every x position and
     * getXSpace scale with it.
     */
    public float pointWidth = 1;
    public float xMarginRight;
    public int gapOffset;
    public float scaleValue = 1;
    public float scaleMinValue = 0.5f;
    /**
     * Decimal places for price labels; it also sets the fallback y step of one unit in the last
     * place, which is 0.01 for 2.
     */
    public int yValueLimitUnit = 2;
    public float yValueSpace;
    /**
     * Shifts every point left by this many pixels; drawLine extends the line right from the newest
     * point by the same amount, so the line still reaches the anchor.
     */
    public float noDataCacheLength;
    /**
     * Stored as a negative number; its negation is the extra room to drag past the oldest point,
     * which only finger drags may use.
     */
    public float overScrollLimitX;
    /**
     * Only compared with 0: any non-zero value lets a release past the oldest point start a load,
     * provided a listener is set.
     */
    public float overLimitOffset;

    /**
     * Stays between 0 and getMaxScrollX, plus the overscroll room while a finger drags.
     */
    public float scrollX;
    /**
     * 0 静止，1 手指拖动，2 惯性滑动
     */
    public int scrollType;
    /**
     * Set when a release past the oldest point starts a load; while it is true, releases leave the
     * overscroll in place. finishLoadMore and reset clear it.
     */
    public boolean loadingMore;
    /**
     * 最新一段折线的动画进度，动画期间只画到上一个点
     */
    public float animProgress = 1;

    /**
     * Written by computeYAxis and read by getYAxisValue; mainMaxValue maps to mainTop.
     */
    public float mainMinValue;
    public float mainMaxValue;
    public float mainTop;
    public float mainBottom;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private final OverScroller scroller;

    public KChartBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching stops any running fling; returning true lets the detector go on to
                // report scrolls and flings for this gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollType = 1;
                // distanceX is the previous x minus the current x, so a drag to the right is
                // negative, and its negation raises scrollX to reveal older data.
                moveScrollX(-distanceX, true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollType = 2;
                // The fling is bounded to 0 and getMaxScrollX, so unlike a finger drag it never
                // overscrolls; a rightward fling also raises scrollX.
                scroller.fling((int) scrollX, 0, (int) velocityX, 0, 0, (int) getMaxScrollX(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float oldScale = scaleValue;
                // Example of the clamp: at scale 0.6, a factor of 0.8 gives 0.48, which becomes
                // 0.5 with the default minimum.
                float newScale = Math.max(scaleMinValue, Math.min(1, oldScale * detector.getScaleFactor()));
                if (newScale != oldScale) {
                    scaleValue = newScale;
                    updatePointAboutValue(basePointWidth * newScale, 0, gapOffset, newScale / oldScale);
                    if (animalView != null) {
                        animalView.updateScaleValue(newScale, oldScale);
                    }
                }
                return true;
            }
        });
    }

    public void setAdapter(KChartBaseAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnKChartDataListener(new OnKChartDataListener() {
            @Override
            public void onChanged() {
                postInvalidate();
            }

            @Override
            public void onInvalidated() {
                postInvalidate();
            }

            @Override
            public void onLoadHisMore(boolean noMore) {
                if (noMore) {
                    // With no older data left, a drag can no longer pass the oldest point.
                    overScrollLimitX = 0;
                }
                finishLoadMore();
            }
        });
    }

    public void setSelectItemListener(ISelectItem selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public void setAnimalListener(OnKChartAnimalListener animalListener) {
        this.animalListener = animalListener;
    }

    public void setAnimalView(IAnimalView animalView) {
        this.animalView = animalView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    /**
     * @param pointWidth 每秒的像素
     * @param openPrice  用于计算价格刻度的宽度
     */
    public void setPointWidth(float pointWidth, float openPrice, int type, int gapOffset) {
        this.basePointWidth = pointWidth;
        // The new base width is multiplied by the current zoom, so an earlier pinch-zoom stays in
        // effect.
        this.pointWidth = pointWidth * scaleValue;
        // The width comes from the open price as formatted by formatValue, so yValueLimitUnit
        // should be set before this call.
        this.xMarginRight = getXMarginRight(openPrice);
        this.lineType = type;
        this.gapOffset = gapOffset;
        invalidate();
    }

    /**
     * 缩放后更新每秒的像素；拖动距离按同样比例缩放，画面停在相同的时间上
     */
    public void updatePointAboutValue(float pointWidth, float openPrice, int gapOffset, float change) {
        if (this.pointWidth > 0) {
            // scrollX divided by pointWidth stays fixed: a scrollX of 300 at 2 px per second
            // becomes 150 at 1 px per second.
            scrollX = scrollX * pointWidth / this.pointWidth;
        }
        this.pointWidth = pointWidth;
        this.gapOffset = gapOffset;
        invalidate();
    }

    public float getPointWidth() {
        return pointWidth;
    }

    /**
     * 当前点右侧留给下单时长的宽度
     */
    public float getXSpace() {
        return pointWidth * FUTURE_SECONDS;
    }

    public float getDataLengthByMs(long ms) {
        return ms / 1000f * pointWidth;
    }

    public float getTextSize() {
        return labelPaint.getTextSize();
    }

    /**
     * 价格刻度文字的宽度加左右各4dp
     */
    public float getXMarginRight(float price) {
        return labelPaint.measureText(formatValue(price)) + ScreenUtil.dip2px(getContext(), 8);
    }

    public void setYValueLimitUnit(int yValueLimitUnit) {
        this.yValueLimitUnit = yValueLimitUnit;
    }

    public int getYValueLimitUnit() {
        return yValueLimitUnit;
    }

    public void setYValueSpace(float yValueSpace) {
        this.yValueSpace = yValueSpace;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setScaleMinValue(float scaleMinValue) {
        this.scaleMinValue = scaleMinValue;
    }

    public void setNoDataCacheLength(float noDataCacheLength) {
        this.noDataCacheLength = noDataCacheLength;
        postInvalidate();
    }

    /**
     * @param overScrollLimitX 越过最早的点后还能拖动的距离（负值），0为不能
     */
    public void setOverScrollLimitX(float overScrollLimitX) {
        this.overScrollLimitX = overScrollLimitX;
    }

    /**
     * @param overLimitOffset 越过最早的点拖动到这个距离（负值）时加载历史
     */
    public void setOverLimitOffset(float overLimitOffset) {
        this.overLimitOffset = overLimitOffset;
    }

    public String formatValue(float value) {
        // A BigDecimal made from a float keeps the exact binary value, and ROUND_HALF_DOWN rounds
        // exact halves down, so 2.5 with 0 places prints 2; toPlainString avoids exponent
        // notation.
        return new BigDecimal(value).setScale(yValueLimitUnit, BigDecimal.ROUND_HALF_DOWN).toPlainString();
    }

    public Object getOldestPoint() {
        return adapter == null || adapter.getCount() == 0 ? null : adapter.getItem(0);
    }

    /**
     * 原始位置时当前点的x
     */
    public float getAnchorX() {
        // Example: width 1080, xMarginRight 100, gapOffset 20, 1dp of 3 px and pointWidth 2 give
        // 1080 - 100 - 20 - 3 - 120 = 837.
        return getWidth() - xMarginRight - gapOffset - ScreenUtil.dip2px(getContext(), 1) - getXSpace();
    }

    public float getXByIndex(int position) {
        long lastTime = adapter.getPriceTime(adapter.getCount() - 1);
        // With the anchor at 837, scrollX 0, no cache shift and pointWidth 2, a point 30 s older
        // than the newest one sits at 837 - 60 = 777.
        return getAnchorX() + scrollX - noDataCacheLength - getDataLengthByMs(lastTime - adapter.getPriceTime(position));
    }

    public float getYAxisValue(float value) {
        // A flat range would divide by zero, so every price is placed in the middle of the band.
        if (mainMaxValue == mainMinValue) {
            return (mainTop + mainBottom) / 2;
        }
        // Higher prices sit higher: with a range of 100 to 110 and a band of 100 to 700, price 105
        // maps to 100 + 0.5 * 600 = 400.
        return mainTop + (mainMaxValue - value) / (mainMaxValue - mainMinValue) * (mainBottom - mainTop);
    }

    public float getPrice(int position) {
        // Items must implement IKLine; any other item throws ClassCastException.
        return ((IKLine) adapter.getItem(position)).getOpenPrice();
    }

    /**
     * 最早的点到达左边缘所需的拖动距离
     */
    public float getMaxScrollX() {
        if (adapter == null || adapter.getCount() == 0) {
            return 0;
        }
        // Subtracting scrollX gives the oldest point's x at scrollX 0. If that is -500, a 500 px
        // drag brings it to the left edge; if the oldest point is already on screen, the result is
        // 0.
        return Math.max(0, -(getXByIndex(0) - scrollX));
    }

    public boolean isOriginalLocation() {
        return scrollX == 0;
    }

    public boolean isLastPointInScreen() {
        // For example, this stays true up to scrollX 140 with pointWidth 2 and gapOffset 20.
        return scrollX <= getXSpace() + gapOffset;
    }

    public int getScrollType() {
        return scrollType;
    }

    public float getScrollToNeedScrollX() {
        return scrollX;
    }

    /**
     * 向原始位置移动distance
     */
    public void onMoveEventScrollX(float distance) {
        // Moving by the negated distance lowers scrollX; the result is clamped at 0 and never
        // overscrolls.
        moveScrollX(-distance, false);
    }

    public void scrollViewToOrigin() {
        // The fling is stopped first so that computeScroll cannot move the chart away again.
        scroller.forceFinished(true);
        scrollType = 0;
        // If the chart was away from the origin, moveScrollX also tells animalView that painting
        // is no longer translated.
        moveScrollX(-scrollX, false);
    }

    /**
     * 动画中最新一段的进度，1时画出完整的折线
     */
    public void resetY(float progress) {
        animProgress = progress;
        // Progress values below 1 are only stored; a redraw is requested once progress reaches 1.
        if (progress >= 1) {
            postInvalidate();
        }
    }

    public void notifySelectLine() {
        postInvalidate();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * 数据刷新结束；正在加载历史时结束加载并回弹
     */
    public void refreshEnd() {
        if (loadingMore) {
            finishLoadMore();
        }
        postInvalidate();
    }

    public void reset() {
        scroller.forceFinished(true);
        // Setting scrollX directly returns to the origin without notifying animalView, unlike
        // scrollViewToOrigin.
        scrollX = 0;
        scrollType = 0;
        noDataCacheLength = 0;
        loadingMore = false;
        animProgress = 1;
        invalidate();
    }

    private void finishLoadMore() {
        loadingMore = false;
        // The clamp has no animation. If older points were added, the maximum has grown, so
        // scrollX is kept and the view stays on the same times.
        scrollX = Math.min(scrollX, getMaxScrollX());
        if (selectItemListener != null) {
            selectItemListener.setLoadMoreGone();
        }
        postInvalidate();
    }

    private void moveScrollX(float dx, boolean allowOverScroll) {
        // Only finger drags pass true, which adds the negated overScrollLimitX: with a maximum of
        // 500 and a limit of -100, a drag can reach 600.
        float max = getMaxScrollX() + (allowOverScroll ? -overScrollLimitX : 0);
        float newScrollX = Math.max(0, Math.min(max, scrollX + dx));
        // Returning early skips the redraw when a drag pushes against a limit.
        if (newScrollX == scrollX) {
            return;
        }
        boolean wasOrigin = isOriginalLocation();
        scrollX = newScrollX;
        // animalView hears only when the origin is crossed: true when leaving scrollX 0, false
        // when coming back.
        if (animalView != null && wasOrigin != isOriginalLocation()) {
            animalView.isTranslatePaint(!isOriginalLocation());
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event, and the gesture detector is skipped during a pinch,
        // so two fingers do not also scroll.
        scaleGestureDetector.onTouchEvent(event);
        if (!scaleGestureDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A fling has already set scrollType to 2 while the gesture detector handled this up
            // event, so only a plain drag is reset here.
            if (scrollType == 1) {
                scrollType = 0;
            }
            // Positive only after a finger drag went past the oldest point into the overscroll
            // room.
            float overScroll = scrollX - getMaxScrollX();
            if (overScroll > 0) {
                // Starting a load keeps the overscroll until onLoadHisMore or refreshEnd ends it;
                // without load-more, the view snaps back at once.
                if (!loadingMore && overLimitOffset != 0 && onLoadMoreListener != null) {
                    loadingMore = true;
                    onLoadMoreListener.onLoadMore(this);
                } else if (!loadingMore) {
                    moveScrollX(-overScroll, false);
                }
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each animation frame moves to the scroller's position through the same clamp; once
            // the fling is over, the next pass clears the fling state.
            moveScrollX(scroller.getCurrX() - scrollX, false);
            postInvalidateOnAnimation();
        } else if (scrollType == 2) {
            scrollType = 0;
        }
    }

    /**
     * 计算屏幕内数据的价格范围与y轴刻度，返回刻度值
     */
    public List<Float> computeYAxis(int start, int stop) {
        // The band spans the middle three quarters of the height: a height of 800 px gives 100 to
        // 700.
        mainTop = getHeight() / 8f;
        mainBottom = getHeight() - getHeight() / 8f;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        // Requires start <= stop, and both must be valid indices.
        for (int i = start; i <= stop; i++) {
            float price = getPrice(i);
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        float step = yValueSpace;
        // Without a fixed step, a quarter of the visible range is used; if the range is flat, the
        // step falls back to one unit in the last decimal place.
        if (step <= 0) {
            step = (max - min) / 4;
        }
        if (step <= 0) {
            step = (float) Math.pow(10, -yValueLimitUnit);
        }
        // Doubling keeps the range to at most 6 intervals: a range of 7 with step 1 becomes step
        // 2, which gives 3.5 intervals.
        while ((max - min) / step > 6) {
            step *= 2;
        }
        // Snapping to multiples of the step: prices 100.2 to 101.1 with step 0.225 give about
        // 100.125 to 101.25, which is five intervals and six labels.
        mainMinValue = (float) (Math.floor(min / step) * step);
        mainMaxValue = (float) (Math.ceil(max / step) * step);
        // A band narrower than two steps is widened by one step each way: a flat price of 50 with
        // step 0.01 gives labels 49.99, 50 and 50.01.
        if (mainMaxValue - mainMinValue < step * 2) {
            mainMinValue -= step;
            mainMaxValue += step;
        }
        List<Float> values = new ArrayList<>();
        int lines = Math.round((mainMaxValue - mainMinValue) / step);
        for (int i = 0; i <= lines; i++) {
            values.add(mainMinValue + i * step);
        }
        return values;
    }

    /**
     * 加载更多的监听
     */
    public interface OnLoadMoreListener {

        /**
         * 越过最早的点后松手时
         */
        void onLoadMore(KChartBaseView view);

        void onRefresh(KChartBaseView view);
    }
}
