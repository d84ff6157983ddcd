/*
 * Extends WebViewClient only to add the pageLoad field, which starts out null.
 */
package com.web.library.webTool.client;

import android.webkit.WebViewClient;

/**
 * WebViewClient的基类，保存页面加载的回调
 */
public class WebVBaseClient extends WebViewClient {

    public WebLoadPage pageLoad = null;
}
