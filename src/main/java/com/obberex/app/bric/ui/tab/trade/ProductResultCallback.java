/*
 * Forwards a successful product response to the fragment's onProductResult with an empty tag, but
 * only when the payload is a ProductBean. Other payloads, null, failures and throwables are
 * ignored silently.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_product.ProductBean;

class ProductResultCallback implements DataResultCallback {
    public final TradeBaseFragment fragment;

    public ProductResultCallback(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final <T> void onDataResultSuccess(T data) {
        if (data instanceof ProductBean) {
            this.fragment.onProductResult("", (ProductBean) data);
        }
    }

    @Override
    public final <T> void onDataResultFailure(T data) {
    }

    @Override
    public final <T> void onDataResultThrowable(T errorMessage, ErrorType error, String content) {
    }
}
