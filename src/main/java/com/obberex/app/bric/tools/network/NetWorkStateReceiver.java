/*
 * Turns each connectivity broadcast into exactly one of three callback calls based on the active
 * network. The receiver must be registered by its owner before any broadcasts reach it.
 */
package com.obberex.app.bric.tools.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态广播：无网络时onNetUnavailable，已连接时onNetConnected，有网络但未连上时onNetDisconnected
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    private final INetCallback callback;

    public NetWorkStateReceiver(INetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one reported as unavailable, counts as unavailable. A network that
        // is available but not connected, such as one still connecting, goes to onNetDisconnected.
        if (info == null || !info.isAvailable()) {
            callback.onNetUnavailable();
        } else if (info.isConnected()) {
            callback.onNetConnected();
        } else {
            callback.onNetDisconnected();
        }
    }
}
