/*
 * Adds page, device and event details to the shared request parameters. Each is set through a
 * setter after the parent constructor has filled the device id, user and locale fields.
 */
package com.obberex.app.beanlib.net.os_buried;

import com.obberex.app.beanlib.net.RequestBaseBuriedBean;

public class BuriedBean extends RequestBaseBuriedBean {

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
    /*页面标题*/
    private String title;
    /*用户的IP地址。*/
    private String ip;

    /**
     * remark, url, version, element, actionContent, eventName and subChannel have no notes of
     * their own; each is written only through its setter below.
     */
    private String remark;
    private String url;
    private String version;
    private String element;
    private String actionContent;
    private String eventName;

    private String subChannel;

    public void setElement(String element) {
        this.element = element;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * loginStatue is a primitive boolean, so it stays false unless this is called; nothing here
     * derives it from UserManager.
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }
}
