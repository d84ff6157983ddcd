package com.gn.app.netlib.okhttp;

import com.gn.app.netlib.config.CommonConfig;

import retrofit2.Retrofit;

/**
 * A separate client for calls to outside URLs that are not wrapped in OSOKHttpResult; each call
 * passes its full URL.
 */
public class OSOKHttpManage2 {

    public static OSOKHttpManage2 instance;

    public Retrofit retrofit;

    public static OSOKHttpManage2 getInstance() {
        if (instance == null) {
            synchronized (OSOKHttpManage2.class) {
                if (instance == null) {
                    instance = new OSOKHttpManage2();
                }
            }
        }
        return instance;
    }

    public final <T> T create(Class<T> service) {
        if (retrofit == null) {
            retrofit = OSOKHttpManage.buildRetrofit(CommonConfig.getInstance().tailUrl, 15);
        }
        return retrofit.create(service);
    }
}
