// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): the checkout's store: the last config answer and the payment being checked out.
package com.cashfree.pg.ui.hidden.persistence;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import java.util.HashMap;
import java.util.Map;

public class CFUIPersistence {
    public static final CFUIPersistence INSTANCE = new CFUIPersistence();

    public final Store store = new Store();
    public CFDropCheckoutPayment checkoutPayment;

    public static class Store {
        private final Map<String, String> values = new HashMap<>();

        public synchronized void putString(String key, String value) {
            values.put(key, value);
        }

        /** A missing key gives null. */
        public synchronized String getString(String key) {
            return values.get(key);
        }
    }
}
