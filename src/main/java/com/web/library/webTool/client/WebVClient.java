/*
 * WebView client that WebViewBridge installs below API 23. It forwards page start and finish
 * events to a WebLoadPage and reports load errors through the string-based error callback. A
 * failed load reaches WebLoadPage as onPageError followed by onPageFinished2 with an empty URL. It
 * also reaches WebResourceIntercept when the failing URL is the view's current URL. Every
 * navigation except whatsapp: links is loaded in the same view.
 */
package com.web.library.webTool.client;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebVClient extends WebVBaseClient {

    public WebResourceIntercept resourceIntercept = null;

    public WebVClient(WebResourceIntercept resourceIntercept, WebLoadPage pageLoad) {
        this.resourceIntercept = resourceIntercept;

        this.pageLoad = pageLoad;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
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
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Every error, including sub-resource ones, ends with a page-finished call that carries an
        // empty URL, so finish handlers also run when a load fails.
        if (pageLoad != null) {
            pageLoad.onPageError();
            pageLoad.onPageFinished2(view, "");
        }
        if (view != null || view.getUrl() != null || !view.getUrl().equals("")) {
            // Only a failure of the URL the view is showing reaches the interceptor; a null or
            // empty failing URL is skipped before the comparison.
            if (failingUrl != null && !failingUrl.equals("") && failingUrl.equals(view.getUrl())) {
                if (resourceIntercept != null) {
                    resourceIntercept.onResourceError();
                }
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs that start with whatsapp: are consumed by returning true, so nothing is loaded for
        // them.
        if (url.startsWith("whatsapp:")) {
            return true;
        }
        // Every other URL is loaded into this same view, and returning true stops the WebView from
        // also handling that navigation itself.
        view.loadUrl(url);
        return true;
    }

}
