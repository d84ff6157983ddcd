package com.obberex.app.bric.activity.start;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.OnDeviceUniqueIDCallBack;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.RequestBaseBean;
import com.obberex.app.beanlib.net.os_user.UserGAIDBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.req.ReqGaid;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.plib.net.welcome.WelcomePresent;
import com.gn.app.netlib.os_presenter.UserPView;

class DeviceIdStartCallback implements OnDeviceUniqueIDCallBack {
    public final WelActivity val$activity;

    class AdIdCallback implements OnDeviceUniqueIDCallBack {
        AdIdCallback() {
        }

        /**
         * The fetched ad id is saved first, so later launches take the cached path. The start flow
         * does not wait for it.
         */
        public void onDeviceUniqueCallBack(String str, String str2) {
            SPUtils.putApplyString("user_device_ad_id", str2);
            WelActivity activity = DeviceIdStartCallback.this.val$activity;
            String gaid = BuriedNewTool.getInstance().getGaid();
            // With no GAID, neither the local bean nor the upload happens.
            if (!TextUtils.isEmpty(gaid)) {
                UserInfoBean userInfo = UserManager.getInstance().getUserEntityNearBy();
                if (userInfo == null) {
                    userInfo = null;
                }
                if (userInfo != null) {
                    // Logged-in user: build the GAID bean locally
                    UserGAIDBean gaidBean = new UserGAIDBean();
                    gaidBean.setAccountNumber(userInfo.getAccountNumber());
                    gaidBean.setGaid(gaid);
                    gaidBean.setSource(userInfo.getSource());
                    gaidBean.setUserName(userInfo.getName());
                    OSTradeApp.instance.userGaid = gaidBean;
                } else {
                    // Without a local user, the GAID is uploaded. GaidResultCallback fills userGaid
                    // from the response.
                    RequestBaseBean request = new ReqGaid();
                    request.setGaid(gaid);
                    if (activity.welcomePresent == null) {
                        activity.welcomePresent = new WelcomePresent<>();
                    }
                    new UserPView<>().loadStringData(request, new GaidResultCallback());
                }
            }
            // Buried data and the device report follow the same order as on the cached path.
            WelActivity.initBuriedData(DeviceIdStartCallback.this.val$activity, str2);
            BuriedNewTool.getInstance().reportDeviceInfo(DeviceIdStartCallback.this.val$activity);
        }
    }

    public DeviceIdStartCallback(WelActivity welActivity) {
        this.val$activity = welActivity;
    }

    public void onDeviceUniqueCallBack(String str, String str2) {
        // A cached ad id skips the fetch. Only an empty one triggers loadAdId, which continues in
        // AdIdCallback; the start goes on at once, with the ad id when loadAdId answered at once.
        String string = SPUtils.getString("user_device_ad_id", "");
        if (TextUtils.isEmpty(string)) {
            BuriedNewTool.getInstance().loadAdId(this.val$activity, new AdIdCallback());
            WelActivity.logEvenAppStart(this.val$activity);
            return;
        }
        WelActivity.logEvenAppStart(this.val$activity);
        WelActivity.initBuriedData(this.val$activity, string);
        BuriedNewTool.getInstance().reportDeviceInfo(this.val$activity);
    }
}
