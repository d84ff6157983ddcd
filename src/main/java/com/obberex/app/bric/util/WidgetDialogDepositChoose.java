/*
 * Bottom-anchored dialog that lists deposit channels in a three-column grid, lets the user pick
 * one, and reports the pick through ItemSelectListener when the submit view is tapped. initView
 * builds the views, the backing list and the adapter. setDepositChannels then replaces the list,
 * marks the preselected entry and sets the title and description text from the channel type.
 * Selection state lives on the beans themselves through setSelect, while selectedChannel tracks
 * the bean last marked. Labels and icons are looked up from the channel type and channel code
 * strings.
 */
package com.obberex.app.bric.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.net.os_transaction.DepositChannelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WidgetDialogDepositChoose extends BaseNormalDialog {

    /**
     * Backing list shared with the adapter; it is null until initView runs, and setDepositChannels
     * uses that as its readiness check.
     */
    public ArrayList<DepositChannelBean> channels;
    public QuickAdapter<DepositChannelBean> adapter;
    /**
     * May stay null if no index was in range and nothing was tapped; it is passed to the listener
     * as it is.
     */
    public DepositChannelBean selectedChannel;
    public ItemSelectListener selectListener;
    public TextView titleView;
    public RecyclerView recyclerView;
    public TextView descriptionView;
    /**
     * Passed back unchanged to the listener on submit.
     */
    public String channelType;
    public static final int defaultIndex = 0;

    public WidgetDialogDepositChoose(Context context) {
        super(context, R.style.style_dialog);
        // Changes the window attributes in place so the dialog sits at the bottom of the screen.
        this.getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    public final void setDepositChannels(List<DepositChannelBean> channels, int selectIndex, String channelType) {
        this.channelType = channelType;
        // Before initView there is no list or adapter, so only channelType is kept and the given
        // channels are dropped.
        if (null == this.channels) {
            return;
        }
        // Marks the bean on the caller's own list and leaves the other beans' flags as they are;
        // with 3 channels, selectIndex 1 marks the second bean, while selectIndex 3 marks none and
        // selectedChannel keeps its old value.
        if (null != channels && channels.size() > selectIndex) {
            channels.get(selectIndex).setSelect(true);
            this.selectedChannel = channels.get(selectIndex);
        }
        // The contents are copied into this.channels because the adapter was built over that same
        // instance.
        this.channels.clear();
        this.channels.addAll(channels);
        adapter.notifyDataSetChanged();
        if (null != descriptionView) {
            // An unknown channel type gives an empty string, which clears any earlier text; the
            // title below follows the same rule.
            String des = "";
            if ("WALLET".equals(channelType)) {
                des = BaseApplication.getInstance().getResources().getString(R.string.tv_select_wallet_des);
            } else if ("VIRTUALCODE".equals(channelType)) {
                des = BaseApplication.getInstance().getResources().getString(R.string.tv_select_vitual_des);
            } else if ("STOR".equals(channelType)) {
                des = BaseApplication.getInstance().getResources().getString(R.string.tv_stores_des);
            }
            descriptionView.setText(des);
        }

        if (null != titleView) {
            String title = "";
            if ("WALLET".equals(channelType)) {
                title = BaseApplication.getInstance().getResources().getString(R.string.tv_e_wallet);
            } else if ("VIRTUALCODE".equals(channelType)) {
                title = BaseApplication.getInstance().getResources().getString(R.string.tv_vitual_bank_transfer);
            } else if ("STOR".equals(channelType)) {
                title = BaseApplication.getInstance().getResources().getString(R.string.tv_stores);
            }
            titleView.setText(title);
        }
    }

    @Override
    public final void initView() {
        if (null == context) {
            return;
        }
        channels = new ArrayList<>();
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycle_icon);
        // Three channels per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Tapping the root view around the container cancels the dialog.
        mView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public final void onViewClick(View v) {
                cancel();
            }
        });
        // swallow clicks so they don't reach the dismissing root view
        findViewById(R.id.layout_container).setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public final void onViewClick(View v) {
            }
        });
        adapter = new QuickAdapter<DepositChannelBean>(channels) {
            @Override
            public final void bindItem(VH holder, DepositChannelBean item, int position) {
                holder.setText(R.id.tv_name, getShowName(item));
                holder.itemView.setSelected(item.isSelect());
                // Item views are recycled, so any earlier touch effect is removed first; only
                // unselected items get the alpha press effect again, while the selected one shows
                // its mark instead.
                ViewTouchEfficacyController.getInstance().removeTouchEffect(holder.itemView);
                if (item.isSelect()) {
                    holder.findView(R.id.tv_select).setVisibility(View.VISIBLE);
                } else {
                    ViewTouchEfficacyController.getInstance().applyAlphaEffect(holder.itemView);
                    holder.findView(R.id.tv_select).setVisibility(View.GONE);

                }

                int img = getIconImg(item);
                // getIconImg returns -1 for an unmapped type or code, and in that case no image is
                // set.
                if (img > 0) {
                    holder.setImage(R.id.img_icon, img);
                }
            }

            @Override
            public final void onItemClick(DepositChannelBean deposit, int position) {
                if (null != deposit) {
                    // Every flag is cleared before the tapped bean is marked, so after a tap only
                    // that bean is selected.
                    for (DepositChannelBean data : channels) {
                        data.setSelect(false);
                    }
                    deposit.setSelect(true);
                    selectedChannel = deposit;
                    // A full rebind is needed so that the previously selected item loses its mark.
                    notifyDataSetChanged();
                }
            }

            @Override
            public final int getLayoutRes() {
                return R.layout.view_dialog_deposit_choose;
            }
        };
        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_submit).setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public final void onViewClick(View v) {
                // The dialog is cancelled before the listener runs.
                cancel();
                if (null != selectListener) {
                    selectListener.onItemSelected(channelType, selectedChannel);
                }
            }
        });
        descriptionView = findViewById(R.id.tv_des);
    }

    /**
     * Builds the display name from the type and the code; any pair not listed, such as type "STOR"
     * with another code, yields an empty string.
     */
    private String getShowName(DepositChannelBean item) {
        String showName = "";
        if ("WALLET".equals(item.getChannelType())) {
            if ("R_DANA".equals(item.getChannelCode())) {
                showName = "DANA";
            } else if ("R_OVO".equals(item.getChannelCode())) {
                showName = "OVO";
            } else if ("R_QRCODE".equals(item.getChannelCode())) {
                showName = "QRIS";
            }
        } else if ("VIRTUALCODE".equals(item.getChannelType())) {
            if ("R_BNIVA".equals(item.getChannelCode())) {
                showName = "BNI";
            } else if ("R_CIMBVA".equals(item.getChannelCode())) {
                showName = "CIMB";
            } else if ("R_PERMATAVA".equals(item.getChannelCode())) {
                showName = "Permata Bank";
            } else if ("R_MANDIRIVA".equals(item.getChannelCode())) {
                showName = "MANDIRI";
            } else if ("R_BCAVA".equals(item.getChannelCode())) {
                showName = "BCA";
            } else if ("R_MAYBANKVA".equals(item.getChannelCode())) {
                showName = "Maybank";
            } else if ("R_BRIVA".equals(item.getChannelCode())) {
                showName = "BRI";
            } else if ("R_DANAMONVA".equals(item.getChannelCode())) {
                showName = "DANAMON";
            }
        } else if ("STOR".equals(item.getChannelType())) {
            if ("R_ALFARMART".equals(item.getChannelCode())) {
                showName = "Alfamart";
            }
        }
        return showName;
    }

    /**
     * Returns a mipmap id, or -1 when no pair matches; type "VIRTUAL" maps only the first three of
     * the codes that "VIRTUALCODE" maps.
     */
    private int getIconImg(DepositChannelBean deposit) {
        int img = -1;
        if ("WALLET".equals(deposit.getChannelType())) {
            if ("R_DANA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_dana_select;
            } else if ("R_OVO".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_ovo_select;
            } else if ("R_QRCODE".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_wallet_select;
            }
        } else if ("VIRTUAL".equals(deposit.getChannelType())) {
            if ("R_BNIVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_bni_select;
            } else if ("R_CIMBVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_cimb_select;
            } else if ("R_PERMATAVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_permata_select;
            }
        } else if ("VIRTUALCODE".equals(deposit.getChannelType())) {
            if ("R_BNIVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_bni_select;
            } else if ("R_CIMBVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_cimb_select;
            } else if ("R_PERMATAVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_permata_select;
            } else if ("R_MANDIRIVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_mandiri_select;
            } else if ("R_BCAVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_bca_select;
            } else if ("R_MAYBANKVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_maybank_select;
            } else if ("R_BRIVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_bri_select;
            } else if ("R_DANAMONVA".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_danamon_select;
            }
        } else if ("STOR".equals(deposit.getChannelType())) {
            if ("R_ALFARMART".equals(deposit.getChannelCode())) {
                img = R.mipmap.icon_deposit_alfamart_select;
            }
        }

        return img;
    }

    @Override
    public final int getLayout() {
        // Layout of the dialog itself; each grid item uses view_dialog_deposit_choose instead.
        return R.layout.dialog_deposit_choose_layout;
    }

    /**
     * Receives the channel type last given to setDepositChannels and the selected bean, which may
     * be null.
     */
    public interface ItemSelectListener {

        void onItemSelected(String channelType, DepositChannelBean channelBean);
    }


    @Override
    public final void onStop() {
        super.onStop();
    }
}
