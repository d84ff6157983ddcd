/*
 * Handles the reply to a login request tied to countryDialog and logged as "changeCountryLang". A
 * UserInfoBean with a country is applied through InitPresent and continues through
 * activity.onLoginSuccess. Failure, throwable and a missing country refill the dialog from
 * UserManager's stored entity and show an error. The throwable path records no "simuLoginTotal"
 * timing. Every dialog step is guarded because countryDialog can be null.
 */
package com.obberex.app.bric.activity.start;

import strings.MessageBuilder;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.plib.net.InitPresent;

    class CountryLoginCallback implements DataResultCallback {
        public final WelActivity activity;
        /**
         * Passed to TagBeanM.endErrorToStringJson on error paths and to onLoginSuccess on success.
         */
        public final String tagInfo;
        public final long startTime;

        public CountryLoginCallback(WelActivity activity, String tagInfo, long startTime) {
            super();
            this.activity = activity;
            this.tagInfo = tagInfo;
            this.startTime = startTime;
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultFailure(T data) {
            WelActivity.addTiming(activity, "simuLoginTotal", System.currentTimeMillis() - this.startTime, true);
            // The default is R.string.tv_net_error. Only a String payload replaces it, so null or
            // any other type keeps the default.
            String errorInfo = activity.getResources().getString(R.string.tv_net_error);
            if (data instanceof String) {
                errorInfo = (String) data;
            }

            String logTag = TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
            BuriedTool.getInstance().logEventWithAction("changeCountryLang", "welcome", "response", MessageBuilder.concat("failed:", errorInfo), logTag);
            if (activity.countryDialog != null) {
                activity.countryDialog.applyUserInfo(UserManager.getInstance().getUserEntity(), false);
                activity.countryDialog.showErrorInfo(errorInfo);
            }
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultSuccess(T data) {
            if (data instanceof UserInfoBean) {
                UserInfoBean userInfo = (UserInfoBean) data;
                BuriedNewTool.getInstance().trackEventParams("100", null);
                // A UserInfoBean without a country is treated as an error. The dialog steps and
                // the event happen only when the dialog exists, but timing is recorded either way.
                if (TextUtils.isEmpty(userInfo.getCountry())) {
                    if (activity.countryDialog != null) {
                        String errorInfo = activity.getResources().getString(R.string.tv_net_error);
                        activity.countryDialog.applyUserInfo(UserManager.getInstance().getUserEntity(), false);
                        activity.countryDialog.showErrorInfo(errorInfo);
                        String logTag = TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
                        BuriedTool.getInstance().logEventWithAction("changeCountryLang", "welcome", "response", MessageBuilder.concat("error:", errorInfo), logTag);
                    }

                    WelActivity.addTiming(activity, "simuLoginTotal", System.currentTimeMillis() - this.startTime, true);
                } else {
                    // The order is timing, then InitPresent.applyCountry, then onLoginSuccess with
                    // false. The dialog is filled with the new userInfo and true only when it is
                    // non-null and showing.
                    WelActivity.addTiming(activity, "simuLoginTotal", System.currentTimeMillis() - this.startTime, true);
                    InitPresent.applyCountry(userInfo.getCountry());
                    activity.onLoginSuccess(false, userInfo, this.tagInfo);
                    if (activity.countryDialog != null && activity.countryDialog.isShowing()) {
                        activity.countryDialog.applyUserInfo(userInfo, true);
                    }
                }
            } else {
                // Any other success payload only ends the tag. No timing, event or dialog update
                // follows.
                TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
            }
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String tag) {
            // Ignores data, errorType and tag and always shows tv_net_error. It ends with
            // ServiceFixUtils.checkServiceUpgrade, which the failure path does not call.
            String msg = activity.getResources().getString(R.string.tv_net_error);
            String logTag = TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
            BuriedTool.getInstance().logEventWithAction("changeCountryLang", "welcome", "response", MessageBuilder.concat("error:", msg), logTag);
            if (activity.countryDialog != null) {
                activity.countryDialog.applyUserInfo(UserManager.getInstance().getUserEntity(), false);
                activity.countryDialog.showErrorInfo(msg);
            }

            ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
        }
    }
