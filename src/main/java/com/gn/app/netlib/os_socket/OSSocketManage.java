/*
 * Keeps one process-wide WebSocket session and guards against overlapping connection attempts.
 * connect throttles calls, then runs connectInternal on a single-thread executor. connectInternal
 * reuses the current OSSocketClient for the same url or replaces it through createClient.
 * closeConnection marks a reconnect and posts a check on the main looper; if the socket is still
 * down 10 s later, the stored url is cleared and onClosed is reported. OSSocketClient calls
 * resetState on each forwarded event, which ends both the connecting state and any pending check.
 * The fields are read and written from the caller's thread, the executor thread and the client's
 * event threads.
 */
package com.gn.app.netlib.os_socket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.java_websocket.WebSocket;
import org.java_websocket.enums.ReadyState;
import org.json.JSONObject;

public class OSSocketManage {

    public static OSSocketManage instance;
    public CheckSocketBrokenRunnable brokenCheckTask;
    public OSSocketClient client;
    public Handler handler;
    /**
     * Holds the url the current client was created for. An empty value forces connect to rebuild
     * the executor and connectInternal to create a new client.
     */
    public String url;
    public ExecutorService executor;
    public ScheduledExecutorService scheduler;

    /**
     * 客户端是否正在连接中，避免重复执行连接操作
     */
    public boolean connecting = false;

    /**
     * 客户端最后一次connect调用时间
     */
    public long lastConnectTime = 0L;

    /**
     * 是否需要重新连接
     */
    public boolean reconnecting = false;
    public Runnable reconnectTask;

    public static OSSocketManage getInstance() {
        if (instance == null) {
            synchronized (OSSocketManage.class) {
                if (instance == null) {
                    instance = new OSSocketManage();
                }
            }
        }
        return instance;
    }

    public class CheckSocketBrokenRunnable implements Runnable {
        @Override
        public void run() {
            // Acts only if a reconnect was requested, the manager still has a client and that
            // client is not open; otherwise the check ends without effect.
            if (!isConnected() && reconnecting && client != null) {
                url = "";
                resetState();
                SocketServerCallback socketServerCallback = client.callback;
                if (socketServerCallback != null) {
                    socketServerCallback.onClosed();
                }
            }

        }
    }

    /**
     * 10秒后检测连接是否已断开
     */
    public final void startBrokenCheck() {
        // Any pending check is cancelled and a new handler and task are made, so at most one check
        // is pending and the 10 s count restarts on each call.
        try {
            if (brokenCheckTask != null && handler != null) {
                handler.removeCallbacks(brokenCheckTask);
            }
            handler = null;
            brokenCheckTask = null;
        } catch (Exception ignored) {
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        if (brokenCheckTask == null) {
            brokenCheckTask = new CheckSocketBrokenRunnable();
        }
        handler.postDelayed(brokenCheckTask, 10000);

    }


    public final void closeConnection() {
        try {
            // Only an open client triggers the reconnect check and the close; shutdownExecutor
            // runs in both cases.
            if (client != null && client.isOpen()) {
                reconnecting = true;
                startBrokenCheck();
                client.stopConnectionLostTimer();
                client.close();
            }
            shutdownExecutor();
        } catch (Exception ignored) {
        }
    }

    public final void shutdownExecutor() {
        if (scheduler != null) {
            if (!scheduler.isShutdown()) {
                scheduler.shutdownNow();
            }
        }
        scheduler = null;
    }


    public final void connect(final String url, final String server, final SocketServerCallback callback) {
        try {
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - lastConnectTime;

            // For example, a call 4 s after a still-unfinished attempt is ignored. At 12 s that
            // attempt is treated as stale, the url is cleared and the work below starts over.
            if (connecting && timeDiff < 10000) {
                return;
            }

            if (connecting) {
                this.url = "";
            }

            lastConnectTime = currentTime;
            connecting = true;

            // With url cleared, a running executor is shut down with shutdownNow, which interrupts
            // a stuck attempt, and a new executor takes the task.
            final boolean shouldRebuild = executor == null ||
                    executor.isShutdown() ||
                    TextUtils.isEmpty(this.url);

            if (shouldRebuild) {
                if (executor != null && !executor.isShutdown()) {
                    executor.shutdownNow();
                }
                executor = null;
                executor = Executors.newSingleThreadExecutor();
            }

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // url here is the parameter, not the field, so connectInternal compares the
                    // requested url with the stored one.
                    connectInternal(OSSocketManage.this, url, server, callback);
                }
            });

        } catch (Exception ignored) {
            ignored.getLocalizedMessage();
            // 备用方案：直接创建线程执行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    connecting = true;
                    connectInternal(OSSocketManage.this, url, server, callback);
                }
            });
        }
    }

    public static void connectInternal(OSSocketManage OSSocketManage, String url, String server, SocketServerCallback callback) {
        try {
            // A missing client, an empty stored url or a different url builds a new client;
            // otherwise the existing client is reused with the new callback.
            if (OSSocketManage.client == null || TextUtils.isEmpty(OSSocketManage.url) || !OSSocketManage.url.equals(url)) {
                OSSocketManage.shutdownExecutor();
                OSSocketManage.createClient(url, server, callback);
            }
            // With a null server and no earlier client, createClient returns early and this access
            // throws; the outer catch then clears connecting.
            OSSocketManage.client.callback = callback;

            if (!OSSocketManage.client.isOpen()) {

                // Only a client still NOT_YET_CONNECTED is started here; CLOSING or CLOSED ones go
                // through reconnect() instead.
                if (OSSocketManage.client.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                    try {
                        OSSocketManage.client.startConnectionLostTimer();
                        OSSocketManage.client.connect(); // 连接
                    } catch (IllegalStateException e) {
                        OSSocketManage.connecting = false;
                        e.getLocalizedMessage();
                    }
                } else if (OSSocketManage.client.getReadyState().equals(ReadyState.CLOSING) || OSSocketManage.client.getReadyState().equals(ReadyState.CLOSED)) {
                    OSSocketManage.client.reconnect();
                }
            } else {
                OSSocketManage.connecting = false;
            }
        } catch (Exception e) {
            OSSocketManage.connecting = false;
            if (OSSocketManage.isConnected()) {
                OSSocketManage.getInstance().closeConnection();
            }
            e.getLocalizedMessage();
        }
    }

    public final void createClient(String url, String server, SocketServerCallback callback) {
        if (server == null) return;

        // A malformed server string makes URI.create throw IllegalArgumentException, which the
        // catch in connectInternal handles.
        URI uri = URI.create(server);
        this.url = url;
        if (this.client != null) {
            // The old client's callback is cleared first so that its close event is not forwarded
            // to the caller of the new session.
            this.client.callback = null;
            this.client.close();
        }
        this.client = new OSSocketClient(uri);
        // 连接丢失检测超时设为0，即关闭检测
        this.client.setConnectionLostTimeout(0);
        this.client.callback = callback;
    }

    public final boolean isConnected() {
        if (client == null) return false;
        return client.isOpen();
    }

    public final void resetState() {
        this.connecting = false;
        this.reconnecting = false;
        // A zero time lets the next connect pass the 10 s throttle at once.
        this.lastConnectTime = 0L;
        try {
            if (brokenCheckTask != null) {
                if (handler != null) {
                    handler.removeCallbacks(brokenCheckTask);
                }
            }
            handler = null;
            brokenCheckTask = null;
        } catch (Exception ignored) {
        }

    }


    public final void sendMessage(JSONObject msg) {
        if (client != null) {
            // Empty objects are skipped, and a null msg throws NullPointerException here. Errors
            // from send are not caught and reach the caller.
            if (msg.length() == 0) return;
            String text = msg.toString();
            WebSocket engine = client.getConnection();
            if (text == null) {
                throw new IllegalArgumentException("Cannot send 'null' data to a WebSocketImpl.");
            }
            engine.send(text);
        }
    }

}
