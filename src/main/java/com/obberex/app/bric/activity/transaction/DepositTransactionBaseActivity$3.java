package com.obberex.app.bric.activity.transaction;

import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;

/**
 * Logs which button the user chose: continue deposit or cancel withdrawal.
 */
class DepositTransactionBaseActivity$3 implements IDialogCallback
{

    @Override
    public void onResult(String hintText, Object object)
    {
        BuriedTool.getInstance().logEvent("confirm", "deposit", "click", "continue deposit");
        throw null;
    }

    @Override
    public void onFinish()
    {
        BuriedTool.getInstance().logEvent("confirm", "deposit", "click", "cancel withdrawal");
        throw null;
    }
}
