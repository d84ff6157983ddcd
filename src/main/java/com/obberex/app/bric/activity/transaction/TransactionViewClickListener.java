/*
 * A package-private click listener whose final onViewClick throws a NullPointerException whenever
 * it runs.
 */
package com.obberex.app.bric.activity.transaction;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;

class TransactionViewClickListener extends ViewOnClickBaseListener {

    @Override
    public final void onViewClick(View v) {
        throw null;
    }
}
