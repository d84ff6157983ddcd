package com.obberex.app.bric.activity.transaction;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.OrderCancelResultBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.toast.ToastUtil;

// Referenced classes of package com.obberex.app.bric.activity.transaction:
//            DepositTransactionBaseActivity

class DepositTransactionBaseActivity$2
        implements DataResultCallback {

    /**
     * Handles the order-cancel request. Every path except a destroyed activity calls
     * dismissLoading3.
     */
    public DepositTransactionBaseActivity activity;

    @Override
    public <T> void onDataResultSuccess(T resultBean) {
        // Returns before touching any view when the activity is gone. Loading is then not
        // dismissed.
        if (activity.isActivityDestroyed()) return;
        if (resultBean instanceof OrderCancelResultBean) {
            OrderCancelResultBean cancelResultBean = (OrderCancelResultBean) resultBean;
            String fundAmount = cancelResultBean.getFundAmount();
            String bonusAmount = cancelResultBean.getBonusAmount();
            String totalAmount = cancelResultBean.getTotalAmount();
            String balance = cancelResultBean.getBalance();
            // Only the exact string "0" counts as no refund; "0.00" goes on to the dialog.
            if ("0".equals(fundAmount)) {
                ToastUtil.getInstance().showToast(activity.getAppResources().getString(R.string.tv_cancel_withdrawal_error));
            } else {
                try {
                    DepositTransactionBaseActivity.showCancelWithdrawSuccess(activity, fundAmount, bonusAmount, totalAmount, balance);
                } catch (Exception e) {
                    activity.showCancelWithdrawToast();
                }
            }
            BuriedTool.getInstance().logEvent("CancellableWithdrawResult", "deposit", "response", "fund amount:" + fundAmount);
        }
        // Also runs when the result is not an OrderCancelResultBean, which skips the toast, the
        // dialog and the log.
        activity.dismissLoading3();
    }

    @Override
    public <T> void onDataResultFailure(T failureInfo) {
        if (activity.isActivityDestroyed()) return;
        if (failureInfo != null) {
            BuriedTool.getInstance().logEvent("CancellableWithdrawResult", "deposit", "response", "error:" + failureInfo.toString());
        } else {
            BuriedTool.getInstance().logEvent("CancellableWithdrawResult", "deposit", "response", "error:");
        }

        activity.dismissLoading3();

        ToastUtil.getInstance().showToast(activity.getAppResources().getString(R.string.tv_net_error));
    }

    @Override
    public <T> void onDataResultThrowable(T resultThrowable, ErrorType errorType, String message) {
        if (activity.isActivityDestroyed()) return;
        BuriedTool.getInstance().logEvent("CancellableWithdrawResult", "deposit", "response", "throw error:" + message);
        activity.dismissLoading3();

        ToastUtil.getInstance().showNormalToast(activity.getAppResources().getString(R.string.tv_net_error));
    }
}
