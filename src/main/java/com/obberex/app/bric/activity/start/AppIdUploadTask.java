/*
 * Runnable that asks GPEventTool for the current app ids, using the application context. When the
 * ids reach its AppIdUpdateCallBack, both go into a ReqUploadAppInfoBean that a new UserPView
 * submits, and AppIdUploadCallback handles the reply.
 */
package com.obberex.app.bric.activity.start;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.bric.iterface.AppIdUpdateCallBack;
import com.obberex.app.bric.req.ReqUploadAppInfoBean;
import com.obberex.app.bric.tools.firebase.GPEventTool;
import com.gn.app.netlib.os_presenter.UserPView;

    class AppIdUploadTask implements Runnable {
    public final WelActivity activity;

    public AppIdUploadTask(WelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        GPEventTool.getInstance().requestAppIdUpdate(BaseApplication.getInstance().getApplicationContext(), new AppIdUpdateCallBack() {
            @Override
            public final void onAppIdUpdated(String appFId, String appInstanceId) {
                ReqUploadAppInfoBean reqBean = new ReqUploadAppInfoBean();
                reqBean.setAppInstanceId(appInstanceId);
                reqBean.setAppsflyerId(appFId);
                // The same two ids go to the callback, so they are stored only after the request
                // succeeds.
                new UserPView<>().submitRequest(reqBean, new AppIdUploadCallback(appFId, appInstanceId));
            }
        });
    }
}
