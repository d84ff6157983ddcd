/*
 * Minimal SocketContract.View used in the welcome flow to time the socket login from the moment it
 * is built. Both login callbacks record "socketTime" and log a "connect_socket" event, and they
 * share activity.stateFlag to decide whether a failure is timed. Deposit pushes go to EventTool on
 * the UI thread, and errors go to Firebase Crashlytics. The other view callbacks do nothing.
 */
package com.obberex.app.bric.activity.start;

import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.plib.net.socket.SocketContract;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

    class SocketTimingView implements SocketContract.View {
    public final WelActivity activity;
    /**
     * Both login callbacks record now minus this as "socketTime". They pass false as the last
     * addTiming argument, where the HTTP callbacks in this package pass true.
     */
    public final long startTime;

    public SocketTimingView(WelActivity activity, long startTime) {
        super();
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final String getProductSymbol() {
        return null;
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final String getScreenSize() {
        // The screen size is taken from BuriedNewTool rather than measured here.
        return BuriedNewTool.getInstance().getScreenSize();
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final int getTerminalType() {
        return 0;
    }

    /**
     * Log requests from the socket layer are dropped; this view logs its own events directly
     * through BuriedTool.
     */
    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void logEvent(String name, String page, String action) {
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void onDisconnected() {
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void dismissLoading() {
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void setReconnecting(boolean isReconnecting) {
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showDepositPush(Object bean) {
        // Push handling receives the activity, so it is posted with runOnUiThread, and
        // bean.toString() runs there on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                EventTool.getInstance().handlePushInfos(activity, bean.toString());
            }
        });
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showDepositResult(Object obj) {
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showError(Exception e) {
        // Socket errors are only recorded in Crashlytics; no message or reconnect view is shown.
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showLoginFail() {
        // The failed-login timing is posted to the UI thread, where stateFlag is checked. The
        // event itself is logged immediately.
        activity.runOnUiThread(new SocketFailTimingTask(this));
        BuriedTool.getInstance().logEvent("connect_socket", "welcome", "response", "connect error:LOGIN_FAIL");
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showLoginSuccess() {
        // stateFlag is set before timing so a later failed-login Runnable skips recording.
        // Success records on the calling thread.
        activity.stateFlag = true;
        WelActivity.addTiming(activity, "socketTime", System.currentTimeMillis() - startTime, false);
        // The success event is logged after the timing is recorded; a failure logs "connect
        // error:LOGIN_FAIL" instead.
        BuriedTool.getInstance().logEvent("connect_socket", "welcome", "response", "socket is ok");
    }

    /**
     * The product, quotation, settlement and withdrawal callbacks from here down are empty, so
     * such messages have no effect on this view.
     */
    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showProductChoose() {
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showProductPush(String obj) {
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showQuotation(Object obj) {
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showQuotationHistory(Object obj) {
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showSettlement(Object obj) {
    }

    @Override  // com.obberex.app.plib.net.socket.SocketContract$View
    public final void showWithdrawalResult(String text) {
    }
}
