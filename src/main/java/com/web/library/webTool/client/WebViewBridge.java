/*
 * WebView subclass that configures itself when constructed. It turns on JavaScript and DOM
 * storage, turns off the HTTP cache, accepts cookies including third-party ones, suffixes the user
 * agent, picks a view client by API level, and adds a chrome client and an external download
 * handler. The clients take their listeners from fields at the moment initSettings runs. For that
 * reason setWebJSIntercept stores the listeners first and then runs initSettings again to build
 * new clients with them. Until then the clients built by a constructor hold null listeners.
 */
package com.web.library.webTool.client;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.web.library.R;

public class WebViewBridge extends WebView {

    public WebResourceIntercept resourceIntercept = null;
    public WebJSIntercept jsIntercept = null;
    public WebLoadPage pageLoad = null;
    public Context context;

    public WebViewBridge(Context context) {
        // Delegates to the two-argument constructor with no attributes.
        this(context, null);

    }


    public final void initSettings() {

        // Reads this.context, so each constructor assigns it before calling this method; the color
        // comes from the library's web_bg resource.
        setBackgroundColor(context.getResources().getColor(R.color.web_bg));
        getSettings().setJavaScriptEnabled(true);

        // With LOAD_NO_CACHE every load goes to the network rather than to the HTTP cache.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setDatabaseEnabled(true);
        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);

        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);

        int version = Build.VERSION.SDK_INT;

        // Third-party cookie acceptance is set per WebView, and this call exists only from API 21.
        cookieManager.setAcceptThirdPartyCookies(this, true);


        // Appends a fixed suffix to the current user-agent string, which requests from this view
        // then carry.
        String userAgent = getSettings().getUserAgentString() + "/guru|APP|version_name";
        getSettings().setUserAgentString(userAgent);

        // The request-based onReceivedError used by WebVClient23 exists only from API 23. For
        // example, SDK_INT 22 gets WebVClient and SDK_INT 23 gets WebVClient23.
        if (version < 23) {

            setWebViewClient(new WebVClient(resourceIntercept, pageLoad));
        } else {
            setWebViewClient(new WebVClient23(resourceIntercept, pageLoad));
        }

        setWebChromeClient(new WebCClient(jsIntercept));

        // Downloads are not handled inside the view: the URL goes to an ACTION_VIEW intent, and if
        // no activity resolves that intent nothing happens.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                if (i.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(i);
                }
            }
        });

    }


    /**
     * Assigning the fields alone would leave the existing clients holding their old listeners, so
     * initSettings must run after them to build clients that use the new ones.
     */
    public void setWebJSIntercept(Context context, WebJSIntercept jsIntercept, WebResourceIntercept resourceIntercept, WebLoadPage pageLoad) {
        this.jsIntercept = jsIntercept;
        this.resourceIntercept = resourceIntercept;
        this.pageLoad = pageLoad;
        this.context = context;
        initSettings();
    }


    /**
     * Constructor used for XML inflation; it stores the context before initSettings because that
     * method reads it for the background color.
     */
    public WebViewBridge(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    public WebViewBridge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSettings();

        String path = context.getCacheDir().getAbsolutePath();
        // Unlike the other constructors, this one also clears the WebView cache, disk files
        // included, after the settings are applied.
        clearCache(true);

    }

}
