package com.obberex.app.bric.activity.transaction;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.bric.R;

class DepositTransactionBaseActivity$9 extends ViewOnClickBaseListener {
    public final DepositTransactionBaseActivity activity;

    @Override    // com.obberex.app.baselib.inter.ViewOnClickBaseListener
    public final void onViewClick(View view) {
        // Complete button: re-runs the check with source tag "tvComplete", unlike the empty tag
        // sent by deposit events. Rapid repeat taps are dropped.
        if (ButtonClickUtil.isFastDoubleClick(R.id.tv_complete)) {
            return;
        } else {
            activity.onCheckResult(null, true, "tvComplete");
            return;
        }
    }

    public DepositTransactionBaseActivity$9(DepositTransactionBaseActivity activity) {
        super();
        this.activity = activity;
    }
}
