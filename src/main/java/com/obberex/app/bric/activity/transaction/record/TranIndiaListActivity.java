/*
 * Shows the user's transaction records between two dates as a paged, filterable list and routes
 * taps to a detail screen or an issue screen. initData sets up the title bar, a default three-day
 * date range and the adapter that renders each record, then starts the first load; initView2 wires
 * pull-to-refresh and load-more. Every filter change (date pick, type popup, restart, retry)
 * adjusts pageNum and noMoreData and calls loadTransactions, whose callback replaces or appends to
 * the shared items list. The two date TextViews are both the visible filter and the only store of
 * the range: formatDate writes "dd.MM.yyyy" text into them, parseDate reads it back for the
 * picker, and loadTransactions converts it to epoch milliseconds for the request.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.transaction.deposit.result.ClickRouter;
import com.obberex.app.bric.activity.transaction.detail.TransactionDetailActivity;
import com.obberex.app.bric.databinding.ActivityIndiaTransactionListLayoutBinding;
import com.obberex.app.bric.req.ReqHistoryList;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.bric.util.WidgetCommonPopupWindow;
import com.obberex.app.bric.util.date.wheel.model.DateEntity;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Date picking comes from AppBaseDateActivity, which this class extends; onDateSelected and
 * onDateCancel override its callbacks.
 */
public class TranIndiaListActivity extends AppBaseDateActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * One-based page number sent to the server. It resets to 1 for any new query and is
     * incremented for load-more. It is stepped back when a page comes back empty or short, or when
     * a load fails, so it stays on the last page that held data.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Set once a page returns fewer than pageSize rows or none at all; while it is true, load-more
     * only ends the footer animation and sends no request.
     */
    public boolean noMoreData = false;
    /**
     * Records whether showError stepped pageNum back, so the retry click can step it forward to
     * the page that failed.
     */
    private boolean retryNextPage;
    /**
     * Handed to the adapter when it is created; the load callback clears and appends to this list
     * and then notifies the adapter.
     */
    public ArrayList<DepositOrderDetailBean> items = new ArrayList<>();
    public QuickAdapter<DepositOrderDetailBean> adapter;
    public ActivityIndiaTransactionListLayoutBinding binding;
    /**
     * loadTransactions sends no type filter for 0 and maps 1, 2 and 3 to the order type codes
     * "01", "10" and "02".
     */
    public int transactionType; //0 所有，1 存款，2 提款，3 奖金
    // true: 正在选择开始日期, false: 正在选择结束日期
    public boolean isSelectStartDate;


    /**
     * Option views of the type popup. They are looked up once, when the popup is first built, and
     * later only re-highlighted.
     */
    public TextView allTypeView, depositTypeView, withdrawalTypeView, bonusTypeView;
    /**
     * Built on the first tap of the type selector and reused for every later tap.
     */
    public WidgetCommonPopupWindow typePopupWindow;
    /**
     * Read once here and prefixed to every amount the adapter shows.
     */
    public String currency;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_india_transaction_list_layout;
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        currency = CurrencyManage.getInstance().getCurrency();
        binding = (ActivityIndiaTransactionListLayoutBinding) dataBinding;
        // Allows notifications again on entry; onBackPressed turns this off when it stops to show
        // a pending notification.
        MyNotificationManager.getInstance().setCanShow(true);
        Intent intent = getIntent();
        // Stays empty unless the launching intent carries extras; it is the tracking tag passed to
        // showLoading and loadTransactions for the first load.
        String actionName = "";
        if (intent != null && null != intent.getExtras()) {
            actionName = intent.getStringExtra("action_name");
        }
        if (binding != null) {
            // Each new screen starts unfiltered, matching "all" in the type popup.
            transactionType = 0;
            binding.titleBar.tvTitle.setText(getString(R.string.tv_transactions));
            binding.titleBar.layoutBack.setOnClickListener(this);
            binding.titleBar.tvBack.setOnClickListener(this);
            binding.tvTransactionType.setOnClickListener(this);
            binding.tvDateStart.setOnClickListener(this);
            binding.tvDateEnd.setOnClickListener(this);
            // The default range runs from three days ago to now: 3 × 86,400,000 ms = 259,200,000
            // ms is subtracted from the current time, and both ends are formatted by
            // TimeUtil.getDateDDMMYY into the text loadTransactions later parses.
            long startTime = System.currentTimeMillis() - (1000L * 60 * 60 * 24) * 3;
            long endTime = System.currentTimeMillis();
            String startString = TimeUtil.getDateDDMMYY(startTime);
            String endString = TimeUtil.getDateDDMMYY(endTime);
            binding.tvDateStart.setText(startString);
            binding.tvDateEnd.setText(endString);
            bindTouchEffect(binding.titleBar.layoutBack, binding.titleBar.tvBack);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(TranIndiaListActivity.this));
            items = new ArrayList<>();
            adapter = new QuickAdapter<DepositOrderDetailBean>(items) {
                @Override
                public void bindItem(QuickAdapter.VH holder, final DepositOrderDetailBean model, int position) {
                    // A null entry leaves the recycled row as it was, with no reset and no new
                    // data.
                    if (null == model) {
                        return;
                    }
                    setTouchEffectViews(holder.itemView);
                    setTouchEffect(holder.itemView);
                    // Deposit, withdrawal and bonus each have a title; any other order type gets a
                    // blank title.
                    String orderType = model.getOrderType();
                    String title;
                    if (TextUtils.equals(orderType, "01")) {
                        title = getString(R.string.tv_deposit_low);
                    } else if (TextUtils.equals(orderType, "10")) {
                        title = getString(R.string.tv_withdrawal_low);
                    } else if (TextUtils.equals(orderType, "02")) {
                        title = getString(R.string.tv_bonus);
                    } else {
                        title = "";
                    }
                    holder.setText(R.id.tv_title, title);
                    final TextView tvHaveIssues = holder.findTextView(R.id.tv_have_issues);
                    final View viewLine = holder.findView(R.id.view_line);
                    final View viewClickSpace = holder.findView(R.id.view_click_space);
                    final View viewNoSpace = holder.findView(R.id.view_no_space);
                    // Rows are recycled, so a row that showed the issue strip for an earlier
                    // record is first folded back to its plain layout. The checks below re-open
                    // the strip only for records that qualify.
                    if (tvHaveIssues.getVisibility() == View.VISIBLE) {
                        tvHaveIssues.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        viewClickSpace.setVisibility(View.GONE);
                        viewNoSpace.setVisibility(View.VISIBLE);
                    }
                    String orderStatus = model.getOrderStatus();
                    // Types "10" and "-1" get a " - " prefix and every other type gets " + ". For
                    // example, a withdrawal shows " - " + currency + the amount formatted by
                    // StringUtil.decimalFormat.
                    String amount = currency + StringUtil.decimalFormat(model.getApplyAmount());
                    if ("10".equals(model.getOrderType()) || "-1".equals(model.getOrderType())) {
                        amount = " - " + amount;
                    } else {
                        amount = " + " + amount;
                        // Only incoming records with applyNoType "1" get the issue strip. It reads
                        // as resolved when the status is "01" and as having issues otherwise, and
                        // its text, divider and spacer all open the same ClickRouter, so the whole
                        // strip can be tapped.
                        if ("1".equals(model.getApplyNoType())) {
                            if ("01".equals(orderStatus)) {
                                tvHaveIssues.setText(getString(R.string.tv_ticket_resolved));
                            } else {
                                tvHaveIssues.setText(getString(R.string.tv_having_issues));
                            }
                            if (tvHaveIssues.getVisibility() == View.GONE) {
                                tvHaveIssues.setVisibility(View.VISIBLE);
                                viewLine.setVisibility(View.VISIBLE);
                                viewClickSpace.setVisibility(View.VISIBLE);
                                viewNoSpace.setVisibility(View.GONE);
                            }
                            bindIssueClick(TranIndiaListActivity.this, tvHaveIssues, model);
                            bindIssueClick(TranIndiaListActivity.this, viewLine, model);
                            bindIssueClick(TranIndiaListActivity.this, viewClickSpace, model);
                        }
                    }
                    holder.setText(R.id.tv_amount, amount);

                    // The pay type changes only the wording of an in-progress withdrawal.
                    boolean payType03 = "03".equals(model.getPayType());
                    String country = "";
                    // If the user lookup throws, country stays empty and the in-progress text
                    // falls to the non-India wording.
                    try {
                        country = UserManager.getInstance().getUserEntity().getCountry();
                    } catch (Exception ignored) {
                    }
                    String statusText;
                    // Statuses "00", "04", "06", "07" and "09" all count as in progress. A
                    // withdrawal's wording depends on its pay type; other types read as pending
                    // for Indian users and as bank processing for everyone else.
                    if ("00".equals(orderStatus)
                            || "06".equals(orderStatus)
                            || "09".equals(orderStatus)
                            || "07".equals(orderStatus)
                            || "04".equals(orderStatus)) {
                        // 处理中
                        if ("10".equals(orderType)) {
                            statusText = payType03 ? getString(R.string.tv_withdraw_refund_process)
                                    : getString(R.string.tv_withdraw_payout_process);
                        } else if (TextUtils.equals(country, CountryTool.INDIA.getCountry())) {
                            statusText = getString(R.string.tv_pending);
                        } else {
                            statusText = getString(R.string.tv_bank_is_processing);
                        }
                    } else if ("01".equals(orderStatus)) {
                        statusText = getString(R.string.tv_success);
                    } else if ("02".equals(orderStatus)) {
                        statusText = getString(R.string.failed);
                    } else if ("03".equals(orderStatus)) {
                        statusText = getString(R.string.tv_cancel);
                    } else if ("0".equals(orderStatus)) {
                        statusText = getString(R.string.requested);
                    } else if ("05".equals(orderStatus)) {
                        statusText = getString(R.string.failed);
                    } else if ("08".equals(orderStatus)) {
                        statusText = getString(R.string.partial_success);
                    } else {
                        statusText = "";
                    }
                    // holder.setText returns the TextView it filled, which is reused here to
                    // colour the status.
                    TextView tvStatus = holder.setText(R.id.tv_status, statusText);
                    // Success and every in-progress status share color_00BE50, "02" and "05" are
                    // red, and every other status, including "0", "03", "08" and unknown codes, is
                    // blue.
                    if ("01".equals(model.getOrderStatus())) {
                        tvStatus.setTextColor(getAppResources().getColor(R.color.color_00BE50));
                    } else if ("00".equals(model.getOrderStatus())
                            || "04".equals(model.getOrderStatus())
                            || "06".equals(model.getOrderStatus())
                            || "07".equals(model.getOrderStatus())
                            || "09".equals(model.getOrderStatus())) {
                        tvStatus.setTextColor(getAppResources().getColor(R.color.color_00BE50));
                    } else if ("02".equals(model.getOrderStatus())
                            || "05".equals(model.getOrderStatus())) {
                        tvStatus.setTextColor(getAppResources().getColor(R.color.color_text_red));
                    } else {
                        tvStatus.setTextColor(getAppResources().getColor(R.color.color_text_blue));
                    }
                    holder.setText(R.id.tv_date, model.getTime2());

                    // The second line depends on type: "2" shows the deposit amount, "10" shows
                    // where the withdrawal was paid, and any other type shows the order number
                    // when one exists.
                    TextView tvDepositAmount = holder.findTextView(R.id.tv_deposit_amount);
                    if ("2".equals(model.getOrderType())) {
                        tvDepositAmount.setText("Deposit amount:" + currency + StringUtil.decimalFormat(model.getDepositAmount()));
                        tvDepositAmount.setVisibility(View.VISIBLE);
                    } else if ("10".equals(model.getOrderType())) {
                        String bankMsg;
                        // Collection account type "01" shows the IFSC code and bank number; any
                        // other value shows the wallet number.
                        if ("01".equals(model.getCollectionAccountType())) {
                            bankMsg = getString(R.string.tv_bank_account) + "\n"
                                    + getString(R.string.tv_to_bank) + model.getIfscCode() + "  " + model.getBankNum();
                        } else {
                            bankMsg = getString(R.string.tv_paytm_wallet) + "\n"
                                    + getString(R.string.tv_to_no) + model.getPaytmNo();
                        }
                        tvDepositAmount.setText(bankMsg);
                        tvDepositAmount.setVisibility(View.VISIBLE);
                    } else {
                        String orderNo = model.getOrderNo();

                        if (!TextUtils.isEmpty(orderNo)) {
                            orderNo = String.format("%s %s", getString(R.string.tv_order_no), orderNo);
                            tvDepositAmount.setText(orderNo);
                            tvDepositAmount.setVisibility(View.VISIBLE);
                        } else {
                            tvDepositAmount.setText("");
                            // INVISIBLE rather than GONE keeps the line's space, so rows without
                            // an order number keep the same height.
                            tvDepositAmount.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onItemClick(DepositOrderDetailBean item, int position) {
                    DepositOrderDetailBean bean = (DepositOrderDetailBean) item;
                    if (bean != null) {
                        if ("10".equals(bean.getOrderType()) || "01".equals(bean.getOrderType())) {
                            String actionName = TagBeanM.getInstance().createBean("transaction_to_detail_click");
                            Bundle bundle = new Bundle();
                            bundle.putString("OrderNo", bean.getOrderNo());
                            bundle.putInt("OrderType", "01".equals(bean.getOrderType()) ? 1 : 2);  // 1: 存款 2: 提款
                            bundle.putString("action_name", actionName);
                            startActivity(TransactionDetailActivity.class, bundle);
                        }
                    }
                }

                @Override
                public int getLayoutRes() {
                    return R.layout.view_india_transaction_item;
                }
            };
            binding.recyclerView.setAdapter(adapter);
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // The first load shows the loading view and carries the tag from the launching intent.
            showLoading(actionName);
            loadTransactions(actionName);
        }
    }

    @Override
    public final void initView2() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always restarts from the first page with the current filters.
                pageNum = 1;
                loadTransactions("");
                noMoreData = false;
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last page is already known, the footer is closed at once and no request
                // is sent.
                if (noMoreData) {
                    refreshLayout.finishLoadMore();
                } else {
                    // The page number is raised before the request; the callback lowers it again
                    // if that page comes back empty or short.
                    pageNum++;
                    loadTransactions("");
                }
            }
        });
    }

    @Override
    public final void onDateSelected(int year, int month, int dayOfMonth) {
        // The new date is clamped so the range never inverts: a start later than the current end
        // is replaced by the end date, and an end earlier than the start is replaced by the start
        // date, giving a one-day range.
        if (isSelectStartDate) {
            String endTime = binding.tvDateEnd.getText().toString();
            long currentTime = TimeUtil.getDateLongByString(endTime);
            String startTime = formatDate(year, month, dayOfMonth);
            if (TimeUtil.getDateLongByString(startTime) <= currentTime) {
                binding.tvDateStart.setText(startTime);
            } else {
                binding.tvDateStart.setText(endTime);
            }
        } else {
            String startTime = binding.tvDateStart.getText().toString();
            long startLong = TimeUtil.getDateLongByString(startTime);
            String endTime = formatDate(year, month, dayOfMonth);
            if (TimeUtil.getDateLongByString(endTime) >= startLong) {
                binding.tvDateEnd.setText(endTime);
            } else {
                binding.tvDateEnd.setText(startTime);
            }
        }
        // The report carries the resulting range as "start-end" text under a fresh tracking tag.
        String actionName = TagBeanM.getInstance().createBean("transaction_list_date_click");
        BuriedTool.getInstance().report("select_date", "transaction_list", "click",
                binding.tvDateStart.getText() + "-" + binding.tvDateEnd.getText(), TagBeanM.getInstance().tagBeanToString(actionName));
        // A new range is a new query, so paging starts over and load-more is enabled again.
        pageNum = 1;
        noMoreData = false;
        showLoading(actionName);
        loadTransactions(actionName);
    }

    /**
     * Both the header and footer animations are ended, because the same callback serves refresh,
     * load-more and plain loads.
     */
    public final void stopRefreshing() {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Produces the same day.month.year shape that parseDate splits. For example, day 7 and month 3
     * give "07.03." followed by the year; the year is not padded.
     */
    public final String formatDate(int year, int month, int dayOfMonth) {
        String strYear = "" + year;
        String strMonth = month < 10 ? ("0" + month) : ("" + month);
        String strDay = dayOfMonth < 10 ? ("0" + dayOfMonth) : ("" + dayOfMonth);
        return String.format("%s.%s.%s", strDay, strMonth, strYear);
    }

    /**
     * split takes a regex, so the dot is escaped. Text with fewer than three parts or non-numeric
     * parts throws, and the method returns null, which is passed to showDatePicker as it is.
     */
    public final DateEntity parseDate(TextView textView) {
        DateEntity currentDate;
        try {
            String text = textView.getText().toString();
            String[] times = text.split("\\.");
            String day = times[0];
            String month = times[1];
            String year = times[2];
            int dayInt = Integer.parseInt(day);
            int monthInt = Integer.parseInt(month);
            int yearInt = Integer.parseInt(year);
            currentDate = DateEntity.of(yearInt, monthInt, dayInt);
        } catch (Exception e) {
            currentDate = null;
        }
        return currentDate;
    }

    /**
     * A new request is built on every call from the current type, page and date text, so every
     * caller only has to set pageNum and noMoreData first.
     */
    public final void loadTransactions(final String actionName) {
        String type = null;
        if (transactionType == 1) {
            type = "01";
        } else if (transactionType == 2) {
            type = "10";
        } else if (transactionType == 3) {
            type = "02";
        }
        OSTransactionPresent<ReqHistoryList> depositOrderPresent = new OSTransactionPresent<>();
        ReqHistoryList req = new ReqHistoryList();
        req.setPageSize(pageSize);
        req.setPageNum(pageNum);
        String sD = binding.tvDateStart.getText().toString();
        String eD = binding.tvDateEnd.getText().toString();
        // Both date texts become epoch milliseconds; the end gets a whole day added, 86,400,000
        // ms, so records from anywhere on the end date fall inside the range.
        long sTime = TimeUtil.getDateLongByString(sD);
        long eTime = TimeUtil.getDateLongByString(eD);
        // 结束日期包含当天
        eTime += 24 * 60 * 60 * 1000;
        // The range is sent only when both values are positive; otherwise the request carries no
        // time bounds.
        if (sTime > 0 && eTime > 0) {
            req.setStartTime(sTime + "");
            req.setEndTime(eTime + "");
        }
        // For "all", no order type is set, so the request is not filtered by type.
        if (!TextUtils.isEmpty(type)) {
            req.setOrderType(type);
        }
        depositOrderPresent.closeOrder(req, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // Results that arrive after the screen is gone are dropped before any view is
                // touched.
                if (isActivityDestroyed()) return;
                finishLoadingAndLog(TranIndiaListActivity.this, actionName);
                if (binding != null) {
                    binding.layoutError.setVisibility(View.GONE);
                }
                stopRefreshing();
                // A success payload that is not a List leaves the rows unchanged, although the
                // loading view and refresh animations have already been closed.
                if (data instanceof List<?>) {
                    final List<DepositOrderDetailBean> list = (List<DepositOrderDetailBean>) data;
                    if (binding.layoutEmpty != null) {
                        binding.layoutEmpty.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the current rows, while later pages append to them.
                    if (pageNum == 1) {
                        if (items == null) {
                            items = new ArrayList<>();
                        } else {
                            items.clear();
                        }
                    }
                    // An empty first page clears the list and shows the empty layout. An empty
                    // later page steps pageNum back to the last page that held data.
                    if (list.size() <= 0) {
                        noMoreData = true;
                        if (pageNum == 1) {
                            try {
                                if (items != null) {
                                    items.clear();
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (Exception ignored) {
                            }
                            binding.layoutEmpty.setVisibility(View.VISIBLE);
                            BuriedTool.getInstance().report("show_empty", "transaction_list",
                                    "loadComplete", "", TagBeanM.getInstance().endNormalToStringJson(actionName));
                        } else {
                            pageNum--;
                        }
                    } else {
                        // A short page marks the end. For example, with pageSize 10, page 3
                        // returning 4 rows appends them, sets noMoreData and steps pageNum back to
                        // 2.
                        if (list.size() < pageSize) {
                            noMoreData = true;
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                        items.addAll(list);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        BuriedTool.getInstance().report("transaction_list",
                                "transaction_list",
                                "loadComplete",
                                "size:" + list.size(),
                                TagBeanM.getInstance().endNormalToStringJson(actionName));
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (isActivityDestroyed()) return;
                stopRefreshing();
                finishLoadingAndLog(TranIndiaListActivity.this, actionName);
                showError(actionName);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                if (isActivityDestroyed()) return;
                stopRefreshing();
                finishLoadingAndLog(TranIndiaListActivity.this, actionName);
                // A token error also dismisses the loading state; every throwable path then checks
                // for a service upgrade before showing the retry layout.
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
                ServiceFixUtils.getInstance(TranIndiaListActivity.this).checkServiceUpgrade();
                showError(actionName);
            }
        });
    }

    /**
     * Retry reloads with the current filters. After a failed load-more, it requests the page that
     * failed; pageNum is stepped back meanwhile so a pull-up also requests that page.
     */
    public final void showError(String actionName) {
        if (binding == null) return;
        hideLoading();
        // For example, if a load-more to page 3 fails, pageNum drops to 2 and retry raises it back
        // to 3. A failed page-1 load leaves pageNum at 1 and retry reloads page 1.
        retryNextPage = pageNum > 1;
        if (retryNextPage) {
            pageNum--;
        }
        binding.layoutError.setVisibility(View.VISIBLE);
        // The retry listener is replaced on every error, so it always uses the retryNextPage value
        // of the latest failure.
        binding.tvRetry.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                String actionName = TagBeanM.getInstance().createBean("transaction_list_retry_click");
                BuriedTool.getInstance().report("retry", "transaction_list",
                        "click", "", TagBeanM.getInstance().tagBeanToString(actionName));
                binding.layoutError.setVisibility(View.GONE);
                if (retryNextPage) {
                    pageNum++;
                }
                showLoading(actionName);
                loadTransactions(actionName);
            }
        });
        BuriedTool.getInstance().report("show_error", "transaction_list",
                "loadComplete", "", TagBeanM.getInstance().endErrorToStringJson(actionName));
    }


    public final void showLoading(String actionName) {
        // Besides showing the loading view, the current date range and the type label text are
        // reported with the tracking tag.
        showLoading(binding.loadingView);
        String loadingMsg = "";
        if (binding != null) {
            String sD = binding.tvDateStart.getText().toString();
            String eD = binding.tvDateEnd.getText().toString();
            String type = binding.tvTransactionType.getText().toString();
            loadingMsg = "startDate:" + sD + ",endDate:" + eD + ",transactionType:" + type;
        }
        BuriedTool.getInstance().report("show_loading", "transaction_list",
                "loadComplete", loadingMsg, TagBeanM.getInstance().nextToStringJson(actionName));
    }

    public final void hideLoading() {
        hideLoading(binding.loadingView);
    }

    /**
     * Shared by the success and failure callbacks so that each of them closes the loading view and
     * reports it under the same tag.
     */
    public static void finishLoadingAndLog(TranIndiaListActivity activity, final String actionName) {
        activity.hideLoading();
        BuriedTool.getInstance().report("close_loading", "transaction_list",
                "loadComplete", "", TagBeanM.getInstance().nextToStringJson(actionName));
    }

    /**
     * The model and the constant 1 go to ClickRouter, which handles the tap; nothing is bound when
     * the view or model is null.
     */
    public static void bindIssueClick(TranIndiaListActivity activity, View v, final DepositOrderDetailBean model) {
        if (model != null && null != v) {
            v.setOnClickListener(new ClickRouter(activity, model, 1));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving while the screen is closing are not forwarded to the notification
        // manager.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        MyNotificationManager.getInstance().onActivityResult(requestCode);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isDestroyed() || isFinishing()) {
            return;
        }
        MyNotificationManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * On coming back to this screen, the list reloads from page 1 with the current filters.
     */
    @Override
    public final void onRestart() {
        // This reload passes an empty tracking tag and does not show the loading view, so the list
        // refreshes behind the existing content.
        super.onRestart();
        pageNum = 1;
        noMoreData = false;
        loadTransactions("");
        MyNotificationManager.getInstance().checkNotification(this);
    }

    @Override
    public final void onBackPressed() {
        // While a notification is waiting, the back press shows it and disables notifications
        // instead of leaving the screen.
        if (MyNotificationManager.getInstance().waitingForDisplay) {
            MyNotificationManager.getInstance().checkNotification(this);
            MyNotificationManager.getInstance().setCanShow(false);
            return;
        }
        // Leaving always opens MainActivity and closes this screen, instead of returning to
        // whatever screen was below it.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public final void onDateCancel() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_back:
            case R.id.tv_back: {
                onBackPressed();
                break;
            }
            case R.id.tv_date_start: {
                // Fast repeated taps are ignored, so the date picker or the type popup cannot open
                // twice.
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The flag tells onDateSelected which end of the range the picked date belongs to;
                // the picker opens on the date currently shown, or on null if that text cannot be
                // parsed.
                isSelectStartDate = true;
                DateEntity date = parseDate(binding.tvDateStart);
                showDatePicker(date);
                break;
            }
            case R.id.tv_date_end: {
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                isSelectStartDate = false;
                DateEntity date = parseDate(binding.tvDateEnd);
                showDatePicker(date);
                break;
            }
            case R.id.tv_transaction_type: {
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                View view = binding.tvTransactionType;
                if (view != null) {
                    // The popup is built once, with the selector's width at that moment, and
                    // reused on every later tap.
                    if (typePopupWindow == null) {
                        View pop = LayoutInflater.from(this).inflate(R.layout.view_pop_transaction_item, null);
                        int v_width = view.getWidth();
                        WidgetCommonPopupWindow.Builder builder = new WidgetCommonPopupWindow.Builder(this);
                        builder.customView(pop);
                        builder.width(v_width);
                        WidgetCommonPopupWindow window = builder.build();
                        // Closing the popup in any way restores the selector's unselected state
                        // and the arrow direction.
                        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                view.setSelected(false);
                                binding.ivArrow.setRotation(0);
                            }
                        });
                        typePopupWindow = window;
                        allTypeView = pop.findViewById(R.id.tv_all);
                        depositTypeView = pop.findViewById(R.id.tv_deposit);
                        withdrawalTypeView = pop.findViewById(R.id.tv_withdrawal);
                        bonusTypeView = pop.findViewById(R.id.tv_bonus);
                        // Each option sets the selector label and transactionType and then calls
                        // onTypeSelected, which closes the popup and reloads.
                        allTypeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.tvTransactionType.setText(getString(R.string.tv_all_transactions));
                                transactionType = 0;
                                onTypeSelected(TranIndiaListActivity.this, "all");
                            }
                        });
                        depositTypeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.tvTransactionType.setText(getString(R.string.tv_deposit_low));
                                transactionType = 1;
                                onTypeSelected(TranIndiaListActivity.this, "deposit");
                            }
                        });
                        withdrawalTypeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.tvTransactionType.setText(getString(R.string.tv_withdraw));
                                transactionType = 2;
                                onTypeSelected(TranIndiaListActivity.this, "withdraw");
                            }
                        });
                        bonusTypeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.tvTransactionType.setText(getString(R.string.tv_bonus));
                                transactionType = 3;
                                onTypeSelected(TranIndiaListActivity.this, "bonus");
                            }
                        });
                    }
                    // Only the current type is highlighted; any value other than 1, 2 or 3
                    // highlights "all".
                    if (null != allTypeView && null != depositTypeView && null != withdrawalTypeView && null != bonusTypeView) {
                        allTypeView.setSelected(false);
                        depositTypeView.setSelected(false);
                        withdrawalTypeView.setSelected(false);
                        bonusTypeView.setSelected(false);
                        if (transactionType == 1) {
                            depositTypeView.setSelected(true);
                        } else if (transactionType == 2) {
                            withdrawalTypeView.setSelected(true);
                        } else if (transactionType == 3) {
                            bonusTypeView.setSelected(true);
                        } else {
                            allTypeView.setSelected(true);
                        }
                    }
                    // The selector stays selected with the arrow flipped while the popup is open,
                    // until the dismiss listener undoes it.
                    view.setSelected(true);
                    binding.ivArrow.setRotation(180);
                    typePopupWindow.showAsDropDown(view, 0, -2);
                }
                break;
            }
        }
    }


    /**
     * Changing the type closes the popup and clears the list at once, so rows of the old type are
     * not shown while the new type loads. Paging then restarts from page 1.
     */
    public static void onTypeSelected(TranIndiaListActivity activity, String msg) {
        if (activity.typePopupWindow != null) {
            if (activity.typePopupWindow.isShowing()) {
                activity.typePopupWindow.dismiss();
            }
        }
        activity.pageNum = 1;
        activity.noMoreData = false;
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        String actionName = TagBeanM.getInstance().createBean("transaction_list_type_select");
        BuriedTool.getInstance().report("select_date", "transaction_list", "click",
                msg, TagBeanM.getInstance().tagBeanToString(actionName));
        activity.showLoading(actionName);
        activity.loadTransactions(actionName);
    }
}
