/*
 * Page-load callbacks that WebVClient and WebVClient23 call when a page starts, finishes or fails.
 */
package com.web.library.webTool.client;

import android.webkit.WebView;

public interface WebLoadPage {
    void onPageStarted2(WebView view, String url);

    void onPageFinished2(WebView view, String url);

    void onPageError();
}
