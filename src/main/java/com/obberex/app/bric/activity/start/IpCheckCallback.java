package com.obberex.app.bric.activity.start;

import strings.MessageBuilder;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_other.IpBean;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedTool;

    /**
     * Result of the IP country check started at val$startTime. Every path first records "ipTime".
     * It then either shows the net-limit dialog or runs checkAppVersion followed by
     * loginSimulation.
     */
    class IpCheckCallback implements DataResultCallback {
        public final WelActivity self;
        public final long val$startTime;
        public final String val$tagInfo;

        public IpCheckCallback(WelActivity activity, long startTime, String tagInfo) {
            super();
            this.self = activity;
            this.val$startTime = startTime;
            this.val$tagInfo = tagInfo;
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultFailure(T data) {
            WelActivity.addTiming(self, "ipTime", System.currentTimeMillis() - this.val$startTime, true);
            BuriedTool.getInstance().logEvent("country_limit", "welcome", "response", MessageBuilder.newBuilder("ip_check_failed:").append(data.toString()).toString());
            if (self.isUsingProxyOrVpn()) {
                WelActivity.showNetLimitDialog(self, this.val$tagInfo);
            } else {
                self.checkAppVersion();
                self.loginSimulation(this.val$tagInfo);
            }
            // Only the failure and throwable paths start PingCheckTask on a background thread.
            // Success does not.
            new Thread(new PingCheckTask(self)).start();
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultSuccess(T data) {
            WelActivity.addTiming(self, "ipTime", System.currentTimeMillis() - this.val$startTime, true);
            if (data instanceof IpBean) {
                IpBean ipBean = (IpBean) data;
                String flag = ipBean.getFlag();
                // country is stored before branching, so it is set even when the limit dialog is
                // shown.
                self.country = ipBean.getCountry();
                BuriedTool.getInstance().logEvent("country_limit", "welcome", "response", MessageBuilder.appendAndFinish(MessageBuilder.builderOf("ip_check_result:", flag, ", countryLocation:"), self.country, ", source: ip_check_back"));
                // Flag "1" always blocks and "2" always proceeds, whatever the proxy state. Any
                // other flag falls back to the proxy/VPN check.
                if ("1".equals(flag)) {
                    WelActivity.showNetLimitDialog(self, this.val$tagInfo);
                } else if ("2".equals(flag)) {
                    self.checkAppVersion();
                    self.loginSimulation(this.val$tagInfo);
                } else if (self.isUsingProxyOrVpn()) {
                    WelActivity.showNetLimitDialog(self, this.val$tagInfo);
                } else {
                    self.checkAppVersion();
                    self.loginSimulation(this.val$tagInfo);
                }
            } else {
                // For non-IpBean data, a String is logged as the reason and anything else as
                // "state not 0". The proxy/VPN check then decides.
                String message = data instanceof String ? (String) data : "state not 0";
                BuriedTool.getInstance().logEvent("country_limit", "welcome", "response", MessageBuilder.concat("fail:", message));
                if (self.isUsingProxyOrVpn()) {
                    WelActivity.showNetLimitDialog(self, this.val$tagInfo);
                } else {
                    self.checkAppVersion();
                    self.loginSimulation(this.val$tagInfo);
                }
            }
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String tag) {
            WelActivity.addTiming(self, "ipTime", System.currentTimeMillis() - this.val$startTime, true);
            BuriedTool.getInstance().logEvent("country_limit", "welcome", "response", MessageBuilder.concat("ip_check_error:", tag));
            if (self.isUsingProxyOrVpn()) {
                WelActivity.showNetLimitDialog(self, this.val$tagInfo);
            } else {
                self.checkAppVersion();
                self.loginSimulation(this.val$tagInfo);
            }
            new Thread(new PingCheckTask(self)).start();
            // Only the throwable path also asks ServiceFixUtils to check for a service upgrade.
            ServiceFixUtils.getInstance(self).checkServiceUpgrade();
        }
    }
