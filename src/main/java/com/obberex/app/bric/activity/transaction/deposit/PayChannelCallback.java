/*
 * Handles the response of the deposit pay-channel request for a DepositActivity and picks the next
 * deposit step. On success the channel's open flag decides the path: "1" hides the loading and
 * either opens the UPI flow for "sabpay" or asks for a mobile number, while any other value goes
 * straight to order creation. Failures and thrown errors hide the loading and log the error JSON
 * for the request tag through BuriedTool. Only a failure given as a String is also shown to the
 * user.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.DepositChannel;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;

    class PayChannelCallback implements DataResultCallback {
        public final DepositActivity activity;
        /**
         * This key is passed to hideLoadingAndLog, createOrder and TagBeanM.endErrorToStringJson,
         * so their entries belong to this one request.
         */
        public final String requestTag;
        /**
         * The only constructor sets this to false, and it is passed unchanged to each activity
         * call. The local string openFlag in onDataResultSuccess is a separate value read from the
         * response.
         */
        public final boolean openFlag;

        public PayChannelCallback(DepositActivity activity, String requestTag) {
            this.activity = activity;
            this.requestTag = requestTag;
            this.openFlag = false;
        }

        public final <T> void onDataResultSuccess(T data) {
            // The raw result is logged before it is checked, so even an unusable response is
            // recorded.
            BuriedTool.getInstance().logEvent("pay_channel", "deposit", "response", "pay_channel:" + data.toString());
            try {
                String payType, openFlag;
                boolean flag;
                // Only a DepositChannel result is acted on; any other type leaves the callback
                // without a step.
                if (data instanceof DepositChannel) {
                    DepositChannel depositChannel = (DepositChannel) data;
                    payType = depositChannel.getPayChannel();
                    openFlag = depositChannel.getOpenFlag();
                    // Only the exact string "1" counts as open; null, "0" or any other value takes
                    // the createOrder branch.
                    flag = "1".equals(openFlag);
                    if (flag) {
                        // The loading is hidden only on this branch; createOrder gets the request
                        // tag instead.
                        activity.hideLoadingAndLog(this.requestTag);
                        // The equals call on the literal handles a null payType, which goes to the
                        // mobile number dialog.
                        if ("sabpay".equals(payType)) {
                            activity.openCompleteUpi(payType, activity.selectedPayType.getChannelCode(), this.openFlag);
                        } else {
                            activity.showMobileInputDialog(this.openFlag, payType, this.requestTag);
                        }
                    } else {
                        activity.createOrder(payType, activity.selectedPayType.getChannelCode(), this.openFlag, true, this.requestTag);
                        return;
                    }
                }
            } catch (Exception exception) {
                // This is reached by any exception thrown above, for instance when selectedPayType
                // is null. It hides the loading and logs the error as pay_channel_exception.
                activity.hideLoadingAndLog(this.requestTag);
                String nextToStringJson = TagBeanM.getInstance().endErrorToStringJson(this.requestTag);
                BuriedTool.getInstance().logEventWithAction("pay_channel", "deposit", "response", "pay_channel_exception", nextToStringJson);
            }
        }

        public final <T> void onDataResultFailure(T data) {
            activity.hideLoadingAndLog(this.requestTag);
            String errorToStringJson = TagBeanM.getInstance().endErrorToStringJson(this.requestTag);
            // A Throwable is only logged with its localized message. A String is also shown as a
            // notification. Any other type only ends the loading.
            if (data instanceof Throwable) {
                BuriedTool.getInstance().logEventWithAction("req_pay_channel", "deposit", "response", "failed:" + ((Throwable) data).getLocalizedMessage(), errorToStringJson);
            } else if (data instanceof String) {
                OSTradeApp.instance.showNotificationInGroup((String) data, false, null);
                BuriedTool.getInstance().logEventWithAction("req_pay_channel", "deposit", "response", "failed:" + data, errorToStringJson);
            }
        }

        /**
         * This matches onDataResultFailure, except that a String message is logged and never shown
         * to the user.
         */
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
            activity.hideLoadingAndLog(this.requestTag);
            String errorToStringJson = TagBeanM.getInstance().endErrorToStringJson(this.requestTag);
            if (data instanceof Throwable) {
                BuriedTool.getInstance().logEventWithAction("req_pay_channel", "deposit", "response", "failed:" + ((Throwable) data).getLocalizedMessage(), errorToStringJson);
            } else if (data instanceof String) {
                BuriedTool.getInstance().logEventWithAction("req_pay_channel", "deposit", "response", "failed:" + data, errorToStringJson);
            }
        }
    }
