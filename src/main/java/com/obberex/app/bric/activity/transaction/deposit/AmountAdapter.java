/*
 * Shows the deposit screen's preset amounts and turns a tap into the chosen amount. bindItem
 * styles each AmountBean from its select and unClick flags and from the activity's hasActivity
 * flag and currency. onItemClick moves the selection to the tapped bean, redraws the list and
 * writes the amount into the activity.
 */
package com.obberex.app.bric.activity.transaction.deposit;

import android.text.TextUtils;
import android.view.View;

import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.beanlib.net.os_other.AmountBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.util.FormatBonusUtils;

import java.util.List;

class AmountAdapter extends QuickAdapter {
    private final DepositActivity activity;

    AmountAdapter(DepositActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_deposit_amount;
    }

    @Override
    public void bindItem(QuickAdapter.VH holder, Object object, int position) {
        // A null item leaves the recycled row showing its previous contents.
        AmountBean bean = (AmountBean) object;
        if (bean != null) {
            // The label is the current currency prefix followed directly by the amount, with no
            // separator.
            holder.setText(R.id.view_amount, CurrencyManage.getInstance().getCurrency() +
                    bean.getAmount());
            activity.setTouchEffectViews(holder.itemView);
            holder.itemView.setSelected(bean.isSelect());
            if (bean.isSelect()) {
                holder.findView(R.id.img_select).setVisibility(View.VISIBLE);
            } else {
                if (!bean.isUnClick()) {
                    activity.setTouchEffect(holder.itemView);
                }
                holder.findView(R.id.img_select).setVisibility(View.GONE);
            }
            // This block runs after the selection branch, so an unclickable bean is dimmed to 40%
            // and shown unselected even when its select flag is true.
            if (bean.isUnClick()) {
                holder.itemView.setAlpha(0.4f);
                holder.itemView.setSelected(false);
                holder.findView(R.id.img_select).setVisibility(View.GONE);
            } else {
                holder.itemView.setAlpha(1.0f);
            }
            // A fixed bonus takes precedence over a ratio, and the label is hidden when neither is
            // set or hasActivity is false. For example, bonus "50" shows "+", the activity
            // currency, "50", a space and the bonus label.
            if (activity.hasActivity) {
                if (!TextUtils.isEmpty(bean.getBonus())) {
                    holder.findView(R.id.tv_bonus_rate).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_bonus_rate, String.format("%s%s%s", "+" +
                            activity.currency, bean.getBonus(),
                            " " + activity.getResources().getString(R.string.tv_bonus)));
                } else if (!TextUtils.isEmpty(bean.getBonusRatio())) {
                    holder.findView(R.id.tv_bonus_rate).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_bonus_rate, String.format("%s%s", "+" +
                                    FormatBonusUtils.formatBonus(bean.getBonusRatio()) + "%",
                            " " + activity.getResources().getString(R.string.tv_bonus)));
                } else {
                    holder.findView(R.id.tv_bonus_rate).setVisibility(View.GONE);
                }
            } else {
                holder.findView(R.id.tv_bonus_rate).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(Object object, int position) {
        AmountBean bean = (AmountBean) object;
        // Taps on unclickable amounts are ignored. Other selections are cleared before this bean
        // is flagged, and then the whole list is redrawn because the previously selected row also
        // changes.
        if (bean != null && !bean.isUnClick()) {
            activity.clearAmountSelection();
            bean.setSelect(true);
            notifyDataSetChanged();
            activity.setAmountText(bean.getAmount());
        }
    }
}
