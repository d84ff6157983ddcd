package com.obberex.app.bric.activity.transaction.deposit;

import android.os.Handler;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.req.ReqOrderTimeStatus;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.pdata.pay.PayPresent;

/**
 * Handles the deposit order-creation response; channelCode is the channel requested by the caller
 * and is only used in orderInfo.
 */
class CompleteUpiActivity$4 implements DataResultCallback {
public final CompleteUpiActivity activity;
public final String channelCode;

public CompleteUpiActivity$4(CompleteUpiActivity activity, String channelCode) {
    this.activity = activity;
    this.channelCode = channelCode;
}

@Override
public final <T> void onDataResultSuccess(T response) {
    // Only continue while the activity is still alive
    if (!activity.isDestroyed() && !activity.isFinishing()) {
        if (response instanceof DepositOrderCreateBean) {
            activity.orderBean = ((DepositOrderCreateBean) response);
            // Example: order id 42, channel code "A" and pay channel "B" give "order no:42,channel
            // code:A,pay channel:B".
            activity.orderInfo = "order no:" + activity.orderBean.getOrderid() + ",channel code:" + channelCode + ",pay channel:" + activity.orderBean.getChannel();
            BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "" + activity.orderBean.getOrderid());
            MyNotificationManager.getInstance().updatePendingShow(true);
            activity.orderBean.setFirstCall(true);
            // Copies the payment fields of the created order into a separate bean, which is what
            // startPay and the status query receive.
            PTMModelBean orderBean = new PTMModelBean();
            orderBean.setOrderid(activity.orderBean.getOrderid());
            orderBean.setMid(activity.orderBean.getMid());
            orderBean.setTxnToken(activity.orderBean.getTxnToken());
            orderBean.setApiurl(activity.orderBean.getApiurl());
            orderBean.setParam(activity.orderBean.getParam());
            orderBean.setCallbackurl(activity.orderBean.getCallbackurl());
            orderBean.setChannel(activity.orderBean.getChannel());
            orderBean.setPayUParamBean(activity.orderBean.getPayUParam());
            orderBean.setAmount(activity.orderBean.getAmount());
            orderBean.setWebFlag(activity.orderBean.getWebFlag());
            orderBean.setWebUrl(activity.orderBean.getWeburl());
            // The loading dialog stays up for 1000 ms after payment starts, and is left alone if
            // the activity was destroyed meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (activity.isActivityDestroyed()) {
                        return;
                    }
                    activity.hideLoadingDialog();
                }
            }, 1000L);
            try {
                EventTool.getInstance().onEvent(activity, "deposit_back_success");
                DepositOrderCreateBean createBean = activity.orderBean;
                if (createBean != null) {
                    // PayPresent is created once and reused for later orders on the same activity.
                    if (activity.payPresent == null) {
                        activity.payPresent = new PayPresent(activity.payListener);
                    }
                    activity.payPresent.startDeposit(activity, createBean.getOpenType(), activity.orderBean.getChannel(), orderBean, false, "depositCall");
                    BuriedTool.getInstance().logEvent("order_time_status", "deposit", "request", "order id:" + orderBean.getOrderid());
                    // The order-time-status query runs only after startPay has been called; its
                    // result is only logged.
                    OSTransactionPresent present = new OSTransactionPresent<>();
                    ReqOrderTimeStatus status = new ReqOrderTimeStatus();
                    status.setNoNumber(orderBean.getOrderid());
                    present.queryOrderStatus(status, new CompleteUpiActivity$8());
                }
            } catch (Exception e) {
                // errors while starting the payment are logged and shown to the user
                BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + e);
                OSTradeApp.instance.showNotificationInGroup(activity.getResources().getString(R.string.tv_deposit_error), false, null);
            }
        }
    } else {
        // A response arriving after the activity is finishing is dropped, so orderBean is not
        // updated and payment is not started.
        BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "activity is destroy");
    }
}

@Override
public final <T> void onDataResultThrowable(T response, ErrorType error, String message) {
    activity.hideLoadingDialog();
    // The server message is not shown; a fixed resource string is used for both the log and the
    // display.
    String errorMessage = activity.getResources().getString(R.string.tv_deposit_error);
    BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + errorMessage);
    // For token errors the loading is dismissed and the toast is delayed 500 ms; other errors go
    // to the notification group.
    if (error == ErrorType.USER_TOKEN_ERROR) {
        activity.dismissLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OSTradeApp.instance.showToast(errorMessage, 1);
            }
        }, 500L);
    } else {
        OSTradeApp.instance.showNotificationInGroup(errorMessage, false, null);
    }
    // Runs for every throwable outcome, whatever the error type.
    ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
}

@Override
public final <T> void onDataResultFailure(T error) {
    activity.hideLoadingDialog();
    // Failures that are not strings only hide the loading dialog, with no message or log.
    if (error instanceof String) {
        String errorMessage = (String) error;
        OSTradeApp.instance.showNotificationInGroup(errorMessage, false, null);
        BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "failed:" + errorMessage);
    }
}
}
