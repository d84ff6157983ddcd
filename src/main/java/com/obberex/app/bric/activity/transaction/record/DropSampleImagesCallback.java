/*
 * Handles the list of sample images per pay app that initData requests. A List result is stored as
 * dropImgList, the order's pay app is selected from it, and a PayAppListAdapter is installed in
 * the app chooser. Failure and throwable both fall back to showDefaultPayApp, which shows the
 * order's own app name with placeholder samples.
 */
package com.obberex.app.bric.activity.transaction.record;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;

import java.util.List;

class DropSampleImagesCallback implements DataResultCallback {

    public final DepositOrderDropDetailActivity activity;

    public DropSampleImagesCallback(DepositOrderDropDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final <T> void onDataResultSuccess(T data) {
        // A success result that is not a List changes nothing.
        if (data instanceof List) {
            this.activity.dropImgList = (List) data;
            String payAppName = this.activity.orderDetail.getPayAppName();
            // Runs before the adapter exists, so selectedAppName is already set when the rows
            // first bind and the matching row shows as selected.
            this.activity.selectPayApp(payAppName);
            this.activity.appListAdapter = new PayAppListAdapter(this.activity, this.activity.dropImgList);
            this.activity.binding.appListRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
            this.activity.binding.appListRecycler.setAdapter(this.activity.appListAdapter);
            RecyclerView.Adapter adapter = this.activity.appListAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final <T> void onDataResultFailure(T response) {
        this.activity.showDefaultPayApp();
    }

    @Override
    public final <T> void onDataResultThrowable(T throwable, ErrorType errorType, String des) {
        this.activity.showDefaultPayApp();
    }
}
