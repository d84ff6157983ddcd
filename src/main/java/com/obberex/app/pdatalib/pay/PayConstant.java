/*
 * Holds one nested public interface, NetSubHttp, which declares no members.
 */
package com.obberex.app.pdatalib.pay;

public class PayConstant {

    public interface NetSubHttp {
    }
}
