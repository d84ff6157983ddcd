/*
 * Wraps one deposit level as an Integer, so an absent value stays null and toString prints
 * depositlevel=null rather than 0.
 */
package com.obberex.app.beanlib.net.os_transaction;

import com.obberex.app.beanlib.BaseBean;

public class RiskBean extends BaseBean {
    private Integer depositlevel;

    @Override
    public String toString() {
        return "RiskModelBean{" +
                "depositlevel=" + depositlevel +
                '}';
    }

    public Integer getDepositlevel() {
        return depositlevel;
    }

    public void setDepositlevel(Integer depositlevel) {
        this.depositlevel = depositlevel;
    }
}
