/*
 * Lazily creates one shared instance that holds the request event callback set by the app;
 * resetOkEventCallBack sets it back to null.
 */
package com.obberex.app.baselib.tool;

import com.obberex.app.baselib.inter.OkEventCallback;

/**
 * 基础库与App之间的桥：保存App设置的请求事件回调
 */
public class OSBaseLibraryBridge {

    private static OSBaseLibraryBridge instance;

    private OkEventCallback okEventCallback;

    public static OSBaseLibraryBridge getInstance() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (instance == null) {
            synchronized (OSBaseLibraryBridge.class) {
                if (instance == null) {
                    instance = new OSBaseLibraryBridge();
                }
            }
        }
        return instance;
    }

    private OSBaseLibraryBridge() {
    }

    public void setOkEventCallback(OkEventCallback okEventCallback) {
        this.okEventCallback = okEventCallback;
    }

    public void resetOkEventCallBack() {
        this.okEventCallback = null;
    }
}
