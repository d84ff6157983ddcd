/*
 * Forwards password-reset requests to an OSResetPwdApi created in the constructor from
 * OSOKHttpManage's instance. Each method passes a sessionId string alongside the untyped params
 * straight through and returns the api's Observable unchanged.
 */
package com.gn.app.netlib.os_model.user.user_impl;

import com.obberex.app.beanlib.net.os_other.UserEmailCodeBean;
import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_api.OSResetPwdApi;
import com.gn.app.netlib.os_model.user.RecoveryPasswordMethod;

import io.reactivex.Observable;

public class RecoveryPasswordImpl implements RecoveryPasswordMethod {

    public OSResetPwdApi resetPwdApi;

    public RecoveryPasswordImpl() {
        this.resetPwdApi = OSOKHttpManage.getInstance().create(OSResetPwdApi.class);
    }

    /**
     * Declared with the raw OSOKHttpResult type, as is resetPassword, so callers get no typed
     * payload; only getEmailCode carries a UserEmailCodeBean.
     */
    public final Observable<OSOKHttpResult> verifyRecovery(String sessionId, Object params) {
        return resetPwdApi.confirmPasswordReset(sessionId, params);
    }

    public final Observable<OSOKHttpResult> resetPassword(String sessionId, Object params) {
        return resetPwdApi.submitPasswordReset(sessionId, params);
    }

    public final Observable<OSOKHttpResult<UserEmailCodeBean>> getEmailCode(String sessionId, Object params) {
        return resetPwdApi.requestResetEmailCode(sessionId, params);
    }

}
