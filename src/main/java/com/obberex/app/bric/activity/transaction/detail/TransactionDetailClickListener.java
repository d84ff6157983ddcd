/*
 * Package-private click listener on the base click class, built with no arguments and handling
 * clicks in onViewClick.
 */
package com.obberex.app.bric.activity.transaction.detail;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;

class TransactionDetailClickListener extends ViewOnClickBaseListener {

    TransactionDetailClickListener() {
    }

    @Override
    public final void onViewClick(View v) {
        throw null;
    }
}
