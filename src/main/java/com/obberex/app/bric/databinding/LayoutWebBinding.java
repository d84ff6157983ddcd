/*
 * Holds the web screen's title bar binding and its WebViewBridge view, stored in the order
 * LayoutWebBindingImpl passes them; the base class gets 1 local-field slot.
 */
package com.obberex.app.bric.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutWebBinding extends ViewDataBinding {
    @NonNull
    public final com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding titleBarLayout;
    @NonNull
    public final com.web.library.webTool.client.WebViewBridge webView;

    public LayoutWebBinding(Object _bindingComponent, View _root, com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding titleBarLayout, com.web.library.webTool.client.WebViewBridge webView) {
        super(_bindingComponent, _root, 1);
        this.titleBarLayout = titleBarLayout;
        this.webView = webView;
    }

}
