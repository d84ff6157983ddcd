package com.obberex.app.bric.ui.view.dialog;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;

/**
 * Tapping the parent layout closes the list dialog.
 */
class DialogWithdrawalList$2 extends ViewOnClickBaseListener {
    
    public final DialogWithdrawalList dialog;

    public DialogWithdrawalList$2(DialogWithdrawalList dialogWithdrawalList) {
        dialog=dialogWithdrawalList;
    }

    @Override
    public void onViewClick(View v) {
        dialog.cancel();
    }
}
