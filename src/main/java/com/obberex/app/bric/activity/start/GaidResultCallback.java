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

    public <T> void onDataResultSuccess(T t) {
        // The response is an encoded string. It is decoded, then parsed into the app-wide
        // userGaid. Errors and non-string results leave userGaid unchanged.
        if (t instanceof String) {
            String decodeText = QTUtils.decodeText(t.toString());
            OSTradeApp.instance.userGaid = GsonUtil.fromJson(decodeText, UserGAIDBean.class);
        }
    }

    public <T> void onDataResultThrowable(T t, ErrorType errorType, String str) {
    }

    public <T> void onDataResultFailure(T t) {
    }
}
