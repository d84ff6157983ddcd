/*
 * Shows a paged, pull-to-refresh list of bonus transactions for the hosting activity. initView
 * builds the adapter and the refresh and load-more listeners, then requests the first page;
 * loadPage asks OSTransactionPresent for order type "02" and merges each reply into the shared
 * items list. The page counter and the end-of-list flag come from TranBaseFragment, and every
 * reply moves them, so the listeners and loadPage have to agree on their values. finishLoading
 * ends the spinner animations, notifies the host activity and, after a failure, shows its retry
 * view.
 */
package com.obberex.app.bric.ui.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.record.TranListActivity;
import com.obberex.app.bric.databinding.LayoutFragmentTransListBinding;
import com.obberex.app.bric.req.ReqHistoryList;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BonusTranFragment extends TranBaseFragment {

    public static final int DEFAULT_FLAG = 0;
    public LayoutFragmentTransListBinding binding11;
    /**
     * Raw list of DepositOrderDetailBean shared by reference with the adapter; loadPage clears and
     * fills it in place and then notifies the adapter, so it must never be replaced by a new list.
     */
    public ArrayList items;
    public QuickAdapter<DepositOrderDetailBean> adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_fragment_trans_list;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        binding11 = (LayoutFragmentTransListBinding) binding;
        binding11.recycleList.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new ArrayList();
        adapter = new QuickAdapter<DepositOrderDetailBean>(items) {

            @Override
            public final int getLayoutRes() {
                return R.layout.view_transaction_item;
            }

            @Override
            public final void onItemClick(DepositOrderDetailBean item, int position) {

            }

            @Override
            public final void bindItem(VH holder, DepositOrderDetailBean item, int position) {
                if (item == null) return;
                holder.setText(R.id.tv_title, getTypeTitle(item.getOrderType()));
                // A bonus row shows bonusAmount, not the applied amount, prefixed with the current
                // currency symbol.
                String money = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(item.getBonusAmount());

                // The sign comes from the order type and bonus type: "01" gives "+", "02" gives
                // "+" only for bonus types "01", "03" and "04", and anything else gives "-".
                holder.setText(R.id.tv_amount, getSignSymbol(item.getOrderType(), item.getBonusType()) + money);
                TextView status = holder.setText(R.id.tv_status, getStatusText(item.getOrderStatus(), item.getOrderType(), false));
                // The arrow is only hidden, not removed, so the row's layout width stays the same.
                holder.findTextView(R.id.tv_arrow).setVisibility(View.INVISIBLE);
                holder.setText(R.id.tv_date, item.getTime2());

                // Only statuses "02" and "05" turn red; every other status, including unknown
                // ones, is shown in blue.
                if ("01".equals(item.getOrderStatus())) {
                    status.setTextColor(getAppResources().getColor(R.color.color_text_blue));
                } else if (
                        "00".equals(item.getOrderStatus()) ||
                                "04".equals(item.getOrderStatus()) ||
                                "06".equals(item.getOrderStatus()) ||
                                "07".equals(item.getOrderStatus()) ||
                                "09".equals(item.getOrderStatus())) {
                    status.setTextColor(getAppResources().getColor(R.color.color_text_blue));
                } else if ("02".equals(item.getOrderStatus()) ||
                        "05".equals(item.getOrderStatus())) {
                    status.setTextColor(getAppResources().getColor(R.color.color_text_red));
                } else {
                    status.setTextColor(getAppResources().getColor(R.color.color_text_blue));
                }
                TextView tvDepositAmount = holder.findTextView(R.id.tv_deposit_amount);

                // Order type "2" shows the deposit amount and "02" shows the bonus type label from
                // getTypeLabel; for any other type the view stays INVISIBLE so the row keeps its
                // height.
                if ("2".equals(item.getOrderType())) {
                    tvDepositAmount.setText(getResources().getString(R.string.tv_deposit_amount_title) + CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(item.getDepositAmount()));
                    tvDepositAmount.setVisibility(View.VISIBLE);
                } else if ("02".equals(item.getOrderType())) {
                    tvDepositAmount.setText(getTypeLabel(item.getBonusType()));
                    tvDepositAmount.setVisibility(View.VISIBLE);
                } else {
                    tvDepositAmount.setVisibility(View.INVISIBLE);
                }
            }
        };
        binding11.recycleList.setAdapter(adapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding11.recycleList.getItemAnimator();
        // Turning off change animations stops rows from cross-fading each time
        // notifyDataSetChanged rebinds them.
        itemAnimator.setSupportsChangeAnimations(false);
        binding11.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull restarts from page 1, clears the end-of-list flag and reloads the balance
                // shown by the activity.
                pageNum = 1;
                loadPage(1);
                noMoreData = false;
                refreshActivity();
            }
        });
        binding11.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once a short or empty page has set noMoreData, load-more only stops its spinner
                // and sends no request until the next refresh.
                if (noMoreData) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                pageNum++;
                loadPage(pageNum);
            }
        });
        // The first load uses pageNum, which starts at 1 in the base class.
        loadPage(pageNum);
    }

    @Override
    public final void initData() {

    }

    @Override

    public final void onDestroy() {
        super.onDestroy();
    }

    public final void loadPage(int page) {
        // Setting pageNum before the request lets the reply compare its own page with whatever a
        // later refresh or load-more has set.
        pageNum = page;
        OSTransactionPresent present = new OSTransactionPresent();
        ReqHistoryList req = new ReqHistoryList();
        req.setPageSize(pageSize);
        req.setPageNum(page);
        // "02" asks the server for bonus orders only.
        req.setOrderType("02");
        present.closeOrder(req, new DataResultCallback() {
            @Override
            public final <T> void onDataResultSuccess(T result) {
                // A late reply for a page past the current one (a refresh went back to page 1) is ignored.
                if (page > pageNum) {
                    return;
                }
                // Runs on every other success, even when the result is not a List.
                finishLoading(true);
                if (result instanceof List) {
                    List data = (List) result;

                    if (binding11.emptyText != null) {
                        binding11.emptyText.setVisibility(View.GONE);
                    }
                    // A page-1 reply replaces the list rather than adding to it.
                    if (pageNum == 1) {
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty reply past page 1 moves pageNum back, so the counter points at the
                    // last page that held data.
                    if (data.size() <= 0) {
                        noMoreData = true;
                        //All data are loaded
                        if (pageNum != 1) {
                            pageNum--;
                        }
                    } else {
                        // A short page marks the end of the list; for example, with pageSize 10,
                        // page 3 returning 4 rows sets noMoreData and moves pageNum back to 2, and
                        // the 4 rows are still added.
                        if (data.size() < pageSize) {
                            noMoreData = true;
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                        items.addAll(data);
                        // The whole list is scanned again on each page so the date header lands
                        // correctly across page edges; dates A, A, B give firstItem true, false,
                        // true.
                        for (int i = 0; i < items.size(); i++) {
                            DepositOrderDetailBean bean = (DepositOrderDetailBean) items.get(i);
                            if (i == 0) {
                                bean.setFirstItem(true);
                            }
                            if (items.size() > 0 && i > 0) {
                                if (((DepositOrderDetailBean) items.get(i - 1)).getDate().equals(bean.getDate())) {
                                    bean.setFirstItem(false);
                                } else {
                                    bean.setFirstItem(true);
                                }
                            }
                        }
                        try {
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                    }

                    if (binding11.refreshLayout != null) {
                        binding11.refreshLayout.finishRefresh();
                        binding11.refreshLayout.finishLoadMore();
                    }
                    // The empty-state text depends on the total list, not on this page, so an
                    // empty later page never hides rows that are already shown.
                    if (items.size() <= 0) {
                        if (binding11.emptyText != null) {
                            binding11.emptyText.setVisibility(View.VISIBLE);

                        }
                    } else {
                        if (binding11.emptyText != null) {
                            binding11.emptyText.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public final <T> void onDataResultFailure(T data) {
                // If the failed page is still the current one, the counter moves back; for
                // example, failing page 3 leaves pageNum at 2, so the next load-more asks for page
                // 3 again.
                if (page > 1 && pageNum == page) pageNum--;
                finishLoading(false);
            }

            @Override
            public final <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                if (page > 1 && pageNum == page) pageNum--;
                finishLoading(false);
            }
        });
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
    }

    /**
     * End loading the transaction list
     */
    public final void finishLoading(boolean isSuccess) {
        // Both animations are stopped because the same path ends a refresh and a load-more.
        if (binding11.refreshLayout != null) {
            binding11.refreshLayout.finishRefresh();
            binding11.refreshLayout.finishLoadMore();
        }
        // The host is asked to refresh only while it is a live TranListActivity.
        if (getActivity() instanceof TranListActivity &&
                !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            ((TranListActivity) getActivity()).refreshIfCurrent(1);
        }
        // Only a failure shows the activity's retry view.
        if (!isSuccess) {
            showLoading();
        }
    }

}
