/*
 * Delivers a device's unique id together with a channel id in one callback.
 */
package com.obberex.app.baselib.inter;

public interface OnDeviceUniqueIDCallBack {
    public void onDeviceUniqueCallBack(String uniqueId, String channelId);


}
