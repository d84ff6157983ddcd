/*
 * Callbacks for the withdrawal IFSC flow: selecting and loading an IFSC request, city and branch
 * picks, reset, and hiding the keyboard for a window token.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.os.IBinder;

import com.obberex.app.bric.req.ReqIFSC;

public interface WithdrawalListener {
    void onIfscSelected(ReqIFSC selectedIfsc);

    void onIfscLoaded(ReqIFSC selectedIfsc);

    void onCitySelected(String selected);

    void onBranchSelected(String selected);

    void onReset();

    void hideKeyboard2(IBinder iBinder);
}
