/*
 * Lists IFSCCodeBean items as plain text rows that show only each bean's bank name; no click
 * handling or selection state is set here.
 */
package com.obberex.app.bric.adapter;

import androidx.annotation.Nullable;

import com.obberex.app.beanlib.net.os_transaction.IFSCCodeBean;
import com.obberex.app.bric.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<IFSCCodeBean, BaseViewHolder> {

    public BankListAdapter(@Nullable List<IFSCCodeBean> data) {
        super(R.layout.view_item_text, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, IFSCCodeBean bean) {
        holder.setText(R.id.tv_name, bean.getBankName());
    }
}
