/*
 * Receives the result of a branch-number search and forwards it to the activity's
 * branchNumberDialog. On success the bean's data list goes to showResults, but only while the
 * dialog exists and is showing. On failure or a thrown error, showResults gets null, and a token
 * error also dismisses the activity's loading indicator.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;

import java.util.List;

class  BranchNumberSearchCallback implements DataResultCallback {
    public final WithdrawBrazilAtivity activity;

    @Override
    public final <T> void onDataResultFailure(T result) {
        if (activity.branchNumberDialog != null) {
            activity.branchNumberDialog.showResults(null);
        }
    }

    @Override
    public final <T> void onDataResultSuccess(T result) {
        if (result instanceof BaseTypeBean) {
            BaseTypeBean typeBean = (BaseTypeBean) result;
            List typeBeanList = typeBean.getDataList();
            // The isShowing check drops results that arrive after the dialog was closed, so a late
            // response does not refill a hidden dialog.
            if (activity.branchNumberDialog != null && activity.branchNumberDialog.isShowing()) {
                activity.branchNumberDialog.showResults(typeBeanList);
            }
        }
    }

    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType errorType,
                                                String errorMsg) {
        if (errorType == ErrorType.USER_TOKEN_ERROR) {
            activity.dismissLoading();
        }
        if (activity.branchNumberDialog != null) {
            activity.branchNumberDialog.showResults(null);
        }
    }

    public BranchNumberSearchCallback(WithdrawBrazilAtivity activity) {
        this.activity = activity;
    }
}
