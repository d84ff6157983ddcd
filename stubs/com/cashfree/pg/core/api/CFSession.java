// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the session of one order: environment, order id and token.
package com.cashfree.pg.core.api;

import com.cashfree.pg.base.util.CFTextUtil;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public class CFSession {
    private final Environment environment;
    private final String orderToken;
    private final String orderId;

    private CFSession(Environment environment, String orderToken, String orderId) {
        this.environment = environment;
        this.orderToken = orderToken;
        this.orderId = orderId;
    }

    public Environment getCFEnvironment() {
        return environment;
    }

    public String getToken() {
        return orderToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDescription() {
        return "Environment : " + environment + "\nOrder ID : " + orderId;
    }

    public enum Environment {
        SANDBOX, PRODUCTION
    }

    public static class CFSessionBuilder {
        private Environment environment = Environment.PRODUCTION;
        private String orderToken;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setOrderToken(String orderToken) {
            this.orderToken = orderToken;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CFSession build() throws CFInvalidArgumentException {
            if (CFTextUtil.isEmpty(orderToken) || CFTextUtil.isEmpty(orderId)) {
                throw new CFInvalidArgumentException("The order id and order token are required.");
            }
            return new CFSession(environment, orderToken, orderId);
        }
    }
}
