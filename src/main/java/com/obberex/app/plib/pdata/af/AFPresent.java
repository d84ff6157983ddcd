package com.obberex.app.plib.pdata.af;

import com.obberex.app.pdatalib.af.IAFCallback;

/**
 * Presenter for AFContract; declares no methods of its own.
 */
public class AFPresent implements AFContract.Presenter {

    /**
     * IAFCallback implementation; declares no members here.
     */
    static class AppsFlyerCallback implements IAFCallback {
    }
}
