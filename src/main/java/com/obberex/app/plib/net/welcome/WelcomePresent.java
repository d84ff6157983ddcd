/*
 * Runs two startup checks through new NormalPView objects. The IP security check uses brApiUrl or
 * inApiUrl, chosen by useBrApi. The version check is always built on upgradeUrl. No state is kept.
 */
package com.obberex.app.plib.net.welcome;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.os_presenter.NormalPView;

public class WelcomePresent<T> {

    public final void checkIpSecurity(boolean useBrApi, T t, DataResultCallback loadDataCallback) {

        String secUrl;
        if (useBrApi) {
            secUrl = CommonConfig.getInstance().brApiUrl + "ou/ipSecurity/check";
        } else {
            secUrl = CommonConfig.getInstance().inApiUrl + "ou/ipSecurity/check";
        }
        new NormalPView().fetchIpInfo(secUrl,t,loadDataCallback);
    }

    public final void checkVersion(T t, DataResultCallback loadDataCallback) {
        new NormalPView().fetchVersion(CommonConfig.getInstance().upgradeUrl + "ou/version/check", t, loadDataCallback);
    }

}
