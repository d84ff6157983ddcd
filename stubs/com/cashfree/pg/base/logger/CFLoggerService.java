// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the SDK's logger.
package com.cashfree.pg.base.logger;

public class CFLoggerService {
    private static final CFLoggerService INSTANCE = new CFLoggerService();

    public static CFLoggerService getInstance() {
        return INSTANCE;
    }

    public static CFLoggerService a() {
        return INSTANCE;
    }
}
