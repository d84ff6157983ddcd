/*
 * Fills the request parameters shared by BuriedBean and OSBuriedBean when an instance is
 * constructed. It reads a device id from SPUtils, generating one with SystemUtil.userUUID() if
 * none is stored, and uses it as deviceId and as the fallback account number. The current user
 * from UserManager supplies userId, language and country. os and appSource are preset; password,
 * token, terminal and MobileInfo stay null until set.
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
public class RequestBaseBuriedBean {
    private String deviceId;
    private String os = "android";
    private String appSource="GW";

    private String userId;
    private String MobileInfo;
    private String language;
    private String password;
    private String country;
    private String accountNumber;
    /**
     * 客户端唯一标识
     */
    private String terminal;
    private String token;

    public RequestBaseBuriedBean() {
        //读取缓存的设备ID，没有则生成新的
        String did = SPUtils.getString("user_u_id", "");
        // This reads the user_u_id key rather than the key RequestBaseBean uses, and the generated
        // fallback lands in both deviceId and accountNumber.
        if (TextUtils.isEmpty(did)) {
            did = SystemUtil.userUUID();
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = did;
        }

        //从登录后的用户信息中拿到userID，将非登陆状态的did作为ID

        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        // With no current user, userId, language and country stay null and only accountNumber is
        // filled. With a user whose account number is null, the device id is used in its place.
        if (userEntity != null) {
            //登陆后就取userId
            this.userId = userEntity.getUserId();
            //账户名称不为空就取他
            this.accountNumber = userEntity.getAccountNumber() == null ? did : userEntity.getAccountNumber();
            this.language = userEntity.getLanguage();
            this.country = userEntity.getCountry();

        } else {
            this.accountNumber = did;
        }
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAppSource() {
        return appSource;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobileInfo() {
        return MobileInfo;
    }

    public String getOs() {
        return os;
    }

    public String getPassword() {
        return password;
    }

    public String getTerminal() {
        return terminal;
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

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobileInfo(String mobileInfo) {
        MobileInfo = mobileInfo;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
