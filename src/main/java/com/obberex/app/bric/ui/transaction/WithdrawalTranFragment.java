/*
 * Shows a paged, pull-to-refresh list of orders of type "10" fetched through
 * OSTransactionPresent.closeOrder, marks the first row of each date, and opens a country-specific
 * detail screen on tap. initView builds the QuickAdapter over transactionList, wires the refresh
 * and load-more listeners, and requests the first page. loadPage sends each request and, in its
 * callback, merges the reply into transactionList, which the adapter reads from. The inherited
 * paging fields pageNum, pageSize and noMoreData are shared between the listeners and the
 * callbacks, so a refresh resets them and failed replies roll pageNum back. Every reply except a
 * stale success goes through onRequestDone, which stops the spinners and asks the host activity to
 * refresh tab 2.
 */
package com.obberex.app.bric.ui.transaction;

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
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import util.MessageBuilder;

public class WithdrawalTranFragment extends TranBaseFragment {
    /**
     * Base value for both the order-type extra and the host tab index; both places add 2, so the
     * detail screens and TranListActivity.refreshIfCurrent both receive 2.
     */
    public static final int withdrawalType = 0;

    public LayoutFragmentTransListBinding binding;
    /**
     * Passed to the adapter once; loadPage only clears and appends to this same instance before
     * notifying the adapter.
     */
    public ArrayList<DepositOrderDetailBean> transactionList;
    public QuickAdapter<DepositOrderDetailBean> adapter;
    /**
     * Read once in initView and used only for the bonus line, while the main amount re-reads
     * CurrencyManage on every bind.
     */
    public String currency;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_trans_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Replaces the inherited generic binding with its typed form so the views of
        // layout_fragment_trans_list can be reached directly.
        binding = (LayoutFragmentTransListBinding) super.binding;
        currency = CurrencyManage.getInstance().getCurrency();
        binding.recycleList.setLayoutManager(new LinearLayoutManager(getContext()));
        transactionList = new ArrayList<>();
        adapter = new QuickAdapter<DepositOrderDetailBean>(transactionList) {
            @Override
            public int getLayoutRes() {
                return R.layout.view_transaction_item;
            }

            @Override
            public void bindItem(QuickAdapter.VH holder, DepositOrderDetailBean bean, int position) {
                if (bean != null) {
                    enableTouchEfficacy(holder.itemView);
                    disableTouchEfficacy(holder.itemView);
                    String title = getTypeTitle(bean.getOrderType());
                    holder.setText(R.id.tv_title, title);
                    String amount = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(bean.getApplyAmount());
                    holder.setText(R.id.tv_amount, getSignSymbol(bean.getOrderType(), bean.getBonusType()) + amount);
                    // Pay type "03" is passed to getStatusText as a flag that can change the
                    // status wording.
                    boolean isUsdt = "03".equals(bean.getPayType());
                    TextView tv_status = holder.setText(R.id.tv_status, getStatusText(bean.getOrderStatus(), bean.getOrderType(), isUsdt));
                    String giveAmount = bean.getBonusAmount();

                    // The bonus line shows only when bonusAmount is non-empty and parses above
                    // zero, so "0" or "0.00" hides it; the else branch hides it explicitly because
                    // item views are recycled.
                    if (!TextUtils.isEmpty(giveAmount) && Double.parseDouble(giveAmount) > 0) {
                        holder.findView(R.id.tv_bonus).setVisibility(View.VISIBLE);
                        String text = getResources().getString(R.string.tv_bonus) + ":" + getSignSymbol(bean.getOrderType(), bean.getBonusType()) + currency + StringUtil.decimalFormat(giveAmount);
                        holder.setText(R.id.tv_bonus, text);
                    } else {
                        holder.findView(R.id.tv_bonus).setVisibility(View.GONE);
                    }
                    // Only statuses "02" and "05" turn red; every other code, listed or not, ends
                    // up blue.
                    if ("01".equals(bean.getOrderStatus())) {
                        tv_status.setTextColor(getAppResources().getColor(R.color.color_text_blue));
                    } else if ("00".equals(bean.getOrderStatus()) || "04".equals(bean.getOrderStatus())
                            || "06".equals(bean.getOrderStatus()) || "07".equals(bean.getOrderStatus())
                            || "09".equals(bean.getOrderStatus())) {
                        tv_status.setTextColor(getAppResources().getColor(R.color.color_text_blue));
                    } else if ("02".equals(bean.getOrderStatus()) || "05".equals(bean.getOrderStatus())) {
                        tv_status.setTextColor(getAppResources().getColor(R.color.color_text_red));
                    } else {
                        tv_status.setTextColor(getAppResources().getColor(R.color.color_text_blue));
                    }
                    holder.setText(R.id.tv_date, bean.getTime2());
                    TextView tv_deposit_amount = holder.findTextView(R.id.tv_deposit_amount);
                    TextView tv_deposit_bank_name = holder.findTextView(R.id.tv_deposit_bank_name);
                    // Destination details are filled only for type "10" orders. The label goes
                    // into tv_deposit_amount and the account text into tv_deposit_bank_name,
                    // whatever those ids suggest.
                    if ("10".equals(bean.getOrderType())) {
                        String applyAmountTypeContent = "";
                        String applyAmountText = "";
                        // Collection type "01" uses the bank fields, laid out by the order's
                        // currency. For Brazil, paytmNo "12345", digit "6", bank "Bank" and branch
                        // "0001" give the label "12345-6" and the text "Bank-(0001)"; with no
                        // branch, the text is just "Bank".
                        if ("01".equals(bean.getCollectionAccountType())) {
                            String currencyType = bean.getCurrencyType();
                            if (CountryTool.BRAZIL.getCurrency().equals(currencyType)) {
                                applyAmountTypeContent = bean.getPaytmNo() + "-" + bean.getBankAccountDigit();
                                if (TextUtils.isEmpty(bean.getBankBranchNumber())) {
                                    applyAmountText = bean.getBankName();
                                } else {
                                    applyAmountText = String.format("%s-(%s)", bean.getBankName(), bean.getBankBranchNumber());
                                }
                            } else if (CountryTool.INDONESIA.getCurrency().equals(currencyType)) {
                                applyAmountTypeContent = bean.getBankNum();
                                applyAmountText = bean.getBankName();
                            } else if (CountryTool.MEXICO.getCurrency().equals(currencyType)) {
                                applyAmountTypeContent = MessageBuilder.concat(getAppResources().getString(R.string.tv_to_bank), bean.getBankName());
                                applyAmountText = bean.getBankNum();
                            } else {
                                // Any other currency shows a fixed bank-account label. When an
                                // IFSC code is present, the text is that code and the account
                                // number separated by two spaces.
                                applyAmountTypeContent = getAppResources().getString(R.string.tv_bank_account);
                                String ifscCode = bean.getIfscCode();
                                if (TextUtils.isEmpty(ifscCode)) {
                                    applyAmountText = bean.getBankNum();
                                } else {
                                    applyAmountText = MessageBuilder.newBuilder(ifscCode, "  ").append(bean.getBankNum()).toString();
                                }
                            }
                        } else if ("03".equals(bean.getCollectionAccountType())) {
                            // Collection type "03" is PIX. The three known key types become a
                            // readable "PIX-kind" suffix, any other non-empty type is appended as
                            // is, and an empty type leaves the label at the plain to-bank string.
                            applyAmountTypeContent = getAppResources().getString(R.string.tv_to_bank);
                            String pixType = bean.getPixType();
                            if ("EVP".equals(pixType)) {
                                String type = getAppResources().getString(R.string.tv_copy_des_title);
                                pixType = getAppResources().getString(R.string.tv_deposit_pix) + "-" + type;
                            } else if ("PHONE".equals(pixType)) {
                                String type = getAppResources().getString(R.string.tv_cell_phone_number);
                                pixType = getAppResources().getString(R.string.tv_deposit_pix) + "-" + type;
                            } else if ("CPF".equals(pixType)) {
                                String type = getAppResources().getString(R.string.tv_cpf);
                                pixType = getAppResources().getString(R.string.tv_deposit_pix) + "-" + type;
                            }

                            if (TextUtils.isEmpty(pixType)) {
                                applyAmountText = bean.getPixKey();
                            } else {
                                applyAmountTypeContent = MessageBuilder.concat(applyAmountTypeContent, pixType);
                                applyAmountText = bean.getPixKey();
                            }
                        } else if ("04".equals(bean.getCollectionAccountType())) {
                            // Type "04" uses a fixed to-bank and SPEI STP label joined by a space,
                            // and shows the bank number.
                            applyAmountTypeContent = MessageBuilder.newBuilder(getAppResources().getString(R.string.tv_to_bank), " ").append(getAppResources().getString(R.string.tv_spei_stp)).toString();
                            applyAmountText = bean.getBankNum();
                        } else {
                            // Any other collection type gets the wallet label. The phone number
                            // gets a prefix chosen by the order's currency, with a generic mobile
                            // prefix as the fallback.
                            applyAmountTypeContent = getAppResources().getString(R.string.tv_paytm_wallet);
                            if (CountryTool.INDONESIA.getCurrency().equals(bean.getCurrencyType())) {
                                applyAmountText = getResources().getString(R.string.tv_sub_indonsia_phone) + " " + bean.getPaytmNo();
                            } else if (CountryTool.BRAZIL.getCurrency().equals(bean.getCurrencyType())) {
                                applyAmountText = getResources().getString(R.string.tv_brazil_phone_head) + " " + bean.getPaytmNo();
                            } else if (CountryTool.MEXICO.getCurrency().equals(bean.getCurrencyType())) {
                                applyAmountText = getResources().getString(R.string.tv_mexico_phone_head) + " " + bean.getPaytmNo();
                            } else {
                                applyAmountText = getResources().getString(R.string.tv_mobile_phone_head) + " " + bean.getPaytmNo();
                            }
                        }
                        tv_deposit_bank_name.setVisibility(View.VISIBLE);
                        tv_deposit_bank_name.setText(applyAmountText);
                        tv_deposit_amount.setText(applyAmountTypeContent);
                        tv_deposit_amount.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onItemClick(DepositOrderDetailBean bean, int position) {
                // The screen is chosen by the signed-in user's country, not by the order's
                // currency. Brazilian users get the PIX detail for collection types "03" and "01",
                // Mexican users get the Mexico detail, and everyone else gets the generic detail.
                // Only that last path marks the detail as opened in MyNotificationManager.
                if (bean != null) {
                    Bundle detailData = new Bundle();
                    detailData.putString("OrderNo", bean.getOrderNo());
                    detailData.putInt("OrderType", withdrawalType + 2);
                    String country = UserManager.getInstance().getUserEntity().getCountry();
                    if (CountryTool.BRAZIL.getCountry().equals(country)
                            && ("03".equals(bean.getCollectionAccountType()) || "01".equals(bean.getCollectionAccountType()))) {
                        detailData.putString("OrderCollectionType", bean.getCollectionAccountType());
                        startActivity(TranDetailPIXActivity.class, detailData);
                    } else if (CountryTool.MEXICO.getCountry().equals(country)) {
                        startActivity(TransactionMexicoDetailActivity.class, detailData);
                    } else {
                        startActivity(TransactionDetailActivity.class, detailData);
                        MyNotificationManager.getInstance().setDetailOpened(true);
                    }
                }
            }
        };
        // Turns off change animations so updated rows are not cross-faded; the cast relies on the
        // list's item animator being a SimpleItemAnimator.
        binding.recycleList.setAdapter(adapter);
        ((SimpleItemAnimator) binding.recycleList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and clears noMoreData so that load-more works
                // again afterwards.
                pageNum = 1;
                loadPage(pageNum);
                noMoreData = false;
                refreshActivity();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Once a short or empty page has set noMoreData, load-more just closes its spinner
                // without sending a request.
                if (noMoreData) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // pageNum is advanced before the request is sent; the failure callbacks move it
                // back if the request fails.
                pageNum++;
                loadPage(pageNum);
            }
        });
        loadPage(pageNum);
    }

    public final void loadPage(int index) {
        // Recording index as the current page is what the stale-reply check in the success
        // callback compares against.
        pageNum = index;
        OSTransactionPresent present = new OSTransactionPresent();
        ReqHistoryList req = new ReqHistoryList();
        // The inherited pageSize is also used below to decide whether a reply was the last page.
        req.setPageSize(pageSize);
        req.setPageNum(index);
        req.setOrderType("10");
        present.closeOrder(req, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // A late reply for a page past the current one (a refresh went back to page 1) is ignored.
                if (index > pageNum) {
                    return;
                }
                onRequestDone(true);
                if (data instanceof List) {
                    List<DepositOrderDetailBean> list = (List<DepositOrderDetailBean>) data;
                    if (binding.emptyText != null) {
                        binding.emptyText.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the list instead of appending to it, so a refresh does not
                    // duplicate rows.
                    if (index == 1) {
                        transactionList.clear();
                        adapter.notifyDataSetChanged();
                    }

                    // An empty page ends paging and, past page 1, steps pageNum back to the last
                    // page that had rows.
                    if (list.size() <= 0) {
                        noMoreData = true;
                        if (pageNum != 1) {
                            pageNum--;
                        }
                    } else {
                        // A page shorter than pageSize is treated as the last one. With pageSize
                        // 10, page 3 returning 4 rows sets noMoreData and leaves pageNum at 2,
                        // while the 4 rows are still appended.
                        if (list.size() < pageSize) {
                            noMoreData = true;
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                        transactionList.addAll(list);
                        // Flag the first item of each date group
                        for (int i = 0; i < transactionList.size(); i++) {
                            // The whole list is rescanned after each append, so the first row of a
                            // new page is compared with the last row of the previous page. For
                            // dates A, A, B the flags come out true, false, true.
                            DepositOrderDetailBean bean = transactionList.get(i);
                            if (i == 0) {
                                bean.setFirstItem(true);
                            }
                            if (transactionList.size() > 0) {
                                if (i > 0) {
                                    DepositOrderDetailBean beanLast = transactionList.get(i - 1);
                                    if (beanLast.getDate().equals(bean.getDate())) {
                                        bean.setFirstItem(false);
                                    } else {
                                        bean.setFirstItem(true);
                                    }
                                }
                            }
                        }
                        try {
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }
                    if (binding.refreshLayout != null) {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                    // The empty view reflects the whole list, so an empty later page keeps the
                    // rows already loaded visible.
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
            public <T> void onDataResultFailure(T data) {
                // The page counter is rolled back only if no newer request has changed it. A
                // failed page 3 leaves pageNum at 2, and the next load-more asks for page 3 again.
                if (index > 1 && pageNum == index) {
                    pageNum--;
                }
                onRequestDone(false);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                // Same rollback as a plain failure; an error on page 1 leaves pageNum at 1.
                if (index > 1 && pageNum == index) {
                    pageNum--;
                }
                onRequestDone(false);
            }
        });
    }

    /**
     * This runs on success for the current page, failure and throwable alike, and on success it runs before the rows
     * are updated. The host activity is told to refresh tab 2 only while it is neither finishing
     * nor destroyed. showLoading (the host's retry view) is called only on failure.
     */
    public final void onRequestDone(boolean isSuccess) {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
        // The instanceof check also covers a detached fragment, where getActivity returns null.
        if (getActivity() instanceof TranListActivity) {
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                ((TranListActivity) getActivity()).refreshIfCurrent(withdrawalType + 2);
            }
        }
        if (!isSuccess) {
            showLoading();
        }
    }

    /**
     * Adds no handling of its own; clicks are processed by the base fragment.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
