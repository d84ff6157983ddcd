/*
 * Declares three Retrofit POST calls for the password-reset flow: submitting the change,
 * requesting a reset code and confirming the reset. Each takes its target URL per call via @Url,
 * so this interface fixes no path.
 */
package com.gn.app.netlib.os_api;

import com.obberex.app.beanlib.net.os_other.UserEmailCodeBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OSResetPwdApi {
    //提交修改密码
    @POST
    Observable<OSOKHttpResult> submitPasswordReset(@Url String pathEncodedUrl, @Body Object reqMap);

    //重置密码的验证码
    @POST
    Observable<OSOKHttpResult<UserEmailCodeBean>> requestResetEmailCode(@Url String pathEncodedUrl, @Body Object reqMap);

    //重置密码的确认
    @POST
    Observable<OSOKHttpResult> confirmPasswordReset(@Url String pathEncodedUrl, @Body Object reqMap);
}
