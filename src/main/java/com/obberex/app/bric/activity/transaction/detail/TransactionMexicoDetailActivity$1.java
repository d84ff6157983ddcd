package com.obberex.app.bric.activity.transaction.detail;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;

/**
 * Click listener built on ViewOnClickBaseListener; its handler never returns normally.
 */
class TransactionMexicoDetailActivity$1 extends ViewOnClickBaseListener {
    @Override
    public final void onViewClick(View view) {
        throw null;
    }
}
