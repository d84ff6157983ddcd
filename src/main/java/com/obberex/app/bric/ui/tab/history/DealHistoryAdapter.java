/*
 * Fills each row of a trade history list from TradesBean items, formatting prices, stake, payout
 * and a percentage rate, and picks one of two row layouts from the trade's result code. A result
 * of 0 shows the open layout, with a seconds countdown, a circular progress ring, no click handler
 * and no touch effect. Any other result shows close times, a result label, the payout and the net
 * gain or loss, and makes the row clickable. Because RecyclerView reuses holders, each bind resets
 * the visibility, listener, touch effect and icon that an earlier trade may have left. setItems
 * replaces the whole list and redraws every row.
 */
package com.obberex.app.bric.ui.tab.history;

import common.MessageBuilder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.baselib.view.other.CircleBarView;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.iterface.RecycleItemClickListener;
import com.obberex.app.bric.util.ProductSymbolIconUtils;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.util.List;

/**
 * T is unchecked: rows are filled only when the item is a TradesBean, and any other item leaves
 * every text empty and shows the call icon.
 */
public class DealHistoryAdapter<T> extends RecyclerView.Adapter {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is null after setItems(null).
     */
    public List<T> items;
    /**
     * May be null; the click handler checks it before passing on a position.
     */
    public RecycleItemClickListener listener;

    public DealHistoryAdapter(List<T> items, RecycleItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Rounds a price to the digit count that ProductSymbolIconUtils returns for the symbol. new
     * BigDecimal(double) keeps the exact binary value, and ROUND_HALF_DOWN rounds an exact tie
     * toward zero, so 1.5 with zero digits gives 1 and 2.5 gives 2.
     */
    public final String formatValue(double value, String symbol) {
        int digits = ProductSymbolIconUtils.getInstance().getCategory(symbol);
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(digits, BigDecimal.ROUND_HALF_DOWN);
        return bd.toString();
    }

    /**
     * Both branches store the argument itself, so the adapter shares the caller's list, and
     * notifyDataSetChanged rebinds all visible rows.
     */
    public final void setItems(List<T> items) {
        if (items != null) {
            this.items = items;
        } else {
            this.items = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        String error = "";
        int resultCode;

        String resultStr = "";
        String id, title, openTime, openPrice, closePrice, amount, income;
        // These defaults stay for items that are not TradesBean, so the shared setText calls at
        // the end show empty text.
        id = title = openTime = openPrice = closePrice = amount = income = "";
        int progressNum;

        Object target = items.get(position);

        // Clears a scale effect left by a settled trade that was bound to this recycled holder
        // before; only the settled branch applies it again.
        ViewTouchEfficacyController.getInstance().removeTouchEffect(viewHolder.itemLayout);

        // Defaults to 1, so rows without a TradesBean get the call icon; only -1 selects the put
        // icon.
        int direction = 1;

        if (target instanceof TradesBean) {

            TradesBean tradesBean = (TradesBean) target;
            id = tradesBean.getName();

            direction = tradesBean.getBuySell();

            final String symbol = tradesBean.getSymbol();
            openPrice = formatValue(tradesBean.getOpenPrice(), symbol);
            closePrice = formatValue(tradesBean.getClosePrice(), symbol);

            amount = StringUtil.decimalFormat(tradesBean.getAmount() + "").toString();

            openTime = TimeUtil.formattingSecondsSSS(tradesBean.getOrderTimestamp());

            title = tradesBean.getPositionId() + "";
            resultCode = tradesBean.getResult();
            BigDecimal grossProfit = new BigDecimal(tradesBean.getGrossProfit());
            // Rate as a whole percentage: a gross profit of 0.85 becomes 85 and is shown as 85%.
            error = grossProfit.multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_DOWN) + "%";

            String returnAmount;
            String incomeSettle = "";
            String closeTime;
            String closeTime2;

            // Result 0 selects the open layout; every other code, including -1, is treated as
            // settled.
            if (resultCode == 0) {
                // Order still open: show the remaining seconds as a countdown
                int m = 60;
                int n = tradesBean.getInterval();
                // Integer arithmetic over a 60-second window: with 15 seconds left, (60 - 15) *
                // 100 / 60 = 75, so the ring fills as time runs out.
                progressNum = ((m - n) * 100 / m);

                viewHolder.progressBar.setProgressNum(progressNum, 0);

                // Pads single-digit seconds, so 7 gives 00:07 and 42 gives 00:42.
                if (n < 10) {
                    viewHolder.time.setText("00:" + "0" + n);
                } else {
                    viewHolder.time.setText("00:" + n);
                }

                // The net calculation further down still runs on this zero payout, which gives
                // minus the stake.
                returnAmount = "0";
                viewHolder.closeLayout.setVisibility(View.GONE);
                viewHolder.time.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.dateTime.setVisibility(View.GONE);
                viewHolder.profitLayout.setVisibility(View.INVISIBLE);
                viewHolder.arrow.setVisibility(View.GONE);
                viewHolder.tradeIdLayout.setVisibility(View.VISIBLE);
                viewHolder.incomeLayout.setVisibility(View.GONE);
                viewHolder.tradeId.setText(title);
                // Removes a click listener that a settled trade may have set on this recycled
                // holder, so open trades are not clickable.
                viewHolder.itemLayout.setOnClickListener(null);

            } else {

                returnAmount = StringUtil.decimalFormat(tradesBean.getResultAmount() + "").toString();
                closeTime = TimeUtil.formattingSecondsSSS(tradesBean.getSettleTimestamp());

                // The close time is multiplied by 1000L, so the conversion to milliseconds runs in
                // long arithmetic.
                closeTime2 = TimeUtil.getMMDD(tradesBean.getCloseTime() * 1000L);

                String date = TimeUtil.getHHMMSS(tradesBean.getCloseTime() * 1000L);

                // The label and the red colour are defaults; only a draw or a result other than -1
                // replaces the colour.
                viewHolder.earningTitle.setText(BaseApplication.getInstance().getResources().getString(R.string.tv_profit));
                viewHolder.earning.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg_red));

                // Result -1 starts with the incorrect label and keeps it unless the check below
                // finds a non-zero payout.
                if (tradesBean.getResult() == -1) {

                    resultStr = BaseApplication.getInstance().getResources().getString(R.string.tv_incorrect_2);
                    String val = tradesBean.getResultAmount();

                    if (!TextUtils.isEmpty(val)) {
                        BigDecimal bigDecimal;
                        try {
                            bigDecimal = new BigDecimal(val);
                            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                            // A non-zero result amount on a lost order is shown as a draw
                            if (bigDecimal.compareTo(BigDecimal.ZERO) != 0) {
                                resultStr = BaseApplication.getInstance().getResources().getString(R.string.tv_lever_2);
                                viewHolder.earning.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg));
                            }
                        } catch (NumberFormatException exception) {
                            // An amount that cannot be parsed is reported to Crashlytics, and the
                            // row keeps the incorrect label and the red colour.
                            FirebaseCrashlytics.getInstance().recordException(exception);
                        }
                    }
                } else {
                    resultStr = BaseApplication.getInstance().getResources().getString(R.string.tv_correct_2);
                    viewHolder.earning.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.chart_color_result_bg));
                }

                viewHolder.closeTime.setText(closeTime);
                viewHolder.closeLayout.setVisibility(View.VISIBLE);
                viewHolder.time.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.profitLayout.setVisibility(View.VISIBLE);
                viewHolder.dateTime.setVisibility(View.VISIBLE);
                viewHolder.dateTime.setText(date + "\n" + closeTime2);

                // Reads the holder's adapter position at click time, not the bound position, so a
                // row that has moved still reports its current index. A negative value, which
                // RecyclerView returns when the holder has no position, is ignored.
                viewHolder.itemLayout.setOnClickListener(new ViewOnClickBaseListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (listener != null && holder != null) {
                            if (holder.getAdapterPosition() >= 0) {
                                listener.onItemClick(holder.getAdapterPosition());
                            }
                        }
                    }
                });


                LinearLayout linearLayout = viewHolder.itemLayout;
                ViewTouchEfficacyController.getInstance().applyScaleEffect(linearLayout);

                viewHolder.tradeIdLayout.setVisibility(View.GONE);
                viewHolder.incomeLayout.setVisibility(View.VISIBLE);
                viewHolder.income.setText(CurrencyManage.getInstance().getCurrency() + returnAmount);
                viewHolder.arrow.setVisibility(View.VISIBLE);
            }

            // Zero or a negative id clears the icon, so a recycled holder does not keep the
            // previous trade's image.
            if (tradesBean.getImgId() > 0) {
                viewHolder.icon.setImageResource(tradesBean.getImgId());
            } else {
                viewHolder.icon.setImageDrawable(null);
            }

            // Net result is payout minus stake, rounded to two places, with the sign written
            // before the currency. A payout of 185 on a stake of 100 gives +, then the currency,
            // then decimalFormat of 85.00. A payout of 0 on 100 gives -, then the currency, then
            // decimalFormat of 100.00.
            if (!TextUtils.isEmpty(returnAmount)) {
                String result = StringUtil.getParseNumberValue(returnAmount);
                BigDecimal b1 = new BigDecimal(result);
                BigDecimal b2 = new BigDecimal(tradesBean.getAmount());
                BigDecimal remainder = b1.subtract(b2).setScale(2, BigDecimal.ROUND_HALF_DOWN);

                if (remainder.compareTo(BigDecimal.ZERO) >= 0) {
                    incomeSettle = MessageBuilder.create("+").append(CurrencyManage.getInstance().getCurrency()).append(StringUtil.decimalFormat(remainder.toString())).toString();
                } else {
                    incomeSettle = MessageBuilder.create("-").append(CurrencyManage.getInstance().getCurrency()).append(StringUtil.decimalFormat(remainder.abs().toString())).toString();
                }
            }
            income = incomeSettle;
            // closeStatus is set only for TradesBean items, so any other item keeps the text the
            // holder last showed.
            viewHolder.closeStatus.setText(resultStr);
        }
        // These calls run for every item; for an item that is not a TradesBean they write the
        // empty defaults.
        viewHolder.rate.setText(error);
        viewHolder.openTime.setText(openTime);
        viewHolder.title.setText(id);
        viewHolder.openPrice.setText(openPrice);
        viewHolder.closePrice.setText(closePrice);
        // The currency symbol is prepended even when amount is empty.
        viewHolder.amount.setText(CurrencyManage.getInstance().getCurrency() + amount);
        viewHolder.earning.setText(income);
        int imgId = direction == -1 ? R.mipmap.icon_order_put : R.mipmap.icon_order_call;
        viewHolder.stateImage.setImageResource(imgId);

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // passing the parent still lets the layout params from view_item_history apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_history, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Looks up each child view of view_item_history once per holder, so binding does not search
     * the view tree every time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        public TextView title, rate;
        public ImageView stateImage;
        public TextView openPrice, closePrice, earning, amount, openTime;
        public LinearLayout incomeLayout, closeLayout, profitLayout, tradeIdLayout;
        public TextView income, closeTime;
        public TextView dateTime;
        public TextView tradeId;

        public TextView earningTitle;
        public TextView closeStatus;
        public TextView time;
        public TextView arrow;
        public CircleBarView progressBar;
        public ImageView icon;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.layout_item);
            title = view.findViewById(R.id.tv_title);
            rate = view.findViewById(R.id.tv_rate);
            stateImage = view.findViewById(R.id.img_state);
            incomeLayout = view.findViewById(R.id.layout_income);
            RelativeLayout progressLayout = view.findViewById(R.id.layout_progress);
            progressBar = view.findViewById(R.id.circle_progress);
            closeStatus = view.findViewById(R.id.tv_close_statue);
            amount = view.findViewById(R.id.tv_amount);
            earning = view.findViewById(R.id.tv_earning);
            earningTitle = view.findViewById(R.id.tv_earning_title);
            openPrice = view.findViewById(R.id.tv_open_price);
            openTime = view.findViewById(R.id.tv_open_time);
            icon = view.findViewById(R.id.img_icon);
            closeLayout = view.findViewById(R.id.layout_close);
            profitLayout = view.findViewById(R.id.layout_profit);
            arrow = view.findViewById(R.id.tv_arrow);
            closePrice = view.findViewById(R.id.tv_close_price);
            closeTime = view.findViewById(R.id.tv_close_time);
            time = view.findViewById(R.id.tv_time);
            dateTime = view.findViewById(R.id.tv_date_time);
            tradeIdLayout = view.findViewById(R.id.layout_trade_id);
            tradeId = view.findViewById(R.id.tv_trade_id);
            incomeLayout = view.findViewById(R.id.layout_income);
            income = view.findViewById(R.id.tv_income);
            closeStatus = view.findViewById(R.id.tv_close_statue);
        }

    }


}
