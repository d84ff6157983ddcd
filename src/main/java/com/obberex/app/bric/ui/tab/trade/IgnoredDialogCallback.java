/*
 * A dialog callback whose result and finish handlers both do nothing, for dialogs whose outcome
 * needs no handling.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.bric.ui.view.dialog.IDialogCallback;

class IgnoredDialogCallback implements IDialogCallback {
    public IgnoredDialogCallback() {
    }

    @Override
    public final void onResult(String tag, Object valueResult) {
    }

    @Override
    public final void onFinish() {
    }
}
