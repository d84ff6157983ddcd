/*
 * Callback pair: one method delivers a deposit result's url and order number as untyped objects,
 * and the other requests a deposit status check.
 */
package com.obberex.app.bric.iterface;

public interface DepositCheck {

    void onDepositResult(Object url, Object orderNo);

    void onDepositCheck();
}
