/*
 * Receives the outcome of a Facebook deferred deep-link lookup made for WelActivity. A failure is
 * logged as an "error_invalidated" event under "AD_FB". A success hands the returned link info to
 * BuriedNewTool.reportLinkInfo under tag 2, which keeps these reports apart from the Play link
 * handler's reports.
 */
package com.obberex.app.bric.activity.start;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.fblib.deeplink.IFBLinkInterface;

class FbDeferredLinkCallback implements IFBLinkInterface {
    /**
     * The activity is kept so that a link source can be applied to it through
     * WelActivity.updateUserSource, as the Play link handler does.
     */
    public final WelActivity activity;

    public FbDeferredLinkCallback(WelActivity welActivity) {
        this.activity = welActivity;
    }

    @Override
    public void onError() {
        // Logged when the link lookup fails.
        BuriedTool.getInstance().logEvent("error_invalidated", "AD_FB", "response", "facebook has not initialized");
    }

    public void onSuccess(Object linkInfo) {
        // Link info is always reported first, tagged 2, while the Play link handler tags its
        // reports 3.
        BuriedNewTool.getInstance().reportLinkInfo(linkInfo, 2);
        if (!TextUtils.isEmpty(null)) {
            SPUtils.putApplyString("ad_source", "FacebookAds");
            SPUtils.putApplyString("AD_Link", null);
            WelActivity.updateUserSource(this.activity, "FacebookAds", null);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("source:FacebookAds, channel:");
            stringBuilder.append((String) null);
            BuriedTool.getInstance().logEvent(null, "AD_FB", "response", stringBuilder.toString());
        }
    }
}
