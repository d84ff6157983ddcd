/*
 * WebView client that WebViewBridge installs from API 23 upward. It forwards page start and finish
 * events to a WebLoadPage and uses the request-based error callback. Only main-frame failures
 * reach WebLoadPage, as onPageError and then onPageFinished2 with an empty URL.
 * WebResourceIntercept is notified when the failing request URL matches the view's current URL.
 * Navigation follows the same rule as WebVClient: whatsapp: links are swallowed and every other
 * URL loads in the same view.
 */
package com.web.library.webTool.client;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebVClient23 extends WebVBaseClient {

    public WebResourceIntercept resourceIntercept = null;

    public WebVClient23(WebResourceIntercept resourceIntercept, WebLoadPage pageLoad) {
        this.resourceIntercept = resourceIntercept;

        this.pageLoad = pageLoad;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        view.getProgress();

        if (pageLoad != null) {
            pageLoad.onPageFinished2(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if (pageLoad != null) {
            pageLoad.onPageStarted2(view, url);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures in sub-frames or sub-resources, such as a broken image, have isForMainFrame
        // false and so do not count as a page error.
        if (pageLoad != null && request.isForMainFrame()) {
            pageLoad.onPageError();
            pageLoad.onPageFinished2(view, "");
        }
        if (view != null || view.getUrl() != null || !view.getUrl().equals("")) {
            // The request Uri is turned into a string and compared with view.getUrl(); a null or
            // empty request URL is skipped first.
            if (request.getUrl() != null && !request.getUrl().toString().equals("")) {
                if (request.getUrl().toString().equals(view.getUrl())) {
                    if (resourceIntercept != null) {
                        resourceIntercept.onResourceError();
                    }
                }
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Same rule as WebVClient: whatsapp: URLs return true and nothing is loaded.
        if (url.startsWith("whatsapp:")) {
            return true;
        }

        // All other URLs load in this view, and returning true marks the navigation as handled
        // here.
        view.loadUrl(url);
        return true;
    }

}
