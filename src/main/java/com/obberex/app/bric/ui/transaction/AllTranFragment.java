/*
 * Shows a paged list of transaction orders in a RecyclerView with pull-to-refresh and load-more.
 * initView builds an adapter that draws each DepositOrderDetailBean by its order type and
 * collection account type and sends clicks to a detail screen. It then wires the refresh and
 * load-more listeners and requests the first page. loadPage sends a page request through
 * OSTransactionPresent.closeOrder, and its callback merges the reply into transactionList, marks
 * date-group headers and toggles the empty text. The inherited pageNum, pageSize and noMoreData
 * are shared between the listeners and the callbacks, and decide which page is asked for next and
 * which replies are applied.
 */
package com.obberex.app.bric.ui.transaction;

import helper.MessageBuilder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.detail.TranDetailPIXActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionDetailActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionMexicoDetailActivity;
import com.obberex.app.bric.activity.transaction.record.TranListActivity;
import com.obberex.app.bric.databinding.LayoutFragmentTransListBinding;
import com.obberex.app.bric.req.ReqHistoryList;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AllTranFragment extends TranBaseFragment {
    /**
     * Page numbers sent to the server are START_INDEX plus a 1-based counter, so the first request
     * asks for page 1.
     */
    public static final int START_INDEX = 0;
    /**
     * Null until initView casts the base binding into it; every other method here reads views
     * through it, so they must run after initView.
     */
    public LayoutFragmentTransListBinding binding;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here and then
     * calling notifyDataSetChanged is how rows change; page 1 replaces it and later pages append.
     */
    public ArrayList<DepositOrderDetailBean> transactionList;
    public QuickAdapter<DepositOrderDetailBean> adapter;
    /**
     * Read once in initView and used for the bonus line, while the amount line reads
     * CurrencyManage again on each bind.
     */
    public String currency;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_trans_list;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must come first, because the adapter, listeners and load callbacks all reach views
        // through this field.
        binding = (LayoutFragmentTransListBinding) super.binding;
        currency = CurrencyManage.getInstance().getCurrency();
        binding.recycleList.setLayoutManager(new LinearLayoutManager(getContext()));
        transactionList = new ArrayList<>();
        // The anonymous adapter reads transactionList directly and keeps no copy, so any change to
        // the list needs a notify call to show.
        adapter = new QuickAdapter<DepositOrderDetailBean>(transactionList) {
            @Override
            public int getLayoutRes() {
                return R.layout.view_transaction_item;
            }

            @Override
            public void bindItem(VH holder, DepositOrderDetailBean item, int pos) {
                // A null item skips all binding, so its row keeps whatever the recycled view last
                // showed.
                if (item != null) {
                    // Touch feedback is turned on first and then turned off again by every
                    // order-type branch below except "02".
                    enableTouchEfficacy(holder.itemView);
                    holder.setText(R.id.tv_title, getTypeTitle(item.getOrderType()));
                    // Amount is currency plus the formatted apply amount; the sign prefix from
                    // getSignSymbol is put in front on the next line.
                    String amountSymbel = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(item.getApplyAmount());
                    holder.setText(R.id.tv_amount, getSignSymbol(item.getOrderType(), item.getBonusType()) + amountSymbel);
                    // Pay type "03" is passed as the PIX flag so getStatusText can pick its status
                    // wording.
                    boolean pixType = "03".equals(item.getPayType());
                    TextView statusText = holder.setText(R.id.tv_status, getStatusText(item.getOrderStatus(), item.getOrderType(), pixType));

                    String bountAmount = item.getBonusAmount();
                    // The bonus line shows only for a non-empty amount above zero; for example
                    // "0.00" hides it, while "5" shows the bonus title, the sign, the currency and
                    // the formatted 5.
                    if (!TextUtils.isEmpty(bountAmount) && Double.parseDouble(bountAmount) > 0) {
                        holder.findView(R.id.tv_bonus).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_bonus, getResources().getString(R.string.tv_bonus) + ":" + getSignSymbol(item.getOrderType(), item.getBonusType()) + currency + StringUtil.decimalFormat(bountAmount));
                    } else {
                        holder.findView(R.id.tv_bonus).setVisibility(View.GONE);
                    }
                    // Status "02" and "05" are red; every other status, listed or not, falls into
                    // a branch that sets blue.
                    if ("01".equals(item.getOrderStatus())) {
                        statusText.setTextColor(getAppResources().getColor(R.color.color_text_blue));
                    } else if ("00".equals(item.getOrderStatus()) || "04".equals(item.getOrderStatus()) || "06".equals(item.getOrderStatus()) || "07".equals(item.getOrderStatus()) || "09".equals(item.getOrderStatus())) {
                        statusText.setTextColor(getAppResources().getColor(R.color.color_text_blue));
                    } else if ("02".equals(item.getOrderStatus()) || "05".equals(item.getOrderStatus())) {
                        statusText.setTextColor(getAppResources().getColor(R.color.color_text_red));
                    } else {
                        statusText.setTextColor(getAppResources().getColor(R.color.color_text_blue));
                    }
                    holder.setText(R.id.tv_date, item.getTime2());
                    TextView tvDepositAmount = holder.findTextView(R.id.tv_deposit_amount);
                    TextView tvDepositBankName = holder.findTextView(R.id.tv_deposit_bank_name);
                    View tvArrow = holder.findTextView(R.id.tv_arrow);
                    // Hidden on every bind because rows are recycled; only the "10" branch shows
                    // it again.
                    tvDepositBankName.setVisibility(View.GONE);
                    // Order type "2" is a different string from "02"; it shows a deposit-amount
                    // line with touch feedback off, and leaves the arrow at whatever the recycled
                    // row had.
                    if ("2".equals(item.getOrderType())) {
                        disableTouchEfficacy(holder.itemView);
                        String depositAmount = getResources().getString(R.string.tv_deposit_amount_title) + CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(item.getDepositAmount());
                        tvDepositAmount.setText(depositAmount);
                        tvDepositAmount.setVisibility(View.VISIBLE);
                    } else if ("10".equals(item.getOrderType())){
                        disableTouchEfficacy(holder.itemView);
                        String depositAmount, depositBankName;
                        // Account type "01" is a bank account; for Brazil the heading is the
                        // account number and digit, such as "1234-5", and the detail is the bank
                        // name with the branch added as "Name-(0001)" when a branch is set.
                        if ("01".equals(item.getCollectionAccountType())) {
                            String currencyType = item.getCurrencyType();
                            if (CountryTool.BRAZIL.getCurrency().equals(currencyType)) {
                                depositAmount = item.getPaytmNo() + "-" + item.getBankAccountDigit();
                                if (TextUtils.isEmpty(item.getBankBranchNumber())) {
                                    depositBankName = item.getBankName();
                                } else {
                                    depositBankName = String.format("%s-(%s)", item.getBankName(), item.getBankBranchNumber());
                                }
                            } else if (CountryTool.INDONESIA.getCurrency().equals(currencyType)) {
                                depositAmount = item.getBankNum();
                                depositBankName = item.getBankName();
                            } else if (CountryTool.MEXICO.getCurrency().equals(currencyType)) {
                                String title = getAppResources().getString(R.string.tv_to_bank);
                                depositAmount = MessageBuilder.join(title, item.getBankName());
                                depositBankName = item.getBankNum();
                            } else {
                                depositAmount = getAppResources().getString(R.string.tv_bank_account);
                                String ifsc = item.getIfscCode();
                                if (TextUtils.isEmpty(ifsc)) {
                                    depositBankName = item.getBankNum();
                                } else {
                                    depositBankName = MessageBuilder.padWith(ifsc, "  ").append(item.getBankNum()).toString();
                                }
                            }
                        } else if ("03".equals(item.getCollectionAccountType())) {
                            depositAmount = getAppResources().getString(R.string.tv_to_bank);
                            String extra = item.getPixType();
                            if ("EVP".equals(extra)) {
                                extra = getAppResources().getString(R.string.tv_copy_des_title);
                                extra = getAppResources().getString(R.string.tv_deposit_pix) + "-" + extra;
                            } else if ("PHONE".equals(extra)) {
                                extra = getAppResources().getString(R.string.tv_cell_phone_number);
                                extra = getAppResources().getString(R.string.tv_deposit_pix) + "-" + extra;
                            } else if ("CPF".equals(extra)) {
                                extra = getAppResources().getString(R.string.tv_cpf);
                                extra = getAppResources().getString(R.string.tv_deposit_pix) + "-" + extra;
                            }
                            // With an empty key type the heading stays just the to-bank title;
                            // either way the detail line is the PIX key.
                            if (TextUtils.isEmpty(extra)) depositBankName = item.getPixKey();
                            else {
                                depositAmount = MessageBuilder.join(depositAmount, extra);
                                depositBankName = item.getPixKey();
                            }
                        }  else if ("04".equals(item.getCollectionAccountType())) {
                            depositAmount = getAppResources().getString(R.string.tv_to_bank);
                            depositAmount = MessageBuilder.padWith(depositAmount, " ").append(getAppResources().getString(R.string.tv_spei_stp)).toString();
                            depositBankName = item.getBankNum();
                        } else {
                            depositAmount = getAppResources().getString(R.string.tv_paytm_wallet);
                            if (CountryTool.INDONESIA.getCurrency().equals(item.getCurrencyType())) {
                                String phoneTitle = getResources().getString(R.string.tv_sub_indonsia_phone);
                                depositBankName = phoneTitle + " " + item.getPaytmNo();
                            } else if (CountryTool.BRAZIL.getCurrency().equals(item.getCurrencyType())) {
                                String phoneTitle = getResources().getString(R.string.tv_brazil_phone_head);
                                depositBankName = phoneTitle + " " + item.getPaytmNo();
                            } else if (CountryTool.MEXICO.getCurrency().equals(item.getCurrencyType())) {
                                String phoneTitle = getResources().getString(R.string.tv_mexico_phone_head);
                                depositBankName = phoneTitle + " " + item.getPaytmNo();
                            } else {
                                String phoneTitle = getResources().getString(R.string.tv_mobile_phone_head);
                                depositBankName = phoneTitle + " " + item.getPaytmNo();
                            }
                        }
                        // All three extra views are made visible, since an earlier bind of a
                        // recycled row may have hidden them.
                        tvDepositBankName.setVisibility(View.VISIBLE);
                        tvDepositBankName.setText(depositBankName);
                        tvDepositAmount.setText(depositAmount);
                        tvDepositAmount.setVisibility(View.VISIBLE);
                        tvArrow.setVisibility(View.VISIBLE);
                    } else if ("02".equals(item.getOrderType())) {
                        String text = getTypeLabel(item.getBonusType());
                        tvDepositBankName.setVisibility(View.GONE);
                        tvDepositAmount.setText(text);
                        tvDepositAmount.setVisibility(View.VISIBLE);
                        holder.findView(R.id.tv_bonus).setVisibility(View.GONE);
                        tvDepositBankName.setText("");
                        tvDepositBankName.setVisibility(View.GONE);
                        tvArrow.setVisibility(View.INVISIBLE);
                    } else {
                        disableTouchEfficacy(holder.itemView);
                        tvDepositAmount.setText("");
                        tvDepositAmount.setVisibility(View.INVISIBLE);
                        tvDepositBankName.setText("");
                        tvDepositBankName.setVisibility(View.GONE);
                        tvArrow.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onItemClick(DepositOrderDetailBean item, int pos) {
                // Only types "01" and "10" open a detail; "01" is sent as OrderType 1, and "10" as
                // 2.
                if (item != null && ("10".equals(item.getOrderType()) || "01".equals(item.getOrderType()))) {
                    int type = 2;
                    if ("01".equals(item.getOrderType())) {
                        type = 1;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderNo", item.getOrderNo());
                    bundle.putInt("OrderType", type);
                    String channelType = item.getPayChannelType();
                    String mCountry = MessageBuilder.currentCountry();
                    // When the current country is Brazil and a type-2 order has account type "03"
                    // or "01", the PIX detail opens and also gets the collection type.
                    if (CountryTool.BRAZIL.getCountry().equals(mCountry) && type == 2 && ("03".equals(item.getCollectionAccountType()) || "01".equals(item.getCollectionAccountType()))) {
                        bundle.putString("OrderCollectionType", item.getCollectionAccountType());
                        startActivity(TranDetailPIXActivity.class, bundle);
                    } else if ("pix".equals(channelType)) {
                        startActivity(TranDetailPIXActivity.class, bundle);
                    } else {
                        // The other detail screens need a login; a logged-out user gets a pending
                        // marker stored and is sent to login, and no detail opens.
                        if (!UserManager.getInstance().isLogin()) {
                            TempHolder.getInstance().pendingJson = "trans_list_click";
                            Bundle bun = MessageBuilder.bundleOf("openSource", "trans_list_click");
                            startLoginActivity(bun);
                            return;
                        }
                        // Mexico uses its own detail screen; every other country uses the generic
                        // one and also sets the pending-notification flag.
                        if (CountryTool.MEXICO.getCountry().equals(mCountry)) {
                            startActivity(TransactionMexicoDetailActivity.class, bundle);
                        } else {
                            startActivity(TransactionDetailActivity.class, bundle);
                            MyNotificationManager.getInstance().updatePendingShow(true);
                        }
                    }
                }
            }
        };

        binding.recycleList.setAdapter(adapter);
        ((SimpleItemAnimator) binding.recycleList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 and clears noMoreData so load-more works again
                // after an earlier end of data.
                pageNum = 1;
                loadPage(START_INDEX + 1);
                noMoreData = false;
                refreshActivity();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the end has been reached, load-more only stops the spinner and sends no
                // request.
                if (noMoreData) {
                    refreshLayout.finishLoadMore();
                } else {
                    // The counter moves forward before the request, so a reply for an older page
                    // counts as stale in the success callback.
                    ++pageNum;
                    loadPage(START_INDEX + pageNum);
                }
            }
        });
        // The first load uses the inherited pageNum as it stands when the view is created.
        loadPage(START_INDEX + pageNum);
    }

    /**
     * Every current-page response calls this first. refreshIfCurrent(0) runs only when the host is a
     * TranListActivity that is still alive.
     */
    public final void finishLoading(boolean onSuccess) {
        if (getActivity() instanceof TranListActivity) {
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                ((TranListActivity) getActivity()).refreshIfCurrent(0);
            }
        }
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }

        if (!onSuccess) {
            showLoading();
        }
    }

    /**
     * Records the requested page as current before sending; inside the callbacks, pageNum means
     * this parameter and AllTranFragment.this.pageNum means the shared counter.
     */
    public final void loadPage(int pageNum) {
        this.pageNum = pageNum;
        // A new presenter is made for each request, and every request sends the inherited
        // pageSize.
        OSTransactionPresent oSTransactionPresent = new OSTransactionPresent<>();
        ReqHistoryList reqHistoryList = new ReqHistoryList();
        reqHistoryList.setPageSize(pageSize);
        reqHistoryList.setPageNum(pageNum);
        oSTransactionPresent.closeOrder(reqHistoryList, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // A late reply for a page past the current one (a refresh went back to page 1) is ignored.
                if (pageNum > AllTranFragment.this.pageNum) {
                    return;
                }
                // Runs only for a reply that is not stale, before the data type is checked, so a
                // non-list reply still stops the spinners and changes nothing else.
                finishLoading(true);
                if (data instanceof List) {
                    List<DepositOrderDetailBean> list = (List<DepositOrderDetailBean>) data;
                    if (binding.emptyText != null) {
                        binding.emptyText.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the list, while any other page is appended to it.
                    if (AllTranFragment.this.pageNum == 1) {
                        transactionList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page marks the end of data and steps the counter back one page; for
                    // example, an empty page 3 leaves pageNum at 2.
                    if (list.size() <= 0) {
                        noMoreData = true;
                        if (AllTranFragment.this.pageNum != 1) {
                            AllTranFragment.this.pageNum = AllTranFragment.this.pageNum - 1;
                        }
                    } else {
                        // A short page also marks the end; for example, with pageSize 20 a page 3
                        // that returns 7 items is appended, sets noMoreData, and sets pageNum to
                        // 2.
                        if (list.size() < pageSize) {
                            noMoreData = true;
                            if (AllTranFragment.this.pageNum > 1) {
                                AllTranFragment.this.pageNum = AllTranFragment.this.pageNum - 1;
                            }
                        }
                        transactionList.addAll(list);
                        // Mark the first item of each date group
                        DepositOrderDetailBean FrontBean;
                        // The whole list is scanned again, not just the new items, so a date group
                        // that spans two pages still gets a single header; dates A, A, B give
                        // true, false, true.
                        for (int i = 0; i < transactionList.size(); i++) {
                            DepositOrderDetailBean bean = transactionList.get(i);
                            if (i == 0) {
                                bean.setFirstItem(true);
                            }
                            if (transactionList.size() > 0 && i > 0) {
                                FrontBean = transactionList.get(i - 1);
                                if (FrontBean.getDate().equals(bean.getDate())) {
                                    bean.setFirstItem(false);
                                } else {
                                    bean.setFirstItem(true);
                                }
                            }
                        }
                        try {
                            adapter.notifyDataSetChanged();
                        } catch (Exception exception) {

                        }
                    }
                    if (binding.refreshLayout != null) {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                    // The empty text shows only when the merged list is still empty, such as when
                    // page 1 returns no items.
                    if (transactionList.size() <= 0) {
                        if (binding.emptyText != null) {
                            binding.emptyText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (binding.emptyText != null) {
                            binding.emptyText.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T error) {
                // When a failed page above 1 is still the current one, the counter steps back, so
                // the next load-more asks for it again; for example, if page 4 fails, pageNum
                // becomes 3 and the next load-more requests 4.
                if (pageNum > 1 && AllTranFragment.this.pageNum == pageNum) AllTranFragment.this.pageNum--;
                finishLoading(false);
            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String msg) {
                // Handled the same way as a failure: the counter steps back if this page is still
                // current, and the spinners stop.
                if (pageNum > 1 && AllTranFragment.this.pageNum == pageNum) AllTranFragment.this.pageNum--;
                finishLoading(false);
            }
        });
    }

}
