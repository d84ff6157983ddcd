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
    public final WelActivity activity;

    class AdIdCallback implements OnDeviceUniqueIDCallBack {
        AdIdCallback() {
        }

        /**
         * The fetched ad id is saved first, so later launches take the cached path. The start flow
         * does not wait for it.
         */
        public void onDeviceUniqueCallBack(String errMsg, String adId) {
            SPUtils.putApplyString("user_device_ad_id", adId);
            String gaid = BuriedNewTool.getInstance().getGaid();
            // With no GAID, neither the local bean nor the upload happens.
            if (!TextUtils.isEmpty(gaid)) {
                UserInfoBean userInfo = UserManager.getInstance().getUserEntityNearBy();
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
            WelActivity.initBuriedData(activity, adId);
            BuriedNewTool.getInstance().reportDeviceInfo(activity);
        }
    }

    public DeviceIdStartCallback(WelActivity welActivity) {
        this.activity = welActivity;
    }

    public void onDeviceUniqueCallBack(String errMsg, String deviceId) {
        // A cached ad id skips the fetch. Only an empty one triggers loadAdId, which continues in
        // AdIdCallback; the start goes on at once, with the ad id when loadAdId answered at once.
        String cachedAdId = SPUtils.getString("user_device_ad_id", "");
        if (TextUtils.isEmpty(cachedAdId)) {
            BuriedNewTool.getInstance().loadAdId(this.activity, new AdIdCallback());
            WelActivity.logEvenAppStart(this.activity);
            return;
        }
        WelActivity.logEvenAppStart(this.activity);
        WelActivity.initBuriedData(this.activity, cachedAdId);
        BuriedNewTool.getInstance().reportDeviceInfo(this.activity);
    }
}
