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

    /**
     * Result of the simulated login behind the country/language change. Each outcome refreshes
     * countryDialog when one exists. Every path except the throwable one records "simuLoginTotal".
     */
    class CountryLoginCallback implements DataResultCallback {
        public final WelActivity self;
        public final String val$tagInfo;
        public final long val$startTime;

        public CountryLoginCallback(WelActivity activity, String tagInfo, long startTime) {
            super();
            this.self = activity;
            this.val$tagInfo = tagInfo;
            this.val$startTime = startTime;
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultFailure(T data) {
            WelActivity.addTiming(self, "simuLoginTotal", System.currentTimeMillis() - this.val$startTime, true);
            String errorInfo = self.getResources().getString(R.string.tv_net_error);
            if (data instanceof String) {
                errorInfo = (String) data;
            }

            String logTag = TagBeanM.getInstance().endErrorToStringJson(this.val$tagInfo);
            BuriedTool.getInstance().logEventWithAction("changeCountryLang", "welcome", "response", MessageBuilder.concat("failed:", errorInfo), logTag);
            if (self.countryDialog != null) {
                self.countryDialog.applyUserInfo(UserManager.getInstance().getUserEntity(), false);
                self.countryDialog.showErrorInfo(errorInfo);
            }
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultSuccess(T data) {
            // A user with an empty country is treated as a failure. Timing is always recorded, but
            // the dialog update and the log happen only when countryDialog exists.
            if (data instanceof UserInfoBean) {
                UserInfoBean userInfo = (UserInfoBean) data;
                BuriedNewTool.getInstance().trackEventParams("100", null);
                if (TextUtils.isEmpty(userInfo.getCountry())) {
                    if (self.countryDialog != null) {
                        String errorInfo = self.getResources().getString(R.string.tv_net_error);
                        self.countryDialog.applyUserInfo(UserManager.getInstance().getUserEntity(), false);
                        self.countryDialog.showErrorInfo(errorInfo);
                        String logTag = TagBeanM.getInstance().endErrorToStringJson(this.val$tagInfo);
                        BuriedTool.getInstance().logEventWithAction("changeCountryLang", "welcome", "response", MessageBuilder.concat("error:", errorInfo), logTag);
                    }

                    WelActivity.addTiming(self, "simuLoginTotal", System.currentTimeMillis() - this.val$startTime, true);
                } else {
                    WelActivity.addTiming(self, "simuLoginTotal", System.currentTimeMillis() - this.val$startTime, true);
                    // applyCountry runs before onLoginSuccess, which is called with false as its
                    // first argument.
                    InitPresent.applyCountry(userInfo.getCountry());
                    self.onLoginSuccess(false, userInfo, this.val$tagInfo);
                    // On success the dialog is updated only if it is showing. The error paths
                    // update it whenever it is non-null.
                    if (self.countryDialog != null && self.countryDialog.isShowing()) {
                        self.countryDialog.applyUserInfo(userInfo, true);
                    }
                }
            } else {
                // Other payloads end the tag entry but record no timing, log nothing and leave the
                // dialog unchanged.
                TagBeanM.getInstance().endErrorToStringJson(this.val$tagInfo);
            }
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String tag) {
            String msg = self.getResources().getString(R.string.tv_net_error);
            String logTag = TagBeanM.getInstance().endErrorToStringJson(this.val$tagInfo);
            BuriedTool.getInstance().logEventWithAction("changeCountryLang", "welcome", "response", MessageBuilder.concat("error:", msg), logTag);
            if (self.countryDialog != null) {
                self.countryDialog.applyUserInfo(UserManager.getInstance().getUserEntity(), false);
                self.countryDialog.showErrorInfo(msg);
            }

            ServiceFixUtils.getInstance(self).checkServiceUpgrade();
        }
    }
