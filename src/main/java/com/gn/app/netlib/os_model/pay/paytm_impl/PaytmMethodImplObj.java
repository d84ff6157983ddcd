/*
 * Holds an OSPaytmApi created once in the constructor through OSOKHttpManage's instance and
 * exposed as a public, non-final field without further wrapping.
 */
package com.gn.app.netlib.os_model.pay.paytm_impl;

import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.os_api.OSPaytmApi;
import com.gn.app.netlib.os_model.pay.PaytmMethod;

public class PaytmMethodImplObj implements PaytmMethod {

    public OSPaytmApi paytmApi;

    public PaytmMethodImplObj() {
        this.paytmApi = OSOKHttpManage.getInstance().create(OSPaytmApi.class);
    }
}
