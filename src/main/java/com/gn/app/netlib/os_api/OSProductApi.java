/*
 * Declares Retrofit POST calls that list all products, fetch one product's detail and list open
 * (unliquidated) trades. The open-trade lookup comes in live and simulated forms that share the
 * TradesBean list result, and their paths differ only by the simulation segment. Each call posts a
 * serialized request object and emits the wrapped result once subscribed.
 */
package com.gn.app.netlib.os_api;

import com.obberex.app.beanlib.net.os_product.ProductArrayBean;
import com.obberex.app.beanlib.net.os_product.ProductBean;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OSProductApi {
    /**
     * 所有产品列表
     * method POST
     */
    @POST("ou/product/all")
    Observable<OSOKHttpResult<List<ProductArrayBean>>> listProducts(@Body Object reqMap);

    /**
     * 获取单个产品详情
     * method POST
     */
    @POST("ou/product/detail")
    Observable<OSOKHttpResult<ProductBean>> getProductDetail(@Body Object reqMap);

    /**
     * 获取未平仓模拟订单 token
     * method POST
     */
    @POST("ou/simulation/trade/unliquidated/list/auth")
    Observable<OSOKHttpResult<List<TradesBean>>> listSimulationUnliquidatedTrades(@Body Object reqMap);

    /**
     * 获取未平仓实盘订单 token
     * method POST
     */
    @POST("ou/trade/unliquidated/list/auth")
    Observable<OSOKHttpResult<List<TradesBean>>> listUnliquidatedTrades(@Body Object reqMap);


}
