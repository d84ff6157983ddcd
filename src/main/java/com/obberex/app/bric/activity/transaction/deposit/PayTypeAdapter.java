/*
 * Binds the deposit screen's pay-type rows and keeps one type selected. Each row shows the bean's
 * name, its icon, a recommend badge and an amount range in the Indian currency text. Tapping a row
 * clears the selection in both of the activity's lists, marks the bean and stores it as
 * activity.selectedPayType. It then redraws the rows and has the activity re-mark out-of-range
 * amounts and refresh the amount grid.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.net.os_transaction.DepositPayTypeBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.QuickAdapter;

import java.util.List;

class PayTypeAdapter extends QuickAdapter {
    public final DepositActivity activity;

    @Override
    public final int getLayoutRes() {
        return R.layout.view_deposit_pay_icon_layout;
    }

    @Override
    public final void bindItem(QuickAdapter.VH holder, Object item, int position) {
        // The cast expects the list to hold DepositPayTypeBean items; a null item binds nothing.
        DepositPayTypeBean bean = (DepositPayTypeBean) item;
        if (bean != null) {
            View itemLayout = holder.findView(R.id.layout_item);
            boolean selected = bean.isSeleccted();
            // The selected state is set on both the row and its tick image, so each can draw its
            // selected look.
            itemLayout.setSelected(selected);
            ((ImageView) holder.findView(R.id.img_select)).setSelected(selected);
            holder.findTextView(R.id.tv_channel_name).setText(bean.getShowName());
            int imgId = bean.getImgId();
            // An id of 0 or below means the bean has no icon, and the image view is cleared.
            if (imgId > 0) {
                holder.setImage(R.id.img_icon, imgId);
            } else {
                ((ImageView) holder.findView(R.id.img_icon)).setImageDrawable(null);
            }

            String recommendFlag = bean.getRecommendFlag();
            View recommendView = holder.findView(R.id.img_recommend);
            if ("1".equals(recommendFlag)) {
                recommendView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the badge's space, so rows with and without it
                // keep the same layout.
                recommendView.setVisibility(View.INVISIBLE);
            }

            String minAmount = bean.getMinAmount();
            String maxAmount = bean.getMaxAmount();
            TextView limitView = (TextView) holder.findView(R.id.tv_amount_limit);
            // The range is shown only when both bounds are non-empty. For example, a min of "100"
            // and a max of "5000" give the currency text before each formatted bound, joined by "
            // - ".
            if (!TextUtils.isEmpty(maxAmount) && !TextUtils.isEmpty(minAmount)) {
                String currency = activity.getAppResources().getString(R.string.tv_indian_currency);
                limitView.setVisibility(View.VISIBLE);
                limitView.setText(String.format("%s%s - %s%s", currency, StringUtil.decimalFormat2(minAmount), currency, StringUtil.decimalFormat2(maxAmount)));
            } else {
                limitView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public final void onItemClick(Object item, int position) {
        DepositPayTypeBean bean = (DepositPayTypeBean) item;
        if (bean != null) {
            // Both lists are cleared, so no bean in either keeps an old selection before the
            // tapped bean is marked.
            DepositActivity.clearSelectedPayTypes(this.activity, this.activity.payTypeList);
            DepositActivity.clearSelectedPayTypes(this.activity, this.activity.visiblePayTypeList);
            bean.setSeleccted(true);
            activity.selectedPayType = bean;
            // Only rows 0 up to the size of visiblePayTypeList are redrawn, so the shown list is
            // taken to be that one.
            this.notifyItemRangeChanged(0, activity.visiblePayTypeList.size());
            // This runs after selectedPayType is set, so it and the grid refresh see the tapped
            // type.
            activity.markAmountsOutOfRange();
            // The amount adapter is guarded, since the activity's field can be null.
            if (activity.amountAdapter != null) {
                activity.amountAdapter.notifyDataSetChanged();
            }

            activity.refreshAmountGrid();
        }
    }

    PayTypeAdapter(DepositActivity activity, List list) {
        super(list);
        this.activity = activity;
    }
}
