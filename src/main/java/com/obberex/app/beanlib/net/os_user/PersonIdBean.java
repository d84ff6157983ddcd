/*
 * Read-only holder for device and person identifiers, a version, the previous person id and how
 * the person id changed. It has only getters, so nothing in this class assigns its fields. Unlike
 * the other beans here, it does not extend BaseBean.
 */
package com.obberex.app.beanlib.net.os_user;

public class PersonIdBean {
    private String did,
            ad,
            fd,
            deviceId,
            version,
            personId,
            beforePersonId,//更换的人id
            gaid;
    /**人员id更换方式*/
    private int     pidChangeType;

    public String getAd() {
        return ad;
    }

    public String getBeforePersonId() {
        return beforePersonId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDid() {
        return did;
    }

    public String getFd() {
        return fd;
    }

    public String getGaid() {
        return gaid;
    }

    public String getPersonId() {
        return personId;
    }

    /**
     * Returns 0 when the value was never filled in.
     */
    public int getPidChangeType() {
        return pidChangeType;
    }

    public String getVersion() {
        return version;
    }
}
