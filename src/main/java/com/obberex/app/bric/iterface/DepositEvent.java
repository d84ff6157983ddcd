/*
 * Listener that receives a deposit order event as one untyped object.
 */
package com.obberex.app.bric.iterface;

public interface DepositEvent {
    //充值订单事件通知
    void onDepositEvent(Object object);
}
