/*
 * Declares the Retrofit POST calls for user accounts. These cover registration, password login,
 * token refresh, country choice, live and simulated balance queries, frozen balance, KYC and PAN
 * saves, Brazil identity documents, push-message status, GAID checks and blocking, and risk and
 * VIP chat info. Every call posts a converter-serialized request object, and all but updateFbUser
 * use a fixed path relative to the base URL. registerUser, loginUser and chooseCountry parse a
 * UserInfoBean, while calls returning a raw OSOKHttpResult declare no payload type.
 */
package com.gn.app.netlib.os_api;

import com.obberex.app.beanlib.net.os_transaction.DepositPushUploadBean;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.ChatInfoBean;
import com.obberex.app.beanlib.net.os_user.LeverDataBean;
import com.obberex.app.beanlib.net.os_user.NotificationsBean;
import com.obberex.app.beanlib.net.os_user.PersonIdBean;
import com.obberex.app.beanlib.net.os_user.UserBrzKycInfoBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * getFrozenBalance, checkGaid and getGoogleSecret parse their payload as a String rather than a
 * bean, leaving interpretation to the caller. getBalance and getSimulationBalance share
 * BalanceBean, and getPersonInfo and updatePersonInfo share PersonIdBean. Each of those models
 * therefore serves both the live and simulated results, or both the read and update results.
 */
public interface OSUserApi {
    //渠道信息
    @POST("ou/user/channel/update/auth")
    Observable<OSOKHttpResult> updateUserChannel(@Body Object reqMap);

    //用户充值id,token
    @POST("ou/person/getInfo")
    Observable<OSOKHttpResult<PersonIdBean>> getPersonInfo(@Body Object reqMap);


    //保存kyc信息,token
    @POST("ou/kyc/saveOrUpdateKycInfo")
    Observable<OSOKHttpResult> saveKycInfo(@Body Object reqMap);

    //保存pan信息
    @POST("ou/kyc/saveOrUpdateKycPan")
    Observable<OSOKHttpResult> savePanKyc(@Body Object reqMap);

    @POST
    Observable<OSOKHttpResult<UserInfoBean>> updateFbUser(@Url String pathEncodedUrl, @Body Object reqMap);

    //插入token, token
    @POST("ou/user/googleToken/update/auth")
    Observable<OSOKHttpResult> updateGoogleToken(@Body Object reqMap);

    //注册用户 返回profile new
    @POST("ou/user/userRegist")
    Observable<OSOKHttpResult<UserInfoBean>> registerUser(@Body Object reqMap);
    //查询用户余额(不带参数)
    @POST("ou/user/getBalance/auth")
    Observable<OSOKHttpResult<BalanceBean>> getBalance(@Body Object reqMap);

    //查询冻结余额
    @POST("ou/fundtrade/getFrozenBalance")
    Observable<OSOKHttpResult<String>> getFrozenBalance(@Body Object reqMap);
    //用户密码登录
    @POST("ou/user/userLogin")
    Observable<OSOKHttpResult<UserInfoBean>> loginUser(@Body Object reqMap);

    //返回profile new
    @POST("ou/user/choiceCountry")
    Observable<OSOKHttpResult<UserInfoBean>> chooseCountry(@Body Object reqMap);
    //刷新token
    @POST("ou/user/userToken")
    Observable<OSOKHttpResult> refreshUserToken(@Body Object reqMap);

    //备注信息
    @POST("ou/pushLog/queryMessageList")
    Observable<OSOKHttpResult<List<NotificationsBean>>> listNotifications(@Body Object reqMap);

    //檢查廣告id , token
    @POST("ou/user/checkGaid")
    Observable<OSOKHttpResult<String>> checkGaid(@Body Object reqMap);

    //FB更新
    @POST("ou/user/updateFbPush")
    Observable<OSOKHttpResult<DepositPushUploadBean>> updateFbPush(@Body Object reqMap);

    //FB更新
    @POST("ou/user/updateEventId")
    Observable<OSOKHttpResult> updateEventId(@Body Object reqMap);

    //根据itoken 获取模拟余额 token
    @POST("ou/simulation/getBalance/auth")
    Observable<OSOKHttpResult<BalanceBean>> getSimulationBalance(@Body Object reqMap);

    //返回充值id
    @POST("ou/person/update")
    Observable<OSOKHttpResult<PersonIdBean>> updatePersonInfo(@Body Object reqMap);

    //重置模拟余额 token
    @POST("ou/simulation/resetBalance/auth")
    Observable<OSOKHttpResult> resetSimulationBalance(@Body Object reqMap);


    //查询广告id
    @POST("ou/user/queryGaid")
    Observable<OSOKHttpResult> queryGaid(@Body Object reqMap);

    //查询风险信息 token
    @POST("ou/user/getRiskInfo/auth")
    Observable<OSOKHttpResult<LeverDataBean>> getRiskInfo(@Body Object reqMap);

    //通过GAID阻止用户访问
    @POST("ou/user/blackByGaid")
    Observable<OSOKHttpResult> blockByGaid(@Body Object reqMap);


    //查询新的Kyc信息 token
    @POST("ou/kyc/newQueryKyc")
    Observable<OSOKHttpResult<KycInfoStepBean>> queryKycInfoStep(@Body Object reqMap);


    //查询VIP信息 token
    @POST("ou/user/vip/live/chat")
    Observable<OSOKHttpResult<ChatInfoBean>> getVipLiveChatInfo(@Body Object reqMap);

    //谷歌的验证参数  token
    @POST("ou/user/getGoogleSecretNew")
    Observable<OSOKHttpResult<String>> getGoogleSecret(@Body Object reqMap);

    //更改消息推送的点击状态
    @POST("ou/pushLog/mergeUserMessageStatus")
    Observable<OSOKHttpResult> mergeMessageStatus(@Body Object reqMap);

    //插入巴西的身份证文件 文件 token
    @POST("ou/kyc/brl/updateKyc")
    Observable<OSOKHttpResult> updateBrlKyc(@Body Object reqMap);

    //查询巴西的身份证文件  token
    @POST("ou/kyc/brl/query")
    Observable<OSOKHttpResult<UserBrzKycInfoBean>> queryBrlKycInfo(@Body Object reqMap);



}
