/*
 * Loads a bank list into the activity's typeList and refreshes typeAdapter so the bank
 * RecyclerView shows the new entries. The visibleOnSuccess flag is fixed at construction and
 * decides whether the list is shown or hidden after a load. A failure leaves the current list
 * unchanged, and a thrown token error only dismisses loading.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;

import java.util.List;

class  BrazilBankListCallback implements DataResultCallback {
    public final boolean visibleOnSuccess;
    public final WithdrawBrazilAtivity activity;

    @Override
    public final <T> void onDataResultSuccess(T result) {
        if (result instanceof BaseTypeBean) {
            BaseTypeBean typeBean = (BaseTypeBean) result;
            List typeBeanList = typeBean.getDataList();
            // The list is replaced rather than merged, so repeated loads never duplicate entries.
            // notifyDataSetChanged must follow the change for the adapter to redraw.
            activity.typeList.clear();
            activity.typeList.addAll(typeBeanList);
            activity.typeAdapter.notifyDataSetChanged();
            if (visibleOnSuccess) {
                activity.binding.bankView.recyclerView.setVisibility(View.VISIBLE);
            } else {
                activity.binding.bankView.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final <T> void onDataResultFailure(T result) {

    }

    @Override
    public final <T> void onDataResultThrowable(T result, ErrorType errorType,
                                                String errorMsg) {
        if (errorType == ErrorType.USER_TOKEN_ERROR) {
            activity.dismissLoading();
        }
    }

    public BrazilBankListCallback(WithdrawBrazilAtivity activity, boolean visibleOnSuccess) {
        this.activity = activity;
        this.visibleOnSuccess = visibleOnSuccess;
    }
}
