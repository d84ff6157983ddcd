/*
 * Holds process-wide network settings in one shared instance that getInstance creates on first
 * call. init fills the API, socket and auxiliary URLs, can point all of them at one backend,
 * stores the Context and installs a global RxJava error handler. Afterwards useBrServer picks
 * which URL and host the getters return.
 */
package com.gn.app.netlib.config;

import android.content.Context;

import io.reactivex.plugins.RxJavaPlugins;

public class CommonConfig {
    public static CommonConfig instance;
    public static CommonConfig getInstance(){
        if (instance == null){
            instance = new CommonConfig();
        }
        return instance;
    }

    public Context context;

    public String inApiUrl;
    public String brApiUrl;
    public String inSocketUrl;
    public String brSocketUrl;

    public String apiUrl;
    public String flyUrl;
    public String upgradeUrl;
    public String tailUrl;

    // Selects the "br" servers instead of the "in" servers.
    public boolean useBrServer;

    /**
     * Reads useBrServer on every call, so the result follows later changes to the flag; before
     * init both URLs are null.
     */
    public final String getBaseUrl() {
        if (useBrServer) return brApiUrl;
        return inApiUrl;
    }

    /**
     * Returns fixed host names; setting backend.url in init does not change them.
     */
    public final String getHost() {
        if (useBrServer) return "br-api.backend-host.example";
        return "in-api.backend-host.example";
    }


    public final void init(Context context){
        inApiUrl = "https://in-api.backend-host.example/";
        brApiUrl = "https://br-api.backend-host.example/";
        apiUrl = "https://api.backend-host.example/";
        inSocketUrl = "wss://in-api.backend-host.example/trade/webSocket?";
        brSocketUrl = "wss://br-api.backend-host.example/trade/webSocket?";
        flyUrl = "https://fly.market-host.example/";
        upgradeUrl = "https://api.update-host.example/";
        tailUrl = "https://api.extra-host.example/";
        // The system property backend.url (e.g. http://127.0.0.1:18089/) points every server at
        // that one backend; runs and tests set it to the local stand-in.
        String backendUrl = System.getProperty("backend.url");
        if (backendUrl != null) {
            inApiUrl = brApiUrl = apiUrl = flyUrl = upgradeUrl = tailUrl = backendUrl;
            inSocketUrl = brSocketUrl = backendUrl.replaceFirst("^http", "ws") + "trade/webSocket?";
        }
        this.context = context;

        RxJavaPlugins.setErrorHandler(new UndeliverableExceptionConsumer());
    }

}
