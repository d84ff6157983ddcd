/*
 * Sends an IP update when a device id callback arrives. Only the callback keyed "user_u_id" does
 * anything: it loads four cached ids from SPUtils into a ReqIpUpdate and passes it to
 * UserPView.loadPersonId.
 */
package com.obberex.app.bric.activity.start;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.OnDeviceUniqueIDCallBack;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.req.ReqIpUpdate;
import com.gn.app.netlib.os_presenter.UserPView;

class DeviceIdUpdateCallback implements OnDeviceUniqueIDCallBack {
    public final WelActivity activity;

    public DeviceIdUpdateCallback(WelActivity welActivity) {
        this.activity = welActivity;
    }

    public void onDeviceUniqueCallBack(String idKey, String id) {
        // Callbacks with any other key are dropped. The id argument is never read; the device id
        // is taken from the stored "user_u_id" value instead.
        if ("user_u_id".equals(idKey)) {
            ReqIpUpdate update = new ReqIpUpdate();
            String adId = SPUtils.getString("user_ar_id", "");
            String gaid = SPUtils.getString("user_g_id", "");
            String fd = SPUtils.getString("user_f_id", "");
            String deviceId = SPUtils.getString("user_u_id", "");
            update.setAd(adId);
            update.setGaid(gaid);
            update.setFd(fd);
            update.setDeviceId(deviceId);
            // The update is sent only when the request already carries a person id. Its result is
            // ignored by IpUpdateResultCallback.
            if (!TextUtils.isEmpty(update.getPersonId())) {
                new UserPView<>().loadPersonId(update, new IpUpdateResultCallback());
            }
        }
    }
}
