/*
 * Binds a list of strings, one per row, putting each string unchanged into the row's tv_name text
 * view, with no click or selection handling.
 */
package com.obberex.app.bric.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obberex.app.bric.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class UpiSuffixAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpiSuffixAdapter(@Nullable List<String> data) {
        super(R.layout.upi_suffix_itm, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, String s) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(s);
    }
}
