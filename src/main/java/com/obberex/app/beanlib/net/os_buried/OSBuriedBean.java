/*
 * Adds a smaller set of device details to the shared request parameters: model, login status,
 * screen height and width, and system version, each set only through its setter.
 */
package com.obberex.app.beanlib.net.os_buried;

import com.obberex.app.beanlib.net.RequestBaseBuriedBean;

public class OSBuriedBean extends RequestBaseBuriedBean {

    /**
     * 设备的机型。（例如：IPHONEX）
     */
    private String deviceModel;
    /*是否登录，闲逛的是未登录 TRUE/FALSE*/
    private boolean loginStatue;
    /*设备的屏幕高度(像素)*/
    private String sh;
    /*设备的屏幕宽度(像素)*/
    private String sw;
    /*操作系统版本号*/
    private String systemVersion;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Defaults to false because the field is a primitive boolean.
     */
    public void setLoginStatue(boolean loginStatue) {
        this.loginStatue = loginStatue;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
