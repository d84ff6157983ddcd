/*
 * Decides what dismissing the OVO deposit dialog does to DepositOvoActivity. State 1 finishes the
 * screen with result code 291; any other state goes through onBackPressed.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.content.DialogInterface;

public final class OvoDismissListener implements DialogInterface.OnDismissListener
{
    public final DepositOvoActivity activity;
    
    @Override
    public final void onDismiss(DialogInterface dialogInterface)
    {
        DepositOvoActivity ovoActivity = activity;
        // Result 291 reaches the screen that started this one with request code 290.
        if(ovoActivity.state == 1)
        {
            ovoActivity.setResult(291);
            ovoActivity.finish();
        }
        else
        {
            ovoActivity.onBackPressed();
        }
    }
    
    public OvoDismissListener(DepositOvoActivity act)
    {
        this.activity = act;
    }
}
