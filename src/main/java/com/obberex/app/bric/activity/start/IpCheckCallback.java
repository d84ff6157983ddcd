/*
 * Decides from the IP check reply whether the welcome flow shows the net-limit dialog or goes on.
 * With an IpBean, its flag drives the decision. Otherwise activity.isUsingProxyOrVpn decides. Each
 * path logs a "country_limit" event whose detail names the kind of reply, and the throwable path
 * also calls ServiceFixUtils.checkServiceUpgrade.
 */
package com.obberex.app.bric.activity.start;

import strings.MessageBuilder;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_other.IpBean;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedTool;

    /**
     * Result of the IP country check started at startTime. Every path first records "ipTime".
     * It then either shows the net-limit dialog or runs checkAppVersion followed by
     * loginSimulation.
     */
    class IpCheckCallback implements DataResultCallback {
        public final WelActivity activity;
        public final long startTime;
        /**
         * Passed on to showNetLimitDialog or loginSimulation, whichever path is taken.
         */
        public final String tagInfo;

        public IpCheckCallback(WelActivity activity, long startTime, String tagInfo) {
            super();
            this.activity = activity;
            this.startTime = startTime;
            this.tagInfo = tagInfo;
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultFailure(T data) {
            WelActivity.addTiming(activity, "ipTime", System.currentTimeMillis() - this.startTime, true);
            BuriedTool.getInstance().logEvent("country_limit", "welcome", "response", MessageBuilder.newBuilder("ip_check_failed:").append(data.toString()).toString());
            // A failure carries no country, so only the proxy or VPN check picks the path.
            if (activity.isUsingProxyOrVpn()) {
                WelActivity.showNetLimitDialog(activity, this.tagInfo);
            } else {
                activity.checkAppVersion();
                activity.loginSimulation(this.tagInfo);
            }
            // Only the failure and throwable paths start PingCheckTask on a background thread.
            // Success does not.
            new Thread(new PingCheckTask(activity)).start();
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultSuccess(T data) {
            WelActivity.addTiming(activity, "ipTime", System.currentTimeMillis() - this.startTime, true);
            if (data instanceof IpBean) {
                IpBean ipBean = (IpBean) data;
                String flag = ipBean.getFlag();
                // activity.country is set before the flag is tested, so it holds the reply's
                // country on every IpBean path, including the dialog path.
                activity.country = ipBean.getCountry();
                BuriedTool.getInstance().logEvent("country_limit", "welcome", "response", MessageBuilder.appendAndFinish(MessageBuilder.builderOf("ip_check_result:", flag, ", countryLocation:"), activity.country, ", source: ip_check_back"));
                // Flag "1" always shows the dialog and "2" always continues, whatever the proxy
                // state. Any other flag, including null, falls back to the proxy or VPN check. For
                // example, flag "2" with a VPN on still runs checkAppVersion and then
                // loginSimulation.
                if ("1".equals(flag)) {
                    WelActivity.showNetLimitDialog(activity, this.tagInfo);
                } else if ("2".equals(flag)) {
                    activity.checkAppVersion();
                    activity.loginSimulation(this.tagInfo);
                } else if (activity.isUsingProxyOrVpn()) {
                    WelActivity.showNetLimitDialog(activity, this.tagInfo);
                } else {
                    activity.checkAppVersion();
                    activity.loginSimulation(this.tagInfo);
                }
            } else {
                // A success without an IpBean is handled like a failure. A String payload is
                // logged as the reason, and anything else as "state not 0".
                String message = data instanceof String ? (String) data : "state not 0";
                BuriedTool.getInstance().logEvent("country_limit", "welcome", "response", MessageBuilder.concat("fail:", message));
                if (activity.isUsingProxyOrVpn()) {
                    WelActivity.showNetLimitDialog(activity, this.tagInfo);
                } else {
                    activity.checkAppVersion();
                    activity.loginSimulation(this.tagInfo);
                }
            }
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String tag) {
            WelActivity.addTiming(activity, "ipTime", System.currentTimeMillis() - this.startTime, true);
            // Only the tag argument is logged; data and errorType are not used.
            BuriedTool.getInstance().logEvent("country_limit", "welcome", "response", MessageBuilder.concat("ip_check_error:", tag));
            if (activity.isUsingProxyOrVpn()) {
                WelActivity.showNetLimitDialog(activity, this.tagInfo);
            } else {
                activity.checkAppVersion();
                activity.loginSimulation(this.tagInfo);
            }
            new Thread(new PingCheckTask(activity)).start();
            ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
        }
    }
