/*
 * Single-method callback interface that receives a host string through onHostChecked.
 */
package com.obberex.app.plib.net;

public interface CheckHostCallBack {

    void onHostChecked(String host);
}
