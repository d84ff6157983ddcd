/*
 * Passes a product-detail response to the trade fragment, paired with the symbol this callback was
 * built with.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_product.ProductBean;

final class ProductDetailCallback implements DataResultCallback {
    public final TradeBaseFragment fragment;
    public final String symbol;

    public ProductDetailCallback(TradeBaseFragment fragment, String symbol) {
        this.fragment = fragment;
        this.symbol = symbol;
    }

    @Override
    public <T> void onDataResultSuccess(T data) {
        // Payloads that are not a ProductBean are ignored.
        if (data instanceof ProductBean) {
            ProductBean productBean = (ProductBean) data;
            fragment.onProductResult(symbol, productBean);
        }
    }

    /**
     * Failures and throwables leave the fragment unchanged, and no error is shown.
     */
    @Override
    public <T> void onDataResultFailure(T data) {

    }

    @Override
    public <T> void onDataResultThrowable(T data, ErrorType errorType, String error) {

    }
}
