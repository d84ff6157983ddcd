/*
 * Handles the server reply to the app-id upload that AppIdUploadTask builds. Only a success stores
 * the two ids, each under its own SPUtils key. Failure and throwable replies are ignored, so
 * nothing is stored or retried here.
 */
package com.obberex.app.bric.activity.start;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;

    class AppIdUploadCallback implements DataResultCallback {
        public final String appFId;
        public final String appInstanceId;

        public AppIdUploadCallback(String appFId, String appInstanceId) {
            super();
            this.appFId = appFId;
            this.appInstanceId = appInstanceId;
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultFailure(T data) {
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultSuccess(T data) {
            // Each id is checked on its own. A null or empty id leaves any earlier value under its
            // key in place, while the other id is still saved.
            if (!TextUtils.isEmpty(this.appFId)) {
                SPUtils.putApplyString("AppFlyerId", this.appFId);
            }

            if (!TextUtils.isEmpty(this.appInstanceId)) {
                SPUtils.putApplyString("AppGPInstanceId", this.appInstanceId);
            }
        }

        @Override  // com.obberex.app.baselib.inter.DataResultCallback
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String tag) {
        }
    }
