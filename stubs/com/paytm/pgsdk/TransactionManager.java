// Stand-in for the Paytm All-in-One SDK (com.paytm.pgsdk, not served by any registry): the app-invoke transaction: the Paytm app's version, and the web payment when the app can't be used.
package com.paytm.pgsdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class TransactionManager {
    public final PaytmOrder b;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.b = order;
        this.callback = callback;
    }

    /** The installed Paytm app's version name, or "" when it isn't installed. */
    public String a(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo("net.one97.paytm", 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Starts the web payment. */
    public void b(Context context) {
        PaytmPGService.pay(b, callback);
    }

    /** Compares dotted versions part by part: below zero when first is older than second. */
    public int c(String first, String second) {
        String[] left = first.isEmpty() ? new String[0] : first.split("\\.");
        String[] right = second.split("\\.");
        for (int index = 0; index < Math.max(left.length, right.length); index++) {
            int l = index < left.length ? parse(left[index]) : 0;
            int r = index < right.length ? parse(right[index]) : 0;
            if (l != r) {
                return l < r ? -1 : 1;
            }
        }
        return first.isEmpty() ? -1 : 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
