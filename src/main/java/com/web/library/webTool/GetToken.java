/*
 * Native call object that passes its JSCall to JSNativeCall, which stores it.
 */
package com.web.library.webTool;

import com.web.library.webTool.client.WebViewBridge;

public class GetToken extends JSNativeCall {


    public GetToken(JSCall call, WebViewBridge bridge) {
        super(call);
    }

}
