/*
 * Process-wide holder for a single OkEventInterceptCallBack: code gets the shared instance with
 * getInstance, then stores or reads the interceptor, and the getter returns null until a setter
 * call.
 */
package com.obberex.app.baselib.inter;

public class NetLibBridge {

    private static NetLibBridge commonLibraryBridge;

    private OkEventInterceptCallBack okEventInterceptCallBack;

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from each creating one.
     */
    public static NetLibBridge getInstance() {
        if (commonLibraryBridge == null) {
            synchronized (NetLibBridge.class) {
                if (commonLibraryBridge == null) {
                    commonLibraryBridge = new NetLibBridge();
                }
            }
        }
        return commonLibraryBridge;
    }

    private NetLibBridge() {
    }

    public OkEventInterceptCallBack getOkEventInterceptCallBack() {
        return okEventInterceptCallBack;
    }

    public void setOkEventInterceptCallBack(OkEventInterceptCallBack okEventInterceptCallBack) {
        this.okEventInterceptCallBack = okEventInterceptCallBack;
    }
}
