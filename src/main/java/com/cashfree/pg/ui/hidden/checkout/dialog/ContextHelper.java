/*
 * Wraps a context behind INetworkChecks, and each isNetworkConnected call passes that context to
 * NetworkConnectivityUtil.a and returns its result unchanged.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;

import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.network.NetworkConnectivityUtil;

/**
 * Gives the checkout's requests the connectivity of the dialog's context.
 */
public final class ContextHelper implements INetworkChecks {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }

    @Override
    public boolean isNetworkConnected() {
        // Nothing is cached, so every check is asked anew.
        return NetworkConnectivityUtil.a(context);
    }
}
