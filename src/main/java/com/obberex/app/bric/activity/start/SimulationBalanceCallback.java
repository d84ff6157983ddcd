/*
 * Ends the welcome flow for the simulated account. A BalanceBean reply is stored in TempHolder,
 * and the flow moves on to navigateToHome. Any other outcome shows the reconnect view through
 * WelActivity.showReconnect with code 2, except an invalid token, which restarts loginSimulation.
 * "balanceTotal" is recorded at once on failure and throwable, but on success only for a
 * BalanceBean.
 */
package com.obberex.app.bric.activity.start;

import strings.MessageBuilder;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;

    /**
     * Balance request for the simulated account. It mirrors UserBalanceCallback, but events are tagged
     * "simula". An invalid token arrives as failure data Integer 2 rather than as
     * ErrorType.USER_TOKEN_ERROR.
     */
    class SimulationBalanceCallback implements DataResultCallback {
        public final WelActivity activity;
        public final long startTime;
        public final String tagInfo;

        public SimulationBalanceCallback(WelActivity activity, long startTime, String tagInfo) {
            super();
            this.activity = activity;
            this.startTime = startTime;
            this.tagInfo = tagInfo;
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultFailure(T data) {
            WelActivity.addTiming(activity, "balanceTotal", System.currentTimeMillis() - this.startTime, true);
            String errorInfo;
            // With an invalid token, the login restarts with the same tag. No TagBeanM end call
            // and no reconnect view follow.
            if (data instanceof Integer && ((Integer) data).intValue() == 2) {
                activity.loginSimulation(this.tagInfo);
                BuriedTool.getInstance().logEvent("balance", "welcome", "response", "simula:TokenInvalid");
            } else {
                // A non-empty String payload is used as it is. An empty String, null or any other
                // type gives "response balance failed". For example, failure data "" logs
                // "simula:response balance failed".
                errorInfo = "response balance failed";
                if (data instanceof String) {
                    errorInfo = (String) data;
                    if (TextUtils.isEmpty(errorInfo)) {
                        errorInfo = "response balance failed";
                    }
                }

                String logTag = TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
                WelActivity.showReconnect(activity, 2, errorInfo, logTag);
                BuriedTool.getInstance().logEvent("balance", "welcome", "response", MessageBuilder.concat("simula:", errorInfo));
            }
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultSuccess(T data) {
            String errorInfo;
            if (data instanceof BalanceBean) {
                // The balance is stored in TempHolder before timing, logging and navigateToHome,
                // in that order.
                TempHolder.getInstance().balance = ((BalanceBean) data);
                BuriedTool.getInstance().logEvent("balance", "welcome", "response", "simula");
                WelActivity.addTiming(activity, "balanceTotal", System.currentTimeMillis() - this.startTime, true);
                activity.navigateToHome(this.tagInfo);
            } else {
                // This path records no timing and shows the fixed text "response simubalance
                // none". Here errorInfo holds the TagBeanM log tag, not an error text.
                errorInfo = TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
                WelActivity.showReconnect(activity, 2, "response simubalance none", errorInfo);
                BuriedTool.getInstance().logEvent("balance", "welcome", "response", "simula:fail");
            }
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String tag) {
            WelActivity.addTiming(activity, "balanceTotal", System.currentTimeMillis() - this.startTime, true);
            String errorInfo;
            // A Throwable gives its localized message as it is. A String gives itself unless
            // empty. An empty String or any other payload gives "response balance error".
            if (data instanceof Throwable) {
                errorInfo = ((Throwable) data).getLocalizedMessage();
            } else if (data instanceof String) {
                errorInfo = (String) data;
                if (TextUtils.isEmpty(errorInfo)) {
                    errorInfo = "response balance error";
                }
            } else {
                errorInfo = "response balance error";
            }

            String logTag = TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
            WelActivity.showReconnect(activity, 2, errorInfo, logTag);
            // checkServiceUpgrade runs only on this throwable path, after the reconnect view is
            // shown.
            ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
            BuriedTool.getInstance().logEvent("balance", "welcome", "response", MessageBuilder.concat("simula:", errorInfo));
        }
    }
