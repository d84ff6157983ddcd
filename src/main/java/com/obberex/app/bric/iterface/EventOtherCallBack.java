/*
 * Listener that receives an integer message option code from EventOtherManager.
 */
package com.obberex.app.bric.iterface;

public interface EventOtherCallBack {
    
    void onEventOther(int msgOpt);
}
