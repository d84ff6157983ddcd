// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): its checkout service, which hands the callback to the core service.
package com.cashfree.pg.api;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;

public class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        CFCorePaymentGatewayService.getInstance().setCheckoutCallback(callback);
    }
}
