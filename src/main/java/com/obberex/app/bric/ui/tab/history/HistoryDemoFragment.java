/*
 * Shows the demo-account trade history as a paged list with pull-to-refresh and load-more, and
 * keeps pending trades counting down on screen. requestData asks the presenter for pages of 30
 * trades. Its callbacks pass the list to initList, which merges it into the shared deals list,
 * starts a one-second scheduler that runs refreshTask, and updates the timers, the tab badge and
 * the empty view. refreshTask runs on the scheduler thread: it takes a second off each pending
 * trade's interval and reloads page one once a pending trade reaches zero. The refresh layout's
 * tag carries the analytics action name from refreshData to the refresh request, and every request
 * outcome clears it. Tapping a settled trade opens a result popup and fetches its chart.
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
import com.obberex.app.bric.iterface.RecycleItemClickListener;
import com.obberex.app.bric.req.ReqHistoryList;
import com.obberex.app.bric.req.ReqOrderResultLines;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.PopupOrderResultWindow;
import com.obberex.app.bric.util.ProductSymbolIconUtils;
import com.obberex.app.bric.util.WidgetCommonPopupWindow;
import com.obberex.app.plib.net.home.HomePresent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HistoryDemoFragment extends AppBaseFragment {
    public LayoutFragmentHistoryListBinding binding5;
    /**
     * Backing list shared with the adapter. initList and refreshDealTimers change it, and
     * refreshTask reads it and changes trade intervals from the scheduler thread.
     */
    public ArrayList<TradesBean> deals;
    public DealHistoryAdapter adapter;
    public HomePresent presenter;
    /**
     * Most recent result popup; each click replaces it, while the query callback below works on
     * its own captured window.
     */
    public WidgetCommonPopupWindow popupWindow;
    /**
     * Page last requested: onLoadMore pre-increments it, initList steps it back on empty or short
     * pages, and a refresh or a refreshTask reload resets it to DEFAULT_INDEX.
     */
    public int pageNum = 1;
    private static final int DEFAULT_INDEX = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding5 = (LayoutFragmentHistoryListBinding) binding;
        presenter = new HomePresent();
        deals = new ArrayList<>();
        getActivity();
        adapter = new DealHistoryAdapter(deals, new RecycleItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (deals != null && deals.size() > position) {
                    TradesBean tradesBean = deals.get(position);
                    if(tradesBean==null){
                        return;
                    }
                    // Only settled trades open a popup: a result of -1 or 1 passes, and 0, which
                    // refreshTask treats as pending, returns early.
                    if(tradesBean.getResult()!=-1&&tradesBean.getResult()!=1){
                        return;
                    }
                    PopupOrderResultWindow orderWindow = new PopupOrderResultWindow();
                    // resultWindow holds this popup so the async reply below acts on the window it
                    // was started for, even if a later click replaces popupWindow.
                    WidgetCommonPopupWindow resultWindow = popupWindow = orderWindow.showResultWindow(getContext(),rootView,tradesBean);

                    ReqOrderResultLines reqOrderResultLines=new ReqOrderResultLines();
                    reqOrderResultLines.setPositionId(String.valueOf(tradesBean.getPositionId()));
                    presenter.queryOrder(reqOrderResultLines, 10, new DataResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T data) {
                            // Replies that arrive after the popup was dismissed are dropped.
                            if(resultWindow!=null&&resultWindow.isShowing()) {
                                if (data instanceof CurrentTimeLineBean) {
                                    CurrentTimeLineBean timeLineBean = (CurrentTimeLineBean) data;
                                    if (timeLineBean.isResult()) {
                                        TradesBean trade = orderWindow.trade;
                                        // The position id must match the popup's own trade, so a
                                        // reply for another position does not draw into this
                                        // chart.
                                        if (trade != null && timeLineBean.getPositionId() == trade.getPositionId()) {
                                            orderWindow.renderChart(resultWindow.getContentView(),timeLineBean,tradesBean);
                                        }
                                    }
                                } else {
                                    // A reply that is not a timeline only ends the loading
                                    // animation; a timeline whose isResult is false leaves the
                                    // animation running.
                                    LottieAnimationView lottieAnimationView = resultWindow.getContentView().findViewById(R.id.result_loading_dialog);
                                    if (lottieAnimationView != null && lottieAnimationView.isAnimating()) {
                                        lottieAnimationView.cancelAnimation();
                                        lottieAnimationView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        // Failures and throwables stop the popup's loading animation.
                        @Override
                        public <T> void onDataResultFailure(T data) {
                            HistoryRealFragment.stopResultLoading(resultWindow);
                        }

                        @Override
                        public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                            HistoryRealFragment.stopResultLoading(resultWindow);
                        }
                    });
                }
            }
        });

        binding5.recycleHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding5.recycleHistory.setAdapter(adapter);
        ((SimpleItemAnimator) binding5.recycleHistory.getItemAnimator()).setSupportsChangeAnimations(false);
        // Triggers onRefresh for page one; if no tag has been set by the time the reply arrives,
        // that request logs an empty action name.
        binding5.refreshLayout.autoRefresh();
        binding5.viewLoadError.tvUpdateNow.setText(getAppResources().getString(R.string.tv_retry_now));
        binding5.viewLoadError.tvRemind.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_history_list;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_update_now:
                String action_name = TagBeanM.getInstance().createBean("history_retry_click");
                String logMessage = TagBeanM.getInstance().tagBeanToString(action_name);
                BuriedTool.getInstance().logEventWithAction("retry", "deals", "click", "", logMessage);
                // With isRefresh false an already pending tag is kept, and in that case this retry
                // is only logged as refreshing.
                refreshData(action_name,false);
                binding5.viewLoadError.rootLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Stops refreshTask so it does not tick after the fragment is gone. The field is cleared,
        // and initList creates no new scheduler after destroy.
        stopScheduler();
        scheduler = null;
    }

    public ScheduledExecutorService scheduler;
    private boolean destroyed;

    public final void stopScheduler() {
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdownNow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Any pending action tag is dropped on every visibility change, so when the fragment is
        // shown the refreshData call below tags its request with ON_HIDDEN_CHANGED.
        binding5.refreshLayout.setTag(null);
        if (!hidden) {
            refreshData(ON_HIDDEN_CHANGED,false);
        }
    }

    @Override
    public void initData() {
        binding5.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // isRefresh true makes the reply take its action name from the layout tag rather
                // than from REFRSH.
                pageNum = DEFAULT_INDEX;
                requestData(pageNum,REFRSH,true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: with pageNum 1 this asks for page 2, and initList may step it
                // back.
                requestData(++pageNum,LOAD_MORE,true);
            }
        });
        binding5.viewLoadError.rootLayout.setOnClickListener(this);
        binding5.viewLoadError.tvUpdateNow.setOnClickListener(this);
    }

    /**
     * Ends the loading overlay and both the refresh and load-more indicators, whichever one is
     * running.
     */
    public static void stopRefreshing(HistoryDemoFragment fragment) {
        fragment.removeLoadingView(fragment.binding5.layoutContainer);
        fragment.binding5.refreshLayout.finishRefresh();
        fragment.binding5.refreshLayout.finishLoadMore();
    }

    /**
     * isRefresh decides where each callback gets its action name: true reads the refresh layout's
     * tag, or an empty string if there is none, and false uses action_name as passed, as
     * refreshTask does.
     */
    public final void requestData(int pageNum,String action_name,boolean isRefresh) {
        ReqHistoryList reqHistoryList=new ReqHistoryList();
        reqHistoryList.setPageNum(pageNum);
        reqHistoryList.setPageSize(30);

        presenter.queryOrderDetail(reqHistoryList, 10, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                String realAction_name;
                if(isRefresh){
                    Object actionTag =binding5.refreshLayout.getTag();
                    if(actionTag instanceof String){
                        realAction_name=(String)actionTag;
                    }else{
                        realAction_name="";
                    }
                }else{
                    realAction_name=action_name;
                }
                // Any successful reply hides the error view, even when the data is not a list.
                binding5.viewLoadError.rootLayout.setVisibility(View.GONE);

                if (data instanceof List) {
                    List<TradesBean> list = (List<TradesBean>) data;
                    initList(realAction_name,list);
                } else {
                    String logMessage = TagBeanM.getInstance().endErrorToStringJson(realAction_name);
                    BuriedTool.getInstance().logEventWithAction("requestData_success", "deals", "response", "error",logMessage);
                }
                // The tag is cleared after every outcome so the next refreshData can store a new
                // action name.
                stopRefreshing(HistoryDemoFragment.this);
                binding5.refreshLayout.setTag(null);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                String realAction_name;
                if(isRefresh){
                    Object actionTag =binding5.refreshLayout.getTag();
                    if(actionTag instanceof String){
                        realAction_name=(String)actionTag;
                    }else{
                        realAction_name="";
                    }
                }else{
                    realAction_name=action_name;
                }
                String logMessage = TagBeanM.getInstance().endErrorToStringJson(realAction_name);
                BuriedTool.getInstance().logEventWithAction("requestData_failed", "deals", "response", "error",logMessage);
                // Failure hides the empty text and shows the retry view in its place.
                binding5.tvEmpty.setVisibility(View.GONE);
                binding5.viewLoadError.rootLayout.setVisibility(View.VISIBLE);
                binding5.refreshLayout.setTag(null);
                stopRefreshing(HistoryDemoFragment.this);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMsg) {
                String realAction_name;
                if(isRefresh){
                    Object actionTag =binding5.refreshLayout.getTag();
                    if(actionTag instanceof String){
                        realAction_name=(String)actionTag;
                    }else{
                        realAction_name="";
                    }
                }else{
                    realAction_name=action_name;
                }
                String logMessage = TagBeanM.getInstance().endErrorToStringJson(realAction_name);
                BuriedTool.getInstance().logEventWithAction("requestData_error", "deals", "response", "error:"+errorMsg,logMessage);
                binding5.tvEmpty.setVisibility(View.GONE);
                binding5.viewLoadError.rootLayout.setVisibility(View.VISIBLE);
                stopRefreshing(HistoryDemoFragment.this);
                binding5.refreshLayout.setTag(null);
            }
        });
    }


    /**
     * Merges a page into deals and drives the follow-up updates. A null list is logged and changes
     * nothing, not even the scheduler.
     */
    private void initList(String action_name,List<TradesBean> list) {
        if (list == null) {
            String logMessage = TagBeanM.getInstance().endErrorToStringJson(action_name);
            BuriedTool.getInstance().logEventWithAction("initList", "deals", "response", "error",logMessage);
            return;
        }
        // Page one replaces the list; later pages append to it.
        if(pageNum==DEFAULT_INDEX){
            deals.clear();
        }
        deals.addAll(list);
        // A new scheduler is created only when none is running, so at most one refreshTask is
        // ticking. With a fixed delay, each run starts 1 second after the previous one ends. An
        // exception thrown by one run is dropped so later runs still tick.
        if (!destroyed && (scheduler == null || scheduler.isShutdown())) {
            scheduler = null;
            scheduler = Executors.newSingleThreadScheduledExecutor();
            if (scheduler != null) {
                try {
                    scheduler.scheduleWithFixedDelay(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                refreshTask.run();
                            } catch (RuntimeException e) {
                            }
                        }
                    }, 0, 1, TimeUnit.SECONDS);
                } catch (Exception e) {}
            }
        }
        // Page one always recomputes the timers, the empty state and the adapter items, even when
        // the reply is empty.
        if(pageNum==DEFAULT_INDEX){
            refreshDealTimers();
            updateEmptyState(action_name);
            adapter.setItems(deals);
        }else{
            // An empty later page adds nothing, and stepping pageNum back lets the next load-more
            // ask for the same page. Example: pageNum 2 with an empty reply drops back to 1, so
            // the next load-more requests page 2 again.
            if(list.size()<=0){
                if(pageNum==DEFAULT_INDEX){
                    updateEmptyState(action_name);
                    return;
                }
                pageNum--;
                updateEmptyState(action_name);
            }else {
                // Step the page counter back so the next load-more asks for this page again
                if(deals.size() < 30){
                    // Example: page one gave 20 trades and page two gave 5, so deals holds 25 and
                    // pageNum goes from 2 back to 1. With 30 and then 10 trades, deals holds 40
                    // and pageNum stays at 2.
                    if(pageNum>DEFAULT_INDEX){
                        pageNum--;
                    }
                }
                refreshDealTimers();
                adapter.setItems(deals);
                updateEmptyState(action_name);
            }
        }
    }

    /**
     * Shows the empty text only when deals has no items, and logs either the list size or an empty
     * event under the action name.
     */
    public final void updateEmptyState(String action_name) {
        String logMessage = TagBeanM.getInstance().endNormalToStringJson(action_name);
        if (deals.size() > 0) {
            binding5.tvEmpty.setVisibility(View.GONE);
            String size_string="List size:"+deals.size();
            BuriedTool.getInstance().logEventWithAction("deals_list", "deals", "response",size_string,logMessage);
        } else {
            binding5.tvEmpty.setVisibility(View.VISIBLE);
            BuriedTool.getInstance().logEventWithAction("empty", "deals", "response","",logMessage);
        }
    }

    private static final String ON_HIDDEN_CHANGED = "onHiddenChanged";
    private static final String REFRSH="refresh";
    private static final String LOAD_MORE="loadMore";

    /**
     * Starts a pull-to-refresh and stores action_name in the layout tag for the refresh request's
     * callback to read. isRefresh true clears any earlier tag first so the new name wins;
     * otherwise an existing tag is kept and this call is only logged as refreshing.
     */
    public final void refreshData(String action_name,boolean isRefresh) {
        if (binding5 == null || binding5.refreshLayout == null) {
            return;
        }
        binding5.refreshLayout.autoRefresh();
        if(isRefresh){
            binding5.refreshLayout.setTag(null);
        }
        Object actionTag =binding5.refreshLayout.getTag();
        if(actionTag==null){
            binding5.refreshLayout.setTag(action_name);
        }else{
            String logMessage = TagBeanM.getInstance().endErrorToStringJson(action_name);
            BuriedTool.getInstance().logEventWithAction("refreshData", "deals", "response", "refreshing",logMessage);
        }
    }

    // Runs every second: counts down the pending deals and reloads the first page once one has run out
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Ticks that land while the activity is gone or finishing do nothing, and the
            // scheduler keeps running.
            if (getActivity() == null || getActivity().isFinishing() ||
                    getActivity().isDestroyed()) {
                return;
            }
            // With no trades there is nothing to count down, so the scheduler stops; the next
            // loaded page starts a new one through initList.
            if (deals == null || deals.size() == 0) {
                stopScheduler();
                return;
            }
            // When every trade reports complete, the scheduler stops and the list is redrawn once
            // on the UI thread.
            boolean allCompleted = true;
            for (TradesBean trade : deals) {
                if (!trade.isComplete()) {
                    allCompleted = false;
                    break;
                }
            }
            if (allCompleted) {
                stopScheduler();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                return;
            }

            for (int i = 0; i < deals.size(); i++) {
                if (deals.get(i) instanceof TradesBean) {
                    TradesBean trade = (TradesBean) deals.get(i);
                    // Only pending trades, those with result 0, are counted down.
                    if (trade.getResult() == 0) {
                        int remaining = trade.getInterval();
                        // An expired pending trade triggers a reload of page one. If the trade
                        // just above it is already settled, this tick ends instead, with no reload
                        // and no further countdowns.
                        if (remaining <= 0) {
                            if(i>0){
                                TradesBean tradesBean=(TradesBean) deals.get(i - 1);
                                if(tradesBean.getResult()!=0){
                                    return;
                                }
                            }
                            // isRefresh false makes the reply report this generated action name
                            // instead of the layout tag. Returning here skips the countdown for
                            // the remaining trades on this tick.
                            pageNum = DEFAULT_INDEX;
                            String action_name = TagBeanM.getInstance().createBean("history_complete_order_call");
                            String logMessage = TagBeanM.getInstance().tagBeanToString(action_name);
                            BuriedTool.getInstance().logEventWithAction("unCompeteLogic", "deals", "request", "",logMessage);
                            requestData(pageNum, action_name,false);
                            return;
                        } else {
                            if (remaining <= 0) {
                                ((TradesBean) deals.get(i)).setInterval(0);
                            } else {
                                ((TradesBean) deals.get(i)).setInterval(remaining-1);
                            }
                            // Each tick takes one second off the interval, and the row redraw is
                            // posted to the UI thread because this runs on the scheduler thread.
                            // Example: an interval of 3 becomes 2, 1 and then 0 on the next three
                            // ticks, and the tick after that reloads page one.
                            final int position = i;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (adapter != null) {
                                        adapter.notifyItemChanged(position);
                                    }
                                }
                            });
                        }

                    }
                }
            }
        }
    };

    /**
     * Turns each running trade's interval in seconds into an absolute end time, stores the
     * milliseconds left on each pending trade, sets symbol icons and sends the badge count.
     * Example: an interval of 45 gives an endTime of now + 45000 and about 45000 ms left. Only
     * pending trades in the first 15 positions count toward the badge.
     */
    public final void refreshDealTimers() {
        if (deals == null || deals.size() <= 0) {
            updateTabBadge(0);
            return;
        }
        long currentTime = System.currentTimeMillis();
        for (TradesBean tradesBean : deals) {
            if (tradesBean.isRunning()){
                tradesBean.setEndTime(currentTime + (long)tradesBean.getInterval() * 1000);
            }
        }
        int count = 0;
        for (int i = 0; i < deals.size(); i++) {
            if( deals.get(i).getResult()==0) {
                TradesBean trade = deals.get(i);
                long diff = trade.getEndTime() - System.currentTimeMillis();
                trade.setTimeToal(diff);
                if(i<15){
                    count++;
                }
            }
            // An icon id of -1 means the symbol has no icon, and the trade's image id is left
            // unchanged.
            int id = ProductSymbolIconUtils.getInstance().getIconRes(deals.get(i).getSymbol());
            if (id != -1) {
                deals.get(i).setImgId(id);
            }
        }
        updateTabBadge(count);
    }

    /**
     * The badge is sent only while both this fragment and its parent tab are visible, so a hidden
     * history list does not change the count.
     */
    public final void updateTabBadge(int count) {
        boolean isHidden = HistoryDemoFragment.this.isHidden();
        boolean isHiddenParent =getParentFragment().isHidden();
        if (!isHidden&&!isHiddenParent) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateUnreadCount(count,10,"","");
            }
        }
    }
}
