/*
 * Receives the install referrer setup result, then reads, reports and caches the referrer details
 * on a new thread. Work starts only while the activity is neither finishing nor destroyed. The
 * worker appends to the referrerBuilder supplied by the caller and ends the client connection
 * after each read attempt. Codes 1 and 2 are logged with fixed messages, and a lost service
 * connection is logged separately.
 */
package com.obberex.app.bric.activity.start;

import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.tools.event.BuriedTool;

class InstallReferrerListener implements InstallReferrerStateListener {
    public final WelActivity activity;
    public final InstallReferrerClient installReferrerClient;
    public final StringBuilder referrerBuilder;

    /* Reads the install referrer off the main thread and reports the result. */
    class ReferrerResultTask implements Runnable {
        private final int responseCode;

        ReferrerResultTask(int responseCode) {
            this.responseCode = responseCode;
        }

        public void run() {
            int code = this.responseCode;
            String referrerEvent;
            // Code 0 means the connection is ready. If the client is no longer ready, the task
            // returns without logging anything.
            if (code == 0) {
                if (installReferrerClient.isReady()) {
                    try {
                        ReferrerDetails installReferrer = installReferrerClient.getInstallReferrer();
                        String referrerUrl = installReferrer.getInstallReferrer();
                        long referrerClickTimestampSeconds = installReferrer.getReferrerClickTimestampSeconds();
                        long installBeginTimestampSeconds = installReferrer.getInstallBeginTimestampSeconds();
                        // A referrer URL longer than 100 characters is cut to its first 100, so a
                        // 250-character URL is reported as 100. A short URL is kept as it is.
                        if (!TextUtils.isEmpty(referrerUrl) && referrerUrl.length() > 100) {
                            referrerUrl = referrerUrl.substring(0, 100);
                        }
                        // The text is appended to the caller's builder, so anything already in it
                        // comes first. A fresh builder yields
                        // "referrerUrl:...,referrerClickTime:...,appInstallTime:...".
                        referrerBuilder.append("referrerUrl:");
                        referrerBuilder.append(referrerUrl);
                        referrerBuilder.append(",referrerClickTime:");
                        referrerBuilder.append(referrerClickTimestampSeconds);
                        referrerBuilder.append(",appInstallTime:");
                        referrerBuilder.append(installBeginTimestampSeconds);
                        referrerEvent = referrerBuilder.toString();
                        // The event text is cached under "GPInstallCacheEvent". The install begin
                        // time in seconds is sent as the event's extra value.
                        SPUtils.putApplyString("GPInstallUploadVersion", "1.9.9");
                        SPUtils.putApplyString("GPInstallCacheEvent", referrerEvent);
                        BuriedTool.getInstance().reportEvent("install_referrer", "install", "response", referrerEvent, String.valueOf(installBeginTimestampSeconds));
                        installReferrerClient.endConnection();
                        Log.v("ooo", referrerEvent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        installReferrerClient.endConnection();
                        BuriedTool instance = BuriedTool.getInstance();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("error:");
                        stringBuilder.append(e.getLocalizedMessage());
                        instance.logEvent("install_referrer", "install", "response", stringBuilder.toString());
                        return;
                    }
                }
                return;
            }
            // Codes other than 0, 1 and 2 end without logging.
            if (code != 1) {
                if (code == 2) {
                    BuriedTool.getInstance().logEvent("install_referrer", "install", "response", "API not available on the current Play Store app.");
                }
                return;
            }
            BuriedTool.getInstance().logEvent("install_referrer", "install", "response", "Connection couldn't be established.");
        }
    }

    public InstallReferrerListener(WelActivity welActivity, InstallReferrerClient installReferrerClient, StringBuilder stringBuilder) {
        this.activity = welActivity;
        this.installReferrerClient = installReferrerClient;
        this.referrerBuilder = stringBuilder;
    }

    public void onInstallReferrerSetupFinished(int responseCode) {
        // If the activity is already closing, the response code is dropped and no thread starts.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            new Thread(new ReferrerResultTask(responseCode)).start();
        }
    }

    public void onInstallReferrerServiceDisconnected() {
        BuriedTool.getInstance().logEvent("install_referrer", "install", "response", "InstallReferrerServiceDisconnected");
    }
}
