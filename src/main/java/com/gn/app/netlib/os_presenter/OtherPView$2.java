package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_other.AlertBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.functions.Function;

/**
 * Mapper expecting AlertBean data. apply always ends in a NullPointerException.
 */
class OtherPView$2 implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        OSOKHttpResult result = (OSOKHttpResult) o;
        AlertBean data = (AlertBean) result.getData();
        result.getMessage();
        throw null;
    }
}
