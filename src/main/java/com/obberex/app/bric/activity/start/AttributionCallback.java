/*
 * Receives the attribution conversion result for WelActivity. The raw result is always reported
 * through BuriedNewTool. Only when both media source and campaign are non-empty are they stored as
 * "ad_source" and "AD_Link", passed to WelActivity.updateUserSource, and logged as an "AD_AF"
 * event.
 */
package com.obberex.app.bric.activity.start;

import strings.MessageBuilder;

import android.text.TextUtils;

import com.obberex.app.af.IAFCallback;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;

    class AttributionCallback implements IAFCallback {
    public final WelActivity activity;

    public AttributionCallback(WelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // com.obberex.app.af.IAFCallback
    public final void onConversionResult(String mediaSource, String campaign, Object conversionResult) {
        BuriedNewTool.getInstance().reportLinkInfo(conversionResult, 1);
        // If either value is null or empty, nothing is stored or updated, so any earlier stored
        // values remain.
        if (!TextUtils.isEmpty(mediaSource) && !TextUtils.isEmpty(campaign)) {
            SPUtils.putApplyString("ad_source", mediaSource);
            SPUtils.putApplyString("AD_Link", campaign);
            WelActivity.updateUserSource(activity, mediaSource, campaign);
            BuriedTool.getInstance().logEvent(campaign, "AD_AF", "response", MessageBuilder.concatAll("source:", mediaSource, ", channel:", campaign));
        }
    }
}
