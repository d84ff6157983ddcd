/*
 * Declares Retrofit POST calls for reveal amounts, the click status of push messages and new alert
 * tips. Every call posts a converter-serialized request object to a path relative to the base URL.
 * updateMessageStatus returns a raw OSOKHttpResult that declares no payload type, while
 * queryMessageStatus reads the status back as a bean.
 */
package com.gn.app.netlib.os_api;

import com.obberex.app.beanlib.net.os_other.AlertListBean;
import com.obberex.app.beanlib.net.os_other.AmountBean;
import com.obberex.app.beanlib.net.os_other.NotificationStatusBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OSOtherApi {
    /**
     * 交割时间 token
     * method POST
     */
    @POST("ou/trade/reveal/amountList")
    Observable<OSOKHttpResult<List<AmountBean>>> listRevealAmounts(@Body Object reqMap);

    /**
     * 改变推送消息的点击状态 token
     * method POST
     */
    @POST("ou/pushLog/updateMsgStatus")
    Observable<OSOKHttpResult> updateMessageStatus(@Body Object reqMap);

    /**
     * 查询消息推送 点击状态
     * method POST
     */
    @POST("ou/pushLog/queryMsgStatus")
    Observable<OSOKHttpResult<NotificationStatusBean>> queryMessageStatus(@Body Object reqMap);

    /**
     * 通知信息 token
     * method POST
     */
    @POST("ou/tips/getNew")
    Observable<OSOKHttpResult<AlertListBean>> getNewAlerts(@Body Object reqMap);


}
