/*
 * Hosts a scrollable price line chart with per-order overlays: a marker line, a result panel, a
 * price label line and an order line, built together in addTradeLine, read at one shared index by
 * currentPosition and removed together by time or position id. onLayoutReady binds the views and
 * creates the adapter and lists, so it must run before any data call. setChartData reloads the
 * series, mergeTimeLines merges ticks and order markers on a worker task whose result
 * appendNewModels applies, and updateLatestPrice rewrites the newest point. Chart callbacks place
 * overlays and the history animation, and refreshAlpha fades older overlays.
 */
package com.obberex.app.bric.ui.view.chart;

import util.MessageBuilder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.view.chart.KChartBaseView;
import com.obberex.app.baselib.view.chart.KChartLineView;
import com.obberex.app.baselib.view.chart.base.ISelectItem;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_order.TimeLineBean;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.multithread.AsyncCallback;
import com.obberex.app.bric.tools.multithread.MultiThread;
import com.obberex.app.bric.ui.view.YValueView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

/**
 * onLayoutReady registers this layout as listener of both the latest-line view and the chart view,
 * so the overridden callbacks below are driven by those views. The lock on this instance is taken
 * by the merge task, by addTradeLine when it adds to the order lists, and by the synchronized
 * remove and alpha methods.
 */
public class KChartLayout extends RubikBaseFrameLayout implements KChartLatestLineView.AnimalListener, ISelectItem {
    /**
     * Horizontal distance in pixels from an overlay's left edge to the point it marks; 0 until the
     * first addTradeLine sets it to 80dp, together with resultHeight and circleMargin.
     */
    public int leftOffset = 0;
    public int circleMargin = 0;
    /**
     * Height of every overlay view; currentPosition and setViewsY subtract half of it so an
     * overlay is centred on the point's y.
     */
    public int resultHeight = 0;
    public KChartAdapter adapter; //图表适配器
    /**
     * Copy of the chart's x space taken in setChartData; used as the width of the type-1 centre
     * text and added to x when testing whether a type-1 result panel runs into the y-axis column.
     */
    public float pendingOffset;

    /**
     * Chart type from setChartData; the branches below treat 1 apart from 5, 10 and 20, and other
     * values fall through most switches with nothing changed.
     */
    public int lineType = 1;
    public KChartLineView lineView; //折线图表

    public KChartLatestLineView latestLineView;//浮动点动画的view
    public LottieAnimationView historyAnimView;//历史记录数据加载过程动画

    public View resultView;

    /**
     * level value of the separator model that mergeTimeLines puts between re-inserted markers and
     * new points; appendNewModels stops its insertion loop at the first model with this level.
     */
    public int markerId = -1;
    /**
     * Extra right-hand room beside the plot, set per chart type in setChartData and handed to the
     * chart with the point width.
     */
    public int gapOffset = 0;
    /**
     * Set when onLoadMore asks the listener for history and cleared only by setChartData, so
     * further left pulls just end the refresh until new data is loaded.
     */
    public boolean dataLoading = false;
    /**
     * Set by setLoadMoreEnd; onLoadMore then ends the refresh without asking the listener again,
     * until setChartData clears it.
     */
    public boolean loadMoreEnd = false;

    public int screenWidth;
    /**
     * Left over-scroll allowed while history loads and the width basis of the history animation;
     * setChartData sets it to type * 2 * xSpace, e.g. type 5 with xSpace 100 gives 1000.
     */
    public float scrollRange = 400;
    /**
     * Screen width left after the plot space and the right margin, from setChartData; the value
     * before each reload is kept in previousRightSpace.
     */
    public float rightSpace;
    public float previousRightSpace;
    public float xSpace;
    public float pendingScale;
    public float pendingSpace;
    public int pendingPadding;

    public int resultWidth;
    public int circleWidth = 0;
    public int valueWidth;

    /**
     * Points appended by one appendNewModels pass; cleared at the start of each pass.
     */
    public ArrayList<KLineModel> newModels = new ArrayList<>();

    /**
     * Empty tail length handed to the chart through setNoDataCacheLength while type 1 gets no new
     * points; appendNewModels grows it per empty merge and shrinks it by the span the next new
     * points cover.
     */
    public float cacheLength = 0;

    /**
     * Copy of the last non-empty tick batch given to mergeTimeLines, written inside the worker
     * task under the instance lock.
     */
    public final ArrayList<TimeLineBean> timeLineBeans = new ArrayList<>();

    public List<View> lineViews;//线布局列表
    public List<View> resultViews;//结果布局列表
    public List<View> gapLineViews;//最新结果和中间线布局列表
    public List<View> orderLineViews;//下单虚线布局
    /**
     * Models that currently carry an order marker, rebuilt on every mergeTimeLines pass through
     * addMarkedModel; currentPosition draws overlays only for points in this list, and the remove
     * methods drop entries from it.
     */
    public List<KLineModel> modelList;
    public MultiThread multiThread;

    public ScheduledExecutorService scheduler;

    /**
     * Top margin of the chart view inside this layout, read lazily (0 means not read yet) and
     * added to chart y values so overlays line up with the chart.
     */
    public int baseTopMargin = 0;

    /**
     * One model per order from addTradeLine, deduplicated by position id; only entries with
     * selected set are placed as markers, and the remove methods drop every entry left unselected.
     */
    public ArrayList<KLineModel> tradeModels;
    /**
     * Orders added since the last period break; mergeTimeLines flags the first tick of a new
     * period from their times and clears the list once a tick lands well past the newest one.
     */
    public ArrayList<KLineModel> pendingModels;

    public RelativeLayout initLayout;
    public RelativeLayout linesLayout;
    public RelativeLayout linesResultLayout;
    public RelativeLayout linesLabelLayout;
    public RelativeLayout splitLinesLayout;

    public LinearLayout valueLayout;
    public RelativeLayout yLayout;

    public LinearLayout limitTitleLayout;
    public RelativeLayout limitArea;
    public TextView centerLineEnd;
    public TextView limitTitle;
    public TextView limitTime;
    public TextView limitRight;
    public TextView timeStart;
    public TextView timeEnd;

    public TextView centerLine;

    public TextView pointView;//折线图区域中心点
    public TextView animalPoint;//最新页中心点
    public TextView scrollToLast;

    public ImageView valueArrow;
    public TextView valueFront;

    /**
     * Scroll-back animation from animateScrollBack; while it exists and runs, a second scroll-back
     * and the scroll-to-last button are ignored.
     */
    public ValueAnimator scrollAnimator;
    public float scrollDistance;

    /**
     * Set once valueFront's width has been pinned in setFrontAndLastValue; nothing in this class
     * clears it again.
     */
    public boolean frontWidthSet;

    /**
     * Divisor applied to prices and amounts before display; onLayoutReady sets it to 1, and the
     * divisions use rounding mode 5, which is BigDecimal's ROUND_HALF_DOWN.
     */
    public BigDecimal unitDivisor;

    public YValueView yValueView;
    public View yFloatView;

    /**
     * Maps a position id to the tracking tag created when its marker first appears; the remove
     * methods log completion with this tag and delete the entry, so each order is reported once.
     */
    public HashMap<Long, String> pendingOrderResults;

    public ChartListener listener;
    public int screenX = 0;

    /**
     * Lazily computed top margins for the time labels, 40dp for the MEXICO language and 35dp
     * otherwise; 0 means not yet computed.
     */
    public int mexicoTopMargin;
    public int defaultTopMargin;

    /**
     * Both start at -1 and are clamped to 0 on first use in currentPosition and setViewsY; while
     * firstOffset stays 0 it shifts the overlay x by nothing.
     */
    public int firstOffset = -1;
    public int secondOffset = -1;

    /**
     * Kept so the next setChartData cancels the running pulse before starting another; without it
     * each reload would stack one more endless animation on animalPoint.
     */
    private AnimatorSet pointAnimatorSet;

    public KChartLayout(Context context) {
        super(context);
    }

    public KChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChartListener(ChartListener listener) {
        this.listener = listener;
    }

    /**
     * The digit count set here is read back from the chart by setFrontAndLastValue, addTradeLine
     * and updateLatestPrice as the scale for displayed prices.
     */
    public void setChartAccuracy(int accuracy) {
        lineView.setYValueLimitUnit(accuracy);
    }

    @Override
    public final void beforeInflate() {

    }

    @Override
    public final void onContentInflated() {
        // Of these dp conversions only the 6dp circle width is stored; addTradeLine and
        // currentPosition compute it again if it is still 0.
        ScreenUtil.dip2px(getContext(), 30.0F);
        ScreenUtil.dip2px(getContext(), 12.0F);
        circleWidth = ScreenUtil.dip2px(getContext(), 6.0F);
        ScreenUtil.dip2px(getContext(), 20.0F);
        ScreenUtil.dip2px(getContext(), 19.2F);
        ScreenUtil.dip2px(getContext(), 50.0F);
    }

    /**
     * Looks the string up through the application instance, so no view context is needed; any
     * failure, such as an unknown id, yields an empty string instead of an exception.
     */
    public static String getStringById(int resourceId) {
        try {
            return BaseApplication.getInstance().getResources().getString(resourceId);
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * Binds every child view, sizes the time labels, creates the worker, lists and adapter and
     * wires the listeners; every data method reads these fields. The null checks keep lists that
     * already exist if this runs again.
     */
    @Override
    public final void onLayoutReady() {
        valueArrow = (ImageView) itemView.findViewById(R.id.iv_value_arrow);
        centerLineEnd = (TextView) itemView.findViewById(R.id.tv_center_line_end);
        centerLine = (TextView) itemView.findViewById(R.id.tv_center_line);
        pointView = (TextView) itemView.findViewById(R.id.tv_point);
        animalPoint = (TextView) itemView.findViewById(R.id.tv_point_animal);
        valueLayout = (LinearLayout) itemView.findViewById(R.id.layout_value);
        valueFront = (TextView) itemView.findViewById(R.id.tv_value_front);
        scrollToLast = (TextView) itemView.findViewById(R.id.tv_scroll_to_last);
        RelativeLayout limitLayout = (RelativeLayout) itemView.findViewById(R.id.layout_limit);
        linesLayout = (RelativeLayout) itemView.findViewById(R.id.layout_lines);
        linesResultLayout = (RelativeLayout) itemView.findViewById(R.id.layout_lines_result);
        linesLabelLayout = (RelativeLayout) itemView.findViewById(R.id.layout_lines_label);
        splitLinesLayout = (RelativeLayout) itemView.findViewById(R.id.layout_split_lines);
        limitArea = (RelativeLayout) itemView.findViewById(R.id.layout_limit_area);
        timeStart = (TextView) itemView.findViewById(R.id.tv_time_start);
        timeEnd = (TextView) itemView.findViewById(R.id.tv_time_end);
        limitRight = (TextView) itemView.findViewById(R.id.tv_line_limit_right);
        limitTitleLayout = (LinearLayout) itemView.findViewById(R.id.layout_limit_title);
        limitTitle = (TextView) itemView.findViewById(R.id.tv_limit_title);
        limitTime = (TextView) itemView.findViewById(R.id.tv_limit_time);
        initLayout = (RelativeLayout) itemView.findViewById(R.id.layout_init);
        yValueView = (YValueView) itemView.findViewById(R.id.layout_y_values);
        yFloatView = itemView.findViewById(R.id.view_y_float);
        yLayout = (RelativeLayout) itemView.findViewById(R.id.layout_y);
        historyAnimView = (LottieAnimationView) itemView.findViewById(R.id.view_lottie_history);

        UserInfoBean userBean = UserManager.getInstance().getUserEntity();
        String language = "";
        if (userBean != null) {
            language = userBean.getLanguage();
        }
        // Time labels get 6sp text for the BRAZIL language and 8sp otherwise, also when no user
        // entity exists; updateLayoutMargins repeats the same choice.
        if (userBean != null && CountryTool.BRAZIL.getLanguage().equals(language)) {
            timeEnd.setTextSize(6);
            timeStart.setTextSize(6);
        } else {
            timeEnd.setTextSize(8);
            timeStart.setTextSize(8);
        }
        lineView = (KChartLineView) itemView.findViewById(R.id.kchart_view);
        latestLineView = (KChartLatestLineView) itemView.findViewById(R.id.view_animal);
        latestLineView.setAnimalListener(this);
        // The floating y labels use the chart's text size so both columns read alike.
        yValueView.setTextSize(lineView.getTextSize());

        // The worker is created once and kept; mergeTimeLines runs its merge task on it.
        if (multiThread == null) {
            multiThread = new MultiThread.Builder().build();
        }
        if (tradeModels == null) {
            tradeModels = new ArrayList<>();
        }
        if (pendingModels == null) {
            pendingModels = new ArrayList<>();
        }
        // The worker task and the countdown runnable also use these lists, so each is wrapped by
        // Collections.synchronizedList, which locks every single call but not a whole iteration
        // over the list.
        if (lineViews == null) {
            lineViews = new ArrayList<>();
            lineViews = Collections.synchronizedList(lineViews);
        }
        if (resultViews == null) {
            resultViews = new ArrayList<>();
            resultViews = Collections.synchronizedList(resultViews);
        }
        if (gapLineViews == null) {
            gapLineViews = new ArrayList<>();
            gapLineViews = Collections.synchronizedList(gapLineViews);
        }
        if (orderLineViews == null) {
            orderLineViews = new ArrayList<>();
            orderLineViews = Collections.synchronizedList(orderLineViews);
        }
        if (modelList == null) {
            modelList = new ArrayList<>();
            modelList = Collections.synchronizedList(modelList);
        }
        unitDivisor = new BigDecimal(1);
        //设置适配器
        adapter = new KChartAdapter();
        lineView.setAdapter(adapter);
        lineView.setSelectItemListener(this);
        // This listener's callbacks do nothing; the chart also gets a ChartOverlayUpdater built on
        // this layout and reports selections to this layout as ISelectItem.
        lineView.setAnimalListener(new OnKChartAnimalListener() {
            @Override
            public void currentPosition(Object values, float xCoordinateValue, float yCoordinateValue) {

            }

            @Override
            public void currentFirstXPosition(float xCoordinateValue) {

            }

            @Override
            public void currentLastPosition(int lastDataIndex) {
            }
        });
        lineView.setAnimalView(new ChartOverlayUpdater(this));
        // Ignored while the scroll-back animation still runs, so the button does not start a
        // second scroll that competes with it.
        scrollToLast.setOnClickListener(new OnDebounceClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (scrollAnimator != null && scrollAnimator.isRunning()) {
                    return;
                }
                lineView.scrollViewToOrigin();
            }
        });

        //左滑加载更多
        lineView.setOnLoadMoreListener(new KChartBaseView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(KChartBaseView view) {
                // Reached when the chart is pulled past its oldest point. With no adapter or no
                // oldest point, over-scroll is switched off and the listener hears onDataCleared;
                // otherwise the oldest time decides whether earlier history is requested.
                if (lineView != null && adapter != null) {
                    KLineModel oldestPoint = (KLineModel) lineView.getOldestPoint();
                    if (oldestPoint != null) {
                        // An oldest time of 10000 or less switches off left over-scroll instead of
                        // requesting history.
                        if (oldestPoint.getPriceTime() <= 10000) {
                            lineView.setOverScrollLimitX(0);
                            return;
                        }
                        // A finished history or a request still in flight only ends the pull, so
                        // at most one request is outstanding.
                        if (loadMoreEnd) {
                            lineView.refreshEnd();
                            return;
                        }
                        if (dataLoading) {
                            lineView.refreshEnd();
                            return;
                        }
                        // Marks the request as in flight and shows the history animation; the
                        // second playAnimation call covers the case where the first did not start
                        // it.
                        dataLoading = true;
                        if (historyAnimView.getVisibility() != VISIBLE) {
                            historyAnimView.setVisibility(VISIBLE);
                            historyAnimView.playAnimation();
                            if (!historyAnimView.isAnimating()) {
                                historyAnimView.playAnimation();
                            }
                        }
                        // The host is given the oldest loaded time to fetch earlier points;
                        // dataLoading stays true until setChartData loads data again.
                        if (listener != null) {
                            listener.onTimeExpired(oldestPoint.getPriceTime());
                        }

                    } else {
                        lineView.setOverScrollLimitX(0);
                        if (listener != null) {
                            listener.onDataCleared();
                        }
                    }
                } else {
                    lineView.setOverScrollLimitX(0);
                    if (listener != null) {
                        listener.onDataCleared();
                    }
                }
            }

            @Override
            public void onRefresh(KChartBaseView view) {

            }
        });

        // Tapping the price box also returns to the newest point, without the running-animation
        // check the scroll-to-last button has.
        valueLayout.setOnClickListener(new OnDebounceClickListener() {
            @Override
            public void onSingleClick(View view) {
                lineView.scrollViewToOrigin();
            }
        });

        // The centre-line layout goes into initLayout only to provide resultView, which stays
        // INVISIBLE rather than GONE so it keeps being measured; setChartData, addTradeLine and
        // currentPosition read its measured width as the result panel width.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View centerLineView = layoutInflater.inflate(R.layout.view_chart_center_move_line, null);
        resultView = centerLineView.findViewById(R.id.layout_result);

        if (initLayout != null) {
            initLayout.removeAllViews();
            initLayout.addView(centerLineView);
            resultView.setVisibility(View.INVISIBLE);
        }
    }


    //递减订单倒计时，倒计时结束时移除对应订单
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each tick lowers the countdown of every result view tagged with a TradesBean and
            // posts removal to the UI thread through the context, which must be an Activity.
            // Example: a countdown of 1 becomes 0 and nothing is removed; the next tick makes it
            // -1 and removes orders up to its open time; later ticks skip it because it is already
            // negative.
            List<View> views = resultViews;
            for (View view : views) {
                if (view == null) {
                    continue;
                }
                Object tag = view.getTag();
                if (tag instanceof TradesBean) {
                    final TradesBean trade = (TradesBean) tag;
                    int countDownTime = trade.getCountDownTime();
                    if (countDownTime < 0) {
                        continue;
                    }
                    countDownTime--;
                    trade.setCountDownTime(countDownTime);
                    if (countDownTime < 0) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                long openPositionTimestamp = trade.getOpenPositionTimestamp();
                                removeExpiredOrders(openPositionTimestamp, "60s Timer");
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Called while a finger drags along the chart: the chart's y reference follows yValue, and the
     * floating y box moves to the finger y shifted by the chart's top margin so it lines up in
     * this layout's coordinates.
     */
    @Override
    public final void onPointMoved(float fingerX, float fingerY, float yValue) {
        if (baseTopMargin == 0) {
            RelativeLayout.LayoutParams baseLp = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
            baseTopMargin = baseLp.topMargin;
        }
        lineView.resetY(yValue);
        final float y = fingerY + baseTopMargin;
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yFloatView.setY(y);
                // sync Y悬浮框 底框位置
                if (listener == null) {
                    return;
                }
                // With the newest point on screen and scroll type 0, or with history still
                // loading, the host gets onDataCleared; in every other case onValueUpdated.
                if ((lineView.isLastPointInScreen() && lineView.getScrollType() == 0)
                        || historyAnimView.getVisibility() == VISIBLE) {
                    listener.onDataCleared();
                } else {
                    listener.onValueUpdated();
                }

            }
        });
    }

    /**
     * Returns the newest model in the adapter's list, or null with no adapter or no models.
     */
    public KLineModel getLastPoint() {
        if (adapter == null) {
            return null;
        }
        ArrayList<KLineModel> lineModels = adapter.models;
        if (lineModels == null || lineModels.size() == 0) {
            return null;
        }
        return adapter.models.get(adapter.models.size() - 1);
    }

    /**
     * Same result as getLastPoint, with an extra catch that turns any failure while reading the
     * last element into null.
     */
    public KLineModel getLastActPoint() {
        if (adapter == null) {
            return null;
        }
        ArrayList<KLineModel> lineModels = adapter.models;
        if (lineModels == null || lineModels.size() == 0) {
            return null;
        }
        try {
            ArrayList<KLineModel> models = adapter.models;
            return models.get(models.size() - 1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads through adapter.getItem rather than the models list; 0 means no adapter, no items or a
     * null last item.
     */
    public long getLastPointTime() {
        if (adapter == null || adapter.getCount() <= 0) {
            return 0;
        }
        KLineModel lastModel = (KLineModel) adapter.getItem(adapter.getCount() - 1);
        return lastModel != null ? lastModel.priceTime : 0;
    }

    /**
     * Needs at least two models: with zero or one it returns 0, otherwise the newest model's price
     * time.
     */
    public long getLastActPointTime() {
        if (adapter == null) {
            return 0;
        }
        ArrayList<KLineModel> lineModels = adapter.models;
        if (lineModels == null || lineModels.size() == 0 || lineModels.size() < 2) {
            return 0;
        }
        ArrayList<KLineModel> models = adapter.models;
        KLineModel p = models.get(models.size() - 1);
        return p.getPriceTime();
    }

    /**
     * Applies one mergeTimeLines result, laid out as re-inserted markers, a separator whose level
     * equals markerId, then new points. Markers go into the adapter at their sequence and the new
     * points after the newest point; null input or an empty chart changes nothing.
     */
    public static void appendNewModels(KChartLayout layout, List<KLineModel> lineModels) {
        if (lineModels == null) {
            return;
        }
        if (layout.adapter.getCount() <= 0) {
            return;
        }
        // A result holding only the separator means no new points; for types other than 1 the
        // selected line is just redrawn and the method returns before refreshEnd.
        if (lineModels.size() == 1 && lineModels.get(0).level == layout.markerId && layout.lineType != 1) {
            lineModels.clear();
            layout.lineView.notifySelectLine();
            return;
        }

        // 将标记点插入到对应位置，直到遇到间隔标记为止
        List<KLineModel> mergeList = new ArrayList<>();
        // Models before the separator are inserted only when their sequence is inside the current
        // list, e.g. sequence 2 in [10,20,30] gives [10,20,x,30]; an out-of-range one is dropped
        // from the batch without being inserted.
        for (int i = 0; i < lineModels.size(); i++) {
            KLineModel lineModel = lineModels.get(i);
            if (lineModel.level == layout.markerId) {
                mergeList.add(lineModel);
                break;
            }

            int sequence = lineModel.sequence;
            if (sequence < layout.adapter.models.size() && sequence >= 0) {
                layout.adapter.models.add(sequence, lineModel);
            }
            mergeList.add(lineModel);
        }
        // Removing the markers and the separator leaves only new points in lineModels for the
        // steps below.
        lineModels.removeAll(mergeList);

        layout.newModels.clear();

        KLineModel lastPoint = (KLineModel) layout.adapter.getItem(layout.adapter.getCount() - 1);

        if (lastPoint != null) {
            // With no new points on type 1, the empty tail grows by the chart length for 300 per
            // merge and the newest point gets inf = 1; e.g. if that length is 15 px, three empty
            // merges give a cache of 45 px.
            if (lineModels.size() == 0 && layout.lineType == 1) {
                if (layout.cacheLength == 0) {
                    layout.cacheLength = layout.lineView.getDataLengthByMs(300);
                } else {
                    layout.cacheLength += layout.lineView.getDataLengthByMs(300);
                }
                lastPoint.inf = 1;
                layout.lineView.setNoDataCacheLength(layout.cacheLength);
            } else {

                // When points arrive after such a gap, the span from the newest existing point to
                // the newest new point comes off the cache: 45 minus a span of 20 leaves 25, while
                // a span of 45 or more, or one of 0 or less, resets it to 0.
                if (layout.cacheLength > 0 && layout.lineType == 1) {
                    KLineModel lastTimeElement = lineModels.get(lineModels.size() - 1);
                    float xSpace = layout.lineView.getDataLengthByMs(lastTimeElement.priceTime - lastPoint.priceTime);
                    if (xSpace >= layout.cacheLength || xSpace <= 0) {
                        layout.cacheLength = 0;
                    } else {
                        layout.cacheLength -= xSpace;
                    }
                    layout.lineView.setNoDataCacheLength(layout.cacheLength);
                }

                // Batches of 1 to 19 points keep only times after the newest existing point, so a
                // resent tick is not appended twice; batches of 20 or more are appended whole.
                if (lineModels.size() > 0 && lineModels.size() < 20 && layout.adapter.getCount() > 0) {
                    for (KLineModel lineModel : lineModels) {
                        if (lineModel.priceTime > lastPoint.priceTime) {
                            layout.newModels.add(lineModel);
                        }
                    }
                } else {
                    layout.newModels.addAll(lineModels);
                }
            }
        }
        layout.adapter.models.addAll(layout.newModels);
        layout.adapter.notifyDataSetChanged();

        // When points were added, the price box shows the newest label; a count equal to the batch
        // size instead records a tracking event with that count.
        if (layout.newModels.size() > 0) {
            int count = layout.adapter.getCount();
            if (count > 0 && count != layout.newModels.size()) {
                KLineModel latestModel = (KLineModel) layout.adapter.getItem(count - 1);
                String priceLabel = latestModel.getLabelText();
                layout.setFrontAndLastValue(priceLabel);
            } else if (count > 0) {
                //埋点
                BuriedTool.getInstance().logEvent("No screen data", "main", "response", MessageBuilder.build("count:", count));
            }
        }
        layout.lineView.refreshEnd();
    }

    /**
     * Runs a worker task that turns a tick batch, or null to re-place markers only, and the
     * selected trade models into the list appendNewModels reads. Nothing runs while the adapter is
     * empty. The task holds the instance lock for its whole run, so addTradeLine and the remove
     * methods cannot change the order lists mid-merge.
     */
    public final void mergeTimeLines(final List<TimeLineBean> lineBeans) {
        if (adapter == null || adapter.models.size() <= 0) {
            return;
        }


        Callable<List<KLineModel>> task = new Callable<List<KLineModel>>() {
            @Override
            public List<KLineModel> call() throws Exception {
                synchronized (KChartLayout.this) {
                List<KLineModel> list = new ArrayList<>();
                if (adapter.getCount() <= 0) {
                    return list;
                }
                KLineModel lastPoint;
                // When isLastIsAddPoint reports true, the item before the last one is used as the
                // newest point; its time is the threshold for new ticks.
                if (adapter.isLastIsAddPoint()) {
                    lastPoint = (KLineModel) adapter.getItem(adapter.getCount() - 1 - 1);
                } else {
                    lastPoint = (KLineModel) adapter.getItem(adapter.getCount() - 1);
                }
                // A null point makes the task return null, which appendNewModels ignores.
                if (lastPoint == null) {
                    return null;
                }
                long lastTime = lastPoint.priceTime;

                // first list
                if (lineBeans != null && lineBeans.size() > 0) {

                    // The batch is copied into the shared timeLineBeans field before conversion.
                    timeLineBeans.clear();
                    timeLineBeans.addAll(lineBeans);

                    List<KLineModel> firstList = new ArrayList<>();
                    for (int i = 0; i < timeLineBeans.size(); i++) {
                        TimeLineBean bean = timeLineBeans.get(i);
                        if (bean == null) {
                            continue;
                        }
                        String priceText = "" + bean.getCurrentPrice();
                        if (TextUtils.isEmpty(priceText)) {
                            continue;
                        }
                        // 判断是否为周期的第一个点
                        if (!bean.getIsFirst() && pendingModels != null && pendingModels.size() > 0) {
                            // For ticks not yet flagged first, the next period starts 60000 after
                            // the newest pending order; a tick no more than 1000 past that,
                            // including any earlier tick, is checked against the other pending
                            // orders, while a later tick clears pendingModels.
                            long nextPeriodTime = pendingModels.get(pendingModels.size() - 1).priceTime + 60000L;
                            if (bean.getPriceTime() - nextPeriodTime <= 1000L) {
                                for (int j = 0; j < pendingModels.size() - 1; j++) {
                                    // Period end is the order time cut to a multiple of 1000 plus
                                    // 60000, e.g. 12,345,678 gives 12,405,000; a tick from
                                    // 12,403,000 through 12,404,999 or from 12,405,001 through
                                    // 12,406,000 is flagged first, one at exactly 12,405,000 is
                                    // not. Type 1 also sets inf to 1. The newest pending order is
                                    // left out of this scan.
                                    long periodEnd = pendingModels.get(j).priceTime / 1000L * 1000L + 60000L;
                                    if (periodEnd - bean.getPriceTime() <= 2000L
                                            && periodEnd - bean.getPriceTime() > 0L
                                            || bean.getPriceTime() - periodEnd > 0L
                                            && bean.getPriceTime() - periodEnd <= 1000L) {
                                        bean.setIsFirst("1");
                                        if (lineType == 1) {
                                            bean.setInf(1);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                pendingModels.clear();
                            }
                        }
                        // Converts the tick: closeTime equals priceTime, the label keeps the price
                        // text and price is its float value.
                        KLineModel timeModel = new KLineModel();
                        timeModel.closeTime = timeModel.priceTime = bean.getPriceTime();
                        timeModel.mf = bean.getMf();
                        timeModel.period = bean.getFf();
                        timeModel.label = priceText;
                        timeModel.price = !TextUtils.isEmpty(priceText) ? Float.parseFloat(priceText) : 0.0F;
                        timeModel.isFirst = bean.getIsFirst();
                        timeModel.inf = bean.getInf();
                        firstList.add(timeModel);
                    }
                    // Only ticks newer than the newest existing point become new points, so a
                    // resent batch adds nothing.
                    for (KLineModel timeModel : firstList) {
                        if (timeModel.priceTime > lastTime) {
                            list.add(timeModel);
                        }
                    }
                }
                // second list for tradeModels
                modelList.clear();
                // Markers that land strictly inside the existing data are collected here and later
                // inserted by appendNewModels; others are written onto existing or new points.
                List<KLineModel> removedList = new ArrayList<>();
                for (KLineModel model : tradeModels) {
                    if (model.selected) {
                        // The search series is the adapter data, plus markers already placed in
                        // this pass at their sequence, plus the new points, so later sequences
                        // agree with the list appendNewModels will build.
                        List<KLineModel> sortedList = new ArrayList<>(adapter.models);

                        for (KLineModel marked : removedList) {
                            if (marked.sequence >= sortedList.size()) {
                                continue;
                            }
                            sortedList.add(marked.sequence, marked);
                        }

                        // 5. 将新数据添加到原数据中
                        sortedList.addAll(list);
                        // 6. 从后往前按照 priceTime 查找订单位置
                        int xType = lineType;
                        // Scanning from the newest entry, index becomes i on an exact time match
                        // and -i at the first earlier point; with no earlier point, or a type
                        // other than 1, 5, 10 or 20, it keeps -size. Example: adapter times
                        // [10,20,30], new [40], an order at 25 stops at 20 with index -1.
                        int index = 0 - sortedList.size();
                        for (int i = sortedList.size() - 1; i >= 0; i--) {
                            KLineModel lastModel = sortedList.get(i);
                            sortedList.size();
                            if (xType == 1) {
                                if (lastModel.priceTime == model.priceTime) {
                                    index = i;
                                    break;
                                } else if (lastModel.priceTime < model.priceTime) {
                                    index = -i;
                                    break;
                                }
                            } else if (xType == 5) {
                                if (lastModel.priceTime == model.priceTime) {
                                    index = i;
                                    break;
                                } else if (lastModel.priceTime < model.priceTime) {
                                    index = -i;
                                    break;
                                }
                            } else if (xType == 10) {
                                if (lastModel.priceTime == model.priceTime) {
                                    index = i;
                                    break;
                                } else if (lastModel.priceTime < model.priceTime) {
                                    index = -i;
                                    break;
                                }
                            } else if (xType == 20) {
                                if (lastModel.priceTime == model.priceTime) {
                                    index = i;
                                    break;
                                } else if (lastModel.priceTime < model.priceTime) {
                                    index = -i;
                                    break;
                                }
                            }
                        }
                        // 7. 判断当前的序列位置，并插值替换
                        int totalNeedReplaceSize = sortedList.size() - list.size();
                        // totalNeedReplaceSize counts the existing entries, so an index below it
                        // names an existing point and one at or above it a new point. An exact
                        // match copies the order onto that existing point; on a new point, the new
                        // model is marked with sequence offset + 1 + totalNeedReplaceSize.
                        if (index > 0) {
                            if (index < totalNeedReplaceSize) {
                                KLineModel origin = sortedList.get(index);
                                addMarkedModel(KChartLayout.this, model, origin, index, true);
                            } else {
                                int offset = index - totalNeedReplaceSize;
                                if (offset < list.size()) {
                                    KLineModel origin = list.get(offset);
                                    addMarkedModel(KChartLayout.this, model, origin, offset + 1 + totalNeedReplaceSize, true);
                                }
                            }
                        } else {
                            // Without an exact match, result is the earlier point's position. In
                            // the example, result 1 is below 3 - 1, so the order itself gets
                            // sequence 2 and goes to removedList, and appendNewModels later builds
                            // [10,20,25,30,40].
                            int result = Math.abs(index);
                            // When the earlier point is the newest existing one, e.g. an order at
                            // 35 in that example, the order follows the existing data: with no new
                            // points a bare model at the order time is added and marked
                            // unselected, otherwise the order goes first among the new points,
                            // giving [35,40].
                            if (result == totalNeedReplaceSize - 1) {
                                if (list.size() <= 0) {
                                    KLineModel newModel = new KLineModel();
                                    newModel.priceTime = model.priceTime;
                                    newModel.closeTime = model.closeTime;
                                    list.add(newModel);
                                    addMarkedModel(KChartLayout.this, model, newModel, result + 1, false);
                                } else {
                                    list.add(0, model);
                                    KLineModel origin = list.get(0);
                                    addMarkedModel(KChartLayout.this, model, origin, result + 1, true);
                                }
                            } else if (result < totalNeedReplaceSize - 1) {
                                model.sequence = result + 1;
                                removedList.add(model);
                                addMarkedModel(KChartLayout.this, model, model, model.sequence, true);
                            } else {
                                // Otherwise the earlier point is itself a new point, and the order
                                // is inserted among the new points at result -
                                // totalNeedReplaceSize when that position exists.
                                int offset = result - totalNeedReplaceSize;
                                if (offset < list.size()) {
                                    list.add(offset, model);
                                    KLineModel origin = list.get(offset);
                                    addMarkedModel(KChartLayout.this, model, origin, result + 1 + totalNeedReplaceSize, true);
                                }
                            }
                        }
                        sortedList.clear();
                    }
                }
                // type 等于1 表示分时
                // 扩展补全一个空数据
                if (lineType != 1) {
                    KLineModel checkPoint;
                    // When the last new entry, or with none the newest trade model, has the same
                    // time as the newest existing point, a copy with time and close time one
                    // greater is appended, so the batch ends on a time after the existing data.
                    if (list.size() > 0) {
                        checkPoint = list.get(list.size() - 1);
                        // 判断是否需要补足
                        if (checkPoint.priceTime == lastPoint.priceTime) {
                            // 需要补充
                            KLineModel lineModel = new KLineModel();
                            lineModel.priceTime = checkPoint.priceTime + 1;
                            lineModel.closeTime = checkPoint.closeTime + 1;
                            lineModel.price = checkPoint.price;
                            lineModel.label = checkPoint.label;
                            lineModel.isFirst = checkPoint.isFirst;
                            lineModel.inf = checkPoint.inf;
                            list.add(lineModel);
                        }
                    } else if (tradeModels.size() > 0) {
                        checkPoint = tradeModels.get(tradeModels.size() - 1);
                        // 判断是否需要补足
                        if (checkPoint.priceTime == lastPoint.priceTime) {
                            // 需要补充
                            KLineModel lineModel = new KLineModel();
                            lineModel.priceTime = checkPoint.priceTime + 1;
                            lineModel.closeTime = checkPoint.closeTime + 1;
                            lineModel.price = checkPoint.price;
                            lineModel.label = checkPoint.label;
                            lineModel.isFirst = checkPoint.isFirst;
                            lineModel.inf = checkPoint.inf;
                            list.add(lineModel);
                        }
                    }
                }

                // third list for gap
                // 增加一个间隔
                KLineModel gapModel = new KLineModel();
                // The result reads markers, separator, then new points, the layout appendNewModels
                // expects.
                gapModel.level = markerId;
                removedList.add(gapModel);
                removedList.addAll(list);
                return removedList;
                }
            }
        };

        // Hands the task's list to appendNewModels; a failed task leaves the chart unchanged.
        AsyncCallback callback = new AsyncCallback() {
            @Override
            public final void onSuccess(Object data) {
                appendNewModels(KChartLayout.this, (List<KLineModel>) data);
            }

            @Override
            public final void onError(Throwable t) {

            }
        };
        multiThread.execute(task, callback);

    }

    /**
     * Copies the order's price, label, payload and inf onto origin, flags it as a first point,
     * stores its position in sequence and registers it in modelList, which is what lets
     * currentPosition draw overlays for it. origin may be the order model itself, in which case
     * only the flags and sequence change.
     */
    public static void addMarkedModel(KChartLayout layout, KLineModel model, KLineModel origin, int index, boolean selected) {
        origin.price = model.price;
        origin.selected = selected;
        origin.extra = model.extra;
        origin.sequence = index;
        origin.label = model.label;
        origin.isFirst = true;
        origin.inf = model.inf;
        layout.modelList.add(origin);
    }


    // 将整数向上取整到下一个首位数，例如 23 -> 30
    public final String roundUpScale(String value) {
        // Expects a string of digits. A leading 9 returns 10 to the power of the length as a float
        // string, e.g. "95" gives "100.0"; otherwise e.g. "450" gives 5 * 100 = "500". A non-digit
        // first character makes parseInt throw.
        int i = 0;
        if (value.startsWith("9")) {
            float result = 1.0F;
            for (; i < value.length(); i++) {
                result *= 10.0F;
            }
            return String.valueOf(result);
        }
        int result = Integer.parseInt(value.substring(0, 1)) + 1;
        for (; i < value.length() - 1; i++) {
            result *= 10;
        }
        return String.valueOf(result);
    }


    // 将y轴刻度间隔调整为整齐的数值
    public final String adjustStep(String value) {
        // Whole numbers: one digit gives "10.0" and longer ones go through roundUpScale, e.g. "45"
        // gives "50". With a zero integer part and two or more fraction digits, the first
        // significant digit is rounded up in place; a positive integer part or a single fraction
        // digit rounds integerPart + 1 through roundUpScale, e.g. "12.5" gives "20".
        String[] parts = String.valueOf(value).split("\\.");
        int index = 0;
        int digit = 1;

        if (parts.length == 1) {
            String integerText = parts[0];
            if (integerText.length() <= 1) {
                return String.valueOf(10.0F);
            }
            return roundUpScale(integerText);
        }
        if (parts.length == 2) {
            String fraction = parts[1];
            int length = fraction.length();
            int integerPart = Integer.parseInt(parts[0]);

            if (fraction.length() != 1 && integerPart <= 0) {
                if (fraction.length() > 1) {
                    // parseInt drops leading zeros, so "0123" becomes "123"; step is its first
                    // digit plus one, and with one or two significant digits it snaps to 5 or 10.
                    // Example "0.0123": step 2 at position 4 - 3 = 1, giving "0.0200".
                    String significant = String.valueOf(Integer.parseInt(fraction));
                    int significantLength = significant.length();
                    int step = Integer.parseInt(significant.substring(0, 1)) + 1;

                    if (significant.length() <= 2) {
                        if (step <= 5) {
                            step = 5;
                        } else {
                            step = 10;
                        }
                    }

                    int position;
                    // A step of 10 moves the digit one place left, e.g. "0.07": significant "7",
                    // step 8 snaps to 10, position 2 - 2 = 0 with digit 1, giving "0.10". When
                    // that place would fall before the first fraction digit, integerPart + 1 goes
                    // through roundUpScale instead.
                    if (step == 10) {
                        if (significantLength + 1 > length) {
                            return roundUpScale(String.valueOf(integerPart + 1));
                        }
                        position = length - (significantLength + 1);
                    } else {
                        position = length - significantLength;
                        digit = step;
                    }

                    StringBuilder builder = new StringBuilder();
                    builder.append(parts[0]);
                    builder.append(".");

                    for (; index < length; index++) {
                        if (index == position) {
                            builder.append(digit);
                        } else {
                            builder.append("0");
                        }
                    }

                    return builder.toString();
                }
            } else {
                value = roundUpScale(String.valueOf(integerPart + 1));
            }
        }

        return value;
    }

    /**
     * Marks history as complete, stops left over-scroll and gives the adapter an empty history
     * batch; onLoadMore then only ends the refresh until setChartData clears the flag.
     */
    public void setLoadMoreEnd(boolean loadMoreEnd) {
        this.loadMoreEnd = loadMoreEnd;
        lineView.setOverScrollLimitX(0);
        adapter.prependHistory(new ArrayList<KLineModel>());
    }

    /**
     * The visibility check means a second call does not cancel the animation again.
     */
    @Override
    public void setLoadMoreGone() {
        if (historyAnimView.getVisibility() != GONE) {
            historyAnimView.setVisibility(GONE);
            stopHistoryAnimation();
        }

    }

    /**
     * Empties the trade models, marker models and all four overlay lists with their containers;
     * pendingModels, pendingOrderResults and the adapter data are left as they are.
     */
    public final void clearViews() {
        if (tradeModels != null) {
            tradeModels.clear();
        }

        if (modelList != null) {
            modelList.clear();
        }

        if (lineViews != null) {
            lineViews.clear();
        }

        if (resultViews != null) {
            resultViews.clear();
        }

        if (gapLineViews != null) {
            gapLineViews.clear();
        }

        if (orderLineViews != null) {
            orderLineViews.clear();
        }
        if (linesLayout != null) {
            linesLayout.removeAllViews();
        }

        if (linesResultLayout != null) {
            linesResultLayout.removeAllViews();
        }

        if (linesLabelLayout != null) {
            linesLabelLayout.removeAllViews();
        }

        if (splitLinesLayout != null) {
            splitLinesLayout.removeAllViews();
        }
    }

    /**
     * Returns every position in lineViews whose order has the same open-position time as
     * orderData; since addTradeLine fills the four overlay lists together, callers use these
     * positions in all of them. Views without a TradesBean tag are skipped.
     */
    public final List<Integer> findMatchingIndices(TradesBean orderData) {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < lineViews.size(); i++) {
            View markView = lineViews.get(i);
            if (markView.getTag() == null || !(markView.getTag() instanceof TradesBean)) {
                continue;
            }
            TradesBean markData = (TradesBean) markView.getTag();
            long markId = markData.getOpenPositionTimestamp();
            long orderId = orderData.getOpenPositionTimestamp();

            if (orderId == markId) {
                indices.add(i);
            }
        }
        return indices;
    }

    /**
     * Replaces the whole series: resets both chart views, sets zoom limit, point width, margins
     * and scroll range for the type, restarts the point pulse, derives the y step from the price
     * range, loads the points and re-places existing order markers.
     */
    public final void setChartData(List<KLineModel> lineModels, int type, int yLimitUnit) {
        int tradeCount = tradeModels.size();
        lineType = type;
        previousRightSpace = rightSpace;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // An empty list leaves the chart as it was, but lineType, previousRightSpace and screenWidth
        // are already updated.
        if (lineView == null || lineModels.size() == 0) {
            return;
        }

        lineView.reset();
        adapter.models.clear();
        adapter.notifyDataSetChanged();
        latestLineView.setVisibility(VISIBLE);
        latestLineView.reset();

        // 初始化
        lineView.setYValueLimitUnit(yLimitUnit);

        lineView.setScaleValue(1.00f);
        // Minimum zoom is 1/5 for type 1 and 1/2 for types 5, 10 and 20; any other type keeps the
        // chart's earlier minimum.
        if (type == 1) {
            lineView.setScaleMinValue(Float.parseFloat("1") / Float.parseFloat("5"));
        } else if (type == 5) {
            lineView.setScaleMinValue(Float.parseFloat("5") / Float.parseFloat("10"));
        } else if (type == 10) {
            lineView.setScaleMinValue(Float.parseFloat("10") / Float.parseFloat("20"));
        } else if (type == 20) {
            lineView.setScaleMinValue(0.5f);
        }

        //根据y轴刻度值计算，动态设置长度
        KLineModel firstLineModel = lineModels.get(0);
        // markWidth is the y label width for the first open price; the plot width left of it,
        // divided by type * 180, is the point width, e.g. a 1080 px screen with a 120 px label
        // gives 960 / 180 ≈ 5.33 px for type 1 and 960 / 900 ≈ 1.07 px for type 5.
        float markWidth = (float) lineView.getXMarginRight(firstLineModel.getOpenPrice());
        float stepValue = type * 180.0f;

        switch (lineType) {
            case 1:
                gapOffset = timeEnd.getHeight() + 15;//15为线需要向上的偏移量
                break;
            case 5:
            case 10:
            case 20:
                // For types 5, 10 and 20 the gap is result panel width minus label width minus 60
                // point widths, plus 5; with a 300 px panel and the type 5 numbers above, 300 -
                // 120 - 64 + 5 = 121 px.
                resultWidth = resultView.getMeasuredWidth();
                gapOffset = resultWidth - (int) markWidth - (int) (((float) screenWidth - markWidth) / stepValue * 60.0f) + 5;
                break;
            default:
        }

        lineView.setLineType(type);
        latestLineView.setLineType(type);
        lineView.setPointWidth(((float) screenWidth - markWidth) / stepValue, firstLineModel.getOpenPrice(), type, gapOffset);


        // The y column gets the label width plus 10 px.
        valueWidth = (int) (markWidth + 10.0f);
        RelativeLayout.LayoutParams vLp = (RelativeLayout.LayoutParams) yLayout.getLayoutParams();
        vLp.width = valueWidth;
        yLayout.setLayoutParams(vLp);
        //设置平移范围
        float xSpace = lineView.getXSpace();
        // pendingOffset keeps the chart's x space for later overlay checks; the right margin adds
        // 1dp, the label width and the gap, and rightSpace is the screen width left after both.
        pendingOffset = xSpace;
        int rightMargin = ScreenUtil.dip2px(getContext(), 1.0f) + (int) markWidth + gapOffset;
        updateLayoutMargins((int) xSpace, rightMargin);
        rightSpace = (float) screenWidth - xSpace - rightMargin;
        scrollRange = type * 2 * xSpace;
        lineView.getXSpace();
        // The history animation spans the scroll range plus 10 px, and both over-scroll limits are
        // set to minus that range.
        RelativeLayout.LayoutParams aLp = (RelativeLayout.LayoutParams) historyAnimView.getLayoutParams();
        aLp.width = (int) (scrollRange + 10);
        historyAnimView.setLayoutParams(aLp);

        // A reload drops any history request in progress: the animation is hidden and cancelled,
        // the no-data cache is zeroed and both loading flags reset, so onLoadMore can request
        // history for the new series.
        if (historyAnimView.getVisibility() != GONE) {
            historyAnimView.setVisibility(GONE);
            stopHistoryAnimation();
        }

        if (historyAnimView.isAnimating()) {
            historyAnimView.cancelAnimation();
        }

        lineView.setOverScrollLimitX(-scrollRange);
        lineView.setOverLimitOffset(-scrollRange);
        lineView.setNoDataCacheLength(0);
        dataLoading = false;
        loadMoreEnd = false;

        // The newest-point dot pulses from scale 1 to 3 and back every 1500 ms without end; the
        // earlier pulse is cancelled first.
        if (pointAnimatorSet != null) {
            pointAnimatorSet.cancel();
        }
        ValueAnimator scaleAnimatorX = ObjectAnimator.ofFloat(animalPoint, "scaleX", 1f, 3f, 1f);
        scaleAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimatorX.setRepeatMode(ValueAnimator.RESTART);

        ValueAnimator scaleAnimatorY = ObjectAnimator.ofFloat(animalPoint, "scaleY", 1f, 3f, 1f);
        scaleAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimatorY.setRepeatMode(ValueAnimator.RESTART);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleAnimatorY).with(scaleAnimatorX);
        animatorSet.setDuration(1500);
        animatorSet.start();
        pointAnimatorSet = animatorSet;

        // The y step is a quarter of the open-price range, scaled to yLimitUnit digits half-down,
        // then rounded up by adjustStep; e.g. prices from 100.00 to 100.20 with 2 digits give
        // 0.05, which becomes 0.10. If adjustStep throws, the unadjusted value stays.
        float maxValue = lineModels.get(0).getOpenPrice();
        float minValue = lineModels.get(0).getOpenPrice();

        for (int i = 0; i < lineModels.size(); i++) {
            KLineModel lineModel = lineModels.get(i);
            float itemValue = lineModel.getOpenPrice();
            if (maxValue < itemValue) {
                maxValue = itemValue;
            }

            if (minValue > itemValue) {
                minValue = itemValue;
            }
        }
        float valueSpace = (maxValue - minValue) / 4;
        BigDecimal valueSpaceB = new BigDecimal(valueSpace);

        //[start] 设置y轴间隔
        valueSpaceB = valueSpaceB.divide(unitDivisor, yLimitUnit, 5);
        valueSpace = valueSpaceB.floatValue();

        try {
            String adjustValue = adjustStep(valueSpaceB.toPlainString());
            valueSpace = Float.parseFloat(adjustValue);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        //[end] 设置y轴间隔
        lineView.setYValueSpace(valueSpace);
        // showLoading runs before the points are added and refreshEnd after; mergeTimeLines(null)
        // then re-places markers of existing orders on the new series without adding ticks.
        lineView.showLoading();
        adapter.models.addAll(lineModels);
        adapter.notifyDataSetChanged();
        lineView.refreshEnd();
        mergeTimeLines(null);

        if (lineModels.size() > 0) {
            try {
                String priceLabel = lineModels.get(lineModels.size() - 1).getLabelText();
                setFrontAndLastValue(priceLabel);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Shows last in the price box, scaled to the chart's digit count with half-down rounding; last
     * must be a numeric string or the BigDecimal constructor throws. With lineType 1 it calls
     * listener.onValueUpdated without a null check, so a listener must be set by then.
     */
    private void setFrontAndLastValue(String last) {
        // The first time the box has text and a measured width, that width is pinned, so later
        // prices of another length keep the box the same size.
        if (!frontWidthSet && !TextUtils.isEmpty(valueFront.getText())) {
            int width = valueFront.getWidth();
            if (width > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) valueFront.getLayoutParams();
                params.width = width;
                valueFront.setLayoutParams(params);
                frontWidthSet = true;
            }
        }

        int valueUnit = lineView.getYValueLimitUnit();
        //设置y低值
        String text16 = String.valueOf(last);
        BigDecimal bigDecimal16 = new BigDecimal(text16);
        String text17 = bigDecimal16.divide(unitDivisor, valueUnit, 5).toString();
        if (!TextUtils.isEmpty(text17)) {
            valueFront.setText(text17);
        }
        if (text17.length() > 0) {
            if (lineType == 1) {
                listener.onValueUpdated();
            }
        }
    }

    /**
     * Called by the chart with a point's model and coordinates; only points with isSelect true are
     * handled. It records when an order's marker first appears, then sizes and places the marker,
     * result panel, label line and order line of every overlay set matching the point's order.
     */
    @Override
    public final void currentPosition(Object values, float xCoordinateValue, float yCoordinateValue) {
        KLineModel lineModel = (KLineModel) values;
        if (lineModel.isSelect()) {
            // The limit area's screen x is read once and cached; a failure leaves 0, so the next
            // call tries again.
            if (screenX == 0) {
                try {
                    int[] location = new int[2];
                    limitArea.getLocationOnScreen(location);
                    screenX = location[0];
                } catch (Exception e) {
                    screenX = 0;
                }
            }


            if (tradeModels != null) {

                // For the trade with the same position id, the first sighting notifies
                // onOrderShown and creates one tracking tag per position, logged as waiting for a
                // result; the trade is then marked shown and valid so later calls skip it.
                for (KLineModel model : tradeModels) {
                    if (model == null) {
                        continue;
                    }
                    TradesBean trade = (TradesBean) model.extra;
                    TradesBean select = (TradesBean) lineModel.extra;
                    if (trade == null || select == null) {
                        continue;
                    }
                    boolean samePosition = trade.getPositionId() == select.getPositionId();
                    if (samePosition && trade.isShow() && model.valid) {
                        continue;
                    }
                    if (samePosition && listener != null) {
                        long positionId = trade.getPositionId();
                        listener.onOrderShown();
                        if (pendingOrderResults == null) {
                            pendingOrderResults = new HashMap<>();
                        }
                        if (!pendingOrderResults.containsKey(trade.getPositionId())) {
                            String tagBean = TagBeanM.getInstance().createBean("down_order_result");
                            pendingOrderResults.put(trade.getPositionId(), tagBean);
                            String msg = MessageBuilder.start("order no:").append(positionId).toString();
                            BuriedTool.getInstance().logEventWithAction(
                                    "down_order_waiting_result", "main", "loadStart", msg,
                                    TagBeanM.getInstance().tagBeanToString(tagBean));
                        }
                    }

                    if (samePosition) {
                        trade.setShow(true);
                        model.valid = true;
                    }

                }
            }

            // Only points registered through addMarkedModel get overlays.
            if (modelList.indexOf(lineModel) < 0) {
                return;
            }


            TradesBean orderData = (TradesBean) lineModel.extra;
            if (orderData == null) {
                return;
            }

            List<Integer> indices = findMatchingIndices(orderData);
            if (indices.size() > 0) {
                for (int i = 0; i < indices.size(); i++) {
                    int index = indices.get(i);
                    if (lineViews.size() < index) {
                        return;
                    }
                    View matchView = null;
                    View lineView2 = null;
                    try {
                        lineView2 = lineViews.get(index);
                    } catch (IndexOutOfBoundsException e) {
                        lineView2 = null;
                    }

                    try {
                        matchView = resultViews.get(index);
                    } catch (IndexOutOfBoundsException e) {
                        matchView = null;
                    }

                    if (lineView2 == null || matchView == null) {
                        continue;
                    }

                    //隐藏过期订单
                    if (xCoordinateValue < 10) {
                        long markTime = lineModel.priceTime;
                        removeExpiredOrders(markTime, "normal remove");
                    } else {
                        // Width covers the seconds between open-position and order time plus 62,
                        // times the point width, plus leftOffset and the result panel width; e.g.
                        // 30000 apart gives 92 * 5 px + 240 + 300 = 1000 px.
                        long oldMs = orderData.getOrderTimestamp() - orderData.getOpenPositionTimestamp();
                        long oldSecond = oldMs / 1000 + 60 + 2;//默认多两秒

                        int measuredWidth = resultView.getMeasuredWidth();
                        resultView.getMeasuredHeight();
                        lineView.getPointWidth();
                        int finalWidth = (int) (lineView.getPointWidth() * oldSecond) + leftOffset + measuredWidth;
                        RelativeLayout.LayoutParams lineLp = (RelativeLayout.LayoutParams) lineView2.getLayoutParams();
                        if (lineLp.width != finalWidth) {
                            lineLp.width = finalWidth;
                            lineView2.setLayoutParams(lineLp);
                        }

                        RelativeLayout.LayoutParams resultLp = (RelativeLayout.LayoutParams) matchView.getLayoutParams();
                        if (resultLp.width != finalWidth) {
                            resultLp.width = finalWidth;
                            matchView.setLayoutParams(resultLp);
                        }
                        updateCallPutVisibility(lineView2, orderData);
                        if (lineView2.getVisibility() != VISIBLE) {
                            lineView2.setVisibility(VISIBLE);
                        }
                        if (matchView.getVisibility() != VISIBLE) {
                            matchView.setVisibility(VISIBLE);
                        }

                        // The result panel is hidden while its x, plus pendingOffset for type 1,
                        // is past screenWidth - valueWidth.
                        float valueViewWidth = this.valueWidth;

                        if (lineType == 1) {
                            if ((pendingOffset + xCoordinateValue) > (screenWidth - valueViewWidth)) {
                                matchView.setVisibility(INVISIBLE);
                            } else {
                                matchView.setVisibility(VISIBLE);
                            }
                        } else {
                            if (xCoordinateValue > (screenWidth - valueViewWidth)) {
                                matchView.setVisibility(INVISIBLE);
                            } else {
                                matchView.setVisibility(VISIBLE);
                            }
                        }

                        if (firstOffset < 0) {
                            firstOffset = 0;
                        }
                        // The marker starts leftOffset before the point, so the circle placed near
                        // leftOffset inside it by addTradeLine lines up with the point's x; y
                        // centres the resultHeight-tall view on the point and shifts it by the
                        // chart's top margin.
                        float lineX = xCoordinateValue - leftOffset - firstOffset;
                        float lineY = yCoordinateValue - resultHeight / 2;
                        if (baseTopMargin == 0) {
                            RelativeLayout.LayoutParams baseLp = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
                            baseTopMargin = baseLp.topMargin;
                        }

                        lineY += baseTopMargin;

                        lineView2.setX(lineX);
                        lineView2.setY(lineY);

                        // For types other than 1 the result panel starts half a circle right of
                        // the point; for type 1 its left edge is resultWidth in from the marker's
                        // right end.
                        if (lineType != 1) {
                            if (circleWidth == 0) {
                                circleWidth = ScreenUtil.dip2px(getContext(), 6.0f);
                            }
                            matchView.setX(circleWidth / 2.0f + (lineX + leftOffset));
                            matchView.setY(lineY);
                        } else {
                            matchView.setX(lineX + lineView2.getWidth() - resultWidth);
                            matchView.setY(lineY);
                        }

                        // The label line and order line at the same index get this point's y
                        // through setViewsY; for type 1 the order line's centre text is
                        // pendingOffset wide and starts at the point's x, for other types it is
                        // hidden.
                        if (gapLineViews.size() >= index) {
                            View lineView3 = gapLineViews.get(index);
                            if (lineView3 == null) {
                                continue;
                            }
                            if (lineView3.getVisibility() != VISIBLE) {
                                lineView3.setVisibility(VISIBLE);
                            }
                            if (orderLineViews.size() < index) {
                                continue;
                            }
                            View orderLine = orderLineViews.get(index);
                            if (orderLine == null) {
                                continue;
                            }
                            if (orderLine.getVisibility() != VISIBLE) {
                                orderLine.setVisibility(VISIBLE);
                            }

                            TextView centerTextView = orderLine.findViewById(R.id.tv_center_line);
                            if (lineType == 1) {
                                RelativeLayout.LayoutParams gapLp = (RelativeLayout.LayoutParams) centerTextView.getLayoutParams();
                                if (gapLp.width != (int) pendingOffset) {
                                    gapLp.width = (int) pendingOffset;
                                    centerTextView.setLayoutParams(gapLp);
                                }
                                if (centerTextView.getVisibility() != VISIBLE) {
                                    centerTextView.setVisibility(VISIBLE);
                                }
                                centerTextView.setX(xCoordinateValue);
                            } else {
                                centerTextView.setVisibility(GONE);
                            }
                            setViewsY(yCoordinateValue, lineView3, orderLine);
                        }
                    }
                }
                indices.clear();
            }
        }
    }

    /**
     * Keeps the history animation just left of the first drawn point, its right edge at firstX,
     * and playing while the chart reports that point.
     */
    @Override
    public final void currentFirstXPosition(float firstX) {

        int size = historyAnimView.getWidth();
        if (historyAnimView.getVisibility() != VISIBLE) {
            historyAnimView.setVisibility(VISIBLE);
        }
        firstX = firstX - size;
        if (historyAnimView.getX() != firstX) {
            historyAnimView.setX(firstX);
        }
        if (!historyAnimView.isAnimating()) {
            historyAnimView.playAnimation();
        }
    }

    /**
     * Hides the marker and result panel of every marked order whose sequence is past
     * lastDataIndex; markers already hidden are skipped with their panels, and label and order
     * lines are left as they are. Any exception is printed and ends the pass.
     */
    @Override
    public final void currentLastPosition(int lastDataIndex) {
        try {
            // 数据为空，或者标记线的集合为空
            if (modelList == null || lineViews == null) {
                return;
            }
            for (KLineModel model : modelList) {

                // 存在性判断
                if (model == null || model.sequence <= lastDataIndex || modelList.indexOf(model) < 0) {
                    continue;
                }

                // 判断标记隐藏
                TradesBean orderData = (TradesBean) model.extra;
                List<Integer> indices = findMatchingIndices(orderData);
                for (int i = 0; i < indices.size(); i++) {
                    int index = indices.get(i);
                    View markView = null;
                    View resultView3 = null;
                    try {
                        markView = lineViews.get(index);
                    } catch (IndexOutOfBoundsException e) {
                        markView = null;
                    }

                    try {
                        resultView3 = resultViews.get(index);
                    } catch (IndexOutOfBoundsException e) {
                        resultView3 = null;
                    }

                    if (markView == null || markView.getVisibility() != VISIBLE) {
                        continue;
                    }
                    // 设置标记视图隐藏
                    markView.setVisibility(INVISIBLE);
                    if (resultView3 == null) {
                        continue;
                    }
                    // 设置匹配状态视图隐藏
                    resultView3.setVisibility(INVISIBLE);
                }
                indices.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sizes the limit area to width with the given right margin and places the time labels around
     * it by the user's language; each layout update runs only when a value changed, since
     * setLayoutParams requests a new layout pass.
     */
    public final void updateLayoutMargins(int width, int rightMargin) {


        if (mexicoTopMargin == 0) {
            mexicoTopMargin = ScreenUtil.dip2px(context, 40.0f);
        }

        if (defaultTopMargin == 0) {
            defaultTopMargin = ScreenUtil.dip2px(context, 35.0f);
        }

        RelativeLayout.LayoutParams lpLimit = (RelativeLayout.LayoutParams) limitArea.getLayoutParams();
        if (lpLimit.width != width || lpLimit.rightMargin != rightMargin) {
            lpLimit.width = width;
            lpLimit.rightMargin = rightMargin;
            limitArea.setLayoutParams(lpLimit);
        }
        UserInfoBean userBean = UserManager.getInstance().getUserEntity();
        String language = "";
        if (userBean != null) {
            language = userBean.getLanguage();
        }

        if (userBean != null && CountryTool.BRAZIL.getLanguage().equals(language)) {
            timeEnd.setTextSize(6);
            timeStart.setTextSize(6);
        } else {
            timeEnd.setTextSize(8);
            timeStart.setTextSize(8);
        }

        // The start label sits left of the limit area with a 40dp top margin for the MEXICO
        // language and 35dp for every other case, BRAZIL, INDONESIA and no user entity included.
        RelativeLayout.LayoutParams lpStart = (RelativeLayout.LayoutParams) timeStart.getLayoutParams();
        lpStart.addRule(RelativeLayout.LEFT_OF, R.id.layout_limit_area);
        if (userBean != null && CountryTool.BRAZIL.getLanguage().equals(language)) {
            if (lpStart.topMargin != defaultTopMargin) {
                lpStart.topMargin = defaultTopMargin;
                timeStart.setLayoutParams(lpStart);
            }
        } else if (userBean != null && CountryTool.INDONESIA.getLanguage().equals(language)) {
            if (lpStart.topMargin != defaultTopMargin) {
                lpStart.topMargin = defaultTopMargin;
                timeStart.setLayoutParams(lpStart);
            }
        } else if (userBean != null && CountryTool.MEXICO.getLanguage().equals(language)) {
            if (lpStart.topMargin != mexicoTopMargin) {
                lpStart.topMargin = mexicoTopMargin;
                timeStart.setLayoutParams(lpStart);
            }
        } else {
            if (lpStart.topMargin != defaultTopMargin) {
                lpStart.topMargin = defaultTopMargin;
                timeStart.setLayoutParams(lpStart);
            }
        }


        int tw = timeEnd.getWidth();
        RelativeLayout.LayoutParams lpEnd = (RelativeLayout.LayoutParams) timeEnd.getLayoutParams();


        // The end label's top margin is that same base minus half the width difference of the two
        // labels, e.g. a 105 px base with labels 60 and 40 px wide gives 95 px; its right margin
        // is rightMargin minus its own width minus 5.
        int tpM;
        if (userBean != null && CountryTool.BRAZIL.getLanguage().equals(language)) {
            tpM = defaultTopMargin - ((timeStart.getWidth() - timeEnd.getWidth()) / 2);
        } else if (userBean != null && CountryTool.INDONESIA.getLanguage().equals(language)) {
            tpM = defaultTopMargin - ((timeStart.getWidth() - timeEnd.getWidth()) / 2);
        } else if (userBean != null && CountryTool.MEXICO.getLanguage().equals(language)) {
            tpM = mexicoTopMargin - ((timeStart.getWidth() - timeEnd.getWidth()) / 2);
        } else {
            tpM = defaultTopMargin - ((timeStart.getWidth() - timeEnd.getWidth()) / 2);
        }

        if (lpEnd.topMargin != tpM || lpEnd.rightMargin != (rightMargin - tw - 5)) {
            // -1 is RelativeLayout.TRUE, so the end label aligns to the parent's right edge.
            lpEnd.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            lpEnd.topMargin = tpM;
            lpEnd.rightMargin = (rightMargin - tw - 5);
            timeEnd.setLayoutParams(lpEnd);
        }

        // The end marker sits at the limit area's left edge when this layout spans the screen
        // width, and shows only while the newest point is on screen.
        centerLineEnd.setX((float) screenWidth - width - rightMargin);

        if (lineView.isLastPointInScreen()) {
            centerLineEnd.setVisibility(VISIBLE);
        } else {
            centerLineEnd.setVisibility(INVISIBLE);
        }

        switch (lineType) {
            case 1:
                if (limitRight.getVisibility() != VISIBLE) {
                    limitRight.setVisibility(VISIBLE);
                }

                if (limitTitleLayout.getVisibility() != VISIBLE) {
                    limitTitleLayout.setVisibility(VISIBLE);
                }
                // Title and time are hidden unless pendingOffset is more than 10 px wider than the
                // title and at least 10 px wider than the time; e.g. a 90 px title needs more than
                // 100 px.
                if (pendingOffset <= limitTitle.getWidth() + 10 || pendingOffset < (limitTime.getWidth() + 10)) {
                    limitTitle.setVisibility(INVISIBLE);
                    limitTime.setVisibility(INVISIBLE);
                } else {
                    limitTitle.setVisibility(VISIBLE);
                    limitTime.setVisibility(VISIBLE);
                }
                if (timeStart.getVisibility() != VISIBLE) {
                    timeStart.setVisibility(VISIBLE);
                }

                if (timeEnd.getVisibility() != VISIBLE) {
                    timeEnd.setVisibility(VISIBLE);
                }
                break;
            case 5:
            case 10:
            case 20:
                // Types 5, 10 and 20 hide the right limit label, the title block and both time
                // labels; other types outside 1, 5, 10 and 20 change none of them.
                if (limitRight.getVisibility() != INVISIBLE) {
                    limitRight.setVisibility(INVISIBLE);
                }

                if (limitTitleLayout.getVisibility() != GONE) {
                    limitTitleLayout.setVisibility(GONE);
                }

                if (timeStart.getVisibility() != GONE) {
                    timeStart.setVisibility(GONE);
                }

                if (timeEnd.getVisibility() != GONE) {
                    timeEnd.setVisibility(GONE);
                }
                break;
            default:
        }
    }

    /**
     * Scrolls back toward the origin over at most 500 ms, unless a scroll-back is already running.
     * Each frame moves by the animated fraction of the remaining distance and shrinks that
     * distance, e.g. 1000 px at fraction 0.1 moves 100 and leaves 900; once the fraction reaches
     * 0.8 the animation stops and scrollViewToOrigin covers the rest.
     */
    public final void animateScrollBack() {
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            return;
        }
        scrollDistance = lineView.getScrollToNeedScrollX();
        float duration = 500f;
        scrollAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration((long) duration);

        if (historyAnimView.getVisibility() == VISIBLE) {
            historyAnimView.setVisibility(GONE);
            stopHistoryAnimation();
        }

        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                float moveScrollDistance = (float) value.getAnimatedValue();
                float scrollX = scrollDistance * moveScrollDistance;
                scrollDistance -= scrollX;
                if (moveScrollDistance < 0.8) {
                    lineView.onMoveEventScrollX(scrollX);
                } else {
                    // Clearing scrollAnimator here lets the next call start a fresh animation.
                    scrollAnimator.cancel();
                    scrollAnimator = null;
                    lineView.scrollViewToOrigin();
                }


            }
        });
        scrollAnimator.start();
    }



    /**
     * Adds one order, ignored when the same position id is already present. The model joins
     * tradeModels and pendingModels under the instance lock; if it carries a TradesBean, four
     * overlay views are built, tagged with it, kept GONE until currentPosition shows them, and the
     * chart animates back when scrolled away.
     */
    public final void addTradeLine(final KLineModel data, final int markIndex) {

        for (int i = 0; i < tradeModels.size(); i++) {
            KLineModel item = tradeModels.get(i);
            Object extra = item.extra;
            Object extra2 = data.extra;
            if (extra instanceof TradesBean && extra2 instanceof TradesBean) {
                long tradeId = ((TradesBean) extra2).getPositionId();
                long extraId = ((TradesBean) extra).getPositionId();
                if (tradeId == extraId) {
                    return;
                }
            }
        }

        synchronized (this) {
            tradeModels.add(data);
            pendingModels.add(data);
        }

        // Overlay sizes are set with the first order: 80dp left offset, 140dp height, 6dp circle
        // margin.
        if (leftOffset == 0) {
            leftOffset = ScreenUtil.dip2px(getContext(), 80.0f);
            resultHeight = ScreenUtil.dip2px(getContext(), 140.0f);
            circleMargin = ScreenUtil.dip2px(getContext(), 6.0f);
        }


        final TradesBean orderData = (TradesBean) data.extra;

        if (orderData != null) {
            // resultWidth is refreshed from the measured centre-line panel before the width is
            // computed.
            resultWidth = resultView.getMeasuredWidth();
            // Same width formula as currentPosition, so the first layout already matches what the
            // callbacks maintain.
            long oldMs = orderData.getOrderTimestamp() - orderData.getOpenPositionTimestamp();
            long oldSecond = oldMs / 1000 + 60 + 2;
            int lineWidth = (int) (lineView.getPointWidth() * oldSecond) + leftOffset + this.resultWidth;
            //marker view
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View markView = layoutInflater.inflate(R.layout.view_chart_center_move_line, null);
            TextView circle = markView.findViewById(R.id.tv_first_circle);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) circle.getLayoutParams();
            lp.leftMargin = this.leftOffset - circleMargin / 2;
            circle.setLayoutParams(lp);
            LinearLayout.LayoutParams markLp = new LinearLayout.LayoutParams(lineWidth, resultHeight);
            markLp.gravity = Gravity.CENTER;
            markView.setLayoutParams(markLp);
            markView.setVisibility(GONE);
            markView.setTag(orderData);

            //result view
            LayoutInflater layoutInflater2 = LayoutInflater.from(context);
            View resultView = layoutInflater2.inflate(R.layout.view_chart_center_move_line_result, null);
            LinearLayout.LayoutParams resultLp = new LinearLayout.LayoutParams(lineWidth, resultHeight);
            resultView.setLayoutParams(resultLp);
            resultView.setVisibility(GONE);
            resultView.setTag(orderData);


            LinearLayout tvResultClose = resultView.findViewById(R.id.tv_result_close);
            // Close toggles the order's selected flag and calls removeExpiredOrders with its open
            // time, which removes every overlay opened up to that time plus 500.
            tvResultClose.setOnClickListener(new OnDebounceClickListener() {
                @Override
                public void onSingleClick(View view) {
                    boolean selected = data.selected;
                    data.selected = !selected;

                    long openPositionTimestamp = orderData.getOpenPositionTimestamp();
                    removeExpiredOrders(openPositionTimestamp, "result close");

                    // The pending model added with this line is removed, if it is still present.
                    synchronized (KChartLayout.this) {
                        pendingModels.remove(data);
                    }
                }
            });
            // The currency symbol goes into both unit labels; it stays empty without a context.
            String symbol = "";
            if (getContext() != null) {
                symbol = CurrencyManage.getInstance().getCurrency();
            }


            //marker layout
            LinearLayout call = markView.findViewById(R.id.layout_call_content);
            TextView callText = markView.findViewById(R.id.tvContent_call);
            TextView callUnit = markView.findViewById(R.id.tv_call_unit);
            LinearLayout put = markView.findViewById(R.id.layout_put_content);
            TextView putText = markView.findViewById(R.id.tvContent_put);
            TextView putUnit = markView.findViewById(R.id.tv_put_unit);
            TextView firstCircle = markView.findViewById(R.id.tv_first_circle);
            TextView dottedLine = markView.findViewById(R.id.tv_line);
            TextView secongCircle = markView.findViewById(R.id.tv_second_circle);

            callUnit.setText(symbol);
            putUnit.setText(symbol);

            int buySell = orderData.getBuySell();
            // The amount is divided by unitDivisor to 2 decimals, half-down, and a trailing ".00"
            // is dropped, so 25 shows "25" while 25.5 shows "25.50".
            BigDecimal b = new BigDecimal(orderData.getAmount());
            String amountText = b.divide(unitDivisor, 2, 5).toString();
            if (amountText.endsWith(".00")) {
                amountText = amountText.replace(".00", "");
            }
            // Both text fields get the amount; buySell 1 shows the call block with circles and
            // line disabled, any other value the put block with them enabled, and
            // updateCallPutVisibility then applies the chart type's layout.
            if (buySell == 1) {
                put.setVisibility(INVISIBLE);
                call.setVisibility(VISIBLE);
                callText.setText(amountText);
                putText.setText(amountText);
                firstCircle.setEnabled(false);
                dottedLine.setEnabled(false);
                secongCircle.setEnabled(false);
            } else {
                put.setVisibility(VISIBLE);
                call.setVisibility(INVISIBLE);
                putText.setText(amountText);
                callText.setText(amountText);
                firstCircle.setEnabled(true);
                dottedLine.setEnabled(true);
                secongCircle.setEnabled(true);
            }
            updateCallPutVisibility(markView, orderData);

            //gap line
            LayoutInflater layoutInflater3 = LayoutInflater.from(context);
            // The label line shows the open price at the chart's digit count; its line starts
            // INVISIBLE and its enabled state follows the same buySell 1 rule.
            View gapLineView = layoutInflater3.inflate(R.layout.view_chart_center_line, null);

            LinearLayout.LayoutParams gapLineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resultHeight);
            gapLineLp.gravity = Gravity.CENTER;
            View gapLine = gapLineView.findViewById(R.id.tv_center_gap_line);
            gapLine.setVisibility(INVISIBLE);
            gapLineView.setLayoutParams(gapLineLp);
            gapLineView.setVisibility(GONE);
            gapLineView.setTag(orderData);

            TextView gapSignalLine = gapLineView.findViewById(R.id.tv_center_gap_line);
            TextView gapLineRect = gapLineView.findViewById(R.id.tv_line_right_rect);
            TextView gapLineVal = gapLineView.findViewById(R.id.tv_line_right_text);

            int dir = orderData.getBuySell();
            double val = orderData.getOpenPrice();
            int valuePrecision = lineView.getYValueLimitUnit();
            BigDecimal bigDecimal = new BigDecimal(val);
            String valueText = bigDecimal.divide(unitDivisor, valuePrecision, 5).toString();

            gapLineVal.setText(valueText);

            if (dir == 1) {
                gapSignalLine.setEnabled(false);
                gapLineRect.setEnabled(false);
                gapLineVal.setEnabled(false);
            } else {
                gapSignalLine.setEnabled(true);
                gapLineRect.setEnabled(true);
                gapLineVal.setEnabled(true);
            }


            //order line
            LayoutInflater layoutInflater4 = LayoutInflater.from(context);
            // The order line's right text and box start INVISIBLE, though the text still receives
            // the open price; enabled state follows the buySell rule as well.
            View orderLineView = layoutInflater4.inflate(R.layout.view_order_center_line, null);

            LinearLayout.LayoutParams orderLineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resultHeight);
            orderLineLp.gravity = Gravity.CENTER;
            View leftGapLine = orderLineView.findViewById(R.id.tv_line_right_text);
            leftGapLine.setVisibility(INVISIBLE);
            View leftGaplineRect = orderLineView.findViewById(R.id.tv_line_right_rect);
            leftGaplineRect.setVisibility(INVISIBLE);
            orderLineView.setLayoutParams(orderLineLp);
            orderLineView.setVisibility(GONE);
            orderLineView.setTag(orderData);

            TextView orderLineRightLine = orderLineView.findViewById(R.id.tv_center_right_line);
            TextView orderLineLeftLine = orderLineView.findViewById(R.id.tv_center_line);
            TextView orderLineRightRect = orderLineView.findViewById(R.id.tv_line_right_rect);
            TextView orderLineRightText = orderLineView.findViewById(R.id.tv_line_right_text);

            int orderDir = orderData.getBuySell();
            double orderPrice = orderData.getOpenPrice();
            int orderPrecision = lineView.getYValueLimitUnit();
            BigDecimal bigDecimalOrder = new BigDecimal(orderPrice);
            String orderPriceText = bigDecimalOrder.divide(unitDivisor, orderPrecision, 5).toString();
            orderLineRightText.setText(orderPriceText);

            if (orderDir == 1) {
                orderLineRightLine.setEnabled(false);
                orderLineLeftLine.setEnabled(false);
                orderLineRightRect.setEnabled(false);
                orderLineRightText.setEnabled(false);
            } else {
                orderLineRightLine.setEnabled(true);
                orderLineLeftLine.setEnabled(true);
                orderLineRightRect.setEnabled(true);
                orderLineRightText.setEnabled(true);
            }


            // Each view joins its list right after its container, so every order keeps one index
            // across all four lists, which currentPosition and findMatchingIndices rely on.
            linesLabelLayout.addView(gapLineView);
            gapLineViews.add(gapLineView);

            splitLinesLayout.addView(orderLineView);
            orderLineViews.add(orderLineView);

            linesLayout.addView(markView);
            lineViews.add(markView);
            linesResultLayout.addView(resultView);
            resultViews.add(resultView);
            refreshAlpha();
        }
        KChartBaseView baseView = lineView;
        if (baseView != null && !baseView.isOriginalLocation()) {
            animateScrollBack();
        }

    }


    /**
     * Fills result panel v with the profit and status of trade and attaches listener to its
     * background; a null trade leaves v untouched. Profit is result amount minus amount, each
     * rounded to 2 decimals half-down, e.g. 10 staked and 18.5 returned shows "+", the currency
     * and 8.50 as StringUtil.decimalFormat formats it.
     */
    public final void showResult(TradesBean trade, View v, View.OnClickListener listener) {
        if (trade == null) {
            return;
        }
        LinearLayout view = v.findViewById(R.id.layout_result_bg);
        view.setVisibility(VISIBLE);

        TextView amount = v.findViewById(R.id.tv_result_amount);
        TextView resultState = v.findViewById(R.id.tv_result_status);
        String currency = CurrencyManage.getInstance().getCurrency();
        BigDecimal amountBigDecimal = new BigDecimal(trade.getAmount()).setScale(2, 5);
        BigDecimal resultAmountBigDecimal = new BigDecimal(trade.getResultAmount()).setScale(2, 5);

        BigDecimal ress = resultAmountBigDecimal.subtract(amountBigDecimal).setScale(2);

        StringBuilder realAmount = StringUtil.decimalFormat(ress.abs().toString());

        if (ress.compareTo(BigDecimal.ZERO) < 0) {
            amount.setText(String.format("-%s%s", currency, realAmount));
        } else {
            amount.setText(String.format("+%s%s", currency, realAmount));
        }
        // Result 1 shows green with tv_correct; result -1 shows red with tv_incorrect for a zero
        // result amount, otherwise green with tv_lever; any other result keeps the current
        // background and status.
        if (trade.getResult() == 1) {//正确
            view.setBackgroundResource(R.mipmap.icon_chart_result_green);
            resultState.setText(getStringById(R.string.tv_correct));
        }

        if (trade.getResult() == -1) {
            if (resultAmountBigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                view.setBackgroundResource(R.mipmap.icon_chart_result_red);
                resultState.setText(getStringById(R.string.tv_incorrect));
            } else {
                view.setBackgroundResource(R.mipmap.icon_chart_result_green);
                resultState.setText(getStringById(R.string.tv_lever));
            }

        }

        // 增加点击监听
        view.setOnClickListener(listener);
        refreshAlpha();
    }

    public final void stopHistoryAnimation() {
        if (historyAnimView != null) {
            historyAnimView.cancelAnimation();
        }
    }

    /**
     * Moves all views to y minus half resultHeight plus the chart's top margin, the same vertical
     * rule currentPosition uses for markers, so label and order lines stay level with them.
     */
    public final void setViewsY(float y, View... views) {
        if (baseTopMargin == 0) {
            RelativeLayout.LayoutParams baseLp = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
            baseTopMargin = baseLp.topMargin;
        }
        if (secondOffset < 0) {
            secondOffset = 0;
        }
        y = (y - resultHeight / 2) + baseTopMargin;

        for (View view : views) {
            view.setY(y);
        }
    }

    /**
     * Rewrites the newest point with the tick's price rounded half-down to the chart's digit
     * count, e.g. 1.23456 with 2 digits becomes 1.23; an unchanged price returns before any
     * redraw. Failures are printed and recorded through Firebase Crashlytics.
     */
    public final void updateLatestPrice(TimeLineBean timeLineBean) {
        try {
            int valueUnit = lineView.getYValueLimitUnit();
            BigDecimal newValue = new BigDecimal(timeLineBean.getCurrentPrice()).setScale(valueUnit, 5);
            int lastIndex = adapter.getCount() - 1;
            KLineModel latestModel = (KLineModel) adapter.getItem(lastIndex);
            if (latestModel == null) {
                return;
            }

            // lowPrice holds the price before this tick, both for the equality check and after the
            // update.
            latestModel.lowPrice = latestModel.price;

            if (latestModel.lowPrice == newValue.floatValue()) {
                return;
            }

            latestModel.price = newValue.floatValue();
            latestModel.label = newValue.toString();

            adapter.notifyDataSetChanged();
            latestModel.lowPrice = latestModel.price;

            setFrontAndLastValue(latestModel.getLabelText());
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Removes marker models, the four overlay views and trade models for every order up to
     * markTimeStamp plus 500. Marker models compare their own priceTime, views their order's open
     * time, and pending tracking tags are logged as complete with origin. Matches are collected
     * first and removed after each scan, so no list changes while it is walked.
     */
    public final synchronized void removeExpiredOrders(long markTimeStamp, String origin) {
        markTimeStamp += 500;
        try {
            List<KLineModel> markedModelsToRemove = new ArrayList<>();
            List<View> markedViews = new ArrayList<>();
            List<View> matchedViews = new ArrayList<>();
            List<View> gapLineViews2 = new ArrayList<>();
            List<View> orderLineViews2 = new ArrayList<>();

            for (int i = 0; i < modelList.size(); i++) {
                KLineModel model = modelList.get(i);
                if (model.priceTime <= markTimeStamp) {
                    markedModelsToRemove.add(model);
                    model.selected = false;
                }
            }

            for (int i = 0; i < lineViews.size(); i++) {
                View view = lineViews.get(i);
                if (view == null || !(view.getTag() instanceof TradesBean)) {
                    continue;
                }

                TradesBean orderData = (TradesBean) view.getTag();
                if (orderData.getOpenPositionTimestamp() <= markTimeStamp) {
                    markedViews.add(view);

                    linesLayout.removeView(view);
                    if (pendingOrderResults != null && pendingOrderResults.containsKey(orderData.getPositionId())) {
                        String tagBeanString = pendingOrderResults.get(orderData.getPositionId());
                        pendingOrderResults.remove(orderData.getPositionId());
                        BuriedTool.getInstance().logEventWithAction("order_line_remove",
                                "main", "loadComplete",
                                origin + ",remove_success,order no:" + orderData.getPositionId(),
                                TagBeanM.getInstance().endNormalToStringJson(tagBeanString));
                    }
                }
            }

            for (int i = 0; i < resultViews.size(); i++) {
                View view = resultViews.get(i);
                if (view == null || !(view.getTag() instanceof TradesBean)) {
                    continue;
                }
                TradesBean orderData = (TradesBean) view.getTag();
                if (orderData.getOpenPositionTimestamp() <= markTimeStamp) {
                    matchedViews.add(view);
                    linesResultLayout.removeView(view);
                }
            }

            for (int i = 0; i < gapLineViews.size(); i++) {
                View view = gapLineViews.get(i);
                if (view == null || !(view.getTag() instanceof TradesBean)) {
                    continue;
                }
                TradesBean orderData = (TradesBean) view.getTag();
                if (orderData.getOpenPositionTimestamp() <= markTimeStamp) {
                    gapLineViews2.add(view);
                    linesLabelLayout.removeView(view);
                }
            }

            for (int i = 0; i < orderLineViews.size(); i++) {
                View view = orderLineViews.get(i);
                if (view == null || !(view.getTag() instanceof TradesBean)) {
                    continue;
                }
                TradesBean orderData = (TradesBean) view.getTag();
                if (orderData.getOpenPositionTimestamp() <= markTimeStamp) {
                    orderLineViews2.add(view);
                    splitLinesLayout.removeView(view);
                }
            }

            if (markedModelsToRemove.size() > 0) {
                modelList.removeAll(markedModelsToRemove);
            }

            if (markedViews.size() > 0) {
                lineViews.removeAll(markedViews);
            }

            if (matchedViews.size() > 0) {
                resultViews.removeAll(matchedViews);
            }

            if (gapLineViews2.size() > 0) {
                gapLineViews.removeAll(gapLineViews2);
            }

            if (orderLineViews2.size() > 0) {
                orderLineViews.removeAll(orderLineViews2);
            }

            // Trade models at or before the threshold are deselected, then every unselected one is
            // dropped through the iterator, including ones deselected elsewhere such as by the
            // close button.
            for (KLineModel model : tradeModels) {
                if (model.priceTime <= markTimeStamp) {
                    model.selected = false;
                }
            }

            Iterator<KLineModel> iterator = tradeModels.iterator();
            while (iterator.hasNext()) {
                KLineModel model = iterator.next();
                if (!model.selected) {
                    iterator.remove();
                }
            }
            refreshAlpha();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same removal as removeExpiredOrders, keyed on position id instead of time. With logResult
     * the pending tag is logged as a response under eventName and removed first, so the per-view
     * completion log below then finds no entry for that id; without it the view scan logs
     * completion instead.
     */
    public final synchronized void removeOrderById(long positionId, String eventName, String origin, boolean logResult) {
        try {
            if (logResult) {
                if (pendingOrderResults != null && pendingOrderResults.containsKey(positionId)) {
                    String tagBeanString = pendingOrderResults.get(positionId);
                    pendingOrderResults.remove(positionId);
                    BuriedTool.getInstance().logEventWithAction(eventName, "main", "response",
                            "down_order_line_remove_success, trade no:" + positionId,
                            TagBeanM.getInstance().nextToStringJson(tagBeanString));
                }
            }

            List<KLineModel> markedModelsToRemove = new ArrayList<>();
            List<View> markedViews = new ArrayList<>();
            List<View> matchedViews = new ArrayList<>();
            List<View> gapLineViews2 = new ArrayList<>();
            List<View> orderLineViews2 = new ArrayList<>();

            for (int i = 0; i < modelList.size(); i++) {
                KLineModel model = modelList.get(i);
                if (model.extra instanceof TradesBean) {
                    TradesBean orderData = (TradesBean) model.extra;
                    long id = orderData.getPositionId();
                    if (id == positionId) {
                        markedModelsToRemove.add(model);
                        model.selected = false;
                    }
                }
            }

            for (int i = 0; i < lineViews.size(); i++) {
                View v = lineViews.get(i);
                if (v == null || !(v.getTag() instanceof TradesBean)) {
                    continue;
                }
                TradesBean orderData = (TradesBean) v.getTag();
                long id = orderData.getPositionId();
                if (id == positionId) {
                    markedViews.add(v);
                    linesLayout.removeView(v);
                    if (pendingOrderResults != null && pendingOrderResults.containsKey(orderData.getPositionId())) {
                        String tagBean = pendingOrderResults.get(orderData.getPositionId());
                        pendingOrderResults.remove(orderData.getPositionId());
                        String msg = origin + ",down_order_line_remove_success,trade no:" + orderData.getPositionId();
                        BuriedTool.getInstance().logEventWithAction(eventName, "main", "loadComplete", msg, TagBeanM.getInstance().endNormalToStringJson(tagBean));
                    }
                }
            }

            for (int i = 0; i < resultViews.size(); i++) {
                View v = resultViews.get(i);
                if (v == null || !(v.getTag() instanceof TradesBean)) {
                    continue;
                }
                TradesBean orderData = (TradesBean) v.getTag();
                long id = orderData.getPositionId();
                if (id == positionId) {
                    matchedViews.add(v);
                    linesResultLayout.removeView(v);
                }
            }

            for (int i = 0; i < gapLineViews.size(); i++) {
                View v = gapLineViews.get(i);
                if (v == null || !(v.getTag() instanceof TradesBean)) {
                    continue;
                }
                TradesBean orderData = (TradesBean) v.getTag();
                long id = orderData.getPositionId();
                if (id == positionId) {
                    gapLineViews2.add(v);
                    linesLabelLayout.removeView(v);
                }
            }

            for (int i = 0; i < orderLineViews.size(); i++) {
                View v = orderLineViews.get(i);
                if (v == null || !(v.getTag() instanceof TradesBean)) {
                    continue;
                }
                TradesBean orderData = (TradesBean) v.getTag();
                long id = orderData.getPositionId();
                if (id == positionId) {
                    orderLineViews2.add(v);
                    splitLinesLayout.removeView(v);
                }
            }

            if (markedModelsToRemove.size() > 0) {
                modelList.removeAll(markedModelsToRemove);
            }

            if (markedViews.size() > 0) {
                lineViews.removeAll(markedViews);
            }

            if (matchedViews.size() > 0) {
                resultViews.removeAll(matchedViews);
            }

            if (gapLineViews2.size() > 0) {
                gapLineViews.removeAll(gapLineViews2);
            }

            if (orderLineViews2.size() > 0) {
                orderLineViews.removeAll(orderLineViews2);
            }

            for (KLineModel v : tradeModels) {
                if (v.extra instanceof TradesBean) {
                    TradesBean orderData = (TradesBean) v.extra;
                    long id = orderData.getPositionId();
                    if (id == positionId) {
                        v.selected = false;
                    }
                }
            }

            Iterator<KLineModel> iterator = tradeModels.iterator();
            while (iterator.hasNext()) {
                KLineModel v = iterator.next();
                if (!v.selected) {
                    iterator.remove();
                }
            }
            refreshAlpha();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    /**
     * Fades overlays by age on the UI thread, walking from the newest (last) set to the oldest:
     * the newest marker gets 0.96, older ones start from 1 and lose 0.15 each, not below 0.5, i.e.
     * 0.85, 0.70, 0.55, 0.50. Visible label and order lines copy the marker's value. context must
     * be an Activity.
     */
    public final synchronized void refreshAlpha() {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                float alpha = 1f;
                float gapAlpha = 1f;
                for (int i = lineViews.size() - 1; i >= 0; i--) {
                    View markView = lineViews.get(i);
                    if (markView == null) {
                        continue;
                    }
                    if (i == lineViews.size() - 1) {
                        markView.setAlpha(0.96F);
                    } else {
                        alpha -= 0.15F;
                        if (alpha < 0.5f) {
                            alpha = 0.50F;
                        }
                        markView.setAlpha(alpha);
                    }

                    if (i < resultViews.size()) {
                        View resultView = resultViews.get(i);
                        LinearLayout resultBg = resultView.findViewById(R.id.layout_result_bg);
                        if (resultBg.getVisibility() == VISIBLE) {
                            // Result panels count separately, only over those whose result
                            // background shows: the first such panel from the newest gets 0.96,
                            // later ones 0.85, 0.70 and so on down to 0.5.
                            if (gapAlpha == 1f) {
                                resultView.setAlpha(0.96F);
                            } else {
                                resultView.setAlpha(gapAlpha);
                            }

                            gapAlpha -= 0.15F;
                            if (gapAlpha < 0.5f) {
                                gapAlpha = 0.50F;
                            }
                        }
                    }
                    if (i < orderLineViews.size()) {
                        View orderLine = orderLineViews.get(i);
                        if (orderLine.getVisibility() == VISIBLE) {

                            if (i == lineViews.size() - 1) {
                                orderLine.setAlpha(0.96F);
                            } else {
                                orderLine.setAlpha(alpha);
                            }
                        }
                    }

                    if (i < gapLineViews.size()) {
                        View gapLine = gapLineViews.get(i);
                        if (gapLine.getVisibility() == VISIBLE) {
                            if (i == lineViews.size() - 1) {
                                gapLine.setAlpha(0.96F);
                            } else {
                                gapLine.setAlpha(alpha);
                            }
                        }
                    }

                }

            }
        });

    }

    /**
     * Type 1 shows the call or put block by direction plus both circles and hides the dotted line,
     * with buySell 1 disabling the line and second circle and any other value enabling them; types
     * 5, 10 and 20 hide both blocks, the dotted line and the second circle, leaving the first
     * circle. Other types change nothing.
     */
    public final void updateCallPutVisibility(View markView, TradesBean orderData) {
        RelativeLayout call = markView.findViewById(R.id.layout_call);
        LinearLayout callView = markView.findViewById(R.id.layout_call_content);
        LinearLayout putView = markView.findViewById(R.id.layout_put_content);
        TextView firstCircle = markView.findViewById(R.id.tv_first_circle);
        TextView dottedLine = markView.findViewById(R.id.tv_line);
        TextView secongCircle = markView.findViewById(R.id.tv_second_circle);
        int buySell = orderData.getBuySell();

        switch (lineType) {
            case 1:
                if (call.getVisibility() != VISIBLE) {
                    call.setVisibility(VISIBLE);
                }

                if (buySell == 1) {
                    if (putView.getVisibility() != INVISIBLE) {
                        putView.setVisibility(INVISIBLE);
                    }
                    if (callView.getVisibility() != VISIBLE) {
                        callView.setVisibility(VISIBLE);
                    }
                    dottedLine.setEnabled(false);
                    secongCircle.setEnabled(false);
                } else {
                    if (putView.getVisibility() != VISIBLE) {
                        putView.setVisibility(VISIBLE);
                    }
                    if (callView.getVisibility() != INVISIBLE) {
                        callView.setVisibility(INVISIBLE);
                    }
                    dottedLine.setEnabled(true);
                    secongCircle.setEnabled(true);
                }

                if (firstCircle.getVisibility() != VISIBLE) {
                    firstCircle.setVisibility(VISIBLE);
                }
                if (dottedLine.getVisibility() != INVISIBLE) {
                    dottedLine.setVisibility(INVISIBLE);
                }
                if (secongCircle.getVisibility() != VISIBLE) {
                    secongCircle.setVisibility(VISIBLE);
                }
                break;
            case 5:
            case 10:
            case 20:
                if (call.getVisibility() != VISIBLE) {
                    call.setVisibility(VISIBLE);
                }

                if (callView.getVisibility() != INVISIBLE) {
                    callView.setVisibility(INVISIBLE);
                }
                if (putView.getVisibility() != INVISIBLE) {
                    putView.setVisibility(INVISIBLE);
                }
                if (dottedLine.getVisibility() != INVISIBLE) {
                    dottedLine.setVisibility(INVISIBLE);
                }

                if (firstCircle.getVisibility() != VISIBLE) {
                    firstCircle.setVisibility(VISIBLE);
                }
                if (secongCircle.getVisibility() != INVISIBLE) {
                    secongCircle.setVisibility(INVISIBLE);
                }
                break;
            default:
        }
    }

    /**
     * Host callbacks: onOrderShown when an order first reaches a drawn selected point;
     * onDataCleared when there is no data to extend, or the newest point is in view, or history is
     * loading; onValueUpdated after a price or finger change; onTimeExpired with the oldest loaded
     * point's time when earlier history is wanted.
     */
    public interface ChartListener {
        void onOrderShown();

        void onDataCleared();

        void onValueUpdated();

        void onTimeExpired(long openPositionTimestamp);
    }

}
