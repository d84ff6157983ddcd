/*
 * Caches a successful product list response in TempHolder's productArrays and then asks the
 * fragment to load popular products tagged requestProductList. Null data, failures and throwables
 * leave the cached list unchanged and trigger nothing.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.bric.tools.TempHolder;

import java.util.List;

class ProductListCallback implements DataResultCallback {
    public final TradeBaseFragment fragment;

    public ProductListCallback(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final <T> void onDataResultSuccess(T data) {
        if (data != null) {
            TempHolder.getInstance().productArrays = (List) data;
            this.fragment.loadPopularProducts("requestProductList");
        }
    }

    @Override
    public final <T> void onDataResultFailure(T data) {
    }

    @Override
    public final <T> void onDataResultThrowable(T errorMessage, ErrorType error, String content) {
    }
}
