/*
 * Holds an error code and message as plain public strings.
 */
package com.obberex.app.beanlib.net.os_buried;

public class BuriedFMBean {
    /*错误码*/
    public String errorCode;
    /*FM:错误信息*/
    public String errorMessage;
}
