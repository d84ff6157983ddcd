/*
 * Shows a paged list of trade history records with pull-to-refresh and load-more, and keeps
 * pending trades counting down once per second. A refresh started through the SmartRefreshLayout
 * or refreshData reaches requestPage, whose callback fills the shared dealList, hands it to the
 * adapter and starts a single-thread scheduler running timor. timor decrements each pending
 * trade's interval, repaints that row, and reloads page one when a countdown reaches zero; it
 * shuts the scheduler down once every trade is complete. The refresh layout's tag carries the name
 * of whoever asked for a refresh so response logs can report it, and is cleared after each
 * response. Tapping a settled trade opens a result popup and fetches its chart data, which is
 * dropped if the popup has closed.
 */
package com.obberex.app.bric.ui.tab.history;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_order.CurrentTimeLineBean;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseFragment;
import com.obberex.app.bric.databinding.LayoutFragmentHistoryListBinding;
import com.obberex.app.bric.req.ReqHistoryList;
import com.obberex.app.bric.req.ReqOrderResultLines;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.PopupOrderResultWindow;
import com.obberex.app.bric.util.ProductSymbolIconUtils;
import com.obberex.app.bric.util.WidgetCommonPopupWindow;
import com.obberex.app.plib.net.home.HomePresent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HistoryRealFragment extends AppBaseFragment {

    /**
     * Typed view of the base class's binding, assigned in initView; every method that touches
     * views assumes initView has already run.
     */
    public LayoutFragmentHistoryListBinding binding7;
    /**
     * 1-based page index shared by refresh, load-more, the timer and the response handler, which
     * reads it when the response arrives rather than when the request was sent.
     */
    public int pageNum = 1;
    /**
     * Sent with every request, and also compared against the accumulated list size to decide
     * whether load-more steps pageNum back.
     */
    public int pageSize = 30;
    public WidgetCommonPopupWindow popupWindow;
    public HomePresent presenter;
    public DealHistoryAdapter adapter;
    /**
     * Shared between the main thread and the scheduler thread; requestPage and timor both
     * synchronize on this object, so the reference must stay the one created in initView.
     */
    public ArrayList<TradesBean> dealList;
    public static final int ZERO = 0;
    /**
     * Created by the first successful list response, and recreated after a shutdown unless
     * destroyed is set.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Set in onDestroy so a response arriving late does not start a new executor.
     */
    private boolean destroyed;
    /**
     * Runs on the scheduler thread, once immediately and then one second after each run ends, so
     * every view update is posted to the activity's main thread.
     */
    public Runnable timor = new Runnable() {
        @Override
        public void run() {
            // A detached or finishing activity skips only this tick and leaves the scheduler
            // running.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                // Activity已经被销毁或正在销毁，本次不处理
                return;
            }

            // 检查交易列表是否为空
            if (dealList == null || dealList.size() == 0) {
                // Nothing left to tick; the next successful list response starts a fresh executor.
                stopScheduler();
                return;
            }

            // Holding the list lock keeps requestPage from clearing or appending while this pass
            // iterates.
            synchronized (dealList) {
            // 检查所有交易是否已完成
            boolean allCompleted = true;
            for (TradesBean bean : dealList) {
                if (!bean.isComplete()) {
                    allCompleted = false;
                    break;
                }
            }

            // 如果所有交易都已完成，停止更新逻辑
            if (allCompleted) {
                stopScheduler();
                // The scheduler is shut down first, so no further tick runs, and one full notify
                // repaints the final states.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 强制更新列表
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                return;
            }

            // 遍历所有订单，更新未完成的订单
            for (int position = 0; position < dealList.size(); position++) {
                if (dealList.get(position) instanceof TradesBean) {
                    TradesBean tBean = dealList.get(position);
                    // Only pending trades, whose result is 0, count down.
                    if (tBean.getResult() == 0) {
                        int unCompleteInterval = tBean.getInterval();
                        // 倒计时已结束
                        if (unCompleteInterval <= 0) {
                            // 前一单已完成时不重新请求
                            if (position > 0) {
                                // A settled predecessor makes the whole tick return, so neither a
                                // reload nor any later countdown happens on this tick.
                                TradesBean previousBean = dealList.get(position - 1);
                                if (previousBean.getResult() != 0) {
                                    return;
                                }
                            }
                            // With pageNum back at 1, the response handler clears the list and
                            // replaces it with page one, discarding pages added by load-more.
                            pageNum = 1;  // 重置到第一页
                            final String unCompeteLogic = TagBeanM.getInstance().createBean("history_complete_order_call");
                            String string= TagBeanM.getInstance().tagBeanToString(unCompeteLogic);
                            BuriedTool.getInstance().logEventWithAction("unCompeteLogic", "deals","request","" ,string);
                            // isPullRefresh is false, so the response logs this tag instead of the
                            // refresh layout's tag; the tick then returns and the list is rebuilt
                            // by the response.
                            requestPage(pageNum, unCompeteLogic, false);
                            return;

                        }

                        if (unCompleteInterval <= 0) {
                            dealList.get(position).setInterval(0);
                        } else {
                            // Example: an interval of 5 becomes 4 here; after five ticks it is 0
                            // and the next tick takes the reload branch above.
                            dealList.get(position).setInterval(unCompleteInterval - 1);
                        }

                        // 确保更新UI在主线程进行
                        final int updatePosition = position;
                        // 更新当前项的UI
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 更新单个项目，而不是整个列表
                                if (adapter != null) {
                                    // A single-item notify, together with the change animations
                                    // disabled in initView, repaints only the ticking row.
                                    adapter.notifyItemChanged(updatePosition);
                                }
                            }
                        });
                    }
                }
            }
            }
        }
    };


    @Override
    public final void initView(Bundle savedInstanceState) {
        binding7 = (LayoutFragmentHistoryListBinding) binding;
        presenter = new HomePresent();
        dealList = new ArrayList<>();
        // The click callback receives the tapped adapter position as data.
        adapter = new DealHistoryAdapter(dealList, data ->
           {

            if (dealList == null || dealList.size() < data) {
                return;
            }
            TradesBean bean = dealList.get(data);
            if (bean == null) {
                return;
            }

            // Only trades with result -1 or 1 open the result popup; pending trades (0) and any
            // other value are ignored.
            if (bean.getResult() != -1 && bean.getResult() != 1) return;

            PopupOrderResultWindow window = new PopupOrderResultWindow(
            );
            // The popup is kept both in the field and in a final local captured by the callback,
            // so the callback checks the exact popup it was started for even if a later tap
            // replaces the field.
            final WidgetCommonPopupWindow resultPopup = popupWindow = window.showResultWindow(getContext(),
                    rootView, bean
            );

            ReqOrderResultLines orderResultLines = new ReqOrderResultLines();
            orderResultLines.setPositionId(String.valueOf(bean.getPositionId()));

            // 调用 API 请求最新的 K 线数据
            presenter.queryOrder(orderResultLines, 11, new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                    // 检查 popupWindow 是否仍然显示
                    if (resultPopup == null || !resultPopup.isShowing()) {
                        return; // 弹窗已关闭，丢弃数据
                    }
                    if (data instanceof CurrentTimeLineBean) {
                        CurrentTimeLineBean timeLineBean = (CurrentTimeLineBean) data;
                        if (timeLineBean.isResult()) {
                            // The response's position id must match the trade the popup shows,
                            // otherwise the data is not drawn.
                            TradesBean windowBen = window.trade;
                            if (windowBen == null) return;
                            if (timeLineBean.getPositionId() != windowBen.getPositionId()) return;
                            //更新点位和K线
                            window.renderChart(resultPopup.getContentView(), timeLineBean, bean);

                        }
                    } else {
                        // 非预期数据，停止加载动画
                        LottieAnimationView loadingView = resultPopup.getContentView().findViewById(R.id.result_loading_dialog);
                        if (loadingView != null && loadingView.isAnimating()) {
                            loadingView.cancelAnimation();
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public <T> void onDataResultFailure(T data) {
                    // Failure and throwable both only stop the popup's loading animation; the
                    // popup itself stays open.
                    stopResultLoading(resultPopup);
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                    stopResultLoading(resultPopup);
                }
            });
        }
        );
        binding7.recycleHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding7.recycleHistory.setAdapter(adapter);
        ((SimpleItemAnimator) binding7.recycleHistory.getItemAnimator()).setSupportsChangeAnimations(false);
        // autoRefresh puts the layout into the refreshing state, which calls the onRefresh
        // listener registered in initData, so the first page load goes through requestPage(1,
        // "refresh", true).
        binding7.refreshLayout.autoRefresh();
        binding7.viewLoadError.tvUpdateNow.setText(getSafeContext().getString(R.string.tv_retry_now));
        binding7.viewLoadError.tvRemind.setVisibility(View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_fragment_history_list;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The refresh tag is cleared on every visibility change, whether the fragment is shown or
        // hidden, before refreshData stores its own name.
        binding7.refreshLayout.setTag(null);
        if (!hidden) {
            // refreshData records this name on the refresh layout so the response logs report why
            // the refresh ran.
            refreshData("onHiddenChanged", false);

        }
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_update_now) {
            // The created tag both labels the click log and is passed on as the refresh tag.
            final String retryClick = TagBeanM.getInstance().createBean("history_retry_click");
            String string= TagBeanM.getInstance().tagBeanToString(retryClick);
            BuriedTool.getInstance().logEventWithAction("retry", "deals", "click", "real",string);
            refreshData(retryClick, false);
            // The error panel is hidden right away; a failed response shows it again.
            binding7.viewLoadError.rootLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public final void initData() {
        binding7.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always restarts from page one, so the response clears the list
                // before adding.
                pageNum = 1;
                requestPage(1, "refresh", true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is advanced before the request; the response handler steps it back when
                // the page is empty or the total list is short.
                pageNum += 1;
                requestPage(pageNum, "loadMore", true);
            }
        });
        binding7.viewLoadError.rootLayout.setOnClickListener(this);
        binding7.viewLoadError.tvUpdateNow.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyed = true;
        stopScheduler();
        // The field is cleared, and no new executor is created after destroy.
        scheduler = null;

    }

    public final void stopScheduler() {
        // shutdownNow interrupts a tick in progress; the isShutdown check makes repeated calls
        // harmless.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdownNow();
        }
    }

    /**
     * Static so callbacks can stop a popup's spinner by the popup alone; a closed or null popup is
     * left untouched.
     */
    static void stopResultLoading(WidgetCommonPopupWindow popup) {
        if (popup == null || !popup.isShowing()) {
            return;
        }
        LottieAnimationView loadingView = popup.getContentView().findViewById(R.id.result_loading_dialog);
        if (loadingView != null && loadingView.isAnimating()) {
            loadingView.cancelAnimation();
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * clearTag true discards a tag left by an earlier caller so this caller's name is the one
     * recorded.
     */
    public final void refreshData(String refreshTag, boolean clearTag) {
        if (binding7 != null) {
            SmartRefreshLayout refreshLayout = binding7.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
                if (clearTag) {
                    binding7.refreshLayout.setTag(null);
                }
                // 已有正在进行的刷新时只记录，不覆盖其标记
                if (binding7.refreshLayout.getTag() == null) {
                    // requestPage's callbacks read this tag when isPullRefresh is true and clear
                    // it after each response.
                    binding7.refreshLayout.setTag(refreshTag);
                } else {
                    String string = TagBeanM.getInstance().endErrorToStringJson(refreshTag);
                    BuriedTool.getInstance().logEventWithAction("refreshData", "deals", "response", "refreshing", string);
                }
            }
        }
    }

    /**
     * pageIndex only fills the request; whether the list is cleared depends on the pageNum field
     * when the response arrives.
     */
    public final void requestPage(int pageIndex, String retryTag, boolean isPullRefresh) {
        ReqHistoryList reqHistoryList = new ReqHistoryList();
        reqHistoryList.setPageNum(pageIndex);
        reqHistoryList.setPageSize(pageSize);
        presenter.queryOrderDetail(reqHistoryList, 11, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                binding7.viewLoadError.rootLayout.setVisibility(View.GONE);
                String successTag = retryTag;

                // For refresh and load-more the name stored on the refresh layout replaces
                // retryTag; a missing or non-String tag becomes an empty string.
                if (isPullRefresh) {
                    Object refreshTag = binding7.refreshLayout.getTag();
                    successTag = refreshTag instanceof String ? (String) refreshTag : "";
                }

                if (data instanceof List) {
                    List<TradesBean> dealBeans = (List<TradesBean>) data;
                    if (dealBeans != null) {
                        // 更新交易列表
                        synchronized (dealList) {
                        // Page one replaces the list; any other page appends to it.
                        if (pageNum == 1) {
                            dealList.clear();
                        }
                        dealList.addAll(dealBeans);
                        }

                        // 启动定时器（如果未启动）
                        if (!destroyed && (scheduler == null || scheduler.isShutdown())) {
                            scheduler = null; // 明确置空
                            scheduler = Executors.newSingleThreadScheduledExecutor();
                            if (scheduler != null) {
                                try {
                                    scheduler.scheduleWithFixedDelay(timor, 0, 1, TimeUnit.SECONDS);
                                } catch (Exception e) {
                                }
                            }

                        }

                        // 更新定时器持有的数据
                        if (pageNum == 1) {
                            // updateTradeTimers runs before setItems so the adapter receives end
                            // times, remaining times and icons already filled in.
                            updateTradeTimers();
                            reportListState(successTag);

                            adapter.setItems(dealList);
                        } else {
                            // An empty page here steps pageNum back by one, so the page number
                            // does not keep growing on empty pages.
                            if (dealBeans.size() <= 0) {
                                if(pageNum==1){
                                    reportListState(successTag);
                                }else{
                                    // Example: load-more raised pageNum from 2 to 3; an empty page
                                    // 3 sets it back to 2, so the next load-more asks for page 3
                                    // again.
                                    pageNum = pageNum - 1;
                                    reportListState(successTag);

                                }
                            } else {
                                // dealList holds every loaded page here, not just the last one:
                                // with 30 per page, pageNum steps back only while fewer than 30
                                // items are held in total.
                                if (dealList.size() < pageSize) {
                                    if (pageNum > 1) {
                                        pageNum = pageNum - 1;
                                    }
                                }
                                updateTradeTimers();
                                adapter.setItems(dealList);
                                reportListState(successTag);

                            }
                        }
                    }
                } else {
                    // A response that is not a List leaves the list and the adapter untouched and
                    // is only logged.
                    final String string= TagBeanM.getInstance().endErrorToStringJson(successTag);
                    BuriedTool.getInstance().logEventWithAction("requestData_success", "deals","response","error" ,string);
                }
                // Ending the spinners and clearing the tag lets the next refreshData store its own
                // name.
                stopRefreshing(HistoryRealFragment.this);
                binding7.refreshLayout.setTag(null);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                String resultErrorTag = retryTag;
                if (isPullRefresh) {
                    Object refreshTag = binding7.refreshLayout.getTag();
                    resultErrorTag = refreshTag instanceof String ? (String) refreshTag : "";
                }
                final String string1= TagBeanM.getInstance().endErrorToStringJson(resultErrorTag);
                BuriedTool.getInstance().logEventWithAction("requestData_failed", "deals","response","error" ,string1);
                // The empty text is hidden and the retry panel shown, whose button leads back to
                // onClick.
                binding7.tvEmpty.setVisibility(View.GONE);
                binding7.viewLoadError.rootLayout.setVisibility(View.VISIBLE);
                stopRefreshing(HistoryRealFragment.this);
                binding7.refreshLayout.setTag(null);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String s) {
                String errorTag = retryTag;

                if (isPullRefresh) {
                    Object refreshTag = binding7.refreshLayout.getTag();
                    errorTag = refreshTag instanceof String ? (String) refreshTag : "";
                }

                final String string1= TagBeanM.getInstance().endErrorToStringJson(errorTag);
                BuriedTool.getInstance().logEventWithAction("requestData_error", "deals","response","error:"+s,string1);
                binding7.tvEmpty.setVisibility(View.GONE);
                binding7.viewLoadError.rootLayout.setVisibility(View.VISIBLE);
                binding7.refreshLayout.setTag(null);
                stopRefreshing(HistoryRealFragment.this);
                // A token error also dismisses the base class's loading state.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }

            }
        });
    }

    /**
     * Static helper that needs the fragment's binding7 to be set; it removes the loading view and
     * ends both the refresh and load-more spinners.
     */
    public static void stopRefreshing (HistoryRealFragment fragment){
        fragment.removeLoadingView(fragment.binding7.layoutContainer);
        fragment.binding7.refreshLayout.finishRefresh();
        fragment.binding7.refreshLayout.finishLoadMore();
    }

    public final void updateTradeTimers() {
        if (dealList != null && dealList.size() > 0) {
            long nowTime = System.currentTimeMillis();

            // 设置所有正在运行的交易的结束时间
            for (TradesBean dealBean : dealList) {
                if (dealBean.isRunning()) {
                    // Example: an interval of 45 with nowTime T gives an end time of T + 45000
                    // milliseconds.
                    dealBean.setEndTime(dealBean.getInterval() * 1000 + nowTime);
                }
            }

            // 更新其他信息
            int createCount = 0;

            // Pending trades get their remaining milliseconds; only pending trades among the first
            // 15 positions count toward the badge.
            for (int i = 0; i < dealList.size(); i++) {
                if (dealList.get(i).getResult() == ZERO) {
                    // currentTimeMillis is read again here, so the remaining time is measured
                    // slightly after nowTime.
                    long dealRemainingTime = dealList.get(i).getEndTime() - System.currentTimeMillis();
                    dealList.get(i).setTimeToal(dealRemainingTime);
                    if (i < 15) {
                        createCount++;  // 正在跟单中
                    }
                }
                // -1 means no icon is known for the symbol, and the item's existing image id is
                // kept.
                int resId = ProductSymbolIconUtils.getInstance().getIconRes(dealList.get(i).getSymbol());
                if (resId != -1) {
                    dealList.get(i).setImgId(resId);

                }
            }

            // 更新标签徽章
            updateTabBadge(createCount);
        } else {
            // 列表为空，更新徽章为0
            updateTabBadge(0);
        }

    }


    public final void updateTabBadge(final int count) {
        // 检查 Fragment 状态
        boolean isHidden = isHidden();
        // The badge is updated only while both this fragment and its parent are visible, so the
        // fragment must be hosted inside a parent fragment.
        boolean isParentFragmentHidden = getParentFragment().isHidden();

        // 只有当 Fragment 可见且 Parent Fragment 可见时才更新徽章
        if (!isHidden && !isParentFragmentHidden && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.updateUnreadCount(count, 11, "", "");
        }
    }

    /**
     * Shows the empty text when the list is empty, otherwise logs the list size and whether the
     * first item is still pending (result 0).
     */
    public final void reportListState(String resetTag) {
        boolean hasOP = false;
        final String string= TagBeanM.getInstance().endNormalToStringJson(resetTag);
        if (dealList.size() <= 0) {
            binding7.tvEmpty.setVisibility(View.VISIBLE);
            BuriedTool.getInstance().logEventWithAction("empty", "deals","response","list is 0" ,string);

        } else {
            binding7.tvEmpty.setVisibility(View.GONE);
            // Only the first item is checked for a pending order.
            TradesBean dealBean = dealList.get(0);
            if (dealBean != null) {
                if (dealBean.getResult() == 0) {
                    hasOP = true;
                }
            }
            BuriedTool.getInstance().logEventWithAction("deals_list", "deals","response","List size:"+dealList.size()+", hasProcessingOrder:"+hasOP ,string);
        }
    }

}
