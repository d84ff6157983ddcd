/*
 * Sends an account deletion request by passing the request object and callback to
 * cancelAccountDelete on a new AccountDeletePView, with no state kept.
 */
package com.obberex.app.plib.net.user;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.gn.app.netlib.os_presenter.AccountDeletePView;

public class OSAccountDeletePresent<T> {

    public final void deleteAccount(T t, DataResultCallback loadDataCallback) {
        new AccountDeletePView().cancelAccountDelete(t, loadDataCallback);
    }
}
