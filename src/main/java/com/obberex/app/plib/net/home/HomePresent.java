/*
 * Adds order queries and socket control to OSUserPresent. The two query methods pick an OrderPView
 * request by login state and a type code. The socket methods act through the objects returned by
 * SocketPresent.getInstance and OSSocketManage.getInstance, keeping executors, timestamps and
 * runnables on those objects. Chart requests and heartbeat start send and schedule nothing unless
 * the socket is already connected, and startHeartbeat replaces any executors an earlier call left
 * running.
 */
package com.obberex.app.plib.net.home;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.plib.net.socket.SocketContract;
import com.obberex.app.plib.net.socket.SocketPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.os_presenter.OrderPView;
import com.gn.app.netlib.os_socket.OSSocketManage;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HomePresent<T> extends OSUserPresent {


    /**
     * 查询订单数据
     *
     */
    public final void queryOrder(T o, int queryType, DataResultCallback c) {

        OrderPView orderView = new OrderPView();
        // Logged-in users get queryCurrentTimeLine only for type 10 and queryCurrentTimeLineDirect
        // for any other value; logged-out users always get queryCurrentTimeLine, whatever the
        // type.
        if (UserManager.getInstance().isLogin()) {

            if (10 == queryType) {
                orderView.queryCurrentTimeLine(o, c);

            } else {
                orderView.queryCurrentTimeLineDirect(o, c);

            }
        } else {
            orderView.queryCurrentTimeLine(o, c);
        }
    }


    /**
     * 查询订单详情
     */
    public final void queryOrderDetail(T inRequest, int queryPos, DataResultCallback c) {
        OrderPView orderView = new OrderPView();
        // Same split as queryOrder: logged in, 10 uses queryOrderHistory and any other value uses
        // queryOrderList, while logged out always uses queryOrderHistory.
        if (UserManager.getInstance().isLogin()) {

            if (10 == queryPos) {
                orderView.queryOrderHistory(inRequest, c);
            } else {
                orderView.queryOrderList(inRequest, c);

            }
        } else {
            orderView.queryOrderHistory(inRequest, c);
        }
    }

    /**
     * chart data . request
     */
    public final void requestChartData(SocketContract.View view, String mEncode, int times, String producrIdC) {

        SocketPresent present = SocketPresent.getInstance(view);
        // When the socket is not connected the request is dropped without notifying the view.
        if (OSSocketManage.getInstance().isConnected()) {
            try {

                JSONObject subMessage = new JSONObject();
                subMessage.put("symbol", mEncode);
                subMessage.put("interval", times);
                subMessage.put("productId", producrIdC);
                subMessage.put("version", "1.0");
                // A payload of symbol "ABC", interval 60, productId "7" and version "1.0" is
                // wrapped as a QUOTATION_HIS request with mark -1.
                JSONObject object = present.buildRequestWithMark("QUOTATION_HIS", subMessage, -1L);
                OSSocketManage.getInstance().sendMessage(object);
                // Zeroes lastSendTime on the shared SocketPresent once the message is handed to
                // the socket.
                present.lastSendTime = 0;

                if (present.view != null)
                    present.view.logEvent("chart_data", "request", mEncode);

            } catch (Exception e) {
                // A JSONException from put or any send failure is logged to the view as "error:"
                // plus its message, and nothing is retried.
                OSSocketManage.getInstance();
                e.getMessage();

                if (present.view != null)
                    present.view.logEvent("chart_data", "request", "error:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * 停止连接
     */
    public final void stopSocket(SocketContract.View view) {

        SocketPresent.getInstance(view);
        // Closes the connection held by the OSSocketManage instance.
        OSSocketManage.getInstance().closeConnection();
    }

    public final void startHeartbeat(SocketContract.View view) {

        SocketPresent present = SocketPresent.getInstance(view);
        if (OSSocketManage.getInstance().isConnected()) {

            try {

                // Shuts down and drops the earlier checker, so a repeated call does not leave it
                // running beside the new one.
                if (present.heartExecutor != null) {
                    if (!present.heartExecutor.isShutdown()) {
                        present.heartExecutor.shutdownNow();
                    }
                    present.heartExecutor = null;
                }
                // A fresh executor starts with all three timestamps reset to 0 before its first
                // tick.
                present.heartExecutor = Executors.newSingleThreadScheduledExecutor();
                present.lastQuotationTime = 0;
                present.lastHeartbeatTime = 0;
                present.lastDataTime = 0;
                if (present.checkHeartRunnable == null)
                    present.checkHeartRunnable = present.new CheckHeartRunnable();

                if (present.view != null)
                    present.view.logEvent("startCheckHeart", "loadComplete", "");
                // CheckHeartRunnable is created once and reused; it runs immediately, then 1
                // second after each run ends.
                present.heartExecutor.scheduleWithFixedDelay(present.checkHeartRunnable, 0, 1, TimeUnit.SECONDS);
            } catch (Exception e) {
                if (present.view != null)
                    present.view.logEvent("startCheckHeart", "loadComplete", "error:" + e.getLocalizedMessage());
            }

            /***
             *  创建心跳包
             */
            OSSocketManage.getInstance().shutdownExecutor();
            // The OSSocketManage scheduler is replaced by a new one that runs HeartRunnable as
            // reconnectTask immediately and then 5 seconds after each run ends; a scheduling
            // exception is swallowed.
            if (present.heartRunnable == null)
                present.heartRunnable = present.new HeartRunnable();
            OSSocketManage manage = OSSocketManage.getInstance();
            SocketPresent.HeartRunnable heartRunnable = present.heartRunnable;
            if (heartRunnable != null) {
                manage.shutdownExecutor();
                manage.reconnectTask = heartRunnable;
                ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
                manage.scheduler = service;
                if (service != null) {
                    try {
                        service.scheduleWithFixedDelay(manage.reconnectTask, 0, 5, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        // 调度失败时忽略
                    }
                }
            }

            if (present.view != null) {
                String productSymbol = present.view.getProductSymbol();
                // With no product symbol the view is told it is disconnected; otherwise the
                // product choice and user change are sent, and the terminal type result is
                // discarded.
                if (TextUtils.isEmpty(productSymbol)) {
                    present.view.onDisconnected();
                } else {
                    present.view.getTerminalType();
                    present.requestProductChoose(productSymbol);
                    present.sendUserChange();
                }
            }

            // Runs whether or not a view is attached.
            present.sendBuriedInfo();


        }
    }

}
