/*
 * RxJava mapping function over OSOKHttpResult items: apply casts its input, reads the result's
 * data as a PaytmCustomBean and reads its message.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_pay.PaytmCustomBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.functions.Function;

class PaytmResultMapper implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        OSOKHttpResult result = (OSOKHttpResult) o;
        // Data of any type other than PaytmCustomBean raises ClassCastException here.
        PaytmCustomBean bean = (PaytmCustomBean) result.getData();
        result.getMessage();
        throw null;
    }
}
