package com.obberex.app.bric.activity.transaction;

import android.os.Bundle;
import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;

/**
 * Problem button: opens MainActivity on tab 1 as a new task, then closes this page by back press.
 * Rapid repeat taps are dropped.
 */
class DepositTransactionBaseActivity$11 extends ViewOnClickBaseListener {
    public final DepositTransactionBaseActivity activity;

    @Override    // com.obberex.app.baselib.inter.ViewOnClickBaseListener
    public final void onViewClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(R.id.tv_problem)) {
            return;
        }
        DepositTransactionBaseActivity currentActivity = activity;
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", 1);
        currentActivity.startNewTaskActivity(MainActivity.class, bundle);
        currentActivity.onBackPressed();
    }

    public DepositTransactionBaseActivity$11(DepositTransactionBaseActivity activity) {
        super();
        this.activity = activity;
    }
}
