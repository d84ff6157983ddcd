/*
 * Keeps one static EventOtherCallBack and forwards each dispatched message option to it, doing
 * nothing when none is registered.
 */
package com.obberex.app.bric.iterface;

public class EventOtherManager {
    
    public static EventOtherCallBack eventOtherCallBack;

    public static void dispatchEventOther(int msgOpt){
        // The local copy keeps the null test and the call on the same object even if the static
        // field is reassigned in between.
        EventOtherCallBack callBack = eventOtherCallBack;
        if(null!=callBack){
            callBack.onEventOther(msgOpt);
        }
    }
    

}
