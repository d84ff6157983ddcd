/*
 * Login request body that fills several fields while it is being built. deviceId, userSource and
 * userAdsChannel come from SPUtils, password comes from the current user or a device identifier,
 * and aid falls back through a chain of sources. The remaining fields, such as the tokens, email,
 * name and ids, are supplied afterwards through setters. The constructor reads UserManager,
 * SystemUtil, BuriedNewTool and OSTradeApp.instance, so these must be ready whenever a ReqLogin is
 * created.
 */
package com.obberex.app.bric.req;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedNewTool;

public class ReqLogin extends BaseReqBean {

    private String source;
    private String access_token;
    private String demoUserId;
    private String name;
    private String appsflyerId;
    private String email;
    private String password;
    private String headIconUrl;
    /**
     * Empty string when nothing is stored under user_u_id.
     */
    private String deviceId = SPUtils.getString("user_u_id", "");
    /**
     * Defaults to null rather than an empty string when ad_source is missing, unlike deviceId.
     */
    private String userSource = SPUtils.getString("ad_source", null);                                     //用户来源
    private String userAdsChannel = SPUtils.getString("AD_Link", null);                                   //用户广告渠道
    private String aid;                                                                                   //广告id
    private String googleToken;
    private String googleSecretToken;
    private String appInstanceId;

    /**
     * Runs after the field initializers above, so the SPUtils values are already in place when it
     * starts.
     */
    public ReqLogin() {
        String did = "";
        UserInfoBean u = UserManager.getInstance().getUserEntity();
        // Prefers getDid(); a fresh SystemUtil.userUUID() is used only when getDid() returns null
        // or an empty string, because TextUtils.isEmpty treats both alike.
        if (TextUtils.isEmpty(getDid())) {
            did = SystemUtil.userUUID();
        } else {
            did = getDid();
        }

        // 没有已保存的密码时使用设备标识
        if (u != null) {
            // Only null is tested here, so a non-null stored password wins even when it is empty;
            // for example, a stored "" is sent as "" instead of the device identifier.
            if (u.getPassword() != null) {
                password = u.getPassword();
            } else {
                password = did;
            }
        } else {
            // With no current user, the device identifier becomes the password.
            password = did;
        }
        // Three-step fallback: getAd() first, then the value saved under user_ar_id, then an id
        // that BuriedNewTool builds from the application context. Each step runs only when the
        // previous one gave null or an empty string.
        aid = getAd();
        if (TextUtils.isEmpty(aid)) {
            aid = SPUtils.getString("user_ar_id", "");
            if (TextUtils.isEmpty(aid)) {
                // Requires OSTradeApp.instance to be set; whatever this returns is kept without
                // any further check.
                aid = BuriedNewTool.getInstance().buildAdId(OSTradeApp.instance.getApplicationContext());
            }
        }
    }

    public String getGoogleSecretToken() {
        return googleSecretToken;
    }

    public String getSource() {
        return source;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public void setAppsflyerId(String appsflyerId) {
        this.appsflyerId = appsflyerId;
    }

    public void setDemoUserId(String demoUserId) {
        this.demoUserId = demoUserId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoogleSecretToken(String googleSecretToken) {
        this.googleSecretToken = googleSecretToken;
    }

    public void setGoogleToken(String googleToken) {
        this.googleToken = googleToken;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the password chosen in the constructor, so it has effect only when called after
     * construction.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserAdsChannel(String userAdsChannel) {
        this.userAdsChannel = userAdsChannel;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }
}
