/*
 * Handles the cancel tap on the fragment's confirm dialog by cancelling that dialog first and
 * then, if a callback was supplied, reporting an empty tag with a null result.
 */
package com.obberex.app.bric.ui.tab.trade;

import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;

class ConfirmDialogCancelClickListener extends ViewOnClickBaseListener {
    public final TradeBaseFragment fragment;
    public final IDialogCallback callback;

    public ConfirmDialogCancelClickListener(TradeBaseFragment fragment, IDialogCallback iDialogCallback) {
        this.fragment = fragment;
        this.callback = iDialogCallback;
    }

    @Override
    public final void onViewClick(View v) {
        this.fragment.confirmDialog.cancel();
        IDialogCallback iDialogCallback = this.callback;
        if (iDialogCallback != null) {
            // A null value is what this path delivers; a receiver such as AmountChosenCallback
            // ignores anything that is not a String.
            iDialogCallback.onResult("", null);
        }
    }
}
