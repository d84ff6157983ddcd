/*
 * Routes a click to the dialog activity it was built with, and calls its cancel method whatever
 * the type value is.
 */
package com.obberex.app.bric.ui.view;

import android.view.View;

public final class DialogCancelClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final DialogWithdrawSuccessCancelActivity activity;

    public DialogCancelClickListener(DialogWithdrawSuccessCancelActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both the 0 case and every other type value end in activity.cancel().
        switch (type) {
            case 0:
                activity.cancel();
                break;
            default:
                activity.cancel();
                break;
        }
    }
}
