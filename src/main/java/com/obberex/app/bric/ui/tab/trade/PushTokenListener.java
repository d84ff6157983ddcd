/*
 * Sends each received push token in a login request whose result goes to
 * IgnoredLoginResultCallback. It then logs the receipt and saves the token under user_gp_token in
 * shared preferences; a received notification triggers nothing here.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.tool.LogUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.tools.firebase.INotify;
import com.gn.app.netlib.os_presenter.UserPView;

import java.util.Objects;

class PushTokenListener implements INotify {
    public final TradeBaseFragment fragment;

    public PushTokenListener(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNotificationReceived() {
    }

    @Override
    public final void onTokenReceived(String token) {
        // Throws if the listener was built without a fragment, although the fragment is not
        // otherwise used.
        Objects.requireNonNull(this.fragment);
        ReqLogin reqLogin = new ReqLogin();
        reqLogin.setGoogleToken(token);
        new UserPView<>().loadRawResultData(reqLogin, new IgnoredLoginResultCallback());
        LogUtil.e("google token received");
        SPUtils.putApplyString("user_gp_token", token);
    }
}
