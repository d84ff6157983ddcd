/*
 * Holds one global deposit event listener and one deposit check listener in public static fields.
 * notifyDepositCheck forwards to the check listener and does nothing when none is registered.
 */
package com.obberex.app.bric.iterface;

public class DepositResultEventManager {

    public static DepositEvent depositEvent;
    public static DepositCheck depositCheck;


    //充值状态的检查
    public static void notifyDepositCheck() {
        // Reads the static field once into a local, so the field being set to null between the
        // null test and the call cannot raise a NullPointerException.
        DepositCheck check = depositCheck;
        if (check != null) {
            check.onDepositCheck();
        }
    }


}
