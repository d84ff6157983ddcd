/*
 * Click listener for a withdrawal screen button; on click it opens the Mexico deposit screen from
 * WithdrawalMexicoActivity.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.activity.transaction.deposit.DepositMexicoActivity;

class GoDepositClickListener extends ViewOnClickBaseListener {
    public final WithdrawalMexicoActivity activity;

    @Override // com.obberex.app.baselib.inter.ViewOnClickBaseListener
    public final void onViewClick(View view) {
        // No extras are passed, and the withdrawal activity stays open underneath the deposit
        // screen.
        this.activity.startActivity(DepositMexicoActivity.class);
    }

    public GoDepositClickListener(WithdrawalMexicoActivity activity) {
        super();
        this.activity = activity;
    }
}
