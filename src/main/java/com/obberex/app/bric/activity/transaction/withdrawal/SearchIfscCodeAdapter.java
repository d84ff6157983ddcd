/*
 * Lists IFSC lookup records, showing the one field chosen by searchType, and filters them by
 * keyword. allItems holds a snapshot of rows to search. filterByKeyword rebuilds the displayed
 * data from that snapshot. setSearchType replaces the snapshot with whatever is displayed at that
 * moment, then redraws.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obberex.app.beanlib.net.os_transaction.IFSCCodeBean;
import com.obberex.app.bric.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchIfscCodeAdapter extends BaseQuickAdapter<IFSCCodeBean, BaseViewHolder> {

    /**
     * 1 bank, 2 state, 3 city, 4 branch; 0 or any other value shows and matches an empty name.
     */
    public int searchType;
    public ArrayList<IFSCCodeBean> allItems;

    public SearchIfscCodeAdapter(@Nullable List<IFSCCodeBean> items) {
        super(R.layout.view_item_text, items);
        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, IFSCCodeBean ifscCodeBean) {

        TextView tv_name = baseViewHolder.getView(R.id.tv_name);

        String ifscCodeName = "";

        switch (searchType) {

            case 0:
                break;
            case 1:

                ifscCodeName = ifscCodeBean.getBank();

                break;
            case 2:

                ifscCodeName = ifscCodeBean.getState();

                break;
            case 3:

                ifscCodeName = ifscCodeBean.getCity();

                break;

            case 4:

                ifscCodeName = ifscCodeBean.getBranch();

                break;

        }

        tv_name.setText(ifscCodeName);

    }

    /**
     * 设置搜索类型
     */
    public final void setSearchType(int searchType) {
        this.searchType = searchType;

        // The snapshot is taken from getData(), so changing the type after filtering keeps only
        // the filtered rows for later searches.
        allItems.clear();

        allItems.addAll(getData());

        notifyDataSetChanged();
    }

    /**
     * 根据关键字过滤内容
     */
    public final void filterByKeyword(String filterStr) {

        ArrayList<IFSCCodeBean> cloned = new ArrayList<>();

        for (IFSCCodeBean ifscCodeBean : allItems) {

            String ifscCodeName = "";

            switch (searchType) {

                case 0:
                    break;
                case 1:

                    ifscCodeName = ifscCodeBean.getBank();

                    break;
                case 2:

                    ifscCodeName = ifscCodeBean.getState();

                    break;
                case 3:

                    ifscCodeName = ifscCodeBean.getCity();

                    break;

                case 4:

                    ifscCodeName = ifscCodeBean.getBranch();

                    break;

            }

            // Case-insensitive substring match on the field chosen by searchType. Example: filter
            // "ban" against bank "State Bank" compares "BAN" with "STATE BANK", so the row stays.
            // An empty filter keeps all rows; with searchType 0 any non-empty filter removes every
            // row.
            if (!TextUtils.isEmpty(filterStr) && !ifscCodeName.toUpperCase().contains(filterStr.toUpperCase())) {
                continue;
            }

            cloned.add(ifscCodeBean);
        }

        // The displayed list is rewritten in place from allItems, so widening a keyword after
        // narrowing it brings rows back.
        getData().clear();

        getData().addAll(cloned);

        notifyDataSetChanged();
    }
}
