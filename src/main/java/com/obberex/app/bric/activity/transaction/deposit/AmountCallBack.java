/*
 * Handles the reply to the deposit amount list request for DepositActivity. Each of the three
 * outcomes first hides the loading indicator, using hideLoadingAndLog with the request key when
 * keepLoading is set and hideLoading otherwise. A success that carries a DepositAmountAreaBean is
 * cached in TempHolder, bound to the screen and logged with its amount count. Failures and errors
 * fall back to showCachedAmounts under the same request key.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.DepositAmountAreaBean;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;

import text.MessageBuilder;

class AmountCallBack implements DataResultCallback {
    public final DepositActivity activity;
    public final boolean keepLoading;
    public final String requestKey;

    @Override
    public final <T> void onDataResultFailure(T result) {
        if (keepLoading) {
            activity.hideLoadingAndLog(requestKey);
        } else {
            activity.hideLoading();
        }

        // A failure gives no data to bind, so the screen is filled through showCachedAmounts with
        // the same list key that a success binds under.
        activity.showCachedAmounts(requestKey, "request_deposit_amount_list", false);
    }

    @Override
    public final <T> void onDataResultSuccess(T result) {
        if (keepLoading) {
            activity.hideLoadingAndLog(requestKey);
        } else {
            activity.hideLoading();
        }

        if (result instanceof DepositAmountAreaBean) {
            DepositAmountAreaBean bean = (DepositAmountAreaBean) result;
            // Kept in the TempHolder singleton before binding, so the latest amount area outlives
            // this callback.
            TempHolder.getInstance().depositAmountArea = bean;
            activity.bindAmountArea(bean, requestKey, "request_deposit_amount_list", false, false);
            // Logged after binding. A missing list counts as 0.
            BuriedTool.getInstance().logEvent("amount_list", "deposit", "response", MessageBuilder.start("amount count:").append(bean.getAmountList() == null ? 0 : bean.getAmountList().size()).toString());
        }

        // Tracked on every success, even when the result is not a DepositAmountAreaBean and
        // nothing was bound.
        BuriedNewTool.getInstance().trackEventParams("201", null);
        BuriedTool.getInstance().logSimpleEvent("deposit", "deposit", "loadComplete");
    }

    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType type, String message) {
        if (keepLoading) {
            activity.hideLoadingAndLog(requestKey);
        } else {
            activity.hideLoading();
        }

        // Only the throwable path asks for a service upgrade check; a plain failure goes straight
        // to the cached amounts.
        ServiceFixUtils.getInstance(activity).checkServiceUpgrade();
        activity.showCachedAmounts(requestKey, "request_deposit_amount_list", false);
    }

    AmountCallBack(DepositActivity activity, String requestKey) {
        this.activity = activity;
        // This constructor always sets keepLoading to false, so callbacks built through it hide
        // the loading with hideLoading.
        keepLoading = false;
        this.requestKey = requestKey;
    }
}
