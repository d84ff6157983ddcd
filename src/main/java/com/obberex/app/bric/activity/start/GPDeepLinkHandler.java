/*
 * Handles a link result. The link info always goes to BuriedNewTool first. When both source and
 * link are present, they are cached, passed to WelActivity.updateUserSource and logged as an
 * "AD_GP" event.
 */
package com.obberex.app.bric.activity.start;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.firebase.IGPLinkInterface;

class GPDeepLinkHandler implements IGPLinkInterface {
    public final WelActivity activity;

    public GPDeepLinkHandler(WelActivity welActivity) {
        this.activity = welActivity;
    }

    @Override
    public void handleLink(String source, String link, Object linkInfo) {
        BuriedNewTool.getInstance().reportLinkInfo(linkInfo, 3);
        // If source or link is empty, caching and logging are skipped, so any earlier "ad_source"
        // and "AD_Link" values stay. The logged text reads, for example, "source:x, channel:y".
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(link)) {
            SPUtils.putApplyString("ad_source", source);
            SPUtils.putApplyString("AD_Link", link);
            WelActivity.updateUserSource(this.activity, source, link);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("source:");
            stringBuilder.append(source);
            stringBuilder.append(", channel:");
            stringBuilder.append(link);
            BuriedTool.getInstance().logEvent(link, "AD_GP", "response", stringBuilder.toString());
        }
    }
}
