package com.obberex.app.bric.activity.start;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.firebase.IGPLinkInterface;

class GPDeepLinkHandler implements IGPLinkInterface {
    public final WelActivity val$activity;

    public GPDeepLinkHandler(WelActivity welActivity) {
        this.val$activity = welActivity;
    }

    @Override
    public void handleLink(String str, String str2, Object obj) {
        // Link info is always reported, tagged 3.
        BuriedNewTool.getInstance().reportLinkInfo(obj, 3);
        // Source and link are saved and reported only when both are non-empty. The log event is
        // named after the link itself.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            SPUtils.putApplyString("ad_source", str);
            SPUtils.putApplyString("AD_Link", str2);
            WelActivity.updateUserSource(this.val$activity, str, str2);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("source:");
            stringBuilder.append(str);
            stringBuilder.append(", channel:");
            stringBuilder.append(str2);
            BuriedTool.getInstance().logEvent(str2, "AD_GP", "response", stringBuilder.toString());
        }
    }
}
