/*
 * Receives WebSocket lifecycle events and text messages forwarded by OSSocketClient.
 */
package com.gn.app.netlib.os_socket;

public interface SocketServerCallback {

    void onOpen();
    void onClosed();
    void onError();
    void onMessage(String message);
}
