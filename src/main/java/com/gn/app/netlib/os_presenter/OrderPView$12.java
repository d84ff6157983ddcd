package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.functions.Function;

/**
 * Mapper expecting TradesBean data. apply always ends in a NullPointerException from throw null.
 */
class OrderPView$12 implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        OSOKHttpResult result = (OSOKHttpResult) o;
        TradesBean data = (TradesBean) result.getData();
        result.getMessage();
        throw null;
    }
}
