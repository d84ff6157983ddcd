package com.gn.app.netlib.okhttp;

import com.gn.app.netlib.config.CommonConfig;

import retrofit2.Retrofit;

/**
 * Like OSOKHttpManage, on the country's server, but with a longer timeout for calls that wait on a
 * payment channel.
 */
public class OSOKHttpManageRTime {

    public static OSOKHttpManageRTime instance;

    public Retrofit retrofit;

    public static OSOKHttpManageRTime getInstance() {
        if (instance == null) {
            synchronized (OSOKHttpManageRTime.class) {
                if (instance == null) {
                    instance = new OSOKHttpManageRTime();
                }
            }
        }
        return instance;
    }

    public final <T> T create(Class<T> service) {
        String baseUrl = CommonConfig.getInstance().getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = OSOKHttpManage.buildRetrofit(baseUrl, 60);
        }
        return retrofit.create(service);
    }
}
