/*
 * Receives AppsFlyer attribution callbacks. On successful conversion data it reads the
 * media_source and ad_id values from the map as strings. The other three callbacks do nothing.
 */
package com.obberex.app.pdatalib.af;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

class AFConversionListener implements AppsFlyerConversionListener {

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionDataMap) {
        // Both stay empty when their keys are missing from the map.
        String af_status = "";
        String af_seller = "";
        // A key that is present but maps to null throws a NullPointerException on toString.
        for (String attrName : conversionDataMap.keySet()) {
            //media_source ，ad_id
            if ("media_source".equals(attrName)) {
                af_status = conversionDataMap.get(attrName).toString();
            }
            if ("ad_id".equals(attrName)) {
                af_seller = conversionDataMap.get(attrName).toString();
            }
        }
        // Both values are checked, but the result is not used
        if (!TextUtils.isEmpty(af_status)) {
            TextUtils.isEmpty(af_seller);
        }
    }

    @Override
    public void onConversionDataFail(String s) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
    }

    @Override
    public void onAttributionFailure(String s) {

    }

}
