package com.obberex.app.bric.ui.view.dialog;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;

class DialogWithdrawalList$5 extends ViewOnClickBaseListener {

    @Override
    public void onViewClick(View v) {
        // Every click throws a NullPointerException, since throw null does so.
        throw null;
    }
}
