/*
 * Reacts to chart events on the trade screen. It finishes order loading when the order line
 * appears and requests historical quotes over the socket when the chart's data time expires. It
 * refreshes or refetches the product after chart values update, and it resets the last-sent time
 * when chart data is cleared. The deduplication state, lastSendTime and lastCheckTime, lives on
 * the SocketPresent instance for this fragment.
 */
package com.obberex.app.bric.ui.tab.trade;

import android.view.View;

import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.chart.KChartLayout;
import com.obberex.app.plib.net.socket.SocketContract;
import com.obberex.app.plib.net.socket.SocketPresent;
import com.gn.app.netlib.os_socket.OSSocketManage;

import org.json.JSONObject;

final class TradeChartListener implements KChartLayout.ChartListener {
    public final TradeFragment fragment;

    public TradeChartListener(TradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderShown() {
        fragment.finishOrderLoading("down_order_line_show", "downLineIsShow");
    }

    @Override
    public void onTimeExpired(final long exiredTime) {
        if (fragment.homePresent == null || fragment.product == null) {
            return;
        }
        // A repeat of the last sent start time is suppressed if the previous check was at most
        // 10,000 ms ago. For example, the same time with lastCheckTime 4 s ago returns early, but
        // 12 s ago it sends again. A lastCheckTime of 0 leaves the interval at -1, so the request
        // goes ahead.
        long exTime = SocketPresent.getInstance(fragment).lastSendTime;
        long lastTime = SocketPresent.getInstance(fragment).lastCheckTime;
        if (exTime == exiredTime) {
            long jianGeTime = -1;
            if (lastTime != 0) {
                jianGeTime = System.currentTimeMillis() - lastTime;
            }
            if (jianGeTime != -1 && jianGeTime <= 1000 * 10) {
                //不能连发请求
                return;
            }
        }
        // Both timestamps are recorded before the connection check, so an attempt made while
        // disconnected still counts toward the 10-second suppression.
        long currentTime = System.currentTimeMillis();
        SocketPresent.getInstance(fragment).lastCheckTime = currentTime;
        SocketPresent.getInstance(fragment).lastSendTime = exiredTime;

        String symbol = fragment.product.getSymbol();
        int periodMinutes = fragment.getPeriodMinutes();
        String productId = fragment.product.getProductId();
        SocketPresent present = SocketPresent.getInstance(fragment);
        if (OSSocketManage.getInstance().isConnected()) {
            try {
                JSONObject params = new JSONObject();
                params.put("symbol", symbol);
                params.put("interval", periodMinutes);
                params.put("startTime", exiredTime);
                params.put("productId", productId);
                params.put("version", "1.0");
                // The request asks for the current symbol's history at the current period,
                // starting from the expired time. Exceptions from building or sending it are
                // swallowed, and the log event is written only when the presenter has a view.
                JSONObject request = present.buildRequest("QUOTATION_HIS", params);
                OSSocketManage.getInstance().sendMessage(request);
                SocketContract.View view = present.view;
                if (view != null) {
                    view.logEvent("chart_his", "request", symbol + periodMinutes);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onValueUpdated() {
        if (fragment.isViewDestroyed()) {
            return;
        }
        // The flag is set whenever the view is alive, even when the chart is hidden and nothing
        // else happens.
        fragment.orderDownPending = true;
        if (fragment.binding.layoutChart.getVisibility() == View.VISIBLE) {
            if (TempHolder.getInstance().productLoaded) {
                // The first refresh is delayed 500 ms, and subscribed becomes true only when it
                // runs. Updates arriving within that window each schedule another delayed refresh,
                // and later updates refresh at once.
                if (!fragment.subscribed) {
                    fragment.binding.layoutChart.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fragment.refreshProductUpdate("chartDown_normal");
                            fragment.subscribed = true;
                        }
                    }, 500);
                } else {
                    fragment.refreshProductUpdate("chartDown_productDetail");
                }
            } else {
                //兜底在超过10秒没有返回品种详情时重新获取品种信息
                if (fragment.lastQuoteTime == 0 || System.currentTimeMillis() - fragment.lastQuoteTime > 10000) {
                    fragment.fetchDefaultProduct("chartDown", "");
                    fragment.lastQuoteTime = System.currentTimeMillis();
                    BuriedTool.getInstance().logEvent("close_loading", "main", "loadComplete", "wait product detail");
                }
            }
        }
    }

    @Override
    public void onDataCleared() {
        if (fragment.homePresent != null) {
            // Clearing lastSendTime means the next expiry will not match it unless exiredTime is
            // 0, so that history request is not suppressed.
            SocketPresent.getInstance(fragment).lastSendTime = 0L;
        }
    }
}
