/*
 * Declares one Retrofit call that posts a serialized request object to create a deposit order and
 * parses the created-order bean.
 */
package com.gn.app.netlib.os_api;

import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DepositInniApi {
    //创建充值订单
    @POST("py/paytm/deposit")
    Observable<OSOKHttpResult<DepositOrderCreateBean>> createDepositOrder(@Body Object reqMap);


}
