package com.obberex.app.plib.net;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.CountryTool;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.okhttp.OSOKHttpManage;

public class InitPresent implements InitContract.Presenter {


    /**
     * 应用国家
     */
    public static void applyCountry(String country) {
        // A null or empty country leaves the flag and the Retrofit setup untouched; any country
        // other than Brazil clears useBrServer.
        if (!TextUtils.isEmpty(country)) {
            CommonConfig config = CommonConfig.getInstance();
            if (CountryTool.BRAZIL.getCountry().equals(country)) {
                config.useBrServer = true;
            } else {
                config.useBrServer = false;
            }
            // Runs after the flag is set, so the Retrofit check sees the new country value.
            OSOKHttpManage.getInstance().checkCountryRetrofit();
        }
    }


}
