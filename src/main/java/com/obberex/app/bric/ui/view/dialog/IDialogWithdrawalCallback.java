/*
 * DialogWithdrawalConfirm sends order details to onResult and failures to onWithdrawalError.
 */
package com.obberex.app.bric.ui.view.dialog;

import com.obberex.app.beanlib.BaseTypeBean;

public interface IDialogWithdrawalCallback extends IDialogCallback {
    void onWithdrawalError(BaseTypeBean bean);
}
