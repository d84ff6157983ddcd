/*
 * Holds parallel tables for six UPI payment apps: package name, icon resource, name string and
 * target activity class. Entries at the same index describe the same app, so all four arrays must
 * keep the same length and order.
 */
package com.obberex.app.bric.util;

import com.obberex.app.bric.R;

public class ConstantDeposit {
    public static final String[] upiPackageNames = {
            "net.one97.paytm",
            "com.phonepe.app",
            "in.org.npci.upiapp",
            "com.google.android.apps.nbu.paisa.user",
            "in.amazon.mShop.android.shopping",
            "com.myairtelapp"

    };
    public static final int[] upiIconResIds = {
            R.mipmap.upi_ptm_cirle,
            R.mipmap.upi_phonepe_cirle,
            R.mipmap.upi_bhim_cirle,
            R.mipmap.upi_gp_cirle,
            R.mipmap.upi_amazon_cirle,
            R.mipmap.upi_airtel_cirle
    };
    public static final int[] upiNameResIds = {
            R.string.tv_ptm,
            R.string.tv_phonepe,
            R.string.tv_bhim_pay,
            R.string.tv_google_pay,
            R.string.tv_amazon_pay,
            R.string.tv_airtel_pay
    };

    public static final String[] upiActivityNames = {
            "net.one97.paytm.upi.deeplink.UPIDeeplinkActivity",
            "com.phonepe.app.ui.activity.IntentRegistrationActivity",
            "in.org.npci.upiapp.IntentRegistrationActivity",
            "com.google.nbu.paisa.flutter.gpay.app.UpiIntentFilter",
            "com.amazon.mShop.payment.upi.UPIIntentHandler",
            "com.myairtelapp.navigator.external.IntentRegistrationActivity"
    };

    /**
     * Refers to the same array object, not a copy, so a change made through either name shows in
     * both.
     */
    public static final String[] UPI_APP_PACKAGES = upiPackageNames;
}
