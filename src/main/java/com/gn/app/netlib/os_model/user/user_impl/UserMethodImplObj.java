/*
 * Forwards user-account requests to an OSUserApi made once in the constructor from
 * OSOKHttpManage's instance. Every method is final, takes untyped params (one overload also a
 * sessionId), hands them unchanged to a single userApi method and returns its Observable of
 * OSOKHttpResult as is, so no validation, mapping or scheduling happens in this class. Methods
 * declared with the raw OSOKHttpResult type give callers no typed payload.
 */
package com.gn.app.netlib.os_model.user.user_impl;

import com.obberex.app.beanlib.net.os_transaction.DepositPushUploadBean;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.ChatInfoBean;
import com.obberex.app.beanlib.net.os_user.LeverDataBean;
import com.obberex.app.beanlib.net.os_user.NotificationsBean;
import com.obberex.app.beanlib.net.os_user.PersonIdBean;
import com.obberex.app.beanlib.net.os_user.UserBrzKycInfoBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_api.OSUserApi;
import com.gn.app.netlib.os_model.user.UserMethod;

import io.reactivex.Observable;

import java.util.List;

public class UserMethodImplObj implements UserMethod {

    /**
     * Public and non-final; every method reads it at call time, so reassigning it redirects all of
     * them.
     */
    public OSUserApi userApi;

    public UserMethodImplObj() {
        this.userApi = OSOKHttpManage.getInstance().create(OSUserApi.class);
    }

    public final Observable<OSOKHttpResult<ChatInfoBean>> getLoginInfo(Object params) {
        return userApi.getVipLiveChatInfo(params);
    }

    /**
     * Like the other raw-typed setters here, the result declares no payload type, so callers can
     * only inspect the OSOKHttpResult wrapper itself.
     */
    public final Observable<OSOKHttpResult> setAccountAction(Object params) {
        return userApi.updateGoogleToken(params);
    }

    public final Observable<OSOKHttpResult> setUserAction(Object params) {
        return userApi.updateUserChannel(params);
    }

    /**
     * Payload is a plain String as returned by getFrozenBalance; no conversion to a number happens
     * here.
     */
    public final Observable<OSOKHttpResult<String>> getUserCode(Object params) {
        return userApi.getFrozenBalance(params);
    }

    public final Observable<OSOKHttpResult> setSecurityVerification(Object params) {
        return userApi.queryGaid(params);
    }

    /**
     * The two getUserInfo overloads return the same UserInfoBean type from different calls: the
     * params-only one forwards to loginUser, the one taking a sessionId forwards to updateFbUser,
     * so the argument count picks the request.
     */
    public final Observable<OSOKHttpResult<UserInfoBean>> getUserInfo(Object params) {
        return userApi.loginUser(params);
    }

    public final Observable<OSOKHttpResult<UserInfoBean>> getUserInfo(String sessionId, Object params) {
        return userApi.updateFbUser(sessionId, params);
    }

    /**
     * getPersonIdInfo and getLoginPersonId both yield PersonIdBean, from getPersonInfo and
     * updatePersonInfo respectively.
     */
    public final Observable<OSOKHttpResult<PersonIdBean>> getPersonIdInfo(Object params) {
        return userApi.getPersonInfo(params);
    }

    public final Observable<OSOKHttpResult<BalanceBean>> getBalance(Object params) {
        return userApi.getBalance(params);
    }

    public final Observable<OSOKHttpResult> setUserPreferences(Object params) {
        return userApi.savePanKyc(params);
    }

    public final Observable<OSOKHttpResult<LeverDataBean>> getLeverData(Object params) {
        return userApi.getRiskInfo(params);
    }

    /**
     * KYC step data comes from queryKycInfoStep, while the Brazil KYC details below come from the
     * separate queryBrlKycInfo call.
     */
    public final Observable<OSOKHttpResult<KycInfoStepBean>> getKycInfoStep(Object params) {
        return userApi.queryKycInfoStep(params);
    }

    public final Observable<OSOKHttpResult<UserBrzKycInfoBean>> getUserBrzKycInfo(Object params) {
        return userApi.queryBrlKycInfo(params);
    }

    /**
     * Also returns a bare String payload, here from checkGaid.
     */
    public final Observable<OSOKHttpResult<String>> userLoginfo(Object params) {
        return userApi.checkGaid(params);
    }

    public final Observable<OSOKHttpResult<List<NotificationsBean>>> userGetNoti(Object params) {
        return userApi.listNotifications(params);
    }

    public final Observable<OSOKHttpResult> setUserSettings(Object params) {
        return userApi.mergeMessageStatus(params);
    }

    public final Observable<OSOKHttpResult<PersonIdBean>> getLoginPersonId(Object params) {
        return userApi.updatePersonInfo(params);
    }

    public final Observable<OSOKHttpResult> setUserVerify(Object params) {
        return userApi.blockByGaid(params);
    }

    public final Observable<OSOKHttpResult> userProfile(Object params) {
        return userApi.saveKycInfo(params);
    }

    public final Observable<OSOKHttpResult> userSetNoti(Object params) {
        return userApi.updateBrlKyc(params);
    }

    public final Observable<OSOKHttpResult> userStatus(Object params) {
        return userApi.refreshUserToken(params);
    }

    /**
     * Forwards to updateFbPush and returns a DepositPushUploadBean payload rather than a raw
     * result.
     */
    public final Observable<OSOKHttpResult<DepositPushUploadBean>> getDepositPushUploadInfo(Object params) {
        return userApi.updateFbPush(params);
    }

    public final Observable<OSOKHttpResult> userSecurity(Object params) {
        return userApi.updateEventId(params);
    }


}
