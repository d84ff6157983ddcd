// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): a UPI payment: a session and its UPI details.
package com.cashfree.pg.core.api.upi;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.utils.CFError;

public class CFUPIPayment extends CFPayment {
    private final CFSession cfSession;
    private final CFUPI cfUPI;

    private CFUPIPayment(CFSession cfSession, CFUPI cfUPI) {
        this.cfSession = cfSession;
        this.cfUPI = cfUPI;
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    @Override
    public String getDescription() {
        return "UPI Payment Details\n" + cfSession.getDescription() + "\nMode : " + cfUPI.getMode();
    }

    public static class CFUPIPaymentBuilder {
        private CFSession cfSession;
        private CFUPI cfUPI;

        public CFUPIPaymentBuilder setSession(CFSession cfSession) {
            this.cfSession = cfSession;
            return this;
        }

        public CFUPIPaymentBuilder setCfUPI(CFUPI cfUPI) {
            this.cfUPI = cfUPI;
            return this;
        }

        public CFUPIPayment build() throws CFInvalidArgumentException {
            if (cfSession == null) {
                throw CFError.SESSION_OBJECT_MISSING.getException();
            }
            if (cfUPI == null) {
                throw new CFInvalidArgumentException("The UPI details are missing.");
            }
            return new CFUPIPayment(cfSession, cfUPI);
        }
    }
}
