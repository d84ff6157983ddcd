/*
 * Public, mutable holder for a bridge, a call and a map of native call objects keyed by string.
 */
package com.web.library.webTool;

import com.web.library.webTool.client.WebViewBridge;

import java.util.HashMap;

public class JSContext {

    public WebViewBridge bridge = null;
    public JSCall call = null;
    public HashMap<String, JSNativeCall> nativeCalls = new HashMap<>();

    static {
        new JSContext();
    }

}
