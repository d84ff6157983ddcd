/*
 * Declares Retrofit POST calls for live and simulated trading: submitting an order, listing trades
 * and fetching quotation timeline data. Each live call has a simulated counterpart under
 * ou/simulation with matching body and result types. Bodies are serialized request objects, and
 * results wrap a trade, a trade list or a timeline bean.
 */
package com.gn.app.netlib.os_api;

import com.obberex.app.beanlib.net.os_order.CurrentTimeLineBean;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OSOrderApi {
    /**
     * 实盘下单 v2
     * method POST
     */
    @POST("ou/trade/submit2/auth")
    Observable<OSOKHttpResult<TradesBean>> submitTrade(@Body Object reqMap);

    /**
     * 订单现金流水
     * method POST
     */
    @POST("ou/trade/list/auth")
    Observable<OSOKHttpResult<List<TradesBean>>> listTrades(@Body Object reqMap);

    /**
     * 获取模拟行情走势
     * method POST
     */
    @POST("ou/simulation/trade/quotation/new")
    Observable<OSOKHttpResult<CurrentTimeLineBean>> getSimulationQuotation(@Body Object reqMap);

    /**
     * 行情折线图点位数据
     * method POST
     */
    @POST("ou/trade/quotation/auth/new")
    Observable<OSOKHttpResult<CurrentTimeLineBean>> getTradeQuotation(@Body Object reqMap);

    /**
     * 获取模拟订单现金流水 token
     * method POST
     */
    @POST("ou/simulation/trade/list/auth")
    Observable<OSOKHttpResult<List<TradesBean>>> listSimulationTrades(@Body Object reqMap);

    /**
     * 模拟下单 v2 token
     * method POST
     */
    @POST("ou/simulation/trade/submit2/auth")
    Observable<OSOKHttpResult<TradesBean>> submitSimulationTrade(@Body Object reqMap);



}
