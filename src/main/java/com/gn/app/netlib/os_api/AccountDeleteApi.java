/*
 * Declares Retrofit calls for applying for, querying and cancelling account deletion, and for
 * changing the collection account. The first three post a converter-serialized object to a fixed
 * path relative to the base URL. The fourth sends a multipart form instead. Each Observable sends
 * its request when subscribed.
 */
package com.gn.app.netlib.os_api;

import com.obberex.app.beanlib.net.os_user.AccountDeleteBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * In updateCollectionAccount the file part has no name, because a MultipartBody.Part carries its
 * own headers. The other six parts are named by their annotations.
 */
public interface AccountDeleteApi {
    /**
     * 注销账户的申请
     * method POST
     */
    @POST("ou/user/apply/accountCancellation/auth")
    Observable<OSOKHttpResult> applyAccountCancellation(@Body Object reqMap);

    /**
     * 注销账户的申请查询
     * method POST
     */
    @POST("ou/user/apply/accountQuery/auth")
    Observable<OSOKHttpResult<AccountDeleteBean>> queryAccountDeletion(@Body Object reqMap);

    /**
     * 取消删除账户
     * method POST
     */
    @POST("ou/user/apply/cancelRequest/auth")
    Observable<OSOKHttpResult> cancelDeleteRequest(@Body Object reqMap);

    /**
     * 修改收款信息的申请
     * method POST
     */
    @Multipart
    @POST("ou/user/apply/changeCollectionAccount")
    Observable<OSOKHttpResult> updateCollectionAccount(@Part MultipartBody.Part file, @Part("contactEmail") RequestBody contactEmail
            , @Part("userId") RequestBody userId, @Part("token") RequestBody token
            , @Part("accountNumber") RequestBody accountNumber, @Part("accountType") RequestBody accountType
            , @Part("country") RequestBody country);
}
