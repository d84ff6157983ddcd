/*
 * Handles the balance request for the logged-in user in the welcome flow. A BalanceBean is stored
 * in TempHolder, and the flow goes to navigateToHome. Other replies end the tag through TagBeanM,
 * show the reconnect view with code 2 and log a "balance" event. A throwable with
 * ErrorType.USER_TOKEN_ERROR instead switches to the simulated account and calls loginSimulation;
 * the failure path never restarts login.
 */
package com.obberex.app.bric.activity.start;

import strings.MessageBuilder;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;

import java.util.Objects;

    class UserBalanceCallback implements DataResultCallback {
        public final WelActivity activity;
        /**
         * Used for "balanceTotal", which failure and throwable record first and success records
         * only with a BalanceBean.
         */
        public final long startTime;
        public final String tagInfo;

        public UserBalanceCallback(WelActivity activity, long startTime, String tagInfo) {
            super();
            this.activity = activity;
            this.startTime = startTime;
            this.tagInfo = tagInfo;
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultFailure(T data) {
            WelActivity.addTiming(activity, "balanceTotal", System.currentTimeMillis() - this.startTime, true);
            // The message is a non-empty String payload, or else "response balance failed". The
            // event logs this message with no prefix.
            String errorInfo = "response balance failed";
            if (data instanceof String) {
                errorInfo = (String) data;
                if (TextUtils.isEmpty(errorInfo)) {
                    errorInfo = "response balance failed";
                }
            }

            String logTag = TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
            WelActivity.showReconnect(activity, 2, errorInfo, logTag);
            BuriedTool.getInstance().logEvent("balance", "welcome", "response", errorInfo);
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultSuccess(T data) {
            // On success, the balance is stored, timing is recorded, the event is logged, and then
            // navigateToHome runs with the same tag.
            if (data instanceof BalanceBean) {
                TempHolder.getInstance().balance = ((BalanceBean) data);
                WelActivity.addTiming(activity, "balanceTotal", System.currentTimeMillis() - this.startTime, true);
                BuriedTool.getInstance().logSimpleEvent("balance", "welcome", "response");
                activity.navigateToHome(this.tagInfo);
            } else {
                // This path records no timing. Its message is any String payload, even an empty
                // one, or else "response balance none", and the event adds a "failed:" prefix. For
                // example, data "x" logs "failed:x" and shows "x" in the reconnect view.
                String logTag = TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
                String errorInfo = "response balance none";
                if (data instanceof String) {
                    errorInfo = (String) data;
                }

                BuriedTool.getInstance().logEvent("balance", "welcome", "response", MessageBuilder.concat("failed:", errorInfo));
                WelActivity.showReconnect(activity, 2, errorInfo, logTag);
            }
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String tag) {
            WelActivity.addTiming(activity, "balanceTotal", System.currentTimeMillis() - this.startTime, true);
            String errorInfo;
            // On an invalid token, UserManager's simulated entity is saved as the current user
            // before loginSimulation runs. The early return skips the TagBeanM end call, the
            // reconnect view and checkServiceUpgrade.
            if (errorType == ErrorType.USER_TOKEN_ERROR) {
                BuriedTool.getInstance().logEvent("logOut", "welcome", "loadComplete", "balance");
                UserInfoBean simulateEntity = UserManager.getInstance().getSimulateEntity();
                UserManager.getInstance().saveUserEntity(simulateEntity);
                // Only checks that BuriedNewTool.getInstance() is not null, and throws
                // NullPointerException if it is, before the simulated login starts.
                Objects.requireNonNull(BuriedNewTool.getInstance());
                activity.loginSimulation(this.tagInfo);
                return;
            }

            // A Throwable contributes its localized message. An empty message or String, or an
            // unknown payload, falls back to "response balance error".
            if (data instanceof Throwable) {
                errorInfo = ((Throwable) data).getLocalizedMessage();
                if (TextUtils.isEmpty(errorInfo)) {
                    errorInfo = "response balance error";
                }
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
            // checkServiceUpgrade runs after the reconnect view is shown and before the event is
            // logged.
            ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
            BuriedTool.getInstance().logEvent("balance", "welcome", "response", errorInfo);
        }
    }
