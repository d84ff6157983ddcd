package com.obberex.app.bric.ui.view.dialog;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;

/**
 * Handles the result of one withdrawal dispatch. It holds the dialog and the request tag it was
 * started with.
 */
class DialogWithdrawalConfirm$2 implements DataResultCallback {

    public final DialogWithdrawalConfirm dialog;
    public final  String requestTag;

    @Override
    public <T> void onDataResultSuccess(T dataResult) {
        // Success is logged before the result type is checked.
        BuriedTool.getInstance().logEvent("confirm","withdrawal_bank","response","success");

        dialog.hideLoading(requestTag);

        // Only a DepositOrderDetailBean re-enables the button and closes the dialog. Any other
        // result leaves the dialog open with the button unclickable.
        if (dataResult instanceof DepositOrderDetailBean) {
            DepositOrderDetailBean detailBean = (DepositOrderDetailBean) dataResult;
            if (dialog.callback != null) {
                dialog.callback.onResult(requestTag, detailBean);
            }

            dialog.layoutButton.setClickable(true);
            dialog.cancel();
        }
    }

    @Override
    public <T> void onDataResultFailure(T dataResult) {
        dialog.hideLoading(requestTag);
        dialog.layoutButton.setClickable(true);
        dialog.cancel();
        String error = dialog.getAppResource().getString(R.string.tv_withdraw_request_failed);
        BaseTypeBean beanError = null;
        // A server BaseTypeBean keeps its own message. Any other value is replaced by the generic
        // failure text.
        if (dataResult instanceof BaseTypeBean) {
            beanError = (BaseTypeBean) dataResult;
        }
        if (beanError == null) {
            beanError = new BaseTypeBean();
            beanError.setMessage(error);
        }

        BuriedTool.getInstance().logEventWithAction("confirm_toast","withdrawal_bank","response","fail:"+beanError.getMessage(),TagBeanM.getInstance().endErrorToStringJson(requestTag)) ;

        if (dialog.callback != null) {
            dialog.callback.onWithdrawalError(beanError);
        }
    }

    @Override
    public <T> void onDataResultThrowable(T dataResult, ErrorType errorType, String errorDes) {
        dialog.hideLoading(requestTag);
        dialog.layoutButton.setClickable(true);
        dialog.cancel();
        String error = dialog.getAppResource().getString(R.string.tv_withdraw_request_failed);
        BaseTypeBean beanError = new BaseTypeBean();
        beanError.setMessage(error);

        BuriedTool.getInstance().logEventWithAction("confirm_toast","withdrawal_bank","response","fail:"+beanError.getMessage(),TagBeanM.getInstance().endErrorToStringJson(requestTag)) ;

        if (dialog.callback != null) {
            dialog.callback.onWithdrawalError(beanError);
        }
    }

    public DialogWithdrawalConfirm$2(DialogWithdrawalConfirm dialogWithdrawalConfirm, String requestTag) {
        dialog=dialogWithdrawalConfirm;
        this.requestTag=requestTag;
    }
}
