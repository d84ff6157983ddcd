package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_order.OrderBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.functions.Function;

/**
 * Mapper expecting OrderBean data. apply always ends in a NullPointerException.
 */
class OrderPView$4 implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        OSOKHttpResult result = (OSOKHttpResult) o;
        OrderBean data = (OrderBean) result.getData();
        result.getMessage();
        throw null;
    }
}
