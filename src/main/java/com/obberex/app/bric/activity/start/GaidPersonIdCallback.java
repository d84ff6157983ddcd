/*
 * Asks the server for a person id, sending the device id, the ad id and the GAID the callback
 * delivers. If the returned id differs from the one BuriedNewTool holds, the new id is stored and
 * a person-id event is reported. Failure, throwable, and success with a PersonIdBean each end in
 * WelActivity.initBuriedListener, so listener setup waits for this request.
 */
package com.obberex.app.bric.activity.start;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.OnDeviceUniqueIDCallBack;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.net.os_buried.BuriedBSSBean;
import com.obberex.app.beanlib.net.os_buried.BuriedPUBean;
import com.obberex.app.beanlib.net.os_user.PersonIdBean;
import com.obberex.app.bric.req.ReqIpUpdate;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.gn.app.netlib.os_presenter.UserPView;
import com.google.firebase.analytics.FirebaseAnalytics;

class GaidPersonIdCallback implements OnDeviceUniqueIDCallBack {
    public final WelActivity activity;
    public final String deviceId;
    public final String adId;

    public GaidPersonIdCallback(WelActivity welActivity, String deviceId, String adId) {
        this.activity = welActivity;
        this.deviceId = deviceId;
        this.adId = adId;
    }

    public void onDeviceUniqueCallBack(String errMsg, String gaid) {
        ReqIpUpdate reqIpUpdate = new ReqIpUpdate();
        reqIpUpdate.setDid(this.deviceId);
        // An empty ad id or GAID is left unset on the request. The device id is set even when it
        // is empty.
        if (!TextUtils.isEmpty(this.adId)) {
            reqIpUpdate.setAd(this.adId);
        }
        if (!TextUtils.isEmpty(gaid)) {
            reqIpUpdate.setGaid(gaid);
        }
        new UserPView<>().requestPersonId(reqIpUpdate, new DataResultCallback() {
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof PersonIdBean) {
                    PersonIdBean personIdBean = (PersonIdBean) data;
                    String personId = personIdBean.getPersonId();
                    int pidChangeType = personIdBean.getPidChangeType();
                    BuriedNewTool instance = BuriedNewTool.getInstance();
                    // eventVariant stays 1 when there was no earlier id and becomes 2 when a
                    // different id replaces an existing one. The event id is therefore "t_4_01" or
                    // "t_4_02".
                    int eventVariant = 1;
                    String oldPersonId = instance.getAppPersonId();
                    // Report only when the person id is new or has changed
                    if (TextUtils.isEmpty(oldPersonId) || !oldPersonId.equals(personId)) {
                        if (!TextUtils.isEmpty(oldPersonId) && !oldPersonId.equals(personId)) {
                            eventVariant = 2;
                        }
                        // appPersonId is checked again directly. Only on a mismatch are the field,
                        // the "user_app_person_id" preference and the Firebase user id
                        // overwritten.
                        if (TextUtils.isEmpty(instance.appPersonId) || !instance.appPersonId.equals(personId)) {
                            instance.appPersonId = personId;
                            SPUtils.putApplyString("user_app_person_id", personId);
                            FirebaseAnalytics.getInstance(activity).setUserId(personId);
                        }
                        BuriedBSSBean bssBean = instance.createBaseBean(null);
                        bssBean.se = instance.sessionId;
                        bssBean.pd = personId;
                        bssBean.ei = "t_4_0" + eventVariant;
                        BuriedPUBean puBean = new BuriedPUBean();
                        // The previous id goes into op only if one existed. ty carries the change
                        // type from the server.
                        if (!TextUtils.isEmpty(oldPersonId)) {
                            puBean.op = oldPersonId;
                        }
                        puBean.ty = pidChangeType;
                        bssBean.da = puBean;
                        instance.sendBean(false, bssBean);
                    }
                    // Runs whether or not an event was sent. It does not run when the success data
                    // is some other type.
                    WelActivity.initBuriedListener(activity);
                }
            }

            public <T> void onDataResultFailure(T data) {
                WelActivity.initBuriedListener(activity);
            }

            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                WelActivity.initBuriedListener(activity);
            }
        });
    }
}
