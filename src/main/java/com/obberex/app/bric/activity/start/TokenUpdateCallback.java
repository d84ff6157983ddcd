/*
 * Logs the outcome of a token update as "updateToken" for the welcome page and takes no other
 * action on any path.
 */
package com.obberex.app.bric.activity.start;

import strings.MessageBuilder;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.tools.event.BuriedTool;

    class TokenUpdateCallback implements DataResultCallback {
    public TokenUpdateCallback() {
        super();
    }

    @Override  // com.obberex.app.baselib.inter.DataResultCallback
    public final <T> void onDataResultFailure(T data) {
        // The failure reason is the data only when it is a String. Anything else, including null,
        // logs "fail:" followed by an empty string.
        String logTag = "";
        if (data instanceof String) {
            logTag = (String) data;
        }

        BuriedTool.getInstance().logEvent("updateToken", "welcome", "response", MessageBuilder.concat("fail:", logTag));
    }

    @Override  // com.obberex.app.baselib.inter.DataResultCallback
    public final <T> void onDataResultSuccess(T data) {
        BuriedTool.getInstance().logSimpleEvent("updateToken", "welcome", "response");
    }

    @Override  // com.obberex.app.baselib.inter.DataResultCallback
    public final <T> void onDataResultThrowable(T data, ErrorType errorType, String tag) {
        // Logs a fixed "error:" and drops data, errorType and tag.
        BuriedTool.getInstance().logEvent("updateToken", "welcome", "response", "error:");
    }
}
