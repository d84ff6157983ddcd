/*
 * Callback that receives an appInstanceId together with an appsflyerId.
 */
package com.obberex.app.bric.iterface;

public interface AppIdUpdateCallBack {
    void onAppIdUpdated(String appInstanceId, String appsflyerId);
}
