/*
 * Lists the loaded pay apps in the chooser. Each row shows the app's name and is marked selected
 * when that name equals the activity's selectedAppName. Tapping a row calls selectPayApp for that
 * app, and then toggleAppList closes the list and refreshes the rows so the highlight moves.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obberex.app.beanlib.net.os_transaction.DropImgBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.QuickAdapter;

import java.util.List;

class PayAppListAdapter extends QuickAdapter {

    public final DepositOrderDropDetailActivity activity;

    @Override
    public final int getLayoutRes() {
        return R.layout.upi_app_list_item;
    }

    @Override
    public final void bindItem(QuickAdapter.VH holder, Object o, int position) {
        DropImgBean item = (DropImgBean) o;
        TextView tvAppName = holder.findTextView(R.id.tv_app_name);
        View layoutBg = holder.findView(R.id.layout_bg);
        String appName = item.getPayAppName();
        tvAppName.setText(appName);
        // An empty selection matches no row, so every row is unselected.
        if (!TextUtils.isEmpty(activity.selectedAppName) && activity.selectedAppName.equals(appName)) {
            layoutBg.setSelected(true);
        } else {
            layoutBg.setSelected(false);
        }

    }

    @Override
    public final void onItemClick(Object o, int position) {
        DropImgBean item = (DropImgBean) o;
        activity.selectPayApp(item.getPayAppName());
        activity.toggleAppList();
    }

    public PayAppListAdapter(DepositOrderDropDetailActivity activity, List list) {
        super(list);
        this.activity = activity;
    }
}
