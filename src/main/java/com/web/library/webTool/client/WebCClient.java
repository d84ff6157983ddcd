/*
 * Chrome client that tells a WebJSIntercept when a page opens a JavaScript prompt or asks for a
 * file chooser, and then leaves the actual handling to WebChromeClient. The interceptor is
 * optional, so when it is null nothing is notified.
 */
package com.web.library.webTool.client;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebCClient extends WebChromeClient {

    public WebJSIntercept interceptor;

    public WebCClient(WebJSIntercept interceptor) {

        this.interceptor = interceptor;
    }


    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

        // The listener is notified before the default handling runs, and its return value plays no
        // part in the result.
        if (interceptor != null) {
            interceptor.onPromptRequested();
        }

        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override

    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {


        if (interceptor != null) {
            interceptor.onFileChooserRequested();
        }

        // This method never invokes filePathCallback itself; whatever the superclass returns is
        // passed back unchanged.
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

}
