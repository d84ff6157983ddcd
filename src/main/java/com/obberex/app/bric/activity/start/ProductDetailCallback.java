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

    public <T> void onDataResultSuccess(T t) {
        if (t instanceof ProductBean) {
            // A ProductBean result is cached in TempHolder, marked loaded and saved as JSON under
            // AppDefaultProductDetail. Any other result, including null, only logs an error event.
            ProductBean productBean = (ProductBean) t;
            TempHolder.getInstance().product = productBean;
            TempHolder.getInstance().productLoaded = true;
            SPUtils.putApplyString("AppDefaultProductDetail", GsonUtil.toJsonString(productBean));
            BuriedTool.getInstance().logSimpleEvent("productDetail", "welcome", "response");
            return;
        }
        BuriedTool.getInstance().logEvent("productDetail", "welcome", "response", "error:productDetail is null");
    }

    public <T> void onDataResultThrowable(T t, ErrorType errorType, String str) {
        // Non-Throwable, non-String payloads log an empty message. A null localized message
        // appends as the text "null".
        String str2 = "";
        if (t instanceof Throwable) {
            str2 = ((Throwable) t).getLocalizedMessage();
        } else if (t instanceof String) {
            str2 = (String) t;
            if (TextUtils.isEmpty(str2)) {
                str2 = "";
            }
        }
        BuriedTool instance = BuriedTool.getInstance();
        StringBuilder stringBuilder = new StringBuilder();
        // The "errorTime:" prefix separates throwable reports from plain failures, which use
        // "error:".
        stringBuilder.append("errorTime:");
        stringBuilder.append(str2);
        instance.logEvent("productDetail", "welcome", "response", stringBuilder.toString());
    }

    public <T> void onDataResultFailure(T t) {
        String str = "";
        if (t instanceof Throwable) {
            str = ((Throwable) t).getLocalizedMessage();
        } else if (t instanceof String) {
            str = (String) t;
            if (TextUtils.isEmpty(str)) {
                str = "";
            }
        }
        BuriedTool instance = BuriedTool.getInstance();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("error:");
        stringBuilder.append(str);
        instance.logEvent("productDetail", "welcome", "response", stringBuilder.toString());
    }
}
