/*
 * Binds the rejected-sample tiles and opens a preview when one is tapped. Each row shows the
 * item's title and loads its image from message, with code as the fallback icon. A tap takes the
 * same position into the activity's errorBigList and the static errorIcons array, logs the click
 * with the order's pay app name, and passes the chosen URL and icon to showPreviewDialog.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.widget.ImageView;

import com.obberex.app.baselib.tool.GlideTool;
import com.obberex.app.bric.R;
import com.obberex.app.bric.bean.TicketRejectedBean;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.event.BuriedTool;

import java.util.List;

/**
 * Grid adapter for the four rejected-sample tiles. position indexes errorBigList and errorIcons in
 * tile order.
 */
class RejectedSampleAdapter extends QuickAdapter {

    public final DepositOrderDropDetailActivity activity;

    @Override
    public final int getLayoutRes() {
        return R.layout.view_rejected_item;
    }

    @Override
    public final void bindItem(QuickAdapter.VH holder, Object o, int position) {
        TicketRejectedBean item = (TicketRejectedBean) o;
        // A null item binds nothing and leaves the row's views as they were.
        if (item != null) {
            holder.setText(R.id.tv_content, item.title);
            ImageView imgRes = holder.findView(R.id.img_res);
            // message is the thumbnail URL. code is the icon resource given to the loader as its
            // fallback.
            GlideTool.getInstance().loadImageByUrl(activity, item.message, imgRes, item.code);
        }

    }

    @Override
    public final void onItemClick(Object o, int position) {
        // Taps on null items are ignored.
        if (o != null) {
            String payAppName = activity.orderDetail.getPayAppName();
            List<String> errorBigList = activity.errorBigList;
            // A null or empty errorBigList gives the preview an empty URL. A non-empty list is
            // read with get(position), so it needs an entry for every tile.
            String url = errorBigList != null && errorBigList.size() != 0 ? activity.errorBigList.get(position) : "";
            // errorIcons is indexed by the same position, so the tile count must not exceed its
            // length.
            int errorIcon = DepositOrderDropBaseActivity.errorIcons[position];
            //放单页面
            BuriedTool.getInstance().logEvent("error_img", "deposit_drop_edit", "click", "appName:" + payAppName + "," + "position:" + position);
            //弹窗
            activity.showPreviewDialog(url, errorIcon);
        }

    }

    public RejectedSampleAdapter(DepositOrderDropDetailActivity activity, List list) {
        super(list);
        this.activity = activity;
    }
}
