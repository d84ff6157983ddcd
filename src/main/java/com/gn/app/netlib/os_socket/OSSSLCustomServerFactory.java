/*
 * Supplies TLS sockets that come from a platform TLS context and are adjusted before being
 * returned. The constructor reads protocol and cipher lists from an unconnected default socket,
 * builds the delegate factory with the default trust managers and takes the SNI host from
 * CommonConfig. Every createSocket overload then passes its result through configureSocket.
 * supportedProtocols and cipherSuites are static, so each new instance overwrites them for all
 * instances. If construction fails, the exception is swallowed and delegate stays null, so later
 * createSocket calls throw NullPointerException.
 */
package com.gn.app.netlib.os_socket;

import android.os.Build;
import android.text.TextUtils;

import com.gn.app.netlib.config.CommonConfig;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class OSSSLCustomServerFactory extends SSLSocketFactory {

    public SSLSocketFactory delegate;
    public String sniHostname;
    public static String[] supportedProtocols;
    public static String[] cipherSuites;

    /**
     * Initialized before the constructor body runs, so it is ready when the context is built.
     */
    public TrustManager[] trustManagers = defaultTrustManagers();

    private static TrustManager[] defaultTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (Exception e) {
            // A null result makes SSLContext.init fall back to its default trust managers.
            return null;
        }
    }

    public OSSSLCustomServerFactory() {
        try {
            initProtocolsAndCiphers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);
            delegate = sslContext.getSocketFactory();
            sniHostname =CommonConfig.getInstance().getHost();
        } catch (Exception ignored) {
        }
    }

    /**
     * 初始化协议和加密套件
     */
    public final void initProtocolsAndCiphers() {
        try {
            SSLSocket baseSocket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            String[] allProtocols = baseSocket.getSupportedProtocols();
            List<String> protocolList = new ArrayList<>(Arrays.asList(allProtocols));
            // Every supported protocol except SSLv3 is kept; for example, [SSLv3, TLSv1, TLSv1.2]
            // becomes [TLSv1, TLSv1.2].
            protocolList.remove("SSLv3");
            supportedProtocols = protocolList.toArray(new String[protocolList.size()]);
            // Suites come from the enabled list, not the supported one, so only the suites the
            // platform turns on by default are used.
            cipherSuites = baseSocket.getEnabledCipherSuites();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void configureSocket(SSLSocket sslSocket) {
        final int CONSTANT_24 = 24;
        // 设置SNI
        if (android.os.Build.VERSION.SDK_INT < CONSTANT_24) {
            try {
                // Older platform sockets expose setHostname only on their implementation class. If
                // it is absent, the error is printed and the socket continues without SNI.
                Method method = sslSocket.getClass().getMethod("setHostname", String.class);
                if(TextUtils.isEmpty(sniHostname)){
                    sniHostname=CommonConfig.getInstance().getHost();
                }
                method.invoke(sslSocket, sniHostname);
            } catch (Exception e) {
                System.err.println("SNI configuration failed: " + e.getMessage());
            }
        }

        if (supportedProtocols != null) {
            sslSocket.setEnabledProtocols(supportedProtocols);
        }
        // If cipherSuites was never set, SSLSocket rejects the null array with
        // IllegalArgumentException and socket creation fails.
        sslSocket.setEnabledCipherSuites(cipherSuites);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Sockets from the delegate that are not SSLSocket are returned without configuration; the
        // other overloads follow the same pattern.
        Socket socket = delegate.createSocket();
        if (socket instanceof SSLSocket) {
            configureSocket((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes s.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        if (socket instanceof SSLSocket) {
            configureSocket((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            configureSocket((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        if (socket instanceof SSLSocket) {
            configureSocket((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            configureSocket((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        if (socket instanceof SSLSocket) {
            configureSocket((SSLSocket) socket);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Both cipher-suite queries report the enabled list read at construction, not the
        // platform's full supported list.
        return cipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return cipherSuites;
    }

}
