/*
 * Shows the user's deposit history as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. initView wires the adapter and both listeners and then loads
 * the first page; loadPage requests order type "01" from OSTransactionPresent and merges the reply
 * into items. Paging state (pageNum, pageSize, noMoreData) is inherited from TranBaseFragment and
 * shared between the listeners and the reply callbacks. finishLoading stops the spinners, tells
 * the host activity to refresh and, after a failure, shows its retry view.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import TextFormatter.MessageBuilder;

/**
 * @Description Transaction Flow -> deposit
 */
public class DepositTranFragment extends TranBaseFragment {

    public static final int DEFAULT_FLAG = 0;
    public LayoutFragmentTransListBinding binding12;
    /**
     * Raw list of DepositOrderDetailBean that the adapter reads directly; loadPage changes it in
     * place and then notifies the adapter.
     */
    public ArrayList items;
    public QuickAdapter<DepositOrderDetailBean> adapter;
    /**
     * The currency is read once here and used only for the bonus line; the main amount reads it
     * again on every bind.
     */
    public String currency;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_fragment_trans_list;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        binding12 = (LayoutFragmentTransListBinding) binding;
        currency = CurrencyManage.getInstance().getCurrency();
        binding12.recycleList.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new ArrayList();

        adapter = new QuickAdapter<DepositOrderDetailBean>(items) {

            @Override
            public final int getLayoutRes() {
                return R.layout.view_transaction_item;
            }

            @Override
            public final void onItemClick(DepositOrderDetailBean item, int position) {
                if (item != null) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the order number and a fixed OrderType of 1,
                    // whatever the row's own order type is.
                    bundle.putString("OrderNo", item.getOrderNo());
                    bundle.putInt("OrderType", 1);
                    // A "pix" pay channel takes priority; otherwise the country code chooses the
                    // Mexico detail screen or the generic one.
                    if ("pix".equals(item.getPayChannelType())) {
                        startActivity(TranDetailPIXActivity.class, bundle);
                    } else {
                        String country = MessageBuilder.getCountryCode();
                        if (CountryTool.MEXICO.getCountry().equals(country)) {
                            startActivity(TransactionMexicoDetailActivity.class, bundle);
                        } else {
                            startActivity(TransactionDetailActivity.class, bundle);
                            // Only the generic detail path updates the pending-notification
                            // display.
                            MyNotificationManager.getInstance().updatePendingShow(true);
                        }
                    }
                }
            }

            @Override
            public final void bindItem(VH holder, DepositOrderDetailBean item, int position) {
                if (item == null) return;
                enableTouchEfficacy(holder.itemView);
                disableTouchEfficacy(holder.itemView);
                holder.setText(R.id.tv_title, getTypeTitle(item.getOrderType()));
                // Deposit rows show applyAmount; any bonus appears on its own line below.
                String money = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(item.getApplyAmount());

                holder.setText(R.id.tv_amount, getSignSymbol(item.getOrderType(), item.getBonusType()) + money);
                TextView status = holder.setText(R.id.tv_status, getStatusText(item.getOrderStatus(), item.getOrderType(), false));

                // The bonus line appears only when bonusAmount is non-empty and greater than zero;
                // "0" or an empty value removes the line with GONE.
                if (!TextUtils.isEmpty(item.getBonusAmount()) && Double.parseDouble(item.getBonusAmount()) > 0) {
                    holder.findView(R.id.tv_bonus).setVisibility(View.VISIBLE);
                    String bonus = item.getBonusAmount();
                    holder.setText(R.id.tv_bonus, getResources().getString(R.string.tv_bonus) + ":" + getSignSymbol(item.getOrderType(), item.getBonusType()) + currency + StringUtil.decimalFormat(bonus));
                } else {
                    holder.findView(R.id.tv_bonus).setVisibility(View.GONE);
                }
                // Statuses "02" and "05" are drawn in red; all others, including unknown codes,
                // are drawn in blue.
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
                holder.setText(R.id.tv_date, item.getTime2());
                TextView tvDepositAmount = holder.findTextView(R.id.tv_deposit_amount);

                // Only order type "2" shows the deposit amount; otherwise the view is INVISIBLE,
                // so rows keep the same height.
                if ("2".equals(item.getOrderType())) {
                    tvDepositAmount.setText(getResources().getString(R.string.tv_deposit_amount_title) + CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(item.getDepositAmount()));
                    tvDepositAmount.setVisibility(View.VISIBLE);
                } else {
                    tvDepositAmount.setVisibility(View.INVISIBLE);
                }
            }
        };
        binding12.recycleList.setAdapter(adapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding12.recycleList.getItemAnimator();
        // With change animations off, notifyDataSetChanged rebinds rows without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        binding12.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets paging to page 1, lets load-more run again, and asks the
                // activity to reload the balance.
                pageNum = 1;
                loadPage(1);
                noMoreData = false;
                refreshActivity();
            }
        });
        binding12.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After the last page, load-more just closes its spinner and sends no request.
                if (noMoreData) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                pageNum++;
                loadPage(pageNum);
            }
        });
        // The initial request uses pageNum, which is 1 unless it has already been changed.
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
        // Storing the requested page first lets a reply detect that a refresh has moved paging
        // back to page 1 in the meantime.
        pageNum = page;
        OSTransactionPresent present = new OSTransactionPresent();
        ReqHistoryList req = new ReqHistoryList();
        req.setPageSize(pageSize);
        req.setPageNum(page);
        // Order type "01" limits the request to deposits.
        req.setOrderType("01");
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
                    if (binding12.emptyText != null) {
                        binding12.emptyText.setVisibility(View.GONE);
                    }
                    // On page 1 the old rows are dropped before the new ones are added.
                    if (pageNum == 1) {
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty page ends paging, and past page 1 it steps pageNum back to the last
                    // page that held data.
                    if (data.size() <= 0) {
                        noMoreData = true;
                        if (pageNum != 1) {
                            pageNum--;
                        }
                    } else {
                        // Fewer rows than pageSize also ends paging; with pageSize 10, page 2
                        // returning 7 rows adds them, sets noMoreData and sets pageNum to 1.
                        if (data.size() < pageSize) {
                            noMoreData = true;
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                        items.addAll(data);
                        // Each row whose date differs from the row before it is flagged as first
                        // of its group, and index 0 always is; dates X, Y, Y give true, true,
                        // false, recomputed over the full list each time.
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

                    if (binding12.refreshLayout != null) {
                        binding12.refreshLayout.finishRefresh();
                        binding12.refreshLayout.finishLoadMore();
                    }
                    // The empty text follows the size of the whole list, so it appears only when
                    // no rows exist at all.
                    if (items.size() <= 0) {
                        if (binding12.emptyText != null) {
                            binding12.emptyText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (binding12.emptyText != null) {
                            binding12.emptyText.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public final <T> void onDataResultFailure(T data) {
                // A failed page rolls the counter back only if no newer request has changed it;
                // for example, failing page 4 with pageNum 4 leaves 3, so load-more retries page
                // 4.
                if (page > 1 && pageNum == page) {
                    pageNum = page - 1;
                }
                finishLoading(false);
            }

            @Override
            public final <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                // Same rollback as a plain failure, for errors raised while making the request.
                if (page > 1 && pageNum == page) {
                    pageNum = page - 1;
                }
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
        // One call ends both the refresh and the load-more spinners, whichever one started the
        // request.
        if (binding12.refreshLayout != null) {
            binding12.refreshLayout.finishRefresh();
            binding12.refreshLayout.finishLoadMore();
        }
        // The host is notified only if it is a TranListActivity that is neither finishing nor
        // destroyed.
        if (getActivity() instanceof TranListActivity &&
                !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            ((TranListActivity) getActivity()).refreshIfCurrent(1);
        }
        // The retry view is shown only after a failure.
        if (!isSuccess) {
            showLoading();
        }
    }

}
