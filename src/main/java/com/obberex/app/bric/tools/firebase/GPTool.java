/*
 * A process-wide helper, created lazily by getInstance, that reads the advertising id on a
 * background thread and splits an incoming intent's URI into host, path and a parameter map.
 * startConnection stores the id in advertisingId, then calls listener on the main thread if one is
 * set. Register listener before starting, and read advertisingId after onConnected. On failure the
 * error is only printed and onConnected never fires.
 */
package com.obberex.app.bric.tools.firebase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.obberex.app.baselib.activity.BaseApplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.HashMap;

/**
 * Google Play 相关：连接Play服务取得广告ID、解析打开App的深度链接、推送通知的监听与编号
 */
public class GPTool {

    private static GPTool instance;

    /**
     * 已发出的通知数，用作下一条通知的id
     */
    public static int notificationCount;

    public INotify notifyListener;
    public GooglePayListener listener;
    public String advertisingId;

    /**
     * The outer check skips locking once the instance exists. The inner check stops two racing
     * threads from each creating one.
     */
    public static GPTool getInstance() {
        if (instance == null) {
            synchronized (GPTool.class) {
                if (instance == null) {
                    instance = new GPTool();
                }
            }
        }
        return instance;
    }

    /**
     * 在后台连接Play服务读取广告ID，成功后在主线程通知listener
     */
    public final void startConnection() {
        // getAdvertisingIdInfo blocks and must not be called on the main thread, so it runs on a
        // new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(BaseApplication.getInstance()).getId();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onConnected();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 打开App的链接按host、path拆开交给linkInterface，params为链接及其查询参数
     */
    public final void handleDeepLink(Intent intent, Activity activity, IGPLinkInterface<HashMap<String, String>> linkInterface) {
        Uri uri = intent == null ? null : intent.getData();
        // getQueryParameterNames throws on opaque URIs such as mailto forms, so those URIs, and a
        // missing intent or URI, return without calling linkInterface.
        if (uri == null || uri.isOpaque()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The full link goes in first under "link", so a query parameter named link overwrites it.
        // For repeated names, getQueryParameter keeps only the first value, so id=1 and id=2 give
        // id mapped to 1.
        params.put("link", uri.toString());
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        linkInterface.handleLink(uri.getHost(), uri.getPath(), params);
    }

    public interface GooglePayListener {
        void onConnected();
    }
}
