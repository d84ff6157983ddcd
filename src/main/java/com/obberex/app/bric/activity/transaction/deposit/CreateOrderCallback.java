/*
 * Handles the server's reply to a deposit order creation request started from DepositActivity,
 * writing every result straight into that activity's fields. A failure shows either the server's
 * message or, when the result carries amount limits, a limit dialog whose buttons reload the pay
 * channels. A throwable shows a generic deposit error. On success with a live activity, the order
 * is stored, analytics params are filled, a PTMModelBean is built, payment starts through a UPI
 * app lookup or PayPresent, and an order time status query follows. If the activity is already
 * finishing, the created order is reported as invalid instead, and each path closes the tag's
 * tracking through TagBeanM.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.req.ReqInvalidAppInfo;
import com.obberex.app.bric.req.ReqOrderTimeStatus;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.UPICheckUtils;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.ui.view.dialog.DialogAlert;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.pdata.pay.PayPresent;

import java.util.ArrayList;
import java.util.HashMap;

import text.MessageBuilder;

class CreateOrderCallback implements DataResultCallback {
    public final DepositActivity activity;
    /**
     * Used only for analytics: the tracking tag string and the channel_code event param, which is
     * skipped when this is empty.
     */
    public final String channelCode;
    /**
     * Only the exact string "1" selects the branch that starts a 60-second LinkWaitTimer and keeps
     * the processing dialog open. Any other value, null included, closes that dialog at once.
     */
    public final String reCheckFlag;
    /**
     * Keys the TagBeanM tracking session, and is also handed on to loadPayChannels,
     * UpiAppSelectCallback and startDeposit so later steps log under the same session.
     */
    public final String tag;
    /**
     * Forwarded unchanged to startDeposit or UpiAppSelectCallback to choose whether the payment
     * opens in a web view.
     */
    public final boolean withWebView;

    @Override
    public final <T> void onDataResultFailure(T result) {
        // Resets the wait time and remembered amount and dismisses every loading, processing and
        // install UI, so a later attempt starts clean. The same reset is repeated in the throwable
        // path and in the non-bean success path.
        activity.linkWaitTime = 0L;
        activity.lastDepositAmount = "";
        activity.hideLoading();
        activity.cancelProcessingDialog();
        activity.cancelInstallDialog();
        activity.cancelInstallTimer();
        String tagJson;
        // A String result is a server message shown as is. The close-loading step is logged with
        // nextToStringJson before the error end is logged with endErrorToStringJson.
        if (result instanceof String) {
            String closeJson = TagBeanM.getInstance().nextToStringJson(tag);
            BuriedTool.getInstance().logEventWithAction("create_order_close_loading", "deposit", "response", "close loading", closeJson);
            String message = (String) result;
            OSTradeApp.instance.showNotificationInGroup(message, false, null);
            tagJson = TagBeanM.getInstance().endErrorToStringJson(tag);
            BuriedTool.getInstance().logEventWithAction("create_order", "deposit", "response", MessageBuilder.format("failed:", message), tagJson);
        } else {
            DepositOrderCreateBean bean;
            // Here the failure result carries the channel's amount limits rather than a usable
            // order.
            if (result instanceof DepositOrderCreateBean) {
                tagJson = TagBeanM.getInstance().nextToStringJson(tag);
                BuriedTool.getInstance().logEventWithAction("create_order_close_loading", "deposit", "response", "close loading", tagJson);
                bean = (DepositOrderCreateBean) result;
                String content = "";
                String maxAmount = bean.getMaxAmount();
                String minAmount = bean.getMinAmount();
                String showName = "";
                if (activity.selectedPayType != null) {
                    showName = activity.selectedPayType.getShowName();
                }

                // The dialog's start and completion are both logged with the channel name and the
                // two limits. An empty showName in these logs means selectedPayType was null.
                BuriedTool.getInstance().logEvent("deposit_amount_limit_dialog", "deposit", "loadStart", MessageBuilder.formatStart("channel:", showName, ", maxValue:", maxAmount, ", minValue:").append(minAmount).toString());
                final DialogAlert alert = new DialogAlert(activity);
                // The maximum takes priority. With max "50000" and min "100", only the maximum
                // text is used. With neither limit set, content stays empty and the dialog shows
                // only its title and button.
                if (!TextUtils.isEmpty(maxAmount)) {
                    content = String.format(activity.getAppResources().getString(R.string.tv_maximum_payment_alert), showName, maxAmount);
                } else if (!TextUtils.isEmpty(minAmount)) {
                    content = String.format(activity.getAppResources().getString(R.string.tv_minimum_payment_alert), showName, minAmount);
                }

                alert.setContent(activity.getAppResources().getString(R.string.tv_payment_exeeds_limit), content, null, activity.getAppResources().getString(R.string.tv_i_know));
                // Both dismiss paths cancel the dialog and reload the pay channels with the same
                // tag so the user can pick again. Each listener is skipped when DialogAlert leaves
                // that view null.
                if (alert.closeIconText != null) {
                    alert.closeIconText.setOnClickListener(new ViewOnClickBaseListener() {
                        @Override
                        public final void onViewClick(View view) {
                            alert.cancel();
                            activity.loadPayChannels(true, tag);
                            BuriedTool.getInstance().logSimpleEvent("close", "deposit_amount_limit_dialog", "click");
                        }
                    });
                }

                if (alert.buttonLayout != null) {
                    alert.buttonLayout.setOnClickListener(new ViewOnClickBaseListener() {
                        @Override
                        public final void onViewClick(View view) {
                            alert.cancel();
                            activity.loadPayChannels(true, tag);
                            BuriedTool.getInstance().logSimpleEvent("i_know", "deposit_amount_limit_dialog", "click");
                        }
                    });
                }

                alert.show();
                String endJson = TagBeanM.getInstance().endErrorToStringJson(tag);
                BuriedTool.getInstance().logEventWithAction("deposit_amount_limit_dialog", "deposit", "loadComplete", MessageBuilder.formatStart("channel:", showName, ", maxValue:", maxAmount, ", minValue:").append(minAmount).toString(), endJson);
            } else {
                tagJson = TagBeanM.getInstance().endErrorToStringJson(tag);
                BuriedTool.getInstance().logEventWithAction("create_order_close_loading", "deposit", "response", "failed", tagJson);
            }
        }

    }

    @Override
    public final <T> void onDataResultSuccess(T result) {
        String tagJson;
        // The activity's UI is used only while it is neither destroyed nor finishing. Otherwise
        // the outer else reports the new order as invalid.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (result instanceof DepositOrderCreateBean) {
                // The order is stored on the activity, and the rest of this method reads it back
                // through activity.orderBean.
                activity.orderBean = (DepositOrderCreateBean) result;
                MyNotificationManager.getInstance().updatePendingShow(true);
                activity.cancelInstallTimer();
                // Any earlier UPI countdown is cancelled before the new 60000 ms LinkWaitTimer
                // replaces it, so only one countdown is kept on the activity. UPI_APP orders are
                // also appended to the ORDER_INVALID_LIST preference list.
                if ("1".equals(reCheckFlag)) {
                    BuriedTool.getInstance().logEvent("create_order", "deposit", "response", MessageBuilder.start("mCurrentSelectChannel:").append(activity.selectedPayType.getCheckUpiAppFlag()).toString());
                    activity.linkWaitTime = 60000L;
                    activity.cancelUpiTimer();
                    activity.upiCountDown = new LinkWaitTimer(activity, activity.linkWaitTime);
                    activity.upiCountDown.start();
                    if ("UPI_APP".equals(activity.orderBean.getOpenUrlType())) {
                        SPUtils.addListValue("ORDER_INVALID_LIST", activity.orderBean.getOrderid());
                    }
                } else {
                    activity.cancelProcessingDialog();
                }

                // For example, order "A1", channel code "X" and pay channel "Y" give "order
                // no:A1,channel code:X,pay channel:Y".
                activity.trackingTag = MessageBuilder.start("order no:").append(activity.orderBean.getOrderid()).append(",channel code:").append(channelCode).append(",pay channel:").append(activity.orderBean.getChannel()).toString();
                BuriedTool.getInstance().logEvent("create_order", "deposit", "response", "" + activity.orderBean.getOrderid());
                // The map is created lazily and then reused, so a key from an earlier order stays
                // until it is overwritten. Empty values are skipped rather than put.
                if (activity.eventParams == null) {
                    activity.eventParams = new HashMap();
                }

                String value = activity.orderBean.getOrderid();
                if (!TextUtils.isEmpty(value)) {
                    activity.eventParams.put("order_no", value);
                }

                if (!TextUtils.isEmpty(channelCode)) {
                    activity.eventParams.put("channel_code", channelCode);
                }

                value = activity.orderBean.getChannel();
                if (!TextUtils.isEmpty(value)) {
                    activity.eventParams.put("pay_channel", value);
                }

                BuriedNewTool.getInstance().trackEvent("202", null, activity.eventParams);
                activity.orderBean.setFirstCall(true);
                // Copies the order fields the payment flow reads, so both the UPI branch and
                // PayPresent work from the same model.
                final PTMModelBean payModel = new PTMModelBean();
                payModel.setOrderid(activity.orderBean.getOrderid());
                payModel.setMid(activity.orderBean.getMid());
                payModel.setTxnToken(activity.orderBean.getTxnToken());
                payModel.setApiurl(activity.orderBean.getApiurl());
                payModel.setParam(activity.orderBean.getParam());
                payModel.setCallbackurl(activity.orderBean.getCallbackurl());
                payModel.setChannel(activity.orderBean.getChannel());
                payModel.setPayUParamBean(activity.orderBean.getPayUParam());
                payModel.setAmount(activity.orderBean.getAmount());
                payModel.setWebFlag(activity.orderBean.getWebFlag());
                payModel.setWebUrl(activity.orderBean.getWeburl());
                // The loading view is hidden one second later, and only if the activity has not
                // been destroyed by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (!activity.isActivityDestroyed()) {
                            activity.hideLoading();
                        }

                    }
                }, 1000L);
                tagJson = TagBeanM.getInstance().nextToStringJson(tag);
                BuriedTool.getInstance().logEventWithAction("create_order_close_loading", "deposit", "response", "close loading", tagJson);
                // These locals capture the order and constructor values that the UPI branch passes
                // into its callbacks.
                final String openType = activity.orderBean.getOpenType();
                final String channel = activity.orderBean.getChannel();
                final boolean openWithWebView = withWebView;
                final String requestTag = tag;
                EventTool.getInstance().logFirebaseEvent(activity, "deposit_back_success");
                // Created on first use with the activity's payView and reused for later orders.
                if (activity.payPresent == null) {
                    activity.payPresent = new PayPresent(activity.payView);
                }

                String trackLabel;
                // Cashfree SDK orders opened as OPEN_SDK first query installed UPI apps and let
                // the user pick one through UpiAppSelectCallback. All other channels start the
                // payment directly.
                if ("cashfree_sdk".equals(channel) && "OPEN_SDK".equals(openType)) {
                    // True only when the model's web flag is exactly "1".
                    boolean webFlag = "1".equals(payModel.getWebFlag());
                    UpiAppSelectCallback clickCallback = new UpiAppSelectCallback(activity, payModel, openType, channel, openWithWebView, requestTag);
                    trackLabel = MessageBuilder.join("order id:", payModel.getOrderid(), ",paymethod:");
                    // The checker is created once and kept on the activity for later orders.
                    if (activity.pendingUpiChecker == null) {
                        activity.pendingUpiChecker = new UPICheckUtils();
                    }

                    // Known UPI app packages and their icons, filled once
                    if (activity.reservedListThree.size() == 0 || activity.reservedListTwo.size() == 0) {
                        // Both lists are cleared and refilled together, because they are parallel:
                        // index i of reservedListThree is a package name and index i of
                        // reservedListTwo is its icon. Refilling only one would break the pairing.
                        activity.reservedListThree.clear();
                        activity.reservedListTwo.clear();
                        activity.reservedListThree.add("in.org.npci.upiapp");
                        activity.reservedListTwo.add(R.mipmap.upi_bhim);
                        activity.reservedListThree.add("com.dreamplug.androidapp");
                        activity.reservedListTwo.add(R.mipmap.upi_cred);
                        activity.reservedListThree.add("in.amazon.mShop.android.shopping");
                        activity.reservedListTwo.add(R.mipmap.upi_amazon);
                        activity.reservedListThree.add("com.google.android.apps.nbu.paisa.user");
                        activity.reservedListTwo.add(R.mipmap.upi_gp);
                        activity.reservedListThree.add("com.phonepe.app");
                        activity.reservedListTwo.add(R.mipmap.upi_phonepe);
                        activity.reservedListThree.add("net.one97.paytm");
                        activity.reservedListTwo.add(R.mipmap.upi_ptm);
                    }

                    // The checker receives the activity's two parallel lists as the same list
                    // objects, not copies. queryUpiApps reports to UpiAppsLoadCallback, which also
                    // holds clickCallback for the user's app choice.
                    UPICheckUtils checker = activity.pendingUpiChecker;
                    checker.packageIds = activity.reservedListThree;
                    checker.sourceIds = activity.reservedListTwo;
                    checker.queryUpiApps(activity, new UpiAppsLoadCallback(activity, payModel, webFlag, clickCallback, trackLabel));
                } else {
                    // Other channels go straight to PayPresent with the open type, channel, model
                    // and web view choice.
                    activity.payPresent.startDeposit(activity, openType, channel, payModel, openWithWebView, requestTag);
                }

                // The order time status query is sent on both payment paths, right after payment
                // is started.
                BuriedTool.getInstance().logEvent("order_time_status", "deposit", "request", MessageBuilder.start("order id:").append(payModel.getOrderid()).toString());
                OSTransactionPresent present = new OSTransactionPresent();
                ReqOrderTimeStatus statusRequest = new ReqOrderTimeStatus();
                statusRequest.setNoNumber(payModel.getOrderid());
                present.queryOrderStatus(statusRequest, new OrderTimeStatusCallback());
            } else {
                // A success whose result is not a DepositOrderCreateBean is treated like a
                // failure: the same reset runs and the result is logged as failed.
                activity.linkWaitTime = 0L;
                activity.lastDepositAmount = "";
                activity.hideLoading();
                activity.cancelProcessingDialog();
                activity.cancelInstallDialog();
                activity.cancelInstallTimer();
                tagJson = TagBeanM.getInstance().endErrorToStringJson(tag);
                BuriedTool.getInstance().logEventWithAction("create_order_close_loading", "deposit", "response", "failed", tagJson);
            }
        } else {
            // No UI is touched here. A created order id is sent as a one-item list through
            // requestInvoice, and OrderIdStatusCallback receives that id for the reply.
            DepositOrderCreateBean bean = result instanceof DepositOrderCreateBean ? (DepositOrderCreateBean) result : null;
            if (bean != null) {
                // The activity is gone, so the created order is reported as invalid
                String orderId = bean.getOrderid();
                ArrayList<String> orderNos = new ArrayList<>();
                orderNos.add(orderId);
                OSTransactionPresent present = new OSTransactionPresent();
                ReqInvalidAppInfo info = new ReqInvalidAppInfo();
                info.setOrderNos(orderNos);
                present.requestInvoice(info, new OrderIdStatusCallback(orderId));
            }

            tagJson = TagBeanM.getInstance().endErrorToStringJson(tag);
            BuriedTool.getInstance().logEventWithAction("create_order", "deposit", "response", "activity is destroy", tagJson);
        }

    }

    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType type, String errorMessage) {
        activity.linkWaitTime = 0L;
        activity.lastDepositAmount = "";
        // Uses hideLoadingAndLog with the tag instead of hideLoading, unlike the other failure
        // paths.
        activity.hideLoadingAndLog(tag);
        activity.cancelProcessingDialog();
        activity.cancelInstallDialog();
        activity.cancelInstallTimer();
        // The user always sees the generic tv_deposit_error text; errorMessage and result are not
        // shown.
        final String message = activity.getResources().getString(R.string.tv_deposit_error);
        String tagJson = TagBeanM.getInstance().endErrorToStringJson(tag);
        BuriedTool.getInstance().logEventWithAction("create_order", "deposit", "response", MessageBuilder.format("failed:", message), tagJson);
        // On a token error, dismissLoading() runs first and the notification follows 500 ms
        // later. Any other error notifies at once.
        if (type == ErrorType.USER_TOKEN_ERROR) {
            activity.dismissLoading();
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    OSTradeApp.instance.showNotificationInGroup(message, false, null);
                }
            }, 500L);
        } else {
            OSTradeApp.instance.showNotificationInGroup(message, false, null);
        }

        // Every throwable ends with a service upgrade check, as DepositInfoCallback also does on
        // throwables.
        ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
    }

    /**
     * Argument order differs from field order: tag comes second, before reCheckFlag and
     * channelCode.
     */
    CreateOrderCallback(DepositActivity activity, String tag, String reCheckFlag, String channelCode, boolean withWebView) {
        this.activity = activity;
        this.tag = tag;
        this.reCheckFlag = reCheckFlag;
        this.channelCode = channelCode;
        this.withWebView = withWebView;
    }
}
