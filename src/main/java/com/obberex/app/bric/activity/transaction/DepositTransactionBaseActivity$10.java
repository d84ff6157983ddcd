package com.obberex.app.bric.activity.transaction;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.bric.R;

/**
 * Repay button: hides the problem page at once. The fast double-click guard is keyed on
 * R.id.tv_repay, so rapid repeat taps are dropped.
 */
class DepositTransactionBaseActivity$10 extends ViewOnClickBaseListener {
    public final DepositTransactionBaseActivity activity;
    public final View view;

    @Override    // com.obberex.app.baselib.inter.ViewOnClickBaseListener
    public final void onViewClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(R.id.tv_repay)) {
            return;
        }
        this.activity.setViewVisible(this.view, false, false);
    }

    public DepositTransactionBaseActivity$10(DepositTransactionBaseActivity activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }
}
