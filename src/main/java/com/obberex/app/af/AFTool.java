/*
 * Lazily created singleton that starts AppsFlyer attribution and forwards the first successful
 * conversion result to a caller's callback. initAppsFlyer registers a listener that scans the
 * conversion map for the media_source and ad_id keys and passes both, with the whole map, to the
 * IAFCallback. After that it sets conversionReported so later conversion events are ignored.
 * getAppsFlyerUid reads the SDK's id and turns null or empty into an empty string.
 */
package com.obberex.app.af;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AFTool {
    public static AFTool instance;
    public boolean conversionReported = false;

    public static AFTool getInstance() {
        if (instance == null) {
            instance = new AFTool();
        }
        return instance;
    }

    public final void initAppsFlyer(Application application, String appsDev, final IAFCallback iafCallback) {
        AppsFlyerConversionListener appsFlyerConversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
                // The flag is set only when a callback exists, so with a null callback every
                // conversion event is scanned again and then dropped.
                if (conversionReported) {
                    return;
                }

                // Keys absent from the map leave these empty; for example, a map holding only
                // media_source=organic yields ("organic", "").
                String mediaSource = "";
                String adId = "";

                for(String attrName : map.keySet()) {
                    if("media_source".equals(attrName)) {
                        mediaSource = map.get(attrName).toString();
                    }

                    if("ad_id".equals(attrName)) {
                        adId = map.get(attrName).toString();
                    }
                }

                if(iafCallback != null) {
                    iafCallback.onConversionResult(mediaSource, adId, map);
                    conversionReported = true;
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };
        // The dev key and listener are registered before start, so the listener is in place when
        // tracking begins.
        AppsFlyerLib.getInstance().init(appsDev, appsFlyerConversionListener, application);
        AppsFlyerLib.getInstance().start(application);
    }

    public final String getAppsFlyerUid(Context context) {
        String appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        return TextUtils.isEmpty(appsFlyerUid) ? "" : appsFlyerUid;
    }
}
