/*
 * Carries a pay channel and its open flag as raw strings with getters only, without interpreting
 * either.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class DepositChannel extends BaseBean{
    private String openFlag;
    private String payChannel;

    public String getOpenFlag() {
        return openFlag;
    }

    public String getPayChannel() {
        return payChannel;
    }
}
