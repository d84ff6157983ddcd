/*
 * Builds the standard parameters sent with network requests, filled at construction from SPUtils
 * keys and from UserManager's current user. When there is a current user, real or simulated, it
 * supplies userId, language and country, and also its password and account number when they are
 * present. Otherwise token and accountNumber fall back to a device id. Setters let callers
 * override fields afterwards.
 */
package com.obberex.app.beanlib.net;

import android.text.TextUtils;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;

/**
 * 网络请求标准参数
 */
public class RequestBaseBean {
    private String accountNumber;
    private String ad;

    private String gaid;
    /**
     * ANDROID_ID
     */
    private String did;

    private String userId;
    private String personId;
    private String language;
    private String country;
    private String token;
    private String appSource="GW";

    public RequestBaseBean() {
        String did = SPUtils.getString("user_device_ad_id", "");
        this.did = did;
        //没有缓存的设备ID时，用生成的UUID作为默认值
        if (TextUtils.isEmpty(did)) {
            // The fallback from SystemUtil.userUUID() goes into the local did, which token and
            // accountNumber use below.
            did = SystemUtil.userUUID();
        }
        this.ad = SPUtils.getString("user_ar_id", "");
        this.gaid = SPUtils.getString("user_g_id", "");
        this.personId = SPUtils.getString("user_app_person_id", "");

        //从登录后的用户信息中拿到userID和token，将非登陆状态的did作为ID

        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        // getUserEntity loads the stored user on demand, so a saved session is seen even before
        // initUser; null means nothing was saved.
        if (userEntity != null) {
            //登陆后就取userId
            this.userId = userEntity.getUserId();

            //密码不为null则取他
            this.token = userEntity.getPassword() == null ? did : userEntity.getPassword();
            //账户名称不为空就取他
            this.accountNumber = userEntity.getAccountNumber() == null ? did : userEntity.getAccountNumber();

            this.language = userEntity.getLanguage();
            this.country = userEntity.getCountry();

        } else {
            this.token = did;
            this.accountNumber = did;
        }
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAd() {
        return ad;
    }

    public String getCountry() {
        return country;
    }

    public String getDid() {
        return did;
    }

    public String getLanguage() {
        return language;
    }

    public String getPersonId() {
        return personId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }


    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }




}
