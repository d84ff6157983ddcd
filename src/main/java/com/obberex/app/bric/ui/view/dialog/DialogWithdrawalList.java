/*
 * Shows a list of orders in a RecyclerView with select icons, plus two options: continue (choice
 * 1), which hides the list, and cancel (choice 2), which shows it. orders and the adapter are
 * created empty in initView, and nothing in this class adds entries. The adapter keeps at least
 * one order selected. After each selection change, updateTotals sums the selected amounts and fees
 * and writes them, with the currency prefix, into tvCancelDes. Tapping the background or the close
 * icon cancels the dialog.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.net.os_transaction.OrderCancelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class DialogWithdrawalList extends BaseNormalDialog {
    public LinearLayout layoutParent;
    public ImageView imgCancel, imgContinue, ivCancel;
    public TextView tvCancelDes, tvCancelTitle;
    public LinearLayout layoutContinue;
    public QuickAdapter<OrderCancelBean> adapter;
    /**
     * The adapter shares this list by reference, so entries added to it appear once the adapter is
     * notified.
     */
    public ArrayList<OrderCancelBean> orders;
    public RecyclerView recyclerView;

    /**
     * Passes a null context to the base class, which makes initView return at once unless context
     * is set some other way.
     */
    protected DialogWithdrawalList() {
        super(null);

    }

    public RelativeLayout layoutLoading;
    public LinearLayout layoutList;
    public LottieAnimationView lottieLoading;

    /**
     * Null-checked so it can run before initView has bound the views. clearAnimation also removes
     * any view Animation, besides cancelling the Lottie playback.
     */
    public final void hideLoading() {
        if (layoutLoading != null) {
            layoutLoading.setVisibility(View.GONE);
            if (lottieLoading != null) {
                lottieLoading.cancelAnimation();
                lottieLoading.clearAnimation();
            }
        }
    }

    @Override
    public final void initView() {
        // With no context, no views are bound and every view field stays null.
        if (context == null) {
            return;
        }

        layoutParent = (LinearLayout) findViewById(R.id.layout_parent);
        // Read once here; bindItem reads it again if it came back empty.
        currency = CurrencyManage.getInstance().getCurrency();
        recyclerView = (RecyclerView) findViewById(R.id.recycle_withdrawal);

        tvCancelDes = (TextView) findViewById(R.id.tv_cancel_des);
        TextView tvCancelWithdrawal = (TextView) findViewById(R.id.tv_cancel_withdrawal);
        tvCancelTitle = (TextView) findViewById(R.id.tv_cancel_title);
        layoutContinue = (LinearLayout) findViewById(R.id.layout_continue);
        imgCancel =  findViewById(R.id.img_cancel);
        imgContinue =  findViewById(R.id.img_continue);
        ivCancel =  findViewById(R.id.iv_cancel);

        layoutLoading = (RelativeLayout) findViewById(R.id.layout_loading);

        lottieLoading = (LottieAnimationView) findViewById(R.id.view_lottie_loading);
        layoutList = (LinearLayout) findViewById(R.id.layout_list);


        orders = new ArrayList<>();

        adapter = new QuickAdapter<OrderCancelBean>(orders) {
            @Override
            public int getLayoutRes() {
                return R.layout.dialog_withdrawal_item;
            }

            @Override
            public void bindItem(VH vh, OrderCancelBean item, int position) {
                if (item == null) {
                    return;
                }
                String orderId = item.getOrderNo();
                String amount = item.getAmount();
                String fee = item.getServiceFee();
                boolean select = item.isSelect();
                if (TextUtils.isEmpty(currency)) {
                    currency = CurrencyManage.getInstance().getCurrency();
                }
                if (!TextUtils.isEmpty(orderId)) {
                    // Shows the 1-based row number, not the order number; for example the third
                    // row shows 3. Nothing is written when the order number is empty.
                    vh.setText(R.id.tv_order_id, "" + (position + 1));
                }
                if (!TextUtils.isEmpty(amount)) {
                    vh.setText(R.id.tv_amount, currency + amount);
                }
                if (!TextUtils.isEmpty(fee)) {
                    vh.setText(R.id.tv_fee, currency + fee);
                }

                // Only the last row hides its divider.
                if (position == orders.size() - 1) {
                    vh.findView(R.id.view_line).setVisibility(View.INVISIBLE);
                } else {
                    vh.findView(R.id.view_line).setVisibility(View.VISIBLE);
                }

                if (select) {
                    vh.setImage(R.id.img_icon, R.mipmap.icon_dialog_list_item_select);
                } else {
                    vh.setImage(R.id.img_icon, R.mipmap.icon_dialog_list_item_unselect);
                }
            }

            @Override
            public void onItemClick(OrderCancelBean item, int position) {
                if (item == null) {
                    return;
                }

                if (item.isSelect()) {
                    // at least one order has to stay selected
                    int selectCount = 0;
                    for (OrderCancelBean e : orders) {
                        if (e.isSelect()) {
                            selectCount++;
                        }
                    }

                    // Example: with two selected, the count is 2, so this order is deselected;
                    // with one selected, the count is 1, and the tap changes neither the selection
                    // nor the totals.
                    if (selectCount > 1) {
                        item.setSelect(! item.isSelect());
                        notifyDataSetChanged();

                        updateTotals(DialogWithdrawalList.this, orders);
                    }
                } else {
                    // Selecting needs no count, since it can only raise the number of selected
                    // orders.
                    item.setSelect(true);
                    updateTotals(DialogWithdrawalList.this, orders);

                    notifyDataSetChanged();
                }
            }
        };



        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A tap on the background layout cancels the dialog, as the close icon does.
        layoutParent.setOnClickListener(new ParentCloseClickListener(this));

        ivCancel.setOnClickListener(new CancelIconClickListener(this));

        layoutContinue.setOnClickListener(new ContinueClickListener(this));

        // These three go through onClick, which sets choice to 2.
        tvCancelTitle.setOnClickListener(this);
        tvCancelDes.setOnClickListener(this);
        imgCancel.setOnClickListener(this);


        ViewTouchEfficacyController.getInstance().applyAlphaEffect(layoutContinue);
    }



    /**
     * Static and driven only by the list passed in. It skips null or unselected items and adds
     * with BigDecimal; for example, amounts 100.50 and 20 give a total of 120.50 with no float
     * rounding.
     */
    public static void updateTotals(DialogWithdrawalList dialog, List<OrderCancelBean> orders) {
        BigInteger zero = BigInteger.ZERO;
        BigDecimal amountInt = new BigDecimal(zero);
        BigDecimal feeInt = new BigDecimal(zero);
        for (OrderCancelBean item : orders) {

            if (item == null || !item.isSelect()) {
                continue;
            }

            String amount = item.getAmount();
            String fee = item.getServiceFee();
            // A non-numeric string is reported to Crashlytics and that item is skipped from there
            // on. If the amount parsed but the fee did not, the amount stays in the total.
            try {
                if (!TextUtils.isEmpty(amount)) {
                    amountInt = amountInt.add(new BigDecimal(amount));
                }
                if (!TextUtils.isEmpty(fee)) {
                    feeInt = feeInt.add(new BigDecimal(fee));
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
        String total = amountInt.toString();
        String tfee = feeInt.toString();

        // Totals are computed even without views, but written only when a context exists and
        // tvCancelDes is bound.
        if (dialog.context == null || dialog.tvCancelDes == null) {
            return;
        }
        // Fills the string's two format arguments in order: the currency-prefixed total, then the
        // currency-prefixed fee.
        String format = String.format(dialog.getAppResource().getString(R.string.tv_no_payment_required), dialog.currency + total, dialog.currency + tfee);
        dialog.tvCancelDes.setText(format);
    }

    /**
     * 1 selects continue and hides the list. Any other value, including the initial 0, selects
     * cancel and shows it.
     */
    public int choice;
    public String currency;

    public final void refreshSelection() {
        // Both icons are cleared first so that exactly one ends up selected. imgCancel and
        // imgContinue must already be bound by initView.
        imgCancel.setSelected(false);
        imgContinue.setSelected(false);
        if (1==choice){
            imgContinue.setSelected(true);
            if (layoutList != null)
                layoutList.setVisibility(View.GONE);
        }else {
            imgCancel.setSelected(true);
            if (layoutList != null)
                layoutList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_withdrawal_list;
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        // Any of the cancel icon, title or description switches to the cancel option.
        if (id == R.id.img_cancel || id == R.id.tv_cancel_des || id == R.id.tv_cancel_title) {
            choice = 2;
            refreshSelection();
        }
    }

    @Override
    public final void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        hideLoading();
    }

    /**
     * Cancels the dialog when the background layout is tapped.
     */
    static class ParentCloseClickListener extends ViewOnClickBaseListener {

        public final DialogWithdrawalList dialog;

        public ParentCloseClickListener(DialogWithdrawalList dialogWithdrawalList) {
            dialog=dialogWithdrawalList;
        }

        @Override
        public void onViewClick(View v) {
            dialog.cancel();
        }
    }

    /**
     * Cancels the dialog when the close icon is tapped.
     */
    static class CancelIconClickListener extends ViewOnClickBaseListener {

        public final DialogWithdrawalList dialog;

        public CancelIconClickListener(DialogWithdrawalList dialogWithdrawalList) {
            dialog=dialogWithdrawalList;
        }

        @Override
        public void onViewClick(View v) {
            dialog.cancel();
        }
    }

    /**
     * Sets the continue option and redraws the icons and the list visibility.
     */
    static class ContinueClickListener extends ViewOnClickBaseListener {

        public final DialogWithdrawalList dialog;

        public ContinueClickListener(DialogWithdrawalList dialogWithdrawalList) {
            dialog=dialogWithdrawalList;
        }

        @Override
        public void onViewClick(View v) {
            dialog.choice = 1;
            dialog.refreshSelection();
        }
    }

    static class ThrowingClickListener extends ViewOnClickBaseListener {

        @Override
        public void onViewClick(View v) {
            throw null;
        }
    }
}
