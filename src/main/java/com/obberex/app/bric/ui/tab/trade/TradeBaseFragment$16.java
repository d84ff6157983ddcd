package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.tool.LogUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.tools.firebase.INotify;
import com.gn.app.netlib.os_presenter.UserPView;

import java.util.Objects;

/**
 * Receives push tokens and forwards them to the login request.
 */
class TradeBaseFragment$16 implements INotify {
    public final TradeBaseFragment fragment;

    public TradeBaseFragment$16(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNotificationReceived() {
    }

    @Override
    public final void onTokenReceived(String token) {
        TradeBaseFragment tradeBaseFragment = this.fragment;
        // This throws at once if the fragment reference is null.
        Objects.requireNonNull(tradeBaseFragment);
        ReqLogin reqLogin = new ReqLogin();
        reqLogin.setGoogleToken(token);
        // The response goes to a callback that ignores every outcome.
        new UserPView<>().loadRawResultData(reqLogin, new TradeBaseFragment$17());
        LogUtil.e("google token received");
        // The token is stored after the request is sent, whatever the result.
        SPUtils.putApplyString("user_gp_token", token);
    }
}
