/*
 * Bridges Java-WebSocket events to a SocketServerCallback and keeps OSSocketManage's connection
 * flags in step. Each forwarded event first calls resetState on the manager, which clears the
 * connecting and reconnecting flags and cancels any pending broken-connection check. Events are
 * dropped while callback is null, and OSSocketManage clears it on a client it is replacing. TLS
 * setup depends on the API level: below 24 the custom socket factory and the host check in onOpen
 * apply, and from 24 the library's own SSL parameter setup runs.
 */
package com.gn.app.netlib.os_socket;

import android.os.Build;

import java.net.URI;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class OSSocketClient extends WebSocketClient {

    public SocketServerCallback callback;

    public OSSocketClient(URI uri) {
        super(uri, new Draft_6455());

        // 针对API 24以下启用自定义SSL配置
        if (android.os.Build.VERSION.SDK_INT < 24) {
            // Below API 24 an OSSSLCustomServerFactory is set as the socket factory.
            setSocketFactory(new OSSSLCustomServerFactory());
        }
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // Below API 24 no endpoint identification is set, so the certificate's host is checked
        // here and a connection to any other host is closed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && getSocket() instanceof SSLSocket
                && !HttpsURLConnection.getDefaultHostnameVerifier().verify(getURI().getHost(), ((SSLSocket) getSocket()).getSession())) {
            close();
            return;
        }
        OSSocketManage manage = OSSocketManage.getInstance();
        Objects.requireNonNull(manage);
        handshakedata.getHttpStatus();
        handshakedata.getHttpStatusMessage();
        if (callback != null) {
            OSSocketManage.getInstance().resetState();
            SocketServerCallback socketServerCallback = callback;
            handshakedata.getHttpStatus();
            handshakedata.getHttpStatusMessage();
            socketServerCallback.onOpen();
        }
    }

    @Override
    public void onMessage(String message) {
        OSSocketManage socketManage = OSSocketManage.getInstance();
        Objects.requireNonNull(socketManage);

        if (callback != null) {
            socketManage.resetState();
            callback.onMessage(message);
        } else {
            // socketManage.client may be a newer client than this one. The connection is closed
            // only when the manager's current client is open and also has no callback.
            if (socketManage.isConnected() && socketManage.client != null && socketManage.client.callback == null) {
                socketManage.resetState();
                socketManage.closeConnection();
            }
        }
    }

    @Override
    public void onSetSSLParameters(SSLParameters sslParameters) {
        try {
            // API 24以上手动配置SSL
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Skipping the superclass call below API 24 leaves the parameters unchanged there;
                // the host check in onOpen covers that case.
                super.onSetSSLParameters(sslParameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Objects.requireNonNull(OSSocketManage.getInstance());
        // Because createClient clears the old client's callback before closing it, that close is
        // not reported as the closure of the new session.
        if (callback != null) {
            OSSocketManage.getInstance().resetState();
            callback.onClosed();
        }

    }

    @Override
    public void onError(Exception ex) {
        OSSocketManage socketManage = OSSocketManage.getInstance();
        Objects.requireNonNull(socketManage);
        ex.getLocalizedMessage();
        if (callback != null) {
            // The exception itself is not passed on; the callback only learns that an error
            // occurred.
            socketManage.resetState();
            callback.onError();
        }
    }

    @Override
    public void startConnectionLostTimer() {
        super.startConnectionLostTimer();
        Objects.requireNonNull(OSSocketManage.getInstance());
        System.currentTimeMillis();
    }

    @Override
    public void stopConnectionLostTimer() {
        super.stopConnectionLostTimer();
        Objects.requireNonNull(OSSocketManage.getInstance());
        System.currentTimeMillis();
    }

}
