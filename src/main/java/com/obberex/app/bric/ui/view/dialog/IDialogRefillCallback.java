/*
 * Dialog callback that adds a refill event to the result and finish events.
 */
package com.obberex.app.bric.ui.view.dialog;

public interface IDialogRefillCallback extends IDialogCallback {
    void onRefill();
}
