/*
 * Declares four Retrofit POST calls that take their full target URL per call through @Url instead
 * of a fixed path. Each posts a serialized request object and parses the wrapped payload into a
 * version, IP or user-info bean.
 */
package com.gn.app.netlib.os_api;

import com.obberex.app.beanlib.net.os_other.IpBean;
import com.obberex.app.beanlib.net.os_other.VersionDataBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OSNormalApi {
    @POST
    Observable<OSOKHttpResult<VersionDataBean>> fetchVersionData(@Url String pathEncodedUrl, @Body Object reqMap);

    @POST
    Observable<OSOKHttpResult<IpBean>> fetchIpInfo(@Url String pathEncodedUrl, @Body Object reqMap);

    /**
     * fetchUserInfo and fetchUserProfile have identical signatures, so only the URL passed in
     * tells them apart.
     */
    @POST
    Observable<OSOKHttpResult<UserInfoBean>> fetchUserInfo(@Url String pathEncodedUrl, @Body Object reqMap);

    @POST
    Observable<OSOKHttpResult<UserInfoBean>> fetchUserProfile(@Url String pathEncodedUrl, @Body Object reqMap);
}
