/*
 * Declares three void, no-argument callbacks that an implementing class must all provide.
 */
package com.obberex.app.bric.tools.network;

public interface INetCallback {
    public void onNetConnected();

    public void onNetDisconnected();

    public void onNetUnavailable();
}
