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
    public final WelActivity val$activity;
    public final String val$deviceId;
    public final String val$adId;

    public GaidPersonIdCallback(WelActivity welActivity, String str, String str2) {
        this.val$activity = welActivity;
        this.val$deviceId = str;
        this.val$adId = str2;
    }

    public void onDeviceUniqueCallBack(String str, String str2) {
        ReqIpUpdate reqIpUpdate = new ReqIpUpdate();
        // The device id is always sent. The ad id and GAID are added only when non-empty.
        reqIpUpdate.setDid(this.val$deviceId);
        if (!TextUtils.isEmpty(this.val$adId)) {
            reqIpUpdate.setAd(this.val$adId);
        }
        if (!TextUtils.isEmpty(str2)) {
            reqIpUpdate.setGaid(str2);
        }
        new UserPView<>().requestPersonId(reqIpUpdate, new DataResultCallback() {
            public <T> void onDataResultSuccess(T t) {
                if (t instanceof PersonIdBean) {
                    PersonIdBean personIdBean = (PersonIdBean) t;
                    String personId = personIdBean.getPersonId();
                    int pidChangeType = personIdBean.getPidChangeType();
                    BuriedNewTool instance = BuriedNewTool.getInstance();
                    WelActivity activity = GaidPersonIdCallback.this.val$activity;
                    // Variant 1 marks a first person id. Variant 2 marks a change from a different
                    // saved id, giving event ids t_4_01 or t_4_02.
                    int eventVariant = 1;
                    String oldPersonId = instance.getAppPersonId();
                    // Report only when the person id is new or has changed
                    if (TextUtils.isEmpty(oldPersonId) || !oldPersonId.equals(personId)) {
                        if (!TextUtils.isEmpty(oldPersonId) && !oldPersonId.equals(personId)) {
                            eventVariant = 2;
                        }
                        // The cache, the saved preference and the Firebase user id change only
                        // when the new id differs from the cached one.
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
                        // The old id is attached only when one was saved.
                        if (!TextUtils.isEmpty(oldPersonId)) {
                            puBean.op = oldPersonId;
                        }
                        puBean.ty = pidChangeType;
                        bssBean.da = puBean;
                        instance.sendBean(false, bssBean);
                    }
                    // The listener starts after failures and throwables too. It starts after a
                    // success only when the result is a PersonIdBean.
                    WelActivity.initBuriedListener(GaidPersonIdCallback.this.val$activity);
                }
            }

            public <T> void onDataResultFailure(T t) {
                WelActivity.initBuriedListener(GaidPersonIdCallback.this.val$activity);
            }

            public <T> void onDataResultThrowable(T t, ErrorType errorType, String str) {
                WelActivity.initBuriedListener(GaidPersonIdCallback.this.val$activity);
            }
        });
    }
}
