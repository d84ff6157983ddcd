package com.gn.app.netlib.okhttp;

import com.gn.app.netlib.config.CommonConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client. create() builds APIs on the country's server (CommonConfig.getBaseUrl()),
 * createNormal() on the general api host, for calls that pass their own URL.
 */
public class OSOKHttpManage {

    public static OSOKHttpManage instance;

    public Retrofit retrofit;
    public Retrofit normalRetrofit;

    public static OSOKHttpManage getInstance() {
        if (instance == null) {
            synchronized (OSOKHttpManage.class) {
                if (instance == null) {
                    instance = new OSOKHttpManage();
                }
            }
        }
        return instance;
    }

    public static Retrofit buildRetrofit(String baseUrl, long timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public final <T> T create(Class<T> service) {
        checkCountryRetrofit();
        return retrofit.create(service);
    }

    public final <T> T createNormal(Class<T> service) {
        if (normalRetrofit == null) {
            normalRetrofit = buildRetrofit(CommonConfig.getInstance().apiUrl, 15);
        }
        return normalRetrofit.create(service);
    }

    /**
     * Rebuilds the client when the chosen country's server differs from the one in use.
     */
    public final void checkCountryRetrofit() {
        String baseUrl = CommonConfig.getInstance().getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = buildRetrofit(baseUrl, 15);
        }
    }

    /**
     * The host that requests currently go to.
     */
    public final String getCountryHost() {
        checkCountryRetrofit();
        return retrofit.baseUrl().host();
    }
}
