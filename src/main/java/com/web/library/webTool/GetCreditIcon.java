/*
 * Native call object that passes its JSCall to JSNativeCall, which stores it.
 */
package com.web.library.webTool;

import com.web.library.webTool.client.WebViewBridge;

public class GetCreditIcon extends JSNativeCall {

    public GetCreditIcon(JSCall call, WebViewBridge bridge) {
        super(call);

    }

}
