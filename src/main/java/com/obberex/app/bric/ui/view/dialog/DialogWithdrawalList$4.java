package com.obberex.app.bric.ui.view.dialog;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;

/**
 * Choosing continue sets choice 1, which hides the order list.
 */
class DialogWithdrawalList$4 extends ViewOnClickBaseListener {
    
    public final DialogWithdrawalList dialog;

    public DialogWithdrawalList$4(DialogWithdrawalList dialogWithdrawalList) {
        dialog=dialogWithdrawalList;
    }

    @Override
    public void onViewClick(View v) {
        dialog.choice = 1;
        dialog.refreshSelection();
    }
}
