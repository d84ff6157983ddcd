package com.obberex.app.bric.activity.transaction;

import android.os.Bundle;
import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawCancelSuccess;

class DepositTransactionBaseActivity$4 extends ViewOnClickBaseListener {
    public final DepositTransactionBaseActivity activity;
    public final DialogWithdrawCancelSuccess dialog;

    @Override    // com.obberex.app.baselib.inter.ViewOnClickBaseListener
    public final void onViewClick(View view) {
        BuriedTool.getInstance().logEvent("go_trading", "deposit", "click", "go trading");
        Bundle bundle = new Bundle();
        // Opens MainActivity on tab 2 in a new task. The dialog is cancelled before finish so it
        // does not stay attached to a closing window.
        bundle.putInt("tab_position", 2);
        activity.startNewTaskActivity(MainActivity.class, bundle);
        dialog.cancel();
        activity.finish();
    }

    public DepositTransactionBaseActivity$4(DepositTransactionBaseActivity activity, DialogWithdrawCancelSuccess dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
}
