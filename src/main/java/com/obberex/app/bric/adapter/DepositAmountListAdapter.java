/*
 * Binds deposit amount choices to rows that show the currency and amount, a selected marker and,
 * when showBonus is true, a bonus label. A fixed bonus amount takes precedence over a bonus ratio.
 * With neither, or with showBonus false, the label is hidden.
 */
package com.obberex.app.bric.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.beanlib.net.os_other.AmountBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.util.FormatBonusUtils;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 充值界面选择金额的列表
 */

public class DepositAmountListAdapter extends BaseQuickAdapter<AmountBean, BaseViewHolder> {
    public boolean showBonus;
    /**
     * Placed between the plus sign and a fixed bonus value; ratio labels do not use it.
     */
    public String bonusPrefix;

    public DepositAmountListAdapter(int layoutResId, @Nullable List<AmountBean> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, AmountBean amounts) {
        // With currency "ABC" and amount 100, the text reads "ABC 100".
        holder.setText(R.id.view_amount,
            CurrencyManage.getInstance().getCurrency() + " " + amounts.getAmount());//充值金额
        holder.setVisible(R.id.img_select, amounts.isSelect());//充值金额是否被选中
        // The touch effect is cleared on every bind and reapplied only to unselected rows, so a
        // row that becomes selected loses it.
        ViewTouchEfficacyController.getInstance().removeTouchEffect(holder.itemView);
        if (amounts.isSelect()) {
            holder.itemView.setSelected(true);
        } else {
            ViewTouchEfficacyController.getInstance().applyAlphaEffectToAll(new View[]{holder.itemView});
            holder.itemView.setSelected(false);
        }

        if (showBonus) {
            if (!TextUtils.isEmpty(amounts.getBonus())) {
                holder.setIsRecyclable(true);
                holder.setVisible(R.id.tv_bonus_rate, true);
                // With bonusPrefix "$" and bonus "20", this reads "+$20" followed by a space and
                // the tv_bonus string.
                holder.setText(R.id.tv_bonus_rate,
                    String.format("%s%s%s",
                    "+" + bonusPrefix,
                    amounts.getBonus(),
                    " " + getContext().getResources().getString(R.string.tv_bonus)));
            } else if (!TextUtils.isEmpty(amounts.getBonusRatio())) {
                holder.setIsRecyclable(true);
                holder.setVisible(R.id.tv_bonus_rate, true);
                // The ratio goes through FormatBonusUtils.formatBonus and gets a percent sign,
                // giving "+<formatted>%" followed by a space and the tv_bonus string.
                holder.setText(R.id.tv_bonus_rate, String.format("%s%s",
                    "+" + FormatBonusUtils.formatBonus(amounts.getBonusRatio()) + "%",
                    " " + getContext().getResources().getString(R.string.tv_bonus)));
            } else {
                // Rows without a bonus label are marked not recyclable, while rows with one are
                // marked recyclable again on their next bind.
                holder.setIsRecyclable(false);
                holder.setGone(R.id.tv_bonus_rate, true);
            }
        } else {
            holder.setIsRecyclable(false);
            holder.setGone(R.id.tv_bonus_rate, true);
        }
    }
}
