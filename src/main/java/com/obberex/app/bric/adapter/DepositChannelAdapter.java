/*
 * Binds a mixed list of deposit channel beans whose itemType picks the layout: 0 draws a section
 * title and 1 draws a selectable channel row. Titles that mention an online bank transfer are
 * swapped for a localized string when the user's language is the Mexico language. Channel rows get
 * an icon and a name only for the R_NET channel code.
 */
package com.obberex.app.bric.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.obberex.app.bric.bean.DepositMexicoChannelBean;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DepositChannelAdapter extends BaseMultiItemQuickAdapter<DepositMexicoChannelBean, BaseViewHolder> {

    /**
     * Read once in the constructor, so a later language change is not seen by this adapter.
     */
    public String language = "";

    public DepositChannelAdapter(List<DepositMexicoChannelBean> data) {
        super(data);
        language = CustomerHelper.getUserLanguage();
        // 注册两种条目类型的布局：0 为标题，1 为渠道
        addItemType(0, R.layout.view_deposit_channel_title);
        addItemType(1, R.layout.view_deposit_mexico_item_layout);
    }

    @Override
    public final void convert(BaseViewHolder holder, DepositMexicoChannelBean bean) {
        ViewTouchEfficacyController.getInstance().removeTouchEffect(holder.itemView);
        if (bean.itemType == 0) { //title
            String title = bean.getChannelType();
            // The match ignores case, so a title such as "Online Bank Transfer" is replaced, while
            // an empty or null title is kept as it is.
            if (CountryTool.MEXICO.getLanguage().equals(language) &&
                !TextUtils.isEmpty(title) && title.toLowerCase().contains("online bank transfer")) {
                title = BaseApplication.getInstance().getResources().getString(R.string.tv_online_bank_transfer);
            }
            holder.setText(R.id.tv_title, title);
        }
        if (bean.itemType == 1) { //item
            //支付图标
            int imgIcon = 0;
            // Only R_NET maps to an icon; any other code keeps id 0, which leaves the image empty.
            if ("R_NET".equals(bean.getChannelCode())) {
                imgIcon = R.mipmap.icon_deposit_spei;
            }
            ((ImageView) holder.getView(R.id.img_icon)).setImageResource(imgIcon);
            //支付方式
            holder.setText(R.id.tv_name, "R_NET".equals(bean.getChannelCode()) ? BaseApplication.getInstance().getResources().getString(R.string.tv_spei_bank_transfer) : "");
            // Only unselected rows get the alpha touch effect back, since it was removed at the
            // start of the bind.
            holder.getView(R.id.layout_item).setSelected(bean.isSelect());
            if (bean.isSelect()) {
                holder.getView(R.id.tv_select).setVisibility(View.VISIBLE);
            } else {
                ViewTouchEfficacyController.getInstance().applyAlphaEffect(holder.itemView);
                holder.getView(R.id.tv_select).setVisibility(View.GONE);
            }
        }
    }
}
