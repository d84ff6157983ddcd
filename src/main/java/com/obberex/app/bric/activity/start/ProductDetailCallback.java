/*
 * Receives the default product detail at startup. A ProductBean is cached in TempHolder and
 * persisted as JSON. Both error paths flatten the payload to text and log a productDetail event,
 * with different prefixes.
 */
package com.obberex.app.bric.activity.start;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.net.os_product.ProductBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;

class ProductDetailCallback implements DataResultCallback {

    public ProductDetailCallback() {
    }

    public <T> void onDataResultSuccess(T data) {
        if (data instanceof ProductBean) {
            // A ProductBean result is cached in TempHolder, marked loaded and saved as JSON under
            // AppDefaultProductDetail. Any other result, including null, only logs an error event.
            ProductBean productBean = (ProductBean) data;
            // product is set before productLoaded, so code reading the flag finds the bean already
            // in place.
            TempHolder.getInstance().product = productBean;
            TempHolder.getInstance().productLoaded = true;
            // The saved JSON is a copy of the bean as it is at this moment. Later changes to the
            // cached object are not written back.
            SPUtils.putApplyString("AppDefaultProductDetail", GsonUtil.toJsonString(productBean));
            BuriedTool.getInstance().logSimpleEvent("productDetail", "welcome", "response");
            return;
        }
        BuriedTool.getInstance().logEvent("productDetail", "welcome", "response", "error:productDetail is null");
    }

    public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
        // Non-Throwable, non-String payloads log an empty message. A null localized message
        // appends as the text "null".
        String errorText = "";
        // A Throwable contributes its localized message. A String is used as given. Null or any
        // other type matches neither branch and keeps the empty default.
        if (data instanceof Throwable) {
            errorText = ((Throwable) data).getLocalizedMessage();
        } else if (data instanceof String) {
            errorText = (String) data;
            if (TextUtils.isEmpty(errorText)) {
                errorText = "";
            }
        }
        BuriedTool instance = BuriedTool.getInstance();
        StringBuilder stringBuilder = new StringBuilder();
        // The "errorTime:" prefix separates throwable reports from plain failures, which use
        // "error:".
        stringBuilder.append("errorTime:");
        // For example, a String payload "timeout" is logged as "errorTime:timeout".
        stringBuilder.append(errorText);
        instance.logEvent("productDetail", "welcome", "response", stringBuilder.toString());
    }

    /**
     * Builds its text the same way as onDataResultThrowable, but with the "error:" prefix. A
     * String "timeout" is logged as "error:timeout", and a null payload as "error:".
     */
    public <T> void onDataResultFailure(T data) {
        String errorText = "";
        if (data instanceof Throwable) {
            errorText = ((Throwable) data).getLocalizedMessage();
        } else if (data instanceof String) {
            errorText = (String) data;
            if (TextUtils.isEmpty(errorText)) {
                errorText = "";
            }
        }
        BuriedTool instance = BuriedTool.getInstance();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("error:");
        stringBuilder.append(errorText);
        instance.logEvent("productDetail", "welcome", "response", stringBuilder.toString());
    }
}
