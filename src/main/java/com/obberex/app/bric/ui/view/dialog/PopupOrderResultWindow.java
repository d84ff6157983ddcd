/*
 * Builds popup windows that report settled trades, either one trade per window or as stacked cards
 * inside one shared full-screen PopupWindow. The stacked mode keeps its state in popupWindow and
 * itemViews: showResultItem creates the window or adds a card to it and fills the newest card,
 * removeResultView takes cards out and dismisses the window when none remain, and the dismiss
 * listener stops animations and clears the list. A chart path also exists: renderChart reverses
 * the quotation list, derives a padding count and time gap, builds padded x and y series for
 * OSDetailChart, and then places the open-to-close trade line from the chart's scale fields.
 * Prices are split into a head and their last three characters so each part goes into its own
 * TextView.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_order.CurrentTimeLineBean;
import com.obberex.app.beanlib.net.os_order.TimeLineBean;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.chart.OSDetailChart;
import com.obberex.app.bric.util.ProductSymbolIconUtils;
import com.obberex.app.bric.util.WidgetCommonPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the shared stacked-card state, so cards added by different showResultItem calls on one
 * instance all land in the same window.
 */
public class PopupOrderResultWindow {

    public static PopupOrderResultWindow instance;
    /**
     * Set by showResultWindow to the trade it is showing; the chart helpers take their trade as a
     * parameter instead.
     */
    public TradesBean trade;
    /**
     * Container window for stacked cards; null until the first showResultItem call, and replaced
     * with a new window whenever that method starts a fresh stack.
     */
    public PopupWindow popupWindow;
    /**
     * Read once in the constructor, so a currency change made through CurrencyManage later is not
     * seen by this instance; it prefixes every amount text.
     */
    public String currency = "";

    public PopupOrderResultWindow() {
        CurrencyManage currencyManage = CurrencyManage.getInstance();
        this.currency = currencyManage.getCurrency();
    }

    /**
     * Removes one stacked card from the container and from itemViews, and dismisses the whole
     * window once the last card is gone.
     */
    public final void removeResultView(@NonNull View parent) {
        // Returns early when there is no window, it is hidden, or the view is not a tracked card,
        // so a second removal of the same card does nothing.
        if (itemViews == null || popupWindow == null || !popupWindow.isShowing() || !itemViews.contains(parent))
            return;
        try {
            View view = popupWindow.getContentView();
            if (view == null)
                return;
            RelativeLayout viewLayout = view.findViewById(R.id.view_container);
            if (viewLayout == null)
                return;
            viewLayout.removeView(parent);
            // The list is updated only after the layout removal succeeds; the list size drives the
            // stacking margins and the empty check below.
            itemViews.remove(parent);
            // Dismissing fires the dismiss listener set in showResultItem, which cancels any
            // running animations and clears itemViews.
            if (itemViews.size() == 0)
                popupWindow.dismiss();
        } catch (Exception e) {
            // On any failure the whole window is dismissed so no half-removed stack stays on
            // screen; a second failure is ignored.
            if (popupWindow != null) {
                try {
                    popupWindow.dismiss();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * 拆分价格字符串：最后三位与其前面的部分
     *
     * @param price 价格字符串
     */
    public final String[] splitPriceParts(String price) {
        // Example: "1.235" gives ["1.", "235"]; "12" gives ["", "12"]. A null price throws inside
        // the try, and the catch returns ["", null].
        String[] res = new String[2];

        try {
            if (price.length() > 3) {
                res[0] = price.substring(0, price.length() - 3);
                res[1] = price.substring(price.length() - 3);
            } else {
                res[0] = "";
                res[1] = price;
            }

        } catch (Exception ex) {
            res[0] = "";
            res[1] = price;
        }
        return res;
    }

    /**
     * Flags the quotations whose priceTime equals the trade's open or close timestamp, and returns
     * how many padding points the series need. It must run before buildTimeAxis and
     * buildPriceSeries, which filter on that flag.
     */
    public final int computeStartOffset(@NonNull CurrentTimeLineBean bean, @NonNull TradesBean trade) {
        // An empty list returns 0, so the builders append nothing and never read the last element
        // of an empty axis.
        int size = bean.getQuotationList().size();
        if (size <= 0) {
            return 0;
        }

        int start = 0;
        int end = 0;
        // The loop does not stop at a match, so if a timestamp repeats, start and end keep the
        // last matching index. With no match both stay 0.
        for (int i = 0; i < size; ++i) {
            long time = bean.getQuotationList().get(i).getPriceTime();
            if (time == trade.getOpenPositionTimestamp()) {
                bean.getQuotationList().get(i).setIsFirst("1");
                start = i;
            }
            if (time == trade.getClosePositionTimestamp()) {
                bean.getQuotationList().get(i).setIsFirst("1");
                end = i;
            }
        }

        // size - end counts the points from the close point to the list end. Example: size 10,
        // start 6, end 8 gives 6 - 2 = 4. With no match it is 0 - 10, which clamps to 0.
        int count = start - (size - end);
        return count > 0 ? count : 0;
    }

    /**
     * Uses the same index search as computeStartOffset but works in time rather than in point
     * counts, and does not set any flags.
     */
    public final long computeLeadingGap(@NonNull CurrentTimeLineBean bean, @NonNull TradesBean trade) {
        List<TimeLineBean> beans = bean.getQuotationList();
        int size = beans.size();
        if (size <= 0) {
            return 0;
        }

        int start = 0;
        int end = 0;
        for (int i = 0; i < beans.size(); i++) {
            long time = bean.getQuotationList().get(i).getPriceTime();
            if (time == trade.getOpenPositionTimestamp()) {
                start = i;
            }
            if (time == trade.getClosePositionTimestamp()) {
                end = i;
            }
        }

        // Time from the first point to the open point, minus time from the close point to the last
        // point. Example: points every 10 from 0 to 90, start 6, end 8: (60 - 0) - (90 - 80) = 50.
        long leadingGap = (beans.get(start).getPriceTime() - beans.get(0).getPriceTime()) -
                (beans.get(beans.size() - 1).getPriceTime() - beans.get(end).getPriceTime());
        return leadingGap >= 0 ? leadingGap : 0;
    }

    /**
     * Builds the x values from the flagged points. It falls back to every point when fewer than
     * three are flagged, because open and close can flag at most two points.
     */
    public final List<Long> buildTimeAxis(@NonNull CurrentTimeLineBean bean, int count, long leadingGap) {
        List<Long> xAxis = new ArrayList<>();
        for (TimeLineBean item : bean.getQuotationList()) {
            if (item.getIsFirst()) {
                xAxis.add(item.getPriceTime());
            }
        }

        if (xAxis.size() < 3) {
            xAxis.clear();
            for (TimeLineBean item : bean.getQuotationList()) {
                xAxis.add(item.getPriceTime());
            }
        }

        // Appends count entries that repeat the last time, and the final one adds leadingGap.
        // Example: axis 0..90, count 4, gap 50 appends 90, 90, 90, 140.
        for (int i = 0; i < count; ++i) {
            xAxis.add(i == count - 1 ? xAxis.get(xAxis.size() - 1) + leadingGap : xAxis.get(xAxis.size() - 1));
        }
        return xAxis;
    }

    /**
     * Follows the same flag filter and fewer-than-three fallback as buildTimeAxis, so the y series
     * has as many points as the x axis before padding.
     */
    public final List<Float> buildPriceSeries(@NonNull CurrentTimeLineBean bean, int count) {
        List<Float> ySeries = new ArrayList<>();

        for (TimeLineBean item : bean.getQuotationList()) {
            BigDecimal b = new BigDecimal(item.getCurrentPrice());
            if (item.getIsFirst()) {
                ySeries.add(b.floatValue());
            }
        }

        if (ySeries.size() < 3) {
            ySeries.clear();
            for (TimeLineBean item : bean.getQuotationList()) {
                BigDecimal b = new BigDecimal(item.getCurrentPrice());
                ySeries.add(b.floatValue());
            }
        }

        // Pads with count copies of the last price, which keeps the y length equal to the x length
        // after buildTimeAxis adds its count entries.
        for (int i = 0; i < count; ++i) {
            ySeries.add(ySeries.get(ySeries.size() - 1));
        }
        return ySeries;
    }

    /**
     * isInvalidate true shows the "do not show again" text and reveals the description line;
     * showResultItem passes the negated stored preference.
     */
    public final void updateShowStatus(@NonNull View view, boolean isInvalidate) {
        final TextView tvStatus = view.findViewById(R.id.tv_pop_status);
        final TextView tvStatusDes = view.findViewById(R.id.tv_pop_status_des);
        if (!isInvalidate) {
            tvStatus.setText(getResString(R.string.tv_status_show_up));
            tvStatusDes.setVisibility(View.GONE);
        } else {
            tvStatus.setText(getResString(R.string.tv_popup_status_do_not_show_again));
            tvStatusDes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Places the trade line group over the chart in pixels, using the chart's xScale, yScale,
     * minTime, minPrice and height fields. renderChart calls it after setData.
     */
    public final void layoutTradeLine(@NonNull View view, OSDetailChart detailChart, TradesBean tradeBean) {
        RelativeLayout layoutLine = view.findViewById(R.id.layout_line);
        RelativeLayout.LayoutParams mLayoutLine = (RelativeLayout.LayoutParams) layoutLine.getLayoutParams();
        long openTime = tradeBean.getOpenPositionTimestamp();
        long closeTime = tradeBean.getClosePositionTimestamp();
        // Width is the open-to-close duration times xScale, plus one pixel. Example: duration 20
        // and xScale 3.0 give 61.
        int width = (int) ((closeTime - openTime) * detailChart.xScale) + 1;
        mLayoutLine.width = width;
        layoutLine.setLayoutParams(mLayoutLine);
        float lineX = (tradeBean.getOpenPositionTimestamp() - detailChart.minTime) * detailChart.xScale;

        // Stops the loading animation that the show methods started, so the dismiss listener later
        // finds it no longer running.
        final LottieAnimationView lottieAnimationView = view.findViewById(R.id.result_loading_dialog);
        if (lottieAnimationView != null) {
            lottieAnimationView.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }

        layoutLine.setX(lineX);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        // getWidth is 0 until the views have been laid out, so before layout the group gets no
        // extra width from the labels.
        int leftW = tvLeft.getWidth();
        TextView tvRight = view.findViewById(R.id.tv_right);
        int rightW = tvRight.getWidth();
        TextView tvMiddle = view.findViewById(R.id.tv_center_line);
        RelativeLayout reLayoutParent = view.findViewById(R.id.layout_center_line);
        RelativeLayout.LayoutParams layoutParentLayoutParams = (RelativeLayout.LayoutParams) reLayoutParent.getLayoutParams();
        // Widens the group by half of each end label's width, minus 2, so the labels can sit
        // centred on the open and close points.
        layoutParentLayoutParams.width = width + leftW / 2 + rightW / 2 - 2;

        reLayoutParent.setVisibility(View.VISIBLE);

        RelativeLayout reLayoutContainer = view.findViewById(R.id.relative_line_root);
        // The container width is compared only once it has been measured, and it is widened when
        // it is narrower than the line group.
        if (reLayoutContainer.getWidth() != 0) {
            if (reLayoutContainer.getWidth() < layoutParentLayoutParams.width){
                LinearLayout.LayoutParams _tempParams = (LinearLayout.LayoutParams) reLayoutContainer.getLayoutParams();
                _tempParams.width = layoutParentLayoutParams.width;
            }
        }

        BigDecimal bb = new BigDecimal(tradeBean.getOpenPrice());
        float b = bb.floatValue();
        final int OFF_SET = 20;
        // Converts the open price to a y pixel from the bottom, with a fixed 20 pixel offset.
        // Example: height 300, minPrice 1.0, yScale 100, open 1.5 gives 300 - 20 - 50 = 230.
        float lineY = detailChart.height - OFF_SET - (b - detailChart.minPrice) * detailChart.yScale;
        int halfW = leftW / 2;
        // Both coordinates are shifted back by half the left label's width.
        reLayoutParent.setX(lineX - halfW);
        reLayoutParent.setY(lineY - halfW);
        // buySell 1 disables the three labels and any other value enables them; this is the same
        // split that picks the call or put icon in the show methods.
        if (tradeBean.getBuySell() == 1) {
            tvLeft.setEnabled(false);
            tvRight.setEnabled(false);
            tvMiddle.setEnabled(false);
        } else {
            tvLeft.setEnabled(true);
            tvRight.setEnabled(true);
            tvMiddle.setEnabled(true);
        }
    }

    /**
     * Reverses the caller's quotation list in place, so calling this twice on the same bean flips
     * the order back.
     */
    public final void renderChart(@NonNull View contentView, CurrentTimeLineBean timeLineBean, TradesBean tradeBean) {
        Collections.reverse(timeLineBean.getQuotationList());
        OSDetailChart detailChart = contentView.findViewById(R.id.view_detail_chart);
        // The offset and gap are computed on the reversed list, and computeStartOffset must come
        // first because it sets the flags the two builders read.
        int offset = computeStartOffset(timeLineBean, tradeBean);
        long leadingGap = computeLeadingGap(timeLineBean, tradeBean);
        List<Long> xAxis = buildTimeAxis(timeLineBean, offset, leadingGap);
        List<Float> ySeries = buildPriceSeries(timeLineBean, offset);
        detailChart.setData(xAxis, ySeries, offset);
        layoutTradeLine(contentView, detailChart, tradeBean);
    }

    /**
     * 展示单条数据的 PopupWindow
     */
    public final WidgetCommonPopupWindow showResultWindow(@NonNull Context activity, View parent, @NonNull TradesBean tradesBean) {
        // Shows one trade in its own focusable window and returns that window. This path does not
        // touch itemViews or popupWindow.
        trade = tradesBean;
        // The category value is used below as the number of decimal places for the open and close
        // prices when it is positive.
        int index = ProductSymbolIconUtils.getInstance().getCategory(tradesBean.getSymbol());
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_trade_result_dialog, null);
        WidgetCommonPopupWindow.Builder builder = new WidgetCommonPopupWindow.Builder(activity);
        builder.customView(view);
        builder.width(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.focusable();
        final WidgetCommonPopupWindow window = builder.build();

        TextView mViewBg = view.findViewById(R.id.view_bg);
        // Tapping the background dismisses this window; failures are ignored.
        mViewBg.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                try {
                    window.dismiss();
                } catch (Exception ex) {

                }
            }
        });

        ImageView mViewImgProductIcon = view.findViewById(R.id.view_img_product_icon);
        TextView mViewProductName = view.findViewById(R.id.view_product_name);
        TextView mViewProductRate = view.findViewById(R.id.view_product_rate);
        TextView mViewTradeId = view.findViewById(R.id.view_trade_id);

        final LottieAnimationView lottieAnimationView = view.findViewById(R.id.result_loading_dialog);

        // The animation keeps running until layoutTradeLine cancels it or the window is dismissed.
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
        String imgSymbol = tradesBean.getSymbol();
        String name = tradesBean.getName();
        String rate = tradesBean.getGrossProfit();
        String tradeId = String.valueOf(tradesBean.getPositionId());

        if (!TextUtils.isEmpty(imgSymbol)) {
            mViewImgProductIcon.setImageResource(ProductSymbolIconUtils.getInstance().getIconRes(imgSymbol));
        }

        if (!TextUtils.isEmpty(name)) {
            mViewProductName.setText(name);
        }

        if (!TextUtils.isEmpty(rate)) {

            // Example: "0.855" rounds HALF_DOWN to 0.85, times 100 is 85.00, and setScale(0) gives
            // "85%". The plain setScale(0) never needs rounding because the value is a whole
            // number at that point.
            BigDecimal result = new BigDecimal(rate).setScale(2, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(100)).setScale(0);
            mViewProductRate.setText(result.toString() + "%");
        }

        if (!TextUtils.isEmpty(tradeId)) {
            mViewTradeId.setText(tradeId);
        }

        double close = tradesBean.getClosePrice();
        String closeStr;
        // With a positive scale, the exact binary value of the double is rounded HALF_DOWN.
        // Example: 1.23456 at scale 3 becomes "1.235", which splits into "1." and "235". Otherwise
        // StringUtil formats it.
        if (index > 0) {
            BigDecimal bb = new BigDecimal(close);
            closeStr = bb.setScale(index, BigDecimal.ROUND_HALF_DOWN).toString();
        } else {
            closeStr = StringUtil.formattingDouble(close);
        }

        double open = tradesBean.getOpenPrice();
        String openStr;
        if (index > 0) {
            BigDecimal bb = new BigDecimal(open);
            openStr = bb.setScale(index, BigDecimal.ROUND_HALF_DOWN).toString();
        } else {
            openStr = StringUtil.formattingDouble(open);
        }

        TextView tvOpenPrice = view.findViewById(R.id.view_opening_quote);
        TextView tvOpenPriceEnd = view.findViewById(R.id.view_opening_quote_end);
        String[] partsOpen = splitPriceParts(openStr);
        tvOpenPrice.setText(partsOpen[0]);
        tvOpenPriceEnd.setText(partsOpen[1]);

        TextView tvClosePrice = view.findViewById(R.id.view_closing_quote);
        TextView tvClosePriceEnd = view.findViewById(R.id.view_closing_quote_end);
        String[] partsClose = splitPriceParts(closeStr);
        tvClosePrice.setText(partsClose[0]);
        tvClosePriceEnd.setText(partsClose[1]);

        TextView tvMProfit = view.findViewById(R.id.tv_profit_title);
        TextView tvStatus = view.findViewById(R.id.view_closing_status);
        TextView tvOpenTime = view.findViewById(R.id.view_opening_time);
        ImageView mIconView = view.findViewById(R.id.view_icon);

        // buySell 1 selects the call icon; every other value gets the put icon.
        if (tradesBean.getBuySell() == 1) {
            mIconView.setImageResource(R.mipmap.icon_order_call);
        } else {
            mIconView.setImageResource(R.mipmap.icon_order_put);
        }

        ImageView viewDelete = view.findViewById(R.id.view_icon_delete);
        viewDelete.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                try {
                    window.dismiss();
                } catch (Exception ex) {
                }
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // the single result window carries no account mode, so no close event is logged
            private final int modelType = -99;

            @Override
            public void onDismiss() {
                // Cancels only if the animation is still running.
                if (lottieAnimationView.isAnimating()) {
                    lottieAnimationView.cancelAnimation();
                    if (modelType == 11){
                        BuriedTool.getInstance().logEvent("down_order_result_real",
                                "main",
                                "click",
                                "close dialog_real, trade no:" + tradeId);
                    }else if (modelType == 10){
                        BuriedTool.getInstance().logEvent("down_order_result_demo",
                                "main",
                                "click",
                                "close dialog_demo, trade no:" + tradeId);
                    }
                }
            }
        });

        // The single window uses the seconds-with-milliseconds format; stacked cards use the
        // month/day variant.
        String openVal = TimeUtil.formattingSecondsSSS(tradesBean.getOrderTimestamp());
        tvOpenTime.setText(openVal);

        TextView tvClosingTime = view.findViewById(R.id.view_closing_time);
        String settleVal = TimeUtil.formattingSecondsSSS(tradesBean.getSettleTimestamp());
        tvClosingTime.setText(settleVal);

        TextView mViewAmount = view.findViewById(R.id.view_amount);
        TextView mViewWin = view.findViewById(R.id.tv_income);

        double amount = tradesBean.getAmount();
        // new BigDecimal(double) takes the double's exact binary value, so the HALF_DOWN rounding
        // to cents acts on that value and not on a decimal literal.
        BigDecimal bigAmount = new BigDecimal(amount);
        BigDecimal finalAmount = bigAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN);
        mViewAmount.setText(String.format("%s %s", currency, StringUtil.decimalFormat(finalAmount.toString())));
        TextView mViewProfit = view.findViewById(R.id.view_profit);
        String result = tradesBean.getResultAmount();
        if (TextUtils.isEmpty(result))
            result = "0";
        BigDecimal bigResult = new BigDecimal(result);
        BigDecimal finalResult = bigResult.setScale(2, BigDecimal.ROUND_HALF_DOWN);
        // Profit is payout minus stake, both rounded to cents. Example: payout 18.50, stake 10.00
        // gives +8.50. The absolute value is formatted and the sign is added by hand, so zero
        // shows as "+".
        BigDecimal profit = finalResult.subtract(finalAmount).setScale(2);
        StringBuilder strProfit = StringUtil.decimalFormat(profit.abs().toString());
        if (profit.compareTo(BigDecimal.ZERO) < 0){
            mViewProfit.setText(String.format("-%s%s", currency, strProfit));
        }else {
            mViewProfit.setText(String.format("+%s%s", currency, strProfit));
        }
        mViewWin.setText(String.format("%s %s", currency, StringUtil.decimalFormat(finalResult.toString())));
        // Sets the default colour, which the result -1 branch below can replace.
        mViewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg));

        String finalLever = getResString(R.string.tv_profit);

        tvMProfit.setText(finalLever);
        // Result 1 shows the correct status. Result -1 with a zero payout shows incorrect in red,
        // and -1 with a nonzero payout shows the lever text. Any other result leaves the layout's
        // own status text.
        if (tradesBean.getResult() == 1) {
            tvStatus.setText(getResString(R.string.tv_correct_2));
        }

        if (tradesBean.getResult() == -1) {
            if (finalResult.compareTo(BigDecimal.ZERO) == 0){
                tvStatus.setText(getResString(R.string.tv_incorrect_2));
                mViewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_view_bg_red));
            }else {
                tvStatus.setText(getResString(R.string.tv_lever_2));
                mViewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg));
            }
        }
        try {
            // Shown centred over parent; a show failure is only printed, and the window is still
            // returned.
            window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return window;
    }

    /**
     * Raw list of the stacked card views in insertion order. Index 0 is the oldest card, which the
     * background tap removes, and the last element is the newest card, which showResultItem fills.
     */
    public ArrayList itemViews = new ArrayList();

    /**
     * 展示多条数据的 PopupWindow
     */
    public final void showResultItem(@NonNull Context activity, final View parent, @NonNull TradesBean tradesBean, int modelRealBalance, String strEvent, String strPage) {
        // Adds a trade as a card to the shared stack, creating the window for the first card, then
        // fills that card, applies its stacking margin and logs the display. Every exception is
        // caught and printed.
        try {
            if (itemViews == null)
                return;
            // A list left over from a window that is no longer showing is discarded. After this, a
            // non-empty list means the window is showing.
            if (popupWindow != null && !popupWindow.isShowing()){
                itemViews.clear();
            }
            if (itemViews.size() > 0){
                // A trade whose positionId matches a card's tag is already on screen, so the call
                // returns without adding a card or logging.
                for (Object val: itemViews) {
                    View mModelView = (View)val;
                    if (mModelView == null || mModelView.getTag() == null || !(mModelView.getTag() instanceof TradesBean))
                        continue;
                    if (((TradesBean)mModelView.getTag()).getPositionId() == tradesBean.getPositionId())
                        return;
                }
            }
            // Adds to the existing container at child index 0 rather than appending it as the
            // first card is.
            if (itemViews.size() > 0 && popupWindow != null) { //两条及两条以上
                if (popupWindow.isShowing()) {

                    View view = LayoutInflater.from(activity).inflate(R.layout.pop_trade_result_dialog_item, null);
                    RelativeLayout viewLayout = popupWindow.getContentView().findViewById(R.id.view_container);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    if (viewLayout != null) {
                        viewLayout.addView(view,0,layoutParams);
                        itemViews.add(view);
                    }
                }
            } else { //初创
                // Starts a fresh stack: the list is cleared, any showing window is dismissed, and
                // a new full-screen focusable window replaces the field.
                itemViews.clear();

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                View viewP = LayoutInflater.from(activity).inflate(R.layout.pop_trade_result_container_dialog, null);
                popupWindow = new PopupWindow(viewP, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                TextView mViewBg = viewP.findViewById(R.id.view_bg);
                mViewBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A background tap removes the oldest card. The logged trade id is the
                        // tradesBean captured when this window was created, so it stays the first
                        // trade's id even after that card is gone.
                        if (itemViews != null && itemViews.size() > 0) {
                            removeResultView((View) itemViews.get(0));
                            // modelRealBalance 11 logs the real-account event and 10 the demo
                            // event; other values log nothing.
                            if (modelRealBalance == 11) {
                                BuriedTool.getInstance().logEvent("down_order_result_real",
                                        "main",
                                        "click",
                                        "close dialog_real, trade no:" + tradesBean.getPositionId());
                            }else if (modelRealBalance == 10){
                                BuriedTool.getInstance().logEvent("down_order_result_demo",
                                        "main",
                                        "click",
                                        "close dialog_demo, trade no:" + tradesBean.getPositionId());
                            }
                        }
                    }
                });

                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Cancels any card animation still running and empties the list, so the
                        // next showResultItem call starts a new stack.
                        if (itemViews != null && itemViews.size() > 0) {
                            for (Object val : itemViews) {
                                View view = (View) val;
                                final LottieAnimationView lottieAnimationView = view.findViewById(R.id.result_loading_dialog);
                                if (lottieAnimationView != null && lottieAnimationView.isAnimating() == true) {
                                    lottieAnimationView.cancelAnimation();
                                }
                            }
                            itemViews.clear();
                        }
                    }
                });

                View view = LayoutInflater.from(activity).inflate(R.layout.pop_trade_result_dialog_item, null);

                RelativeLayout viewLayout = viewP.findViewById(R.id.view_container);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (viewLayout != null) {
                    // The first card is appended; if the container is missing, no card is tracked.
                    viewLayout.addView(view,layoutParams);
                    itemViews.add(view);
                }
            }

            int index = ProductSymbolIconUtils.getInstance().getCategory(tradesBean.getSymbol());

            // Both branches append the new card at the end of the list, so the last element is the
            // card to fill here.
            View view = (View) itemViews.get(itemViews.size() - 1);
            // The tag carries the trade for the duplicate positionId check at the top of this
            // method.
            view.setTag(tradesBean);

            LinearLayout layoutShowButton = view.findViewById(R.id.layout_show_button);
            ImageView imgButton = view.findViewById(R.id.img_button);

            final LottieAnimationView lottieAnimationView = view.findViewById(R.id.result_loading_dialog);

            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();

            ImageView mViewImgProductIcon = view.findViewById(R.id.view_img_product_icon);
            TextView mViewProductName = view.findViewById(R.id.view_product_name);
            TextView mViewProductRate = view.findViewById(R.id.view_product_rate);
            TextView mViewTradeId = view.findViewById(R.id.view_trade_id);

            String imgSymbol = tradesBean.getSymbol();
            String name = tradesBean.getName();
            String rate = tradesBean.getGrossProfit();
            final String tradeId = String.valueOf(tradesBean.getPositionId());

            if (!TextUtils.isEmpty(imgSymbol)) {
                mViewImgProductIcon.setImageResource(ProductSymbolIconUtils.getInstance().getIconRes(imgSymbol));
            }

            if (!TextUtils.isEmpty(name)) {
                mViewProductName.setText(name);
            }

            if (!TextUtils.isEmpty(rate)) {
                BigDecimal result = new BigDecimal(rate).setScale(2, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(100)).setScale(0);
                mViewProductRate.setText(result.toString() + "%");
            }

            if (!TextUtils.isEmpty(tradeId)) {
                mViewTradeId.setText(tradeId);
            }

            // The "show again" preference is stored per user id and defaults to true when nothing
            // is saved yet.
            boolean isShowItem = SPUtils.getBoolean("user_order_result_dialog_show" + UserManager.getInstance().getUserEntity().getUserId(), true);

            imgButton.setSelected(isShowItem);
            updateShowStatus(view, !isShowItem);
            imgButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's selected state mirrors the preference. Example: when it is
                    // selected, false is stored, every card's button is deselected, and each card
                    // shows the "do not show again" status.
                    boolean isSelected = v.isSelected();
                    SPUtils.putBoolean("user_order_result_dialog_show" + UserManager.getInstance().getUserEntity().getUserId(), !isSelected);

                    try {

                        // Every card in the stack is updated, not only the tapped one, so all
                        // cards agree with the single stored preference.
                        for (Object val : itemViews) {
                            View view = (View) val;

                            ImageView imgButton = view.findViewById(R.id.img_button);
                            imgButton.setSelected(!isSelected);
                            updateShowStatus(view, isSelected);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            double close = tradesBean.getClosePrice();
            String closeStr;
            // Uses the same price scaling as showResultWindow: a positive category value is the
            // HALF_DOWN decimal scale, and otherwise StringUtil formats the price.
            if (index > 0) {
                BigDecimal bb = new BigDecimal(close);
                closeStr = bb.setScale(index, BigDecimal.ROUND_HALF_DOWN).toString();
            } else {
                closeStr = StringUtil.formattingDouble(close);
            }

            double open = tradesBean.getOpenPrice();
            String openStr;
            if (index > 0) {
                BigDecimal bb = new BigDecimal(open);
                openStr = bb.setScale(index, BigDecimal.ROUND_HALF_DOWN).toString();
            } else {
                openStr = StringUtil.formattingDouble(open);
            }

            TextView tvOpenPrice = view.findViewById(R.id.view_opening_quote);
            TextView tvOpenPriceEnd = view.findViewById(R.id.view_opening_quote_end);
            String[] partsOpen = splitPriceParts(openStr);
            tvOpenPrice.setText(partsOpen[0]);
            tvOpenPriceEnd.setText(partsOpen[1]);

            TextView tvClosePrice = view.findViewById(R.id.view_closing_quote);
            TextView tvClosePriceEnd = view.findViewById(R.id.view_closing_quote_end);
            String[] partsClose = splitPriceParts(closeStr);
            tvClosePrice.setText(partsClose[0]);
            tvClosePriceEnd.setText(partsClose[1]);

            TextView tvMProfit = view.findViewById(R.id.tv_profit_title);
            TextView tvStatus = view.findViewById(R.id.view_closing_status);
            TextView tvOpenTime = view.findViewById(R.id.view_opening_time);
            ImageView mIconView = view.findViewById(R.id.view_icon);

            if (tradesBean.getBuySell() == 1) {
                mIconView.setImageResource(R.mipmap.icon_order_call);
            } else {
                mIconView.setImageResource(R.mipmap.icon_order_put);
            }

            ImageView viewDelete = view.findViewById(R.id.view_icon_delete);
            // The delete button keeps its own card in its tag, so removeResultView removes exactly
            // that card wherever it sits in the stack.
            viewDelete.setTag(view);
            viewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (lottieAnimationView.isAnimating()) {
                            lottieAnimationView.cancelAnimation();
                        }

                        removeResultView((View) viewDelete.getTag());

                        // modelRealBalance 11 logs a real-account close and 10 a demo close; other
                        // values log nothing.
                        if (modelRealBalance == 11){
                            BuriedTool.getInstance().logEvent("down_order_result_real",
                                    "main",
                                    "click",
                                    "close dialog_real, trade no:" + tradeId);
                        }else if (modelRealBalance == 10){
                            BuriedTool.getInstance().logEvent("down_order_result_demo",
                                    "main",
                                    "click",
                                    "close dialog_demo, trade no:" + tradeId);
                        }
                    } catch (Exception ex) {

                    }
                }
            });

            // Cards show month and day with the time, unlike the single window.
            String openVal = TimeUtil.formattingMMMDDSecondsSSS(tradesBean.getOrderTimestamp());
            tvOpenTime.setText(openVal);

            TextView tvClosingTime = view.findViewById(R.id.view_closing_time);
            String settleVal = TimeUtil.formattingMMMDDSecondsSSS(tradesBean.getSettleTimestamp());
            tvClosingTime.setText(settleVal);

            TextView mViewAmount = view.findViewById(R.id.view_amount);
            TextView mViewWin = view.findViewById(R.id.tv_income);

            double amount = tradesBean.getAmount();
            BigDecimal bigAmount = new BigDecimal(amount);
            BigDecimal finalAmount = bigAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            mViewAmount.setText(String.format("%s %s", currency, StringUtil.decimalFormat(finalAmount.toString())));

            TextView mViewProfit = view.findViewById(R.id.view_profit);
            String result = tradesBean.getResultAmount();
            if (TextUtils.isEmpty(result))
                result = "0";
            BigDecimal bigResult = new BigDecimal(result);
            BigDecimal finalResult = bigResult.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            // Same payout-minus-stake profit as the single window. Example: payout 0.00, stake
            // 5.00 gives -5.00, shown as "-" followed by currency and "5.00".
            BigDecimal profit = finalResult.subtract(finalAmount).setScale(2);
            StringBuilder strProfit = StringUtil.decimalFormat(profit.abs().toString());
            if (profit.compareTo(BigDecimal.ZERO) < 0){
                mViewProfit.setText(String.format("-%s%s", currency, strProfit));
            }else {
                mViewProfit.setText(String.format("+%s%s", currency, strProfit));
            }
            mViewWin.setText(String.format("%s %s", currency, StringUtil.decimalFormat(finalResult.toString())));

            mViewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg));

            String finalLever = getResString(R.string.tv_profit);

            tvMProfit.setText(finalLever);
            if (tradesBean.getResult() == 1) {
                tvStatus.setText(getResString(R.string.tv_correct_2));
            }

            // A -1 result with zero payout is shown as incorrect in red; a nonzero payout gets the
            // lever text with the default colour.
            if (tradesBean.getResult() == -1) {
                if (finalResult.compareTo(BigDecimal.ZERO) == 0){
                    tvStatus.setText(getResString(R.string.tv_incorrect_2));
                    mViewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_view_bg_red));
                }else {
                    tvStatus.setText(getResString(R.string.tv_lever_2));
                    mViewProfit.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg));
                }
            }

            if (itemViews.size() > 0) {
                LinearLayout layoutBg = view.findViewById(R.id.layout_view);
                ViewGroup.MarginLayoutParams viewGroup = (ViewGroup.MarginLayoutParams) layoutBg.getLayoutParams();


                final int POSITION_OVER_OFF_SET = 20;
                // XBuffer is multiplied by zero, so the left margin is always 0.
                int XBuffer = itemViews.size() * 0;
                // Each card is raised 20 pixels per card already stacked beneath it. Example: with
                // three cards tracked, the new card gets a top margin of -40; the first card gets
                // 0.
                int YBuffer = -((itemViews.size() - 1) * POSITION_OVER_OFF_SET);
                viewGroup.setMargins(-XBuffer, YBuffer, 0, 0);

                // Copies the computed margins into new LinearLayout params and centres the card.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewGroup);
                layoutParams.gravity = Gravity.CENTER;

                layoutBg.setLayoutParams(layoutParams);
            }

            // The window is shown only for the first card; later cards go into the window that is
            // already showing.
            if (!popupWindow.isShowing()) {
                try {
                    popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The display event is logged for each card that is actually added, never for a
            // duplicate positionId.
            BuriedTool.getInstance().logEventWithAction(strPage, "main",
                    "loadComplete",
                    "show_result_dialog, trade no:" + tradesBean.getPositionId(), TagBeanM.getInstance().nextToStringJson(strEvent));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks the string up through the application's resources so static callers need no Context,
     * and returns an empty string if the lookup fails.
     */
    public static String getResString(int resString) {
        try {
            Resources mResources = BaseApplication.getInstance().getResources();
            String mResultString = mResources.getString(resString);
            return mResultString;
        } catch (Exception ex) {

        }
        return "";
    }
}
