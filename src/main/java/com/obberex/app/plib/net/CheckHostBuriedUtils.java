/*
 * Holds one lazily created instance, made under a class lock, whose public CheckHostCallBack field
 * any caller can set or replace.
 */
package com.obberex.app.plib.net;

public class CheckHostBuriedUtils {

    public static CheckHostBuriedUtils instance = null;
    public CheckHostCallBack callback;

    public static CheckHostBuriedUtils getInstance() {
        if (instance == null) {
            synchronized (CheckHostBuriedUtils.class) {
                if (instance == null) {
                    instance = new CheckHostBuriedUtils();
                }
            }
        }
        return instance;
    }

}
