/*
 * Runs a two-request demo balance refill. Once the refill request succeeds, this callback sends a
 * status request through UserPView. That request's nested callback stores and shows the new
 * balance, closes the refill dialog and posts a success notification. Each path that ends the flow
 * clears the fragment's refill loading state, and each failing path shows a toast.
 */
package com.obberex.app.bric.ui.tab.trade;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.plib.net.home.HomePresent;
import com.gn.app.netlib.os_presenter.UserPView;

import java.util.Objects;

/**
 * Handles the first step of a demo balance refill. Success chains the demo balance reset request;
 * failure shows the refill-failed message, or the String payload if there is one.
 */
final class RefillDemoBalanceCallback implements DataResultCallback {
    public final TradeBaseFragment fragment;

    public RefillDemoBalanceCallback(TradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onDataResultSuccess(T data) {
        // The refill response payload is not read here; success only starts the follow-up request.
        HomePresent homePresenter = fragment.homePresent;
        BaseReqBean reqBean = new BaseReqBean();
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                fragment.setRefillLoading(false);
                if (data instanceof BalanceBean) {
                    BalanceBean balanceBean = (BalanceBean) data;
                    // The returned balance replaces the one cached in TempHolder, so a later
                    // failed refresh in BalanceRefreshCallback shows this value again.
                    TempHolder.getInstance().balance = balanceBean;
                    fragment.updateBalanceText("refillDemoBalance", "", "update", balanceBean);
                }
                // The dialog is closed and the notification shown only while the dialog is still
                // open. Exceptions from either step are swallowed, so they cannot escape the
                // callback.
                if (fragment.refillDialog != null && fragment.refillDialog.isShowing()) {
                    try {
                        fragment.refillDialog.cancel();
                        String s = fragment.getString(R.string.refill_success);
                        OSTradeApp.instance.showNotificationInGroup(s, true, null);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                int code;
                String msg;
                fragment.setRefillLoading(false);
                // The network-error text is the default message, and a String payload replaces it.
                // An Integer code of 2 also calls simulateLogin when homePresent is set, but the
                // toast still shows the default text.
                msg = fragment.getAppResources().getString(R.string.tv_net_error);
                if (data instanceof String) {
                    msg = (String) data;
                } else if (data instanceof Integer) {
                    code = (Integer) data;
                    if (2 == code) {
                        if (fragment.homePresent != null) {
                            fragment.simulateLogin();
                        }
                    }
                }
                fragment.showToastMessage(msg);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String error) {
                fragment.setRefillLoading(false);
                String msg = fragment.getAppResources().getString(R.string.tv_net_error);
                fragment.showToastMessage(msg);
            }
        };
        // This throws NullPointerException when the fragment's homePresent is null, before the
        // status request is sent.
        Objects.requireNonNull(homePresenter);
        new UserPView<>().loadStatusCode(reqBean, callback);
    }

    @Override
    public <T> void onDataResultFailure(T data) {
        fragment.setRefillLoading(false);
        String errorMsg = fragment.getAppResources().getString(R.string.tv_demo_account_failed_refill);
        if (data instanceof String) {
            errorMsg = (String) data;
        }
        fragment.showToastMessage(errorMsg);
    }

    /**
     * The throwable path always uses the refill-failed text and ignores the error string it is
     * given.
     */
    @Override
    public <T> void onDataResultThrowable(T data, ErrorType errorType, String error) {
        fragment.setRefillLoading(false);
        String errorMsg = fragment.getAppResources().getString(R.string.tv_demo_account_failed_refill);
        fragment.showToastMessage(errorMsg);
    }
}
