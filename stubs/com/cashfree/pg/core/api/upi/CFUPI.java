// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the UPI details of a payment.
package com.cashfree.pg.core.api.upi;

import com.cashfree.pg.base.util.CFTextUtil;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public class CFUPI {
    private final Mode mode;
    private final String upiId;

    private CFUPI(Mode mode, String upiId) {
        this.mode = mode;
        this.upiId = upiId;
    }

    public Mode getMode() {
        return mode;
    }

    public enum Mode {
        INTENT, COLLECT
    }

    public static class CFUPIBuilder {
        private Mode mode;
        private String upiId;

        public CFUPIBuilder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public CFUPIBuilder setUPIID(String upiId) {
            this.upiId = upiId;
            return this;
        }

        public CFUPI build() throws CFInvalidArgumentException {
            if (mode == null || CFTextUtil.isEmpty(upiId)) {
                throw new CFInvalidArgumentException("The UPI mode and id are required.");
            }
            return new CFUPI(mode, upiId);
        }
    }
}
