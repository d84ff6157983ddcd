/*
 * Stores the server's GAID answer. A String response is decoded with QTUtils.decodeText, parsed as
 * JSON into a UserGAIDBean, and set as OSTradeApp.instance.userGaid.
 */
package com.obberex.app.bric.activity.start;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.other.QTUtils;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.beanlib.net.os_user.UserGAIDBean;
import com.obberex.app.bric.base.OSTradeApp;

class GaidResultCallback implements DataResultCallback {
    public GaidResultCallback() {
    }

    public <T> void onDataResultSuccess(T data) {
        if (data instanceof String) {
            OSTradeApp.instance.userGaid = GsonUtil.fromJson(QTUtils.decodeText(data.toString()), UserGAIDBean.class);
        }
    }

    /**
     * Failures, and success data that is not a String, leave userGaid unchanged.
     */
    public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
    }

    public <T> void onDataResultFailure(T data) {
    }
}
