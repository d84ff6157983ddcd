/*
 * Declares two Retrofit calls to URLs the caller supplies, and each returns its response untyped
 * as Object.
 */
package com.gn.app.netlib.os_api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DepositOVONotifyApi {
    /**
     * These JSON headers apply only to postNotification, and its RequestBody is sent as given with
     * no conversion.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Observable<Object> postNotification(@Url String pathEncodedUrl, @Body RequestBody reqMap);

    @GET
    Observable<Object> getNotification(@Url String pathEncodedUrl);
}
