package com.obberex.app.bric.activity.start;

import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.tools.event.BuriedTool;

class InstallReferrerListener implements InstallReferrerStateListener {
    public final WelActivity val$activity;
    public final InstallReferrerClient val$installReferrerClient;
    public final StringBuilder val$referrerBuilder;

    /* Reads the install referrer off the main thread and reports the result. */
    class ReferrerResultTask implements Runnable {
        private final int responseCode;

        ReferrerResultTask(int responseCode) {
            this.responseCode = responseCode;
        }

        public void run() {
            int code = this.responseCode;
            String str2;
            // 0 means the referrer service connected. A client that is not ready returns without
            // logging anything.
            if (code == 0) {
                if (val$installReferrerClient.isReady()) {
                    try {
                        ReferrerDetails installReferrer = val$installReferrerClient.getInstallReferrer();
                        String installReferrer2 = installReferrer.getInstallReferrer();
                        long referrerClickTimestampSeconds = installReferrer.getReferrerClickTimestampSeconds();
                        long installBeginTimestampSeconds = installReferrer.getInstallBeginTimestampSeconds();
                        // Caps the referrer text at 100 characters. A 250-character referrer keeps
                        // its first 100.
                        if (!TextUtils.isEmpty(installReferrer2) && installReferrer2.length() > 100) {
                            installReferrer2 = installReferrer2.substring(0, 100);
                        }
                        // Fields are appended to the shared builder, not a fresh one. A second
                        // successful read would therefore repeat them after the first.
                        val$referrerBuilder.append("referrerUrl:");
                        val$referrerBuilder.append(installReferrer2);
                        val$referrerBuilder.append(",referrerClickTime:");
                        val$referrerBuilder.append(referrerClickTimestampSeconds);
                        val$referrerBuilder.append(",appInstallTime:");
                        val$referrerBuilder.append(installBeginTimestampSeconds);
                        str2 = val$referrerBuilder.toString();
                        // The version and the event text are stored before the report is sent, so
                        // the cached copy exists even if reporting fails.
                        SPUtils.putApplyString("GPInstallUploadVersion", "1.9.9");
                        SPUtils.putApplyString("GPInstallCacheEvent", str2);
                        BuriedTool.getInstance().reportEvent("install_referrer", "install", "response", str2, String.valueOf(installBeginTimestampSeconds));
                        val$installReferrerClient.endConnection();
                        Log.v("ooo", str2);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        val$installReferrerClient.endConnection();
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
            // 1 means the service is unavailable and 2 means the feature is unsupported. Any other
            // code returns without logging.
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
        this.val$activity = welActivity;
        this.val$installReferrerClient = installReferrerClient;
        this.val$referrerBuilder = stringBuilder;
    }

    public void onInstallReferrerSetupFinished(int responseCode) {
        // The referrer is read on a new thread, and only while the activity is neither finishing
        // nor destroyed. Otherwise the result is dropped.
        if (!this.val$activity.isDestroyed() && !this.val$activity.isFinishing()) {
            new Thread(new ReferrerResultTask(responseCode)).start();
        }
    }

    public void onInstallReferrerServiceDisconnected() {
        BuriedTool.getInstance().logEvent("install_referrer", "install", "response", "InstallReferrerServiceDisconnected");
    }
}
