/*
 * Abstract base for the trading tab fragment: it holds the selected product, account type, chart
 * period, order limits and balance state, and runs the network, socket and order flows, while
 * subclasses draw everything through the abstract hooks. Live quotes reach showQuotation and are
 * buffered in timeLines. One of four self-reposting chart tasks on uiHandler drains that buffer
 * every 300 ms, filters it for the chart period and hands the points to onNewTimeLine. History
 * replies come through showQuotationHistory: a "-1" mark goes to handleChartData, which rebuilds
 * chartModels and starts the drain loop, and any other mark adds older points through
 * drawHistoryLines. On the order side, adjustAmount and updateAmountTip keep the amount inside the
 * product and balance limits, then submitOrder checks KYC, limits and balance before placeOrder
 * sends the request; token expiry, simulated login, balance refresh and pushed deposit,
 * withdrawal, product and settlement events are handled here as well.
 */
package com.obberex.app.bric.ui.tab.trade;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.obberex.app.baselib.activity.ActivityUtil;
import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.other.QTUtils;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.DownTimerUtils;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.LogUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_order.CurrentProductBean;
import com.obberex.app.beanlib.net.os_order.CurrentTimeLineBean;
import com.obberex.app.beanlib.net.os_order.TimeLineBean;
import com.obberex.app.beanlib.net.os_product.ProductArrayBean;
import com.obberex.app.beanlib.net.os_product.ProductBean;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.LeverDataBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.start.WelActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositBrazilActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositINActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositMexicoActivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithDrawProcessActivity;
import com.obberex.app.bric.base.AppBaseFragment;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.iterface.DepositEvent;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.iterface.EventOtherManager;
import com.obberex.app.bric.iterface.KeyboardResetViewCallback;
import com.obberex.app.bric.req.ReqDepositAmount;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.req.ReqOrderCreate;
import com.obberex.app.bric.req.ReqOrderResultLines;
import com.obberex.app.bric.req.ReqProduct;
import com.obberex.app.bric.req.ReqUnCompleteOrder;
import com.obberex.app.bric.tools.AppDestroyTool;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.tools.firebase.GPTool;
import com.obberex.app.bric.ui.view.chart.KLineModel;
import com.obberex.app.bric.ui.view.chart.OSDetailChart;
import com.obberex.app.bric.ui.view.dialog.DialogAccountBric;
import com.obberex.app.bric.ui.view.dialog.DialogAlert;
import com.obberex.app.bric.ui.view.dialog.DialogCommon;
import com.obberex.app.bric.ui.view.dialog.DialogConfirm;
import com.obberex.app.bric.ui.view.dialog.DialogKeyboard;
import com.obberex.app.bric.ui.view.dialog.DialogKycComplete;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;
import com.obberex.app.bric.ui.view.dialog.IDialogRefillCallback;
import com.obberex.app.bric.ui.view.dialog.PopupOrderResultWindow;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.NavigationBarUtil;
import com.obberex.app.bric.util.ProductSymbolIconUtils;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.obberex.app.plib.net.home.HomePresent;
import com.obberex.app.plib.net.socket.SocketContract;
import com.obberex.app.plib.net.socket.SocketPresent;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.os_presenter.OrderPView;
import com.gn.app.netlib.os_presenter.ProductPView;
import com.gn.app.netlib.os_presenter.UserPView;
import com.gn.app.netlib.os_socket.OSSocketClient;
import com.gn.app.netlib.os_socket.OSSocketManage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.samlss.broccoli.Broccoli;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common trade logic: product, chart lines, socket, balance and order handling.
 */

public abstract class TradeBaseFragment extends AppBaseFragment implements SocketContract.View {
    public static final int ZERO = 0;
    public DialogCommon commonDialog;
    public DialogKeyboard keyboardDialog;
    public DialogAccountBric accountDialog;
    /**
     * Filled by fetchLeverData, and only for a logged-in user; it stays null otherwise and keeps
     * the old value when a request fails.
     */
    public LeverDataBean leverData;
    /**
     * Last RestrictionsBean loaded by fetchRestrictions, which also stores it in TempHolder.
     * showDepositDialog reads its minimum amount and shows 100.00 while it is still null.
     */
    public RestrictionsBean restrictions;
    /**
     * Runs the four chart tasks, productCheckTask and chartReloadTask. runChartPeriodic,
     * scheduleChartTask, handleChartData and showQuotationHistory post to it without a null check,
     * so it must be assigned before any chart data or socket reply is handled. onDestroy removes
     * every callback queued on it.
     */
    public Handler uiHandler;
    /**
     * Product now on screen. Socket and HTTP replies are compared with its symbol or productId and
     * dropped when they differ. applyProductDetail, placeOrder and updateAmountTip dereference it
     * without a null check, so they rely on it being set.
     */
    public ProductBean product;
    /**
     * handleTokenInvalid posts the reset of tokenInvalidShown on this handler, so it must be
     * assigned before a token error can arrive.
     */
    public Handler delayHandler;
    /**
     * Open orders from the last non-empty requestUnCompleteOrders reply. Each reply clears it and
     * refills it, then reverses it in place before the trades are marked on the chart.
     */
    public ArrayList<TradesBean> unCompleteOrders;
    /**
     * handleChartData divides every raw history price by this value at the product accuracy. It
     * must be set before the first full history reply, because BigDecimal.divide throws on a null
     * divisor.
     */
    public BigDecimal divisor;
    /**
     * Set to true when fetchWithdrawCheck succeeds and to false when it fails. While it is false,
     * showLoginSuccess asks for the check again after a login.
     */
    public boolean userFetched;
    public DialogKycComplete kycDialog;
    public boolean subscribed;
    /**
     * 1 sends buySell 1 and gives the confirm dialog the call icon and green button. Any other
     * value sends -1 with the put icon and red button.
     */
    public int direction;
    public int extraCount;
    public int popupType;
    /**
     * True while simulateLogin has a request in flight. handleTokenInvalid does not start a second
     * simulated login while it is set.
     */
    public boolean simulationLoginPending;
    /**
     * Debounce flag for handleTokenInvalid. It is set when an expiry is handled and cleared 5
     * seconds later through delayHandler.
     */
    public boolean tokenInvalidShown;
    /**
     * Built once by startIdleTimer and reused. When it finishes it closes a connected socket.
     */
    public CountDownTimer idleTimer;
    /**
     * Only one count-up animation runs at a time, because animateNumber cancels the previous
     * animator before it creates a new one.
     */
    public ValueAnimator numberAnimator;
    /**
     * Created by the first placeOrder and reused after that. If the order reply has not ended the
     * loading within 15 seconds, it calls finishOrderLoading.
     */
    public DownTimerUtils orderTimer;
    public Map<String, Object> cacheMap;
    public HomePresent homePresent;
    public Broccoli placeholder;
    public AlphaAnimation fadeAnimation;
    public DialogConfirm confirmDialog;
    public DialogCommon refillDialog;
    public DialogAlert alertDialog2;
    /**
     * Set by the main activity while the network is lost.
     */
    public boolean netLost;
    /**
     * Posts numberAnimRun. onDestroy removes its pending runs of that runnable.
     */
    public Handler refreshHandler = new Handler();
    /**
     * Shared runnable: set its displayText before posting it. An empty text is shown as 0.00.
     */
    public NumberAnimRun numberAnimRun = new NumberAnimRun();
    /**
     * Per-user setting read by checkDownTipsSetting; -1 is the default when nothing is stored. The
     * value 1 turns off the withdrawal refetch in checkDownTipsSetting, showWithdrawalResult and
     * showLoginSuccess, and the pending-amount check in submitOrder.
     */
    public int neverShowDownTips = -1;
    /**
     * Ceiling for the demo refill in submitOrder: no refill is requested once the simulation
     * balance is at or above this value. initCountryRates resets it to 10000 and multiplies it by
     * the country demo rate.
     */
    public double demoAmount = 10000.0;
    public boolean pageActive = true;
    public boolean pageFirstShow = true;
    /**
     * The differential, max and min below are fallback order limits kept as decimal strings. They
     * are used whenever the product leaves the matching field empty. defaultMax also replaces the
     * product max for account 10 in adjustAmount, updateAmountTip and updateBalanceLimits. After
     * initCountryRates scales them they read like "100.0", which BigDecimal still parses.
     */
    public String defaultDifferential = "20";
    public String defaultMax = "3000";
    public String defaultMin = "20";
    /**
     * Amount shown and saved when parsing fails in adjustAmount or updateAmountTip.
     * updateBalanceLimits also uses it when the input is empty or is not a number.
     */
    public String defaultAmount = "20";
    /**
     * The code tests for 10 and for 11. 10 selects the simulation balance, the demo limits and the
     * "simulation" order source; 11 selects the real balance and the KYC gate. Some branches check
     * for 10 and others for 11, so another value falls on the demo side in some methods and on the
     * real side in others.
     */
    public int accountType = 10;
    /**
     * Chart period code, one of 1, 5, 10 or 20. getPeriodMinutes turns it into the line type 3,
     * 15, 30 or 60 that chart requests carry. scheduleChartTask picks the matching task, and
     * runChartPeriodic filters live points only when the code is not 1.
     */
    public int chartPeriod = 1;
    /**
     * History models built by handleChartData, oldest first after its final reverse. While the
     * list is empty, scheduleChartTask does nothing and runChartPeriodic does not drain the
     * buffer.
     */
    public ArrayList<KLineModel> chartModels = new ArrayList<>();
    public ArrayList<ProductBean> productList = new ArrayList<>();
    /**
     * Buffer of live quote points. showQuotation appends to it on the socket side and
     * runChartPeriodic drains it on uiHandler, so it is a synchronized list.
     */
    public List<TimeLineBean> timeLines = Collections.synchronizedList(new ArrayList<>());
    /**
     * realAmount and demoAmountText hold the last saved amount for each account; saveAmount writes
     * the one that matches accountType.
     */
    public String realAmount = "";
    public String demoAmountText = "20";
    /**
     * Latest price and time. It is set from the newest history point in handleChartData, with the
     * raw undivided price, and from the newest live point in runChartPeriodic.
     */
    public CurrentProductBean currentProduct = null;
    /**
     * When true, applyProductDetail asks for a product refresh even on period 1.
     */
    public boolean orderDownPending = false;
    public long lastQuoteTime = 0L;
    public boolean pendingUpdate = false;
    /**
     * Scratch list reused on each runChartPeriodic tick and cleared at its start. Do not keep
     * references to it across ticks.
     */
    public final ArrayList<TimeLineBean> pendingLines = new ArrayList<>();
    /**
     * Trades marked on the chart. addOpenOrder keeps at most one entry per positionId.
     */
    public ArrayList<TradesBean> openTrades = new ArrayList<>();
    /**
     * submitOrder resets this and sets it when the real amount plus the pending amount is above
     * the balance. The order then goes to showDepositConfirm instead of placeOrder, in both the
     * one-click and the confirm-dialog paths.
     */
    public boolean needRefill = false;
    /**
     * Asks for chart data for the current symbol at the current line type. Unlike chartReloadTask,
     * it leaves timeLines as they are. showProductChoose posts it after cancelling the chart
     * tasks.
     */
    public Runnable productRefreshTask = () -> {
        int periodMinutes = getPeriodMinutes();
        if (product != null && homePresent != null) {
            String productId = product.getProductId();
            homePresent.requestChartData(TradeBaseFragment.this, product.getSymbol(), periodMinutes, productId);
        }
    };
    /**
     * There is one task object per period so that cancelChartTasks can remove whichever one is
     * queued. Each run passes its own object to runChartPeriodic, which reposts it after 300 ms,
     * so the loop lasts until it is removed.
     */
    public Runnable chartTaskM1 = () -> runChartPeriodic(TradeBaseFragment.this.chartTaskM1);
    public Runnable chartTaskM5 = () -> runChartPeriodic(TradeBaseFragment.this.chartTaskM5);
    public Runnable chartTaskM10 = () -> runChartPeriodic(TradeBaseFragment.this.chartTaskM10);
    public Runnable chartTaskM20 = () -> runChartPeriodic(TradeBaseFragment.this.chartTaskM20);
    /**
     * Reloads the product detail every 30 seconds. It reposts itself even while product is null,
     * so it keeps running until uiHandler callbacks are removed. registerSocket and
     * showDepositResult remove it before posting it, which keeps a single copy queued.
     */
    public Runnable productCheckTask = new Runnable() {
        @Override
        public void run() {
            if (product != null) {
                fetchDefaultProduct("productCheckRunnable", "");
            }
            uiHandler.postDelayed(this, 30000);
        }
    };
    /**
     * Clears buffered lines and asks for history with the line type of the current chartPeriod.
     * Responses are filtered against getPeriodMinutes in showQuotationHistory.
     */
    public Runnable chartReloadTask = new Runnable() {
        @Override
        public void run() {
            // Clearing first drops live points buffered under the old period or symbol, so they
            // are not drained onto the chart that is about to be reloaded.
            if (timeLines != null) {
                timeLines.clear();
            }

            if (product == null) {
                return;
            }

            if (homePresent != null) {
                String symbol = product.getSymbol();
                String productId = product.getProductId();
                homePresent.requestChartData(TradeBaseFragment.this,
                        symbol, getPeriodMinutes(), productId);
            }

        }
    };

    /**
     * Shows the demo refill dialog with the given balance and the default demo amount. The dialog
     * is created on first use and reused afterwards. When the fragment is not visible it is still
     * created but not shown, and the method returns without setting any content.
     */
    public final void showRefillDialog(String refillAmount, IDialogRefillCallback callback) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        if (refillDialog == null) {
            refillDialog = new DialogCommon(getActivity());
        }
        if (!isFragmentVisible()) {
            return;
        }
        // showDialog runs before updateContent, so the text and click listener are put into a
        // dialog that is already on screen.
        refillDialog.showDialog();

        String title = getAppResources().getString(R.string.tv_refill);
        String content1 = getAppResources().getString(R.string.tv_demo_account);
        String content2 = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(refillAmount);
        String content3 = getAppResources().getString(R.string.tv_deposit_demo_alert_des) +
                " " + CurrencyManage.getInstance().getDefaultDemoAmount();
        String cancelTxt = getAppResources().getString(R.string.tv_refill);

        refillDialog.updateContent(title, content1, content2,
                content3,
                cancelTxt, null, DialogCommon.DialogType.REFILL, new ViewOnClickBaseListener() {
                    @Override
                    public void onViewClick(View view) {
                        // The click is routed by the close button's current label. The label
                        // starts as tv_refill, so the first click asks the callback for a refill.
                        // An empty label, or any other label, finishes the callback and closes the
                        // dialog. Nothing happens without a callback.
                        String cancelMsg = refillDialog.closeText.getText().toString();
                        if (callback != null) {
                            if (TextUtils.isEmpty(cancelMsg)) {
                                callback.onFinish();
                                refillDialog.cancel();
                                return;
                            }

                            // The label is compared with the localized string, so it must still
                            // match tv_refill in the current language for onRefill to run.
                            // onRefill leaves the dialog open so that setRefillLoading can show
                            // progress in it.
                            if (cancelMsg.equals(getAppResources().getString(R.string.tv_refill))) {
                                callback.onRefill();
                            } else {
                                callback.onFinish();
                                refillDialog.cancel();
                            }

                        }
                    }
                }, null);
    }

    /**
     * Toggles the loading overlay and its Lottie animation. It does nothing unless the refill
     * dialog exists and is showing, so calls that come after the dialog closed are ignored.
     */
    public final void setRefillLoading(boolean isLoading) {
        if (refillDialog != null && refillDialog.isShowing()) {
            if (isLoading) {
                refillDialog.loadingLayout.setVisibility(View.VISIBLE);
                refillDialog.lottieLoading.playAnimation();
            } else {
                refillDialog.loadingLayout.setVisibility(View.GONE);
                refillDialog.lottieLoading.cancelAnimation();
            }
        }
    }

    /**
     * Shows a result item for the trade in the shared PopupOrderResultWindow right away. It then
     * asks for the quotation lines of the position and, when they arrive, draws the chart into the
     * matching item. Success is tracked as a real or demo event depending on accountType; failures
     * and errors are tracked under tagName with the position id.
     */
    public final void showOrderResult(String tagName, String actName, final TradesBean trade) {

        // The popup is a process-wide singleton. It is created lazily here, and again in the
        // callback in case it was cleared while the request was running.
        if (PopupOrderResultWindow.instance == null) {
            PopupOrderResultWindow.instance = new PopupOrderResultWindow();
        }
        PopupOrderResultWindow.instance.showResultItem(getActivity(), rootView, trade, accountType, actName, tagName);

        ReqOrderResultLines req = new ReqOrderResultLines();
        req.setPositionId(String.valueOf(trade.getPositionId()));
        new HomePresent<>().queryOrder(req, accountType, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                CurrentTimeLineBean currentTimeLineBean = (CurrentTimeLineBean) data;
                if (!currentTimeLineBean.isResult()) {
                    return;
                }
                if (PopupOrderResultWindow.instance == null) {
                    PopupOrderResultWindow.instance = new PopupOrderResultWindow();
                }
                PopupOrderResultWindow resultWindow = PopupOrderResultWindow.instance;
                long type = accountType;
                PopupWindow popupWindow = resultWindow.popupWindow;
                // Nothing is drawn when the popup was closed or has no items by the time the reply
                // arrives.
                if (popupWindow == null || resultWindow.itemViews == null || !popupWindow.isShowing()
                        || resultWindow.itemViews.size() <= 0) {
                    return;
                }
                // The quotation list is reversed in place before the popup helpers compute offsets
                // and series from it.
                Collections.reverse(currentTimeLineBean.getQuotationList());
                // refresh the chart of the result item that belongs to this position
                for (View view : (ArrayList<View>) resultWindow.itemViews) {
                    Object tag = view.getTag();
                    if (!(tag instanceof TradesBean)) {
                        continue;
                    }
                    TradesBean item = (TradesBean) tag;
                    if (item.getPositionId() != currentTimeLineBean.getPositionId()) {
                        continue;
                    }
                    OSDetailChart chart = view.findViewById(R.id.view_detail_chart);
                    // A chart that already has data is left as it is. The loop stops at the first
                    // item with a matching position id.
                    if (!chart.dataReady) {
                        int openIndex = resultWindow.computeStartOffset(currentTimeLineBean, item);
                        chart.setData(resultWindow.buildTimeAxis(currentTimeLineBean, openIndex,
                                resultWindow.computeLeadingGap(currentTimeLineBean, item)),
                                resultWindow.buildPriceSeries(currentTimeLineBean, openIndex), openIndex);
                        resultWindow.layoutTradeLine(view, chart, item);
                    }
                    break;
                }
                // type holds accountType as it is when the reply arrives, not when the request was
                // sent, so switching accounts in between changes which event is tracked.
                if (type == 11L) {
                    BuriedTool.getInstance().trackWithTag("down_order_result_real", "main", "loadComplete",
                            "request result data success , trade no:" + currentTimeLineBean.getPositionId(),
                            TagBeanM.getInstance().endNormalToStringJson(actName));
                    return;
                }
                BuriedTool.getInstance().trackWithTag("down_order_result_demo", "main", "loadComplete",
                        "request result data success, trade no:" + currentTimeLineBean.getPositionId(),
                        TagBeanM.getInstance().endNormalToStringJson(actName));
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                String msg = "";
                if (data instanceof String) {
                    msg = (String) data;
                }
                BuriedTool.getInstance().trackWithTag(tagName, "main", "loadComplete",
                        "chat result data request fail, trade no:" + trade.getPositionId() + "," + msg,
                        TagBeanM.getInstance().endErrorToStringJson(actName));
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {
                BuriedTool.getInstance().trackWithTag(tagName, "main", "loadComplete",
                        "chat result data request fail, trade no:" + trade.getPositionId() + "," + exceptionMsg,
                        TagBeanM.getInstance().endErrorToStringJson(actName));
            }
        });
    }


    public final void loadAvailableProduct(ProductBean item, DataResultCallback callback) {
        if (item == null) {
            return;
        }
        if (item.isClosed() || item.isLimitPeriod()) {
            String productID = item.getProductId();
            if (productList != null && productList.size() > 0) {
                boolean addFlag = false;
                for (ProductBean productBean : productList) {
                    if (productBean == null) {
                        continue;
                    }
                    String prodId = productBean.getProductId();
                    if (!productBean.isClosed()
                            && !productBean.isLimitPeriod()) {
                        if (!TextUtils.isEmpty(prodId) && !prodId.equals(productID)) {
                            addFlag = true;
                            // callback is used here without a null check, so callers must pass one
                            // whenever productList is not empty.
                            callback.onDataResultSuccess(productBean);
                            break;
                        }
                    }
                }

                if (!addFlag) {
                    callback.onDataResultFailure("");
                }
            } else {
                if (homePresent == null) {
                    homePresent = new HomePresent<>();
                }
                // The request is a plain BaseReqBean and carries no productId. Replies that come
                // after the view is gone are dropped.
                new ProductPView().getProductDetail(new BaseReqBean(), new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (data instanceof ProductBean) {
                            if (callback != null) {
                                callback.onDataResultSuccess((ProductBean) data);
                            }
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (callback != null) {
                            callback.onDataResultFailure("");
                        }

                    }

                    @Override
                    public <T> void onDataResultThrowable(T data,
                                                          ErrorType errorType, String exceptionMsg) {
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (callback != null) {
                            callback.onDataResultFailure("");
                        }
                    }
                });
            }
        }

    }

    /**
     * Passes the open order count and tags to MainActivity. Other host activities ignore the call.
     */
    public final void notifyMainUnfinished(int productCount, int accountType, String rouText, String actionName) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateUnreadCount(productCount, accountType, rouText, actionName);
        }
    }

    /**
     * Steps the input amount up or down by the product differential and clamps it. Example with
     * max 3000, min 20 and differential 20: 40 plus gives 60, and 30 minus gives 10, which is
     * raised to min 20. An increase is then capped by the balance: with balance "50.00", a plus
     * from 40 gives 60, which is at least 50, so the limit tip shows and the amount becomes 50.
     * The value shown and saved is the larger of that result and min.
     */
    public final synchronized void adjustAmount(boolean isAdd) {
        if (product == null) {
            return;
        }
        String cur = CurrencyManage.getInstance().getCurrency();
        String text = StringUtil.getParseNumberValue(getInputAmountText());
        // When the parsed input is empty nothing happens, and updateBalanceLimits is not run
        // either.
        if (!TextUtils.isEmpty(text)) {
            String max = product.getMax();
            String min = product.getMin();
            // Account 10 ignores the product max and uses defaultMax.
            if (accountType == 10) {
                max = defaultMax;
            }
            String diff = product.getDifferential();
            if (TextUtils.isEmpty(diff)) {
                diff = defaultDifferential;
            }
            if (TextUtils.isEmpty(max)) {
                max = defaultMax;
            }
            if (TextUtils.isEmpty(min)) {
                min = defaultMin;
            }

            BigDecimal resultAmount = null,
                    maxAmount = null,
                    minAmount = null,
                    diffAmount = null,
                    amount = null;

            if (accountType == 10) {
                max = defaultMax;
            }

            // Every value is scaled to 2 places with HALF_DOWN: 20.005 becomes 20.00 and 20.006
            // becomes 20.01. Any parse error goes to the catch below, which shows and saves
            // defaultAmount.
            try {
                maxAmount = new BigDecimal(max).setScale(2,
                        BigDecimal.ROUND_HALF_DOWN);
                minAmount = new BigDecimal(min).setScale(2,
                        BigDecimal.ROUND_HALF_DOWN);
                diffAmount = new BigDecimal(diff).setScale(2,
                        BigDecimal.ROUND_HALF_DOWN);
                amount = new BigDecimal(text).setScale(2,
                        BigDecimal.ROUND_HALF_DOWN);

                if (isAdd) {
                    resultAmount = amount.add(diffAmount);
                    // Because the test is >=, reaching max exactly also snaps to max.
                    if (resultAmount.compareTo(maxAmount) >= 0) {
                        resultAmount = maxAmount;
                    }
                } else {
                    resultAmount = amount.subtract(diffAmount);
                    if (resultAmount.compareTo(minAmount) == -1) {
                        resultAmount = minAmount;
                    }
                }

                // TempHolder's balance must already be loaded. It is dereferenced without a check,
                // and a null value ends in the catch with defaultAmount.
                BalanceBean item = TempHolder.getInstance().balance;
                if (accountType == 11) {

                    String actualAmount = item.getBalance();

                    // The real cap is getBalance, and it applies only when getActualBalance is
                    // present. ".00" is removed before parsing, so "50.00" is compared as 50.
                    if (item.getActualBalance() != null) {
                        BigDecimal criticalAmount = new BigDecimal(actualAmount.replace(".00", ""));

                        if (isAdd) {
                            if (resultAmount.compareTo(criticalAmount) >= 0) {
                                showAmountLimitTip();
                                resultAmount = criticalAmount;
                            }
                        }

                        // minAmount becomes the larger of the result and min. It is the value
                        // shown and saved below, so the saved amount does not drop under min on
                        // this path.
                        if (resultAmount.compareTo(minAmount) > 0) {
                            minAmount = resultAmount;
                        }
                    } else {
                        // Without an actual balance the result is used as it is, with no min
                        // comparison.
                        minAmount = resultAmount;
                    }
                } else {
                    // Any account other than 11 is capped by the simulation balance, again with
                    // ".00" removed before parsing.
                    String demoAmount = item.getSimulation();
                    BigDecimal criticalAmount = new BigDecimal(demoAmount.replace(".00", ""));
                    if (isAdd) {
                        if (resultAmount.compareTo(criticalAmount) >= 0) {
                            showAmountLimitTip();
                            resultAmount = criticalAmount;
                        }
                    }
                    if (resultAmount.compareTo(minAmount) > 0) {
                        minAmount = resultAmount;
                    }
                }

                if (minAmount != null) {
                    String amountResult = minAmount.toString();
                    showAmountText(cur + StringUtil.decimalFormat3(amountResult), "");
                    saveAmount(amountResult);
                }
            } catch (Exception e) {
                showAmountText(cur + StringUtil.decimalFormat3(defaultAmount), "");
                saveAmount(defaultAmount);
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // Runs after each adjustment so the limit and min tips match the new amount.
            updateBalanceLimits();
        }
    }


    /**
     * One tick of the live chart loop. It moves the buffered points from timeLines into
     * pendingLines and sorts them oldest first. The newest point feeds the confirm dialog and
     * currentProduct. For periods other than 1 only points that close a candle are kept. The rest
     * go to onNewTimeLine on the UI thread. task is reposted after 300 ms on every path, so the
     * loop stops only through cancelChartTasks or onDestroy.
     */
    public final void runChartPeriodic(Runnable task) {
        List<TimeLineBean> timeLines = this.timeLines;
        ArrayList<KLineModel> chartModels = this.chartModels;
        if (chartModels != null && chartModels.size() != 0) {
            pendingLines.clear();

            if (timeLines.size() > 0) {
                // addAll followed by removeAll takes the drained points out of the shared list. A
                // point that showQuotation appends between the two calls stays for the next tick
                // unless it equals one already drained.
                pendingLines.addAll(timeLines);
                timeLines.removeAll(pendingLines);

                if (pendingLines.size() > 1) {
                    // Sorted by priceTime ascending, so the last element is the newest point.
                    Collections.sort(pendingLines, (lhs, rhs) -> (int) (lhs.getPriceTime() - rhs.getPriceTime()));
                }

                TimeLineBean line = pendingLines.get(pendingLines.size() - 1);
                if (line != null) {
                    ProductBean prod = product;

                    // While the confirm dialog is open, its price follows the newest live point.
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.updatePrice(prod, line);
                    }
                    if (currentProduct == null) {
                        currentProduct = new CurrentProductBean();
                    }
                    currentProduct.setCurrentPrice(line.getCurrentPrice());
                    currentProduct.setCurrentUnixTime(line.getPriceTime());
                }

                // On period 1 every drained point goes to the chart. On other periods the newest
                // quote time is still reported through onQuoteTime, even when no point survives
                // the filter.
                if (chartPeriod != 1) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().runOnUiThread(() -> {
                            if (line != null) {
                                onQuoteTime(line.getPriceTime(), formatTime(line.getPriceTime()));
                            }
                        });
                    }

                    // keep only the points that close a candle of the current period
                    ArrayList<TimeLineBean> selected = new ArrayList<>();
                    for (int i = 0; i < pendingLines.size(); i++) {
                        TimeLineBean tl = pendingLines.get(i);
                        // The thresholds 15, 30 and 60 are the line types that getPeriodMinutes
                        // returns for periods 5, 10 and 20.
                        if (chartPeriod == 5) {
                            if (tl.getIt() >= 15) selected.add(tl);
                        } else if (chartPeriod == 10) {
                            if (tl.getIt() >= 30) selected.add(tl);
                        } else if (chartPeriod == 20) {
                            if (tl.getIt() >= 60) selected.add(tl);
                        }
                    }
                    pendingLines.clear();
                    pendingLines.addAll(selected);

                    // Nothing closed a candle in this tick, so the task is rescheduled and the
                    // draw is skipped.
                    if (pendingLines.size() <= 0) {
                        uiHandler.postDelayed(task, 300);
                        return;
                    }
                }
            }

            if (product != null && getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(() -> {
                    // The loop runs over a copy because the next tick clears pendingLines and
                    // refills it.
                    for (TimeLineBean item : new ArrayList<>(pendingLines)) {
                        onNewTimeLine(item);
                    }
                });
            }
        }

        uiHandler.postDelayed(task, 300);

    }

    /**
     * Handles a withdrawal push on the UI thread. It parses the nested data JSON and refreshes the
     * balance for orderStatus "00" or "02". It reruns the withdrawal check unless
     * neverShowDownTips is 1. When WithDrawProcessActivity is the last activity in ActivityUtil's
     * list, it dispatches other-event 2. Malformed JSON is printed and recorded.
     */
    @Override
    public final void showWithdrawalResult(String data) {
        if (isViewDestroyed()) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String wdJson = jsonObject.optString("data");
                    if (!TextUtils.isEmpty(wdJson)) {
                        JSONObject wd = new JSONObject(wdJson);
                        String orderStatus = wd.optString("orderStatus");
                        if ("00".equals(orderStatus) || "02".equals(orderStatus)) {
                            sendTrackEvent("withdrawResultPush", "");
                        }
                        if (neverShowDownTips != 1) {
                            fetchWithdrawCheck();
                        }
                        List<Activity> actionList = ActivityUtil.activitys;
                        if (actionList != null && actionList.size() > 0) {
                            Activity act = actionList.get(actionList.size() - 1);
                            if (act instanceof WithDrawProcessActivity) {
                                EventOtherManager.dispatchEventOther(2);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }

        });
    }

    /**
     * Queues the chart task of the current period after delayMs. It does nothing while chartModels
     * is empty or for a period code other than 1, 5, 10 or 20. Handler accepts the same runnable
     * twice, so callers run cancelChartTasks first; otherwise two copies of the loop would repost
     * themselves.
     */
    public final void scheduleChartTask(long delayMs) {
        ArrayList<KLineModel> chartModels = this.chartModels;
        if (chartModels == null || chartModels.size() <= 0) {
            return;
        }
        switch (chartPeriod) {
            case 1:
                uiHandler.postDelayed(chartTaskM1, delayMs);
                break;
            case 5:
                uiHandler.postDelayed(chartTaskM5, delayMs);
                break;
            case 10:
                uiHandler.postDelayed(chartTaskM10, delayMs);
                break;
            case 20:
                uiHandler.postDelayed(chartTaskM20, delayMs);
                break;
        }
    }


    /**
     * Removes all four period tasks, because the queued one may belong to the period that was
     * active before a switch.
     */
    public final void cancelChartTasks() {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(chartTaskM1);
            uiHandler.removeCallbacks(chartTaskM5);
            uiHandler.removeCallbacks(chartTaskM10);
            uiHandler.removeCallbacks(chartTaskM20);
        }
    }


    /**
     * Ends the order wait: it stops the 15-second timer and hides all three loading views. It then
     * tracks either the chart-line success or a generic loading close under tagName.
     */
    public final void finishOrderLoading(String tagName, String actName) {

        if (orderTimer != null) {
            orderTimer.cancel();
        }
        hideLoadingView2();
        hideOrderLoading();
        hideLoadingView();

        if ("down_order_line_show".equals(tagName)) {
            trackLoadSuccess("down_order_line_show", "down_line_show", "down order line is show success", true);
        } else {
            BuriedTool.getInstance().trackWithTag("close_order_loading", "main", "loadComplete",
                    actName, TagBeanM.getInstance().endNormalToStringJson(tagName));
        }
    }

    /**
     * Treats amount as a floor for the current input. With empty input, amount is shown and saved,
     * and the limits are refreshed. Otherwise, with amount 50, min 20 and max 3000: input 30 gives
     * 50, input 80 stays 80, and input 3500 gives 3000. An input exactly equal to max matches no
     * branch, so nothing is shown or saved. Unlike adjustAmount, this does not check the balance.
     */
    public final void updateAmountTip(String amount, String amountTxt) {
        String cur = CurrencyManage.getInstance().getCurrency();
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        String text = getInputAmountText();
        if (text == null || TextUtils.isEmpty(text)) {
            if (!TextUtils.isEmpty(amount)) {
                showAmountText(cur + StringUtil.decimalFormat3(amount), amountTxt);
                updateBalanceLimits();
                saveAmount(amount);
            }
            return;
        }

        text = StringUtil.getParseNumberValue(text);
        // product must be set here; unlike adjustAmount, there is no null check.
        String max = product.getMax();
        String min = product.getMin();
        if (TextUtils.isEmpty(max)) {
            max = defaultMax;
        }
        if (TextUtils.isEmpty(min)) {
            min = defaultMin;
        }

        BigDecimal currentAmount = null,
                maxAmount = null,
                minAmount = null,
                diffAmount = null,
                amountResult = null;

        if (accountType == 10) {
            max = defaultMax;
        }

        try {
            maxAmount = new BigDecimal(max).setScale(2,
                    BigDecimal.ROUND_HALF_DOWN);
            minAmount = new BigDecimal(min).setScale(2,
                    BigDecimal.ROUND_HALF_DOWN);
            diffAmount = new BigDecimal(amount).setScale(2,
                    BigDecimal.ROUND_HALF_DOWN);
            currentAmount = new BigDecimal(text).setScale(2,
                    BigDecimal.ROUND_HALF_DOWN);

            if (currentAmount.compareTo(diffAmount) >= 0
                    && currentAmount
                    .compareTo(maxAmount) == -1) {
                amountResult = currentAmount;
            } else if (currentAmount.compareTo(diffAmount) == -1) {
                amountResult = diffAmount;
            } else if (currentAmount.compareTo(minAmount) == -1) {
                amountResult = minAmount;
            } else if (currentAmount.compareTo(maxAmount) == 1) {
                amountResult = maxAmount;
            }
            if (amountResult != null) {
                String amountStr = amountResult.toString();
                showAmountText(cur + StringUtil.decimalFormat3(amountStr), amountTxt);
                saveAmount(amountStr);
            }
        } catch (Exception e) {
            showAmountText(cur + StringUtil.decimalFormat3(defaultAmount), amountTxt);
            saveAmount(defaultAmount);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public final void cancelIdleTimer() {
        if (idleTimer != null) {
            idleTimer.cancel();
        }
    }

    /**
     * Chooses the balance to show. Account 10 shows the simulation balance, flagged as demo. Other
     * accounts show the total amount, or the simulation balance when no user is logged in. A null
     * balance is ignored.
     */
    public final void updateBalanceText(String tagName, String actName, String reason, BalanceBean balance) {
        if (balance == null) {
            return;
        }

        String totalBalance = balance.getTotalAmount();
        String demoAmount = balance.getSimulation();
        String showAmount = totalBalance;
        if (!UserManager.getInstance().isLogin()) {
            showAmount = demoAmount;
        }

        if (accountType == 10) {
            updateBalanceView(demoAmount, true, tagName, actName, reason);
        } else {
            updateBalanceView(showAmount, false, tagName, actName, reason);
        }
    }

    /**
     * Starts or restarts the background countdown. The timer is built only once; the cancel before
     * start resets a countdown that is already running. When it finishes and the socket is
     * connected, it marks closedInBackground and stops the socket. refreshChartTask cancels it
     * when the page comes back.
     */
    public final void startIdleTimer() {
        // socket is closed after 5 minutes in background
        final long FIVE_MINUTES_MS = 300_000L;
        if (idleTimer == null) {
            idleTimer = new CountDownTimer(FIVE_MINUTES_MS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                        return;
                    }
                    LogUtil.e("time down finish");
                    if (homePresent != null && SocketPresent.getInstance(TradeBaseFragment.this).isConnected()) {
                        BuriedTool.getInstance().track("socket_close", "app", "response", "socket close at background");
                        SocketPresent.getInstance(TradeBaseFragment.this).closedInBackground = true;
                        homePresent.stopSocket(TradeBaseFragment.this);
                    }
                }
            };
        }
        cancelIdleTimer();
        idleTimer.start();
    }

    /**
     * First load of the trading page. It sets the account type, then shows the cached default
     * product and the popular list. If that product's isLimited is "01" or "02", it switches to a
     * tradable product from loadAvailableProduct. Without a cached product it fetches one. When no
     * replacement is found, the limited product stays on screen.
     */
    public final void loadTradeData(String time) {

        setInitAccountType(time);
        if (TempHolder.getInstance().getDefaultProduct() != null) {
            updateProductView(time, "", TempHolder.getInstance().getDefaultProduct());

            loadPopularProducts(time);

            if (product != null && ("01".equals(product.getIsLimited())
                    || "02".equals(product.getIsLimited()))) {
                loadAvailableProduct(product, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        if (isViewDestroyed()) {
                            return;
                        }

                        if (data instanceof ProductBean) {
                            product = (ProductBean) data;
                            updateProductView(time, "", product);
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {

                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {

                    }
                });
            }
        } else {
            fetchDefaultProduct("initCacheProduct", "");
        }

        BuriedNewTool.getInstance().trackEventParams("02", null);
        BuriedTool.getInstance().trackSimple("main_load", "main", "loadComplete");
    }

    /**
     * token invalid or user session is out of time, need login again
     */
    public final void handleTokenInvalid(final String tagParentName) {
        // Handles an expired session, at most once per 5 seconds. When the view is destroyed the
        // event is only tracked. Otherwise, on the UI thread, it shows the timeout toast and then
        // either logs out a real user and resets the page, or starts a simulated login for a
        // simulated or missing user.
        if (isViewDestroyed()) {
            String tb2 = TagBeanM.getInstance().endErrorToStringJson(tagParentName);
            BuriedTool.getInstance().trackWithTag("activity_destroy", "main", "response",
                    "activity_destroy", tb2);
            return;
        }

        // ignore repeated events within 5 seconds
        if (tokenInvalidShown) {
            return;
        }
        tokenInvalidShown = true;
        SPUtils.remove("DeleteAccountInfo");
        // The flag is cleared 5 seconds later on delayHandler, so a second token error within that
        // window is dropped.
        delayHandler.postDelayed(() -> tokenInvalidShown = false, 5000);


        getActivity().runOnUiThread(() -> {
            String message = getAppResources().getString(R.string.tv_account_session_timeout);

            ToastUtil.getInstance().showToast(message);

            // A logged-in real user is logged out, the stored user GAID is cleared, and the page
            // is reset: expiry hook, chart placeholder, new socket connection and a fresh order
            // list.
            if (UserManager.getInstance().getUserEntity() != null
                    && !UserManager.getInstance().getUserEntity().isSimulate()) {
                String tb2 = TagBeanM.getInstance().nextToStringJson(tagParentName);

                BuriedTool.getInstance().trackWithTag("token invalid toast", "main", "response", "", tb2);
                UserManager.getInstance().logout();
                OSTradeApp.instance.userGaid = null;
                onTokenExpired(tagParentName);
                showChartPlaceholder(tagParentName);
                reconnectSocket();
                requestUnCompleteOrders(false, tagParentName, "request_unComplete_order");
            } else {
                // For a simulated or missing user no new simulated login starts while one is
                // pending or while the fragment is detached; in those cases the event is only
                // tracked.
                if (simulationLoginPending || !isAdded() || getContext() == null) {
                    String tb2 = TagBeanM.getInstance().endErrorToStringJson(tagParentName);

                    BuriedTool.getInstance().trackWithTag("token invalid toast", "main", "response", "", tb2);
                    return;
                }
                showErrorToast("tokenInvalid");
                String tb2 = TagBeanM.getInstance().endErrorToStringJson(tagParentName);

                BuriedTool.getInstance().trackWithTag("token invalid toast", "main", "response", "", tb2);
                if (homePresent != null) {
                    simulateLogin();
                }
            }
        });
    }

    /**
     * Hides and empties the layout. It is ignored when the activity is going away or the layout is
     * null.
     */
    public final void clearLayout(LinearLayout layout) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (layout == null) {
            return;
        }
        layout.setVisibility(View.GONE);
        layout.removeAllViews();
    }

    /**
     * Resets the order limits and demo ceiling to their base values, then scales them by the rate
     * of the logged-in user's country for the three countries handled. Other countries, and a
     * missing user, keep the base values. Because it resets first, repeated calls do not compound.
     * For example, a rate of 5.0 turns differential "20" into "100.0".
     */
    public final void initCountryRates() {
        defaultDifferential = "20";
        defaultMax = "3000";
        defaultMin = "20";
        demoAmount = 10000.0;
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean == null) {
            return;
        }
        String country = userInfoBean.getCountry();
        CountryTool brazil = CountryTool.BRAZIL;
        if (brazil.getCountry().equals(country)) {
            double differential = Double.parseDouble(defaultDifferential);
            defaultDifferential = String.valueOf(brazil.getRate() * differential);

            double min = Double.parseDouble(defaultMin);
            defaultMin = String.valueOf(brazil.getRate() * min);

            double max = Double.parseDouble(defaultMax);
            defaultMax = String.valueOf(brazil.getRate() * max);

            demoAmount = brazil.getDemoAmountRate() * demoAmount;

        } else {
            CountryTool indonesia = CountryTool.INDONESIA;
            if (indonesia.getCountry().equals(country)) {
                double differential = Double.parseDouble(defaultDifferential);
                defaultDifferential = String.valueOf(indonesia.getRate() * differential);

                // For Indonesia, min uses the real rate only for account 11 and the demo rate
                // otherwise, so accountType must be set before this runs.
                if (accountType == 11) {
                    double min = Double.parseDouble(defaultMin);
                    defaultMin = String.valueOf(indonesia.getRate() * min);
                } else {
                    double min = Double.parseDouble(defaultMin);
                    defaultMin = String.valueOf(indonesia.getDemoAmountRate() * min);
                }

                double max = Double.parseDouble(defaultMax);
                defaultMax = String.valueOf(indonesia.getRate() * max);

                demoAmount = indonesia.getDemoAmountRate() * demoAmount;

            } else {
                CountryTool mexico = CountryTool.MEXICO;
                if (mexico.getCountry().equals(country)) {
                    double differential = Double.parseDouble(defaultDifferential);
                    defaultDifferential = String.valueOf(mexico.getRate() * differential);

                    double min = Double.parseDouble(defaultMin);
                    defaultMin = String.valueOf(mexico.getRate() * min);

                    double max = Double.parseDouble(defaultMax);
                    defaultMax = String.valueOf(mexico.getRate() * max);

                    demoAmount = mexico.getDemoAmountRate() * demoAmount;

                }
            }
        }

    }


    /**
     * Merges a product detail reply into product, which must be non-null. A reply with a different
     * productId is tracked and dropped, so a late reply after a product switch cannot overwrite
     * the new choice. A reply with a name replaces product; one without a name only copies profit,
     * isLimited and closed.
     */
    public final void applyProductDetail(String actName, String tagName, ProductBean productDetail) {
        String prodId = product.getProductId();
        String prodId1 = productDetail.getProductId();
        if (!TextUtils.isEmpty(prodId) && !prodId.equals(prodId1)) {
            BuriedTool.getInstance().track("product_detail_return", "main", "response",
                    "curr:" + prodId + ",resp:" + prodId1);
            return;
        }

        updateProductInfo(productDetail);

        if (!TextUtils.isEmpty(productDetail.getName())) {
            product = productDetail;
        } else {
            product.setProfit(productDetail.getProfit());
            product.setIsLimited(productDetail.getIsLimited());
            product.setClosed(productDetail.getClosed());
        }

        // The detail is saved as the stored default product until TempHolder marks the product as
        // loaded.
        if (!TempHolder.getInstance().productLoaded) {
            SPUtils.putApplyString("AppDefaultProductDetail", GsonUtil.toJsonString(product));
        }
        TempHolder.getInstance().product = product;
        // A refresh is requested only when the chart has finished loading, the socket is up and
        // models exist, and only on periods other than 1 unless an order is pending.
        if (!isChartLoading() && isSocketConnected() && chartModels.size() != 0
                && (chartPeriod != 1 || orderDownPending)) {
            refreshProductUpdate("update_product");
        }
        updateProductView(actName, tagName, product);
    }

    /**
     * Parses a chart history reply; anything with a status other than "0" is ignored. Mark "-1" is
     * the full chart load for the current line type and goes to handleChartData; if its list is
     * empty, chartReloadTask retries after 1 second. Any other mark is an older page: it is sorted
     * newest first and passed to drawHistoryLines, and an empty page calls showNoMoreHistory.
     * Replies whose line type or symbol no longer match the current selection are dropped.
     */
    @Override
    public final void showQuotationHistory(final Object result) {
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            String data = jsonObject.getString("data");
            String status = jsonObject.getString("status");
            String objectId = jsonObject.optString("mark");
            if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                // The data field goes through QTUtils.decodeText before Gson parses it.
                final CurrentTimeLineBean quotation = GsonUtil.fromJson(QTUtils.decodeText(data), CurrentTimeLineBean.class);
                if (quotation == null) {
                    return;
                }

                final List<TimeLineBean> lines = quotation.getQuotationList();
                long lt = SocketPresent.getInstance(this).lastSendTime;
                if (String.valueOf(-1L).equals(objectId)) {
                    if (lines != null && lines.size() > 0) {
                        if (getPeriodMinutes() != quotation.getLineType()) {
                            return;
                        }
                        if (product == null) {
                            return;
                        }

                        if (!product.getSymbol().equals(quotation.getSymbol())) {
                            return;
                        }

                        GsonUtil.toJsonString(quotation);
                        handleChartData(quotation);

                        BuriedTool.getInstance().trackSimple("chart_data", "main", "response");
                        return;
                    }
                    // An empty full load queues a retry after 1 second and clears the buffered
                    // live points.
                    uiHandler.postDelayed(chartReloadTask, 1000);
                    if (timeLines != null) {
                        timeLines.clear();
                    }
                    return;
                }

                if (lines != null && lines.size() > 0) {
                    if (getPeriodMinutes() != quotation.getLineType()) {
                        return;
                    }
                    if (product == null) {
                        return;
                    }

                    if (!product.getSymbol().equals(quotation.getSymbol())) {
                        return;
                    }

                    Collections.sort(lines,
                            (lhs, rhs) -> (int) (rhs
                                    .getPriceTime() - lhs
                                    .getPriceTime()));
                    final int accuracy = product == null ? 6 : product
                            .getAccuracy();

                    // Draws on the UI thread only while the activity is alive; JSON errors in the
                    // reply are printed and nothing is drawn.
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        getActivity().runOnUiThread(() -> {
                            drawHistoryLines(lines, accuracy);
                            BuriedTool.getInstance().trackSimple("chart_his", "main", "response");
                            lines.size();
                        });
                    }
                    return;
                }
                showNoMoreHistory();
                BuriedTool.getInstance().track("socHis", "main", "loadComplete", "no more" + lt);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }

    }

    /**
     * Connects this fragment to the socket and starts the data flows. When a product is set, it
     * binds the socket view, starts the heartbeat and shows the chart placeholder. It loads the
     * product list, open orders and restrictions. It then requeues productCheckTask: after 1
     * second when the product is already loaded, or after a fresh product fetch and 10 seconds
     * when it is not.
     */
    public final void registerSocket(String tagName) {
        if (product != null && homePresent != null) {
            SocketPresent.getInstance(this).view = this;
            homePresent.startHeartbeat(TradeBaseFragment.this);
            showChartPlaceholder("socketRegister");
        }

        if (homePresent != null) {
            BaseReqBean baseReqBean = new BaseReqBean();
            new ProductPView().getProductList(baseReqBean, new ProductListCallback(this));
        }

        requestUnCompleteOrders(false, "", "");
        fetchRestrictions();

        if (uiHandler != null) {
            uiHandler.removeCallbacks(productCheckTask);
            if (TempHolder.getInstance().productLoaded) {
                uiHandler.postDelayed(productCheckTask, 1000);
            } else {
                TagBeanM.getInstance().nextSynToStringJson(tagName, "request_product");
                fetchDefaultProduct(tagName, "request_product");
                uiHandler.postDelayed(productCheckTask, 10000);
            }
        }
    }


    public final void hideViewList(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces productList with the given list, which keeps the source order. For the entry
     * matching the current product, it either applies the entry as the full detail (before the
     * first product load) or copies only a non-empty profit. Every product's symbol and accuracy
     * are registered with ProductSymbolIconUtils. A null list is ignored and null entries are
     * skipped.
     */
    public final void updateProductList(String actName, List<ProductBean> productList2) {

        if (productList2 == null) {
            return;
        }

        productList.clear();
        productList.addAll(productList2);
        for (ProductBean product : productList2) {
            if (product == null) {
                continue;
            }

            if (this.product != null) {
                String prodId = product.getProductId();
                String prodId1 = this.product.getProductId();
                if (!TextUtils.isEmpty(prodId) && prodId.equals(prodId1)) {
                    if (!TempHolder.getInstance().productLoaded) {
                        applyProductDetail(actName, "", product);
                    } else {
                        String profit = product.getProfit();
                        if (!TextUtils.isEmpty(profit)) {
                            this.product.setProfit(profit);
                            updateProductView(actName, "", this.product);
                        }
                    }
                }
            }

            String symbol = product.getSymbol();
            int accuracy = product.getAccuracy();
            ProductSymbolIconUtils.getInstance().putCategory(symbol, accuracy);
        }
    }

    /**
     * Requests product detail, with the current productId when there is one, and merges the reply
     * through applyProductDetail. Errors are shown only before the first product load. A thrown
     * error other than a token error also triggers the service upgrade check. Nothing is sent
     * while homePresent is null.
     */
    public final void fetchDefaultProduct(String actName, String tagName) {

        if (homePresent != null) {
            ReqProduct req = new ReqProduct();
            if (product != null) {
                req.setProductId(product.getProductId());
            }
            new ProductPView().getProductDetail(
                    req,
                    new DataResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T data) {
                            if (isViewDestroyed()) {
                                return;
                            }

                            if (data instanceof ProductBean) {
                                ProductBean product = (ProductBean) data;
                                applyProductDetail(actName, tagName, product);
                            }

                        }

                        @Override
                        public <T> void onDataResultFailure(T data) {
                            if (isViewDestroyed()) {
                                return;
                            }

                            if (!TempHolder.getInstance().productLoaded) {
                                TagBeanM.getInstance()
                                        .nextUpdateSynToStringJson(actName, tagName, 99);
                                String errorMsg = "defaultProduct fail";
                                if (data instanceof String) {
                                    errorMsg = (String) data;
                                }
                                showErrorToast(errorMsg);
                            }
                        }

                        @Override
                        public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {
                            if (isViewDestroyed()) {
                                return;
                            }

                            if (!TempHolder.getInstance().productLoaded) {
                                TagBeanM.getInstance()
                                        .nextUpdateSynToStringJson(actName, tagName, 99);
                                showErrorToast("defaultProduct fail");
                            }
                            if (getActivity() != null && errorType != ErrorType.USER_TOKEN_ERROR) {
                                ServiceFixUtils.getInstance(getActivity()).checkServiceUpgrade();
                            }
                        }
                    });

        }
    }

    /**
     * Reads the per-user setting stored under the user id followed by
     * "never_show_downTips_dialog", with -1 as default. It clears the cached pending message and
     * refetches it unless the setting is 1. Logged-out users are skipped.
     */
    public final void checkDownTipsSetting() {
        if (UserManager.getInstance().isLogin()) {
            neverShowDownTips = SPUtils.getInt(UserManager.getInstance().getUserEntity().getUserId() + "never_show_downTips_dialog", -1);
            TempHolder.getInstance().pendingMessage = "";
            if (neverShowDownTips != 1) {
                fetchWithdrawCheck();
            }
        }
    }

    /**
     * Sends one tagged event for each pending message under the "show_chat_loading" sync tag, or a
     * single plain event when there are none.
     */
    public final void trackChartLoading(String name, String trackP, String msg) {
        List<String> msgList = TagBeanM.getInstance().nextUpdateSynToStringJsonBySynTagName("show_chat_loading");
        if (msgList != null && msgList.size() > 0) {
            for (String strMsg : msgList) {
                BuriedTool.getInstance().trackWithTag(name, "main", trackP, msg, strMsg);
                LogUtil.d("trade:" + msg + ", " + strMsg);
            }
        } else {
            BuriedTool.getInstance().track(name, "main", trackP, msg);
        }
    }

    /**
     * Reports false while homePresent is null, whatever the real state of the socket.
     */
    public final boolean isSocketConnected() {
        if (this.homePresent != null) {
            return SocketPresent.getInstance(this).isConnected();
        }
        return false;
    }

    /**
     * Closes the sync tags of actName as a success or an error and sends a tagged event for each
     * one. With newMsg false, or with no tags, a single untagged event is sent instead.
     * trackLoadSuccess is the newMsg true form.
     */
    public final void trackLoadComplete(String actName, String tagName, String msg, boolean successFlag, boolean newMsg) {
        List<String> msgList;

        if (successFlag) {
            msgList = TagBeanM.getInstance().endUpdateSynNormalToStringJsonBySynTagName(actName);
        } else {
            msgList = TagBeanM.getInstance().endUpdateSynErrorToStringJsonBySynTagName(actName);
        }

        if (newMsg && msgList != null && msgList.size() > 0) {
            for (String strMsg : msgList) {
                BuriedTool.getInstance().trackWithTag(tagName, "main", "loadComplete",
                        msg, strMsg);
                LogUtil.d("trade:" + msg + ", " + strMsg);
            }
        } else {
            BuriedTool.getInstance().track(tagName, "main", "loadComplete", msg);
        }
    }

    /**
     * Refreshes the limit and min tips for the current input. Both tips are reset first. The limit
     * tip shows when the amount reaches max or the balance, and the min alert shows when the
     * amount is at or below min. Example with min 20 and simulation balance "100.00": input 20
     * shows the min alert, and input 100 shows the limit tip.
     */
    public final void updateBalanceLimits() {

        final BalanceBean balance = TempHolder.getInstance().balance;
        if (balance == null) {
            return;
        }

        ProductBean product = this.product;
        if (product == null) {
            return;
        }

        String text = StringUtil.getParseNumberValue(getInputAmountText());
        // Empty or non-numeric input is compared as defaultAmount.
        if (text == null || "".equals(text)) {
            text = defaultAmount + "";
        }
        try {
            Double.parseDouble(text);
        } catch (Exception exc) {
            text = defaultAmount + "";
            FirebaseCrashlytics.getInstance().recordException(exc);
        }
        BigDecimal curr = new BigDecimal(text);
        String min = product.getMin();
        String max = product.getMax();
        if (TextUtils.isEmpty(min)) {
            min = defaultMin;
        }
        if (TextUtils.isEmpty(max)) {
            max = defaultMax;
        }
        if (accountType == 10) {
            max = defaultMax;
        }
        // Min and max are cut at the decimal point, so "20.50" is compared as 20 and "3000.0" as
        // 3000.
        if (min.contains(".")) {
            min = min.substring(0, min.indexOf("."));
        }
        if (max.contains(".")) {
            max = max.substring(0, max.indexOf("."));
        }
        BigDecimal minAmount = new BigDecimal(min.replace(".00", ""));
        BigDecimal maxAmount = new BigDecimal(max.replace(".00", ""));

        resetLimitTip();
        resetAmountTip();

        if (curr.compareTo(maxAmount) >= 0) {
            showAmountLimitTip();
        }

        // compareTo less than 1 means at or below min, so an amount equal to min also shows the
        // alert.
        if (curr.compareTo(minAmount) < 1) {
            showMinAlert();
        }

        String compareAmountStr;
        if (accountType == 11) {
            // For account 11 the balance comparison is skipped until an actual balance is present.
            if (balance.getActualBalance() == null) {
                return;
            }
            compareAmountStr = balance.getBalance();
        } else {
            compareAmountStr = balance.getSimulation();
        }

        BigDecimal compareAmount = new BigDecimal(compareAmountStr.replace(".00", ""));
        if (curr.compareTo(compareAmount) >= 0) {
            showAmountLimitTip();
        }

    }


    /**
     * Socket health check. It stops when the view is gone or AppDestroyTool's destroyState is not
     * 1. A closed socket is torn down, the placeholder is shown and a new connection starts. An
     * open socket whose client has lost its callback is rebound to this view and reconnected.
     * Otherwise, if the chart is still loading, the check is tracked as loading complete.
     */
    public final void checkSocket() {
        int flag = AppDestroyTool.getInstance().destroyState;
        if (isViewDestroyed()
                || 1 != flag) {
            BuriedTool.getInstance().track("socketCheck", "main", "loadComplete", "app is restarting");
            return;
        }
        if (homePresent == null) {
            return;
        }

        if (!isSocketConnected()) {
            closeSocket();
            showChartPlaceholder("checkSocket");
            trackChartLoading("show_chart_loading", "request", "socket un connect");
            SocketPresent.getInstance(this).connectSocket();
        } else {
            // check that the connected socket is still usable
            SocketPresent socketPresent = SocketPresent.getInstance(this);
            String msg = "lastH:" + socketPresent.lastHeartbeatTime + "lastP:" + socketPresent.lastQuotationTime
                    + "realP:" + socketPresent.lastDataTime;
            BuriedTool.getInstance().track("socketCheck", "main", "loadComplete",
                    "connect:true" + msg);

            OSSocketManage socketManage = OSSocketManage.getInstance();
            OSSocketClient client = socketManage.client;
            boolean callbackIsNull = socketManage.isConnected()
                    && client != null
                    && client.callback == null;
            if (callbackIsNull) {
                SocketPresent.getInstance(this).view = this;
                reconnectSocket();
                BuriedTool.getInstance().track("socketCheck", "main", "request", "socket callBack is null");
            } else if (isChartLoading()) {
                trackLoadComplete("show_chat_loading", "socketCheck",
                        "connect:true" + msg, true, false);

            }
        }
    }

    /**
     * On this callback the current product symbol is subscribed again and the user change is sent
     * on the socket. Nothing is sent when there is no symbol.
     */
    @Override
    public final void onDisconnected() {
        final ProductBean product = this.product;
        if (product != null
                && !TextUtils.isEmpty(product.getSymbol())) {
            String symbol = product.getSymbol();
            SocketPresent socketPresent = SocketPresent.getInstance(this);
            socketPresent.requestProductChoose(symbol);
            socketPresent.sendUserChange();
        }
    }


    /**
     * Handles a deposit result push. The cast requires the host to be MainActivity. The raw data
     * is first passed to the registered DepositEvent. Then, for status "0" and orderStatus "01"
     * with the app process in the foreground, it marks the pay order, shows a success
     * notification, refreshes the balance and requeues productCheckTask after 1 second.
     */
    @Override
    public final void showDepositResult(final Object data) {
        final Activity mainActivity = (MainActivity) getActivity();
        if (mainActivity == null || mainActivity.isDestroyed() || mainActivity.isFinishing()) {
            return;
        }
        DepositEvent depositEvent = DepositResultEventManager.depositEvent;
        if (depositEvent != null) {
            depositEvent.onDepositEvent(data);
        }

        requireActivity().runOnUiThread(() -> {
            if (data instanceof String) {
                try {
                    JSONObject jsonObject = new JSONObject((String) data);
                    String status = jsonObject.getString("status");
                    if (status.equals("0") && !isViewDestroyed()) {
                        String dataStr = jsonObject.getString("data");
                        JSONObject object = new JSONObject(dataStr);
                        String orderStatus = object.getString("orderStatus");
                        String amount = object.getString("amount");

                        // Foreground is taken from the running process list: the app's own process
                        // must report IMPORTANCE_FOREGROUND. A null list counts as background.
                        ActivityManager activityManager = (ActivityManager) OSTradeApp.instance.getSystemService(Context.ACTIVITY_SERVICE);
                        String packageName = OSTradeApp.instance.getPackageName();
                        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                        boolean isForeground = false;
                        if (appProcesses != null) {
                            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                                if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                    isForeground = true;
                                    break;
                                }
                            }
                        }
                        if (isForeground && orderStatus.equals("01")) {
                            OSTradeApp.instance.getKycInfoStep().setPayOrder(true);
                            trackPageEvent("showDepositSuccess");
                            OSTradeApp.instance.showNotificationWithDetail(getResources().getString(R.string.tv_deposit_success),
                                    getResources().getString(R.string.tv_account_balance_added) + CurrencyManage.getInstance().getCurrency() + amount, true);
                            sendTrackEvent("showDepositSuccess", "");
                            if (uiHandler != null) {
                                uiHandler.removeCallbacks(productCheckTask);
                                uiHandler.postDelayed(productCheckTask, 1000L);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * true shows an error toast when the fragment is attached. false triggers a reconnect on the
     * UI thread, but only when the page is resumed and visible and the socket is still down.
     */
    @Override
    public final void setReconnecting(boolean isReconnecting) {
        if (isViewDestroyed()) {
            return;
        }

        if (isReconnecting) {
            if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                return;
            }
            getActivity().runOnUiThread(() ->
                    showErrorToast("socket close"));
        } else {
            if (!isResumed() || isHidden()) {
                // page is hidden, reconnect is not handled here
                BuriedTool.getInstance().track("notReconnect", "main", "loadComplete", "isHide");
                return;
            }
            BuriedTool.getInstance().track("connect", "main", "loadComplete", "connectTwo");
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                if (!isSocketConnected()) {
                    closeSocket();
                    showChartPlaceholder("socketConnectClose");
                    reconnectSocket();
                }
            });
        }
    }

    /**
     * Loads the first product group whose type is "Popular" from TempHolder into the product list.
     * Nothing happens when no groups are cached.
     */
    public final synchronized void loadPopularProducts(String tagName) {
        List<ProductArrayBean> productArrays = TempHolder.getInstance().productArrays;
        if (productArrays == null || productArrays.size() == 0) {
            return;
        }

        for (ProductArrayBean arrayBean : productArrays) {
            if ("Popular".equals(arrayBean.getProductType())) {
                updateProductList(tagName, arrayBean.getProductList());
                break;
            }
        }
    }

    /**
     * Closes the refill dialog before the message is shown as a grouped notification.
     */
    public final void showToastMessage(String message) {
        if (refillDialog != null && refillDialog.isShowing()) {
            refillDialog.cancel();
        }
        OSTradeApp.instance.showNotificationInGroup(message, false, null);
    }

    /**
     * Stops the chart loop, then clears the live point buffer. handleChartData calls it before
     * rebuilding the models.
     */
    public final void clearTimeLines() {
        cancelChartTasks();
        if (timeLines != null) {
            timeLines.clear();
        }
    }

    /**
     * Any account other than 10 writes realAmount.
     */
    public final void saveAmount(String inputAmount) {
        if (accountType == 10) {
            demoAmountText = inputAmount;
        } else {
            realAmount = inputAmount;
        }
    }

    /**
     * Builds and sends the order: buySell 1 or -1 from direction, oneClick 1 or 0, profit when it
     * is set, and, on period 1 only, the quotation time when it is positive. The input is reset
     * and the loading shown before the request. Logged-in account 10 and logged-out users go
     * through downOrderWithLimit; logged-in other accounts go through downOrder.
     * PlaceOrderCallback handles the reply.
     */
    public final void placeOrder(boolean oneClickFlag, final String tagName) {
        if (homePresent != null) {
            String amount = getOrderAmount();
            int buySell = direction == 1 ? 1 : -1;
            String proId = product.getProductId();
            ReqOrderCreate req = new ReqOrderCreate();
            req.setAmount(amount);
            req.setBuySell(buySell);
            req.setOneClick(oneClickFlag ? 1 : 0);
            req.setProductId(proId);

            if (!TextUtils.isEmpty(product.getProfit())) {
                req.setProfit(product.getProfit());
            }

            if (chartPeriod == 1) {
                long quotationTime = getQuotationTime();
                if (quotationTime > 0) {
                    req.setQuotationTime(quotationTime);
                }
            }

            resetInputState();
            resetOrderInput();
            showOrderLoading();

            // The timer and its finish delegate are built only once, so the delegate keeps the
            // tagName of the first order placed.
            if (orderTimer == null) {
                orderTimer = new DownTimerUtils();
                orderTimer.setMillisInFuture(15000);
                orderTimer.setFinishDelegate(() -> finishOrderLoading(tagName, "hide by down time"));
            }
            orderTimer.start();
            BuriedTool.getInstance().trackWithTag("down_order_loading", "main", "loadComplete",
                    "", TagBeanM.getInstance().nextToStringJson(tagName));
            String direction2;
            if (direction == 1) {
                direction2 = "call";
            } else {
                direction2 = "put";
            }
            if (accountType == 11) {
                BuriedTool.getInstance().track("down_order_real", "main", "request",
                        "input amount:" + amount + "," + direction2);
            } else if (accountType == 10) {
                BuriedTool.getInstance().track("down_order_demo", "main", "request",
                        "input amount:" + amount + "," + direction2);
            }

            TagBeanM.getInstance().nextSynToStringJson(tagName, "down_order");
            int type = accountType;
            DataResultCallback callback = new PlaceOrderCallback(this, tagName);
            OrderPView orderView = new OrderPView();
            if (UserManager.getInstance().isLogin()) {
                if (10 == type) {
                    orderView.downOrderWithLimit(req, callback);
                } else {
                    orderView.downOrder(req, callback);
                }
            } else {
                orderView.downOrderWithLimit(req, callback);
            }
        }
    }


    /**
     * Refreshes the wallet balance as type 1. For accounts other than 10 the user settings are
     * fetched first, and the balance is refreshed whatever that call returns.
     */
    public final void sendTrackEvent(String tagName, String actionName) {
        if (accountType == 10) {
            refreshBalance(1, tagName, actionName, null);
        } else {
            new HomePresent<>().fetchUserSettings(new BaseReqBean(), new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                    refreshBalance(1, tagName, actionName, null);
                }

                @Override
                public <T> void onDataResultFailure(T data) {
                    refreshBalance(1, tagName, actionName, null);
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {
                    refreshBalance(1, tagName, actionName, null);
                }
            });

        }

    }


    /**
     * Records the socket error to Crashlytics; nothing is shown to the user.
     */
    @Override
    public final void showError(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        e.getLocalizedMessage();
    }

    /**
     * Loads the deposit restrictions into TempHolder and into this fragment. On failure both keep
     * their previous value.
     */
    public final void fetchRestrictions() {
        ReqDepositAmount req = new ReqDepositAmount();
        new OSTransactionPresent<>().payOrder(req, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof RestrictionsBean) {
                    RestrictionsBean restrictions = (RestrictionsBean) data;
                    TempHolder.getInstance().restrictions = restrictions;
                    TradeBaseFragment.this.restrictions = restrictions;
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {

            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {

            }
        });
    }

    /**
     * Connects only while homePresent exists.
     */
    public final void reconnectSocket() {
        if (homePresent != null) {
            SocketPresent.getInstance(this).connectSocket();
        }
    }

    /**
     * Loads the pending amount string into TempHolder.pendingMessage and records success in
     * userFetched. submitOrder later parses that string as a BigDecimal. A failure leaves the
     * previous message in place.
     */
    public final void fetchWithdrawCheck() {
        if (homePresent == null) {
            homePresent = new HomePresent<>();
        }
        new UserPView<>().loadStringOrEmpty(new BaseReqBean(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                userFetched = true;
                if (data instanceof String) {
                    String msg = (String) data;
                    TempHolder.getInstance().pendingMessage = msg;
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                userFetched = false;
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {
                userFetched = false;
            }
        });
    }

    /**
     * Loads the wallet balance. type 1 applies it. type 2 is the refill path: success shows a
     * message, applies the balance and calls onKeyboardReset(0), and any failure calls
     * onKeyboardReset(1), so resetViewCallback must be non-null for type 2. On a type 1 failure,
     * an Integer code 2 starts a simulated login and any other payload redisplays the cached
     * balance.
     */
    public final void refreshBalance(int type, String tagName, String actName, KeyboardResetViewCallback resetViewCallback) {
        BaseReqBean req = new BaseReqBean();
        new UserPView<>().loadWalletBalance(req, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {

                if (data instanceof BalanceBean) {
                    BalanceBean balanceBean = (BalanceBean) data;

                    if (type == 1) {
                        applyBalance(tagName, actName, balanceBean);
                    } else if (type == 2) {
                        OSTradeApp.instance.showSuccess(getAppResources().getString(R.string.refill_success));
                        applyBalance(tagName, actName, balanceBean);
                        resetViewCallback.onKeyboardReset(0);
                    }
                }

            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // On either failure callback the sync tag is closed with code 99 before the
                // type-specific handling.
                TagBeanM.getInstance().nextUpdateSynToStringJson(tagName, actName, 99);

                if (type == 1) {
                    if (data instanceof Integer) {
                        int code = (Integer) data;
                        if (2 == code) {
                            simulateLogin();
                        }
                    } else {
                        BalanceBean cacheBalance = TempHolder.getInstance().balance;
                        updateBalanceText(tagName, actName, "interface update fail", cacheBalance);
                    }

                } else if (type == 2) {
                    resetViewCallback.onKeyboardReset(1);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {
                TagBeanM.getInstance().nextUpdateSynToStringJson(tagName, actName, 99);

                if (type == 2) {
                    resetViewCallback.onKeyboardReset(1);
                }
            }
        });
    }

    /**
     * add an order which will be shown on the chart lines
     */

    public final void addOpenOrder(final TradesBean trade) {
        // Marks an open trade on the chart when it is on the current symbol. The marker sits at
        // the open time and price, with inf 1 on period 1. A freshly placed order restarts the
        // chart loop at once. openTrades keeps one entry per positionId, but a marker is added on
        // each call.
        if (product == null) {
            return;
        }
        if (trade != null
                && trade.getSymbol().equals(
                product.getSymbol())) {
            setAccuracy(product.getAccuracy());
            KLineModel marker = new KLineModel();
            long openTime = trade.getOpenPositionTimestamp();
            marker.priceTime = openTime;
            marker.closeTime = openTime;
            marker.selected = true;

            marker.price = (float) trade.getOpenPrice();
            marker.label = "" + trade.getOpenPrice();
            marker.extra = trade;
            marker.isFirst = true;
            if (chartPeriod == 1) {
                marker.inf = 1;
            }

            addMarkerModel(marker);

            if (trade.isOrderDown()) {
                cancelChartTasks();
                scheduleChartTask(0);
            }

            for (int i = 0; i < openTrades.size(); i++) {
                if (openTrades.get(i).getPositionId() == trade.getPositionId()) {
                    return;
                }
            }
            openTrades.add(trade);
        }
    }

    /**
     * Logs in as a simulated user, sending the stored device token when there is one. On success
     * the entity is saved. A changed country restarts the app through WelActivity. A changed
     * language reloads MainActivity in a new task. Otherwise the socket is reconnected if needed
     * and open orders reload. The pending flag guards against a second call from
     * handleTokenInvalid.
     */
    public final void simulateLogin() {
        simulationLoginPending = true;
        ReqLogin req = new ReqLogin();
        req.setSource("simulation");
        String deviceToken = SPUtils.getString("user_gp_token", "");
        if (!TextUtils.isEmpty(deviceToken)) {
            req.setGoogleToken(deviceToken);
        }

        new UserPView<>().loadUserInfo(req,
                new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {

                        if (data instanceof UserInfoBean) {
                            UserInfoBean userInfoBean = (UserInfoBean) data;
                            userInfoBean.setSimulate(true);

                            UserInfoBean hisItem = UserManager.getInstance().getSimulateEntity();

                            String country = userInfoBean.getCountry();
                            String language = userInfoBean.getLanguage();
                            String hisCountry = "";
                            String hisLanguage = "";
                            if (hisItem != null) {
                                hisCountry = hisItem.getCountry();
                                hisLanguage = hisItem.getLanguage();
                            }

                            UserManager.getInstance().saveUserEntity(userInfoBean);

                            if (!TextUtils.isEmpty(country)) {
                                if (!country.equals(hisCountry)) {
                                    // country changed: restart the app
                                    BuriedTool.getInstance().track("restartApp", "main", "loadStart", "oldC:" + hisCountry + "newC:" + country);
                                    Context context = TradeBaseFragment.this.getContext();
                                    if (context instanceof Activity) {
                                        Activity activity = (Activity) context;
                                        // When another app started the activity for a result, the
                                        // restart is skipped and the pending flag is cleared.
                                        ComponentName summary = activity.getCallingActivity();
                                        if (summary != null) {
                                            if (!summary.getPackageName().equals(activity.getPackageName())) {
                                                simulationLoginPending = false;
                                                return;
                                            }
                                        }
                                    }
                                    Intent intent = new Intent(TradeBaseFragment.this.getContext(), WelActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    TradeBaseFragment.this.startActivity(intent);
                                    // The restart path here and the language path below both
                                    // return without clearing simulationLoginPending.
                                    TradeBaseFragment.this.exitApp();
                                    return;
                                }
                            }

                            if (!TextUtils.isEmpty(language)) {
                                if (!language.equals(hisLanguage)) {
                                    // language changed: reload the home page
                                    SystemUtil.changeLanguageApiLowO(getContext(), language);
                                    SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), language);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("changeLanguage", true);
                                    TradeBaseFragment.this.startNewTaskActivity(MainActivity.class, bundle);
                                    BuriedTool.getInstance().trackSimple("toHome", "main", "loadStart");
                                    return;
                                }
                            }

                            if (!isSocketConnected()) {
                                reconnectSocket();
                            }

                            requestUnCompleteOrders(false, "", "");
                        }

                        simulationLoginPending = false;
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        simulationLoginPending = false;
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {
                        simulationLoginPending = false;
                    }
                });
    }

    /**
     * Stores the balance as the shared TempHolder value, updates the balance text, tracks the
     * balance of the current account and refreshes the limit tips. data must be non-null.
     */
    public final void applyBalance(String tagNameTwo, String actName, BalanceBean data) {
        TempHolder.getInstance().balance = data;
        updateBalanceText(tagNameTwo, actName, "update", data);
        if (accountType == 10) {
            BuriedTool.getInstance().track("demo_account_balance", "main", "response",
                    "demo account balance:" + data.getSimulation());
        } else {
            BuriedTool.getInstance().track("real_account_balance", "main", "response",
                    "real account balance:" + data.getTotalAmount());
        }
        updateBalanceLimits();
    }

    /**
     * Requests the user's uncompleted orders.
     *
     * @param flag whether only the uncompleted order count is shown
     * @param tagN tag name
     * @param actN child tag name
     */

    public final synchronized void requestUnCompleteOrders(final boolean flag, String tagN, String actN) {
        // The source is "simulation" for account 10 or a logged-out user and "email" for a
        // logged-in other account. The ProductPView call is chosen by the same rule, from
        // accountType read when the request is sent.
        if (homePresent != null) {
            ReqUnCompleteOrder order = new ReqUnCompleteOrder();

            if (UserManager.getInstance().isLogin()) {
                if (10 == accountType) {
                    LogUtil.e(getClass().getName(), "request demo trading order: show count:" + flag);
                    order.setSource("simulation");
                } else {
                    LogUtil.e(getClass().getName(), "request real trading order: show count:" + flag);
                    order.setSource("email");
                }
            } else {
                LogUtil.e(getClass().getName(), "request demo trading order: show count:" + flag);
                order.setSource("simulation");
            }

            LogUtil.e("login trade:change_account_type:demo:" + tagN + ", childeTagName:" + actN);
            final String tagName = tagN;
            final String actName = actN;
            int type = accountType;
            DataResultCallback callback = new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {

                    // With flag set, only the count goes to MainActivity. Otherwise the list
                    // replaces unCompleteOrders, is reversed, and each incomplete trade is marked
                    // through addOpenOrder. An empty list reports count 0. The count callback
                    // reads accountType at reply time.
                    if (data instanceof List) {
                        List<TradesBean> openOrders = (List<TradesBean>) data;
                        if (openOrders != null && openOrders.size() > 0) {
                            int size = openOrders.size();
                            if (flag) {
                                notifyMainUnfinished(size, accountType, tagName, actName);
                                return;
                            }

                            if (unCompleteOrders == null) {
                                unCompleteOrders = new ArrayList<>();
                            }

                            unCompleteOrders.clear();
                            unCompleteOrders.addAll(openOrders);
                            TagBeanM.getInstance()
                                    .nextSynToStringJson(tagName, "down_order_line_show");
                            notifyMainUnfinished(size, accountType, tagName, actName);

                            Collections.reverse(unCompleteOrders);
                            for (TradesBean t : unCompleteOrders) {
                                if (t.isComplete()) {
                                    continue;
                                }
                                addOpenOrder(t);
                            }

                        } else {
                            LogUtil.e("login trade:change_account_type:real:" + tagName
                                    + ", childeTagName:" + actName);
                            notifyMainUnfinished(0, accountType, tagName, actName);
                        }
                    }
                }

                @Override
                public <T> void onDataResultFailure(T data) {
                    String tag = "fail";
                    if (data instanceof String) {
                        tag = (String) data;
                    }
                    BuriedTool.getInstance().trackWithTag("unComplete_order_count", "main",
                            "response", tag,
                            TagBeanM.getInstance().endSynErrorToStringJson(tagName, actName));
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {
                    BuriedTool.getInstance().trackWithTag("unComplete_order_count", "main",
                            "response", exceptionMsg,
                            TagBeanM.getInstance().endSynErrorToStringJson(tagName, actName));
                }
            };
            ProductPView productView = new ProductPView();
            if (UserManager.getInstance().isLogin()) {
                if (10 == type) {
                    productView.getProductsByCategory(order, callback);
                } else {
                    productView.getProductsByType(order, callback);
                }
            } else {
                productView.getProductsByCategory(order, callback);
            }
        }
    }

    @Override
    public final void onDialogPositive(String key) {
        // Only the "one_click" key is handled: it turns on the trade lock and records that the
        // one-click dialog was answered.
        if ("one_click".equals(key)) {
            SPUtils.putBoolean("trade_lock", true);
            SPUtils.putBoolean("user_have_open_one_click_dialog", true);
        }
    }

    /**
     * Decodes one live quote and buffers it in timeLines when it matches the current symbol;
     * runChartPeriodic draws it on its next tick. Other statuses are ignored, and errors are
     * printed and recorded.
     */
    @Override
    public final void showQuotation(final Object resultObject) {
        try {
            JSONObject jsonObject = new JSONObject(resultObject.toString());
            String data = jsonObject.getString("data");
            String status = jsonObject.getString("status");
            if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                String text = QTUtils.decodeText(data);
                TimeLineBean line = GsonUtil.fromJson(text,
                        TimeLineBean.class);
                if (line == null) {
                    return;
                }
                if (product != null && product.getSymbol() != null && product.getSymbol().equals(line.getSymbol())) {
                    if (timeLines != null) {
                        timeLines.add(line);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Stores lever data for a logged-in user; failures are ignored and logged-out users are
     * skipped.
     */
    public final void fetchLeverData() {
        OSUserPresent userPresent = new HomePresent<>();
        if (UserManager.getInstance().isLogin()) {
            userPresent.updateLoggedInUser(new BaseReqBean(), new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                    if (data instanceof LeverDataBean) {
                        TradeBaseFragment.this.leverData = (LeverDataBean) data;
                    }
                }

                @Override
                public <T> void onDataResultFailure(T data) {

                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {

                }
            });
        }
    }

    /**
     * Cancels the idle timer and, when the socket is connected, restarts the chart loop after 1
     * second. It does nothing before uiHandler exists.
     */
    public final void refreshChartTask() {
        if (uiHandler == null) {
            return;
        }
        cancelIdleTimer();
        if (isSocketConnected()) {
            cancelChartTasks();
            scheduleChartTask(1000);
        }
    }

    /**
     * A logged-out click tracks "create" and stores "trade_deposit" in pendingJson. In both cases
     * startDeposit receives the same tag bean.
     */
    public final void onDepositClick() {
        final String tb = TagBeanM.getInstance().createBean("trade_deposit_click");
        String tagBean = TagBeanM.getInstance().tagBeanToString(tb);
        if (UserManager.getInstance().isLogin()) {
            BuriedTool.getInstance().trackWithTag("deposit", "main", "click",
                    "", tagBean);
        } else {
            BuriedTool.getInstance().trackWithTag("create", "main", "click",
                    "", tagBean);
            TempHolder.getInstance().pendingJson = "trade_deposit";
        }
        startDeposit(tb);
    }


    /**
     * Animates from start to end over 1000 ms, or 2000 ms when the difference modulo the smaller
     * value is above 50. Example: 100 to 275 gives 175 % 100 = 75, so 2000 ms; 100 to 400 gives 0,
     * so 1000 ms. A smaller value of 0 makes the modulo NaN, which keeps 1000 ms.
     */
    public final void animateNumber(float start, float end, String tagText) {
        if (numberAnimator != null) {
            numberAnimator.cancel();
            numberAnimator = null;
        }

        numberAnimator = ValueAnimator.ofFloat(start, end);
        int d = 1000;
        float diff = Math.abs(start - end);
        float base = Math.min(start, end);
        float rate = diff % base;
        if (rate > 50) {
            d = 2000;
        }
        numberAnimator.setDuration(d);
        numberAnimator.addUpdateListener(new NumberAnimUpdater(this, tagText));
        numberAnimator.start();
    }


    /**
     * Cancels the chart loop and posts productRefreshTask, which asks for the chart of the chosen
     * product.
     */
    @Override
    public final void showProductChoose() {
        if (uiHandler != null) {
            cancelChartTasks();
            uiHandler.post(productRefreshTask);
        }
    }


    /**
     * Handles the product picker result (request 1000, result 1001). A returned ProductBean goes
     * to onProductResult, and an asset-change dialog shows its name with the profit as a
     * percentage when the profit parses. Without result data, the popular products are reloaded.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            if (data != null) {
                Serializable serializable = data.getSerializableExtra("obj");
                if (serializable instanceof ProductBean) {
                    ProductBean product = (ProductBean) serializable;
                    String actionName = data.getStringExtra("action_name");
                    onProductResult(actionName, product);

                    if (product != null) {
                        String title = getAppResources().getString(R.string.tv_asset_change);
                        String content1 = getAppResources().getString(R.string.tv_current_asset);
                        String content2 = product.getShowName();
                        String profit = product.getProfit();
                        String content3 = getAppResources().getString(R.string.tv_asset_change_msg);
                        String sureTxt = getAppResources().getString(R.string.tv_close);

                        if (!TextUtils.isEmpty(profit)) {
                            try {
                                content2 = content2 + "(" + StringUtil.percentageFormat(Double.parseDouble(profit)) + ")";
                            } catch (Exception e) {
                            }
                        }

                        showCommonDialog(title, content1,
                                content2, content3, sureTxt, null, DialogCommon.DialogType.NORMAL, new IDialogCallback() {
                                    @Override
                                    public void onResult(String key, Object data) {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                    }
                }
            } else {
                loadPopularProducts("onActivityResult");
            }
        }
    }


    /**
     * Stops the socket heartbeat and executor, the idle timer, every uiHandler callback (chart
     * loop, product check, reload), the number animation and any pending numberAnimRun. It also
     * clears cacheMap and the GPTool advertising id.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homePresent != null) {
            SocketPresent.getInstance(this).stopHeartCheck();
            OSSocketManage.getInstance().shutdownExecutor();
        }
        cancelIdleTimer();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if (numberAnimator != null && numberAnimator.isRunning()) {
            numberAnimator.cancel();
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(numberAnimRun);
        }
        if (cacheMap != null) {
            cacheMap.clear();
        }
        GPTool.getInstance().advertisingId = null;
    }

    /**
     * True when the host is missing, finishing or destroyed, when there is no context, or when the
     * fragment is not added. Network callbacks use it to drop replies that arrive late.
     */
    public final boolean isViewDestroyed() {
        return getActivity() == null
                || getActivity().isFinishing()
                || getActivity().isDestroyed()
                || getContext() == null
                || !isAdded();
    }

    /**
     * Validates the amount, then either places the order or opens the confirm dialog. In India,
     * account 11 with a pending KYC step gets the KYC dialog instead. Account 10 is checked
     * against the simulation balance and a refill is offered; other accounts are checked against
     * the total amount and a deposit is offered. Any exception, including a balance that is not
     * loaded yet, is recorded and the order is dropped.
     */
    public final void submitOrder(final String actionName) {
        if (product == null) {
            return;
        }

        needRefill = false;

        String currentCountry = CurrencyManage.getInstance().getCurrentCountry();
        if (!TextUtils.isEmpty(currentCountry) && CountryTool.INDIA.getCountry().equals(currentCountry)) {
            KycInfoStepBean kycInfoStepBean = OSTradeApp.instance.getKycInfoStep();
            if (accountType == 11 && kycInfoStepBean.isShowTradeFloat()) {
                if (kycDialog == null) {
                    kycDialog = new DialogKycComplete(getContext());
                }
                if (isResumed() && !isHidden()) {
                    kycDialog.showDialog();
                    BuriedTool.getInstance().trackWithTag("kyc_dialog",
                            "main", "loadComplete",
                            "", TagBeanM.getInstance()
                                    .endNormalToStringJson(actionName));
                }
                return;
            }
        }


        String max = product.getMax();
        String min = product.getMin();
        if (TextUtils.isEmpty(max)) {
            max = defaultMax;
        }
        if (TextUtils.isEmpty(min)) {
            min = defaultMin;
        }

        String text = getInputAmountText();

        try {
            if (TextUtils.isEmpty(text)) {
                ToastUtil.getInstance()
                        .showNormalToast("The amount is empty");
                BuriedTool.getInstance()
                        .trackWithTag("down_order_fail", "main",
                                "response",
                                "input amount is empty",
                                TagBeanM.getInstance()
                                        .endErrorToStringJson(actionName));
                return;
            }
            text = StringUtil.getParseNumberValue(text);
            BigDecimal maxAmount = new BigDecimal(max).setScale(2,
                    BigDecimal.ROUND_HALF_DOWN);
            BigDecimal minAmount = new BigDecimal(min).setScale(2,
                    BigDecimal.ROUND_HALF_DOWN);
            BigDecimal currentAmount = new BigDecimal(text).setScale(2,
                    BigDecimal.ROUND_HALF_DOWN);

            BigDecimal realMaxAmount = new BigDecimal(defaultMax).setScale(2,
                    BigDecimal.ROUND_HALF_DOWN);

            if (accountType == 10) {
                BigDecimal useMaxAmount = maxAmount;
                // useMaxAmount is the larger of the product max and defaultMax: a product max of
                // 1000 with defaultMax 3000 gives 3000.
                if (maxAmount.compareTo(realMaxAmount) < 0) {
                    useMaxAmount = realMaxAmount;
                }

                String currentBalance = TempHolder.getInstance().balance
                        .getSimulation();
                BigDecimal criticalAmount = new BigDecimal(currentBalance).setScale(2, BigDecimal.ROUND_HALF_DOWN);

                // Example: with simulation balance 15.00 and max 3000, amount 20 opens the refill
                // dialog. Amount 4000 fails this check because it is above max, so the max toast
                // shows instead.
                if (currentAmount.compareTo(criticalAmount) > 0
                        && currentAmount
                        .compareTo(useMaxAmount) <= 0) {
                    // demo account balance is not enough, offer a refill
                    String balanceText = TempHolder.getInstance().balance.getSimulation();
                    showRefillDialog(balanceText, new IDialogRefillCallback() {
                        @Override
                        public void onResult(String selectM, Object data) {

                        }

                        @Override
                        public void onRefill() {
                            // A refill is requested only while the simulation balance is below
                            // demoAmount. At or above it, the dialog closes and the
                            // sufficient-balance message shows. A parse error leaves needFetch
                            // false, so nothing happens.
                            boolean needFetch = false;
                            try {
                                String totalAmount1 = TempHolder.getInstance().balance.getSimulation();
                                BigDecimal balance1 = new BigDecimal(totalAmount1).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                BigDecimal demoMax = new BigDecimal(demoAmount).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                                if (balance1.compareTo(demoMax) >= 0) {
                                    String currency = CurrencyManage.getInstance().getCurrency();
                                    String msg = getAppResources().getString(R.string.tv_demo_balance_over) + " \n" +
                                            getAppResources().getString(R.string.tv_sufficient_balance) + currency + StringUtil.decimalFormat(totalAmount1);

                                    if (refillDialog != null && refillDialog.isShowing()) {
                                        refillDialog.cancel();
                                    }
                                    OSTradeApp.instance.showNotificationInGroup(msg, false, null);
                                } else {
                                    needFetch = true;
                                }
                            } catch (Exception e) {
                            }
                            if (!needFetch) {
                                return;
                            }
                            setRefillLoading(true);
                            // When the refill call succeeds, the dialog closes and sendTrackEvent
                            // reloads the balance; on failure only the loading overlay is hidden.
                            new UserPView<>().loadStatusCode(new BaseReqBean(), new DataResultCallback() {
                                @Override
                                public <T> void onDataResultSuccess(T data) {
                                    setRefillLoading(false);
                                    if (refillDialog != null && refillDialog.isShowing()) {
                                        refillDialog.cancel();
                                    }
                                    sendTrackEvent("", "");
                                }

                                @Override
                                public <T> void onDataResultFailure(T data) {
                                    setRefillLoading(false);
                                }

                                @Override
                                public <T> void onDataResultThrowable(T data, ErrorType errorType, String exceptionMsg) {
                                    setRefillLoading(false);
                                }
                            });
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                    BuriedTool.getInstance().trackWithTag("demo_amount_refill_dialog", "main",
                            "loadComplete", balanceText,
                            TagBeanM.getInstance()
                                    .endNormalToStringJson(actionName));
                    return;
                } else if (currentAmount.compareTo(useMaxAmount) > 0) {
                    ToastUtil.getInstance().showNormalToast(
                            getResources().getString(
                                    R.string.tv_deal_max_hint));
                    BuriedTool.getInstance().trackWithTag("down_order_fail",
                            "main", "response",
                            "max limit:" + max,
                            TagBeanM.getInstance()
                                    .endErrorToStringJson(actionName));
                    return;
                } else if (currentAmount.compareTo(minAmount) < 0) {
                    ToastUtil.getInstance().showNormalToast(
                            getResources().getString(
                                    R.string.tv_deal_min_hint));
                    BuriedTool.getInstance().trackWithTag("down_order_fail",
                            "main", "response",
                            "min limit:" + min,
                            TagBeanM.getInstance()
                                    .endErrorToStringJson(actionName));
                    return;
                }
            } else {
                String totalAmount1 = TempHolder.getInstance().balance
                        .getTotalAmount();
                // A missing total amount counts as 0, so any amount from min up to max opens the
                // deposit dialog.
                if (totalAmount1 == null || TextUtils.isEmpty(totalAmount1)) {
                    totalAmount1 = "0";
                }
                BigDecimal curBalance = new BigDecimal(totalAmount1).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                if (currentAmount.compareTo(curBalance) > 0 && currentAmount.compareTo(maxAmount) <= 0) {
                    // balance is not enough to place the order
                    showDepositDialog(getBalanceText());

                    BuriedTool.getInstance().trackWithTag("real_deposit_dialog", "main",
                            "loadComplete",
                            totalAmount1, TagBeanM.getInstance()
                                    .endNormalToStringJson(actionName));
                    return;
                } else if (currentAmount.compareTo(maxAmount) > 0) {
                    OSTradeApp.instance.showNotificationInGroup(
                            getResources().getString(
                                    R.string.tv_deal_max_hint), false, null);
                    BuriedTool.getInstance().trackWithTag("down_order_fail",
                            "main", "response",
                            "max limit:" + max,
                            TagBeanM.getInstance()
                                    .endErrorToStringJson(actionName));
                    return;
                } else if (currentAmount.compareTo(minAmount) < 0) {
                    OSTradeApp.instance.showNotificationInGroup(
                            getResources().getString(
                                    R.string.tv_deal_min_hint), false, null);
                    BuriedTool.getInstance().trackWithTag("down_order_fail",
                            "main", "response",
                            "min limit:" + min,
                            TagBeanM.getInstance()
                                    .endErrorToStringJson(actionName));
                    return;
                }

                // pending withdrawal amount plus this order exceeds the balance
                String pendingMsg = TempHolder.getInstance().pendingMessage;
                // Example: balance 100, pending 30 and amount 80 give 110, which is above 100, so
                // needRefill is set and the order goes to showDepositConfirm.
                if (!TextUtils.isEmpty(pendingMsg) && neverShowDownTips != 1
                        && currentAmount.add(new BigDecimal(pendingMsg).setScale(2, BigDecimal.ROUND_HALF_DOWN))
                        .compareTo(curBalance) > 0) {
                    needRefill = true;
                }
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            return;
        }

        // Both branches check needRefill. One-click orders go straight to placeOrder or
        // showDepositConfirm; other orders open the confirm dialog, whose button makes the same
        // choice.
        if (isOneClickOrder()) {
            if (needRefill) {
                showDepositConfirm(TempHolder.getInstance().pendingMessage, actionName);
            } else {
                placeOrder(true, actionName);
                TagBeanM.getInstance()
                        .endNormalToStringJson(actionName);
            }
        } else {
            // The dialog's starting price comes from the last chart model, which is the newest
            // after handleChartData's reverse. With no models the line stays empty.
            TimeLineBean line = new TimeLineBean();
            if (chartModels != null && chartModels.size() > 0) {
                KLineModel marker = chartModels
                        .get(chartModels.size() - 1);
                line.setCurrentPrice(marker.getOpenPrice());
                line.setPriceTime(marker.priceTime);
            }
            text = StringUtil.getParseNumberValue(getInputAmountText());
            final ProductBean prod = product;
            final int dir = direction;
            final IDialogCallback confirmCallback = new IDialogCallback() {
                @Override
                public void onResult(String key, Object data) {
                    if (needRefill) {
                        showDepositConfirm(TempHolder.getInstance().pendingMessage, key);
                    } else {
                        placeOrder(false, key);
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            if (getActivity() != null
                    && !getActivity().isFinishing()
                    && !getActivity().isDestroyed()) {
                if (confirmDialog == null) {
                    confirmDialog = new DialogConfirm(getActivity());
                }
                // Touches on the decor view are consumed only when the navigation bar height is
                // between 1 and 44.
                if (NavigationBarUtil.getNavigationBarHeight(getActivity()) != 0
                        && NavigationBarUtil.getNavigationBarHeight(getActivity()) < 45) {
                    // consume touches outside the dialog content
                    confirmDialog.getWindow().getDecorView().setOnTouchListener((v, event) -> true);
                }

                // When the fragment is not visible the dialog is created but not shown, and its
                // content is left as it was.
                if (isFragmentVisible()) {
                    confirmDialog.showDialog();
                    final DialogConfirm dialog = confirmDialog;
                    View.OnClickListener confirmClick = v -> {
                        dialog.cancel();
                        confirmCallback.onResult("", null);
                    };
                    if (prod != null) {
                        String showName = prod.getShowName();
                        String symbol = prod.getSymbol();
                        int iconRes = ProductSymbolIconUtils.getInstance().getIconRes(symbol);
                        if (!TextUtils.isEmpty(showName)) {
                            dialog.productName.setText(showName);
                        }
                        if (iconRes > 0) {
                            dialog.iconImage.setImageResource(iconRes);
                        }
                        int directionIcon = dir == 1 ? R.mipmap.icon_order_call
                                : R.mipmap.icon_order_put;
                        int buttonBackground = dir == 1 ? R.drawable.view_btn_shape_green_click
                                : R.drawable.view_btn_shape_red_click;
                        String amountLabel = dialog.currency + StringUtil.decimalFormat(text);
                        dialog.productAmount.setText(amountLabel);
                        dialog.typeImage.setImageResource(directionIcon);
                        dialog.confirmButton.setBackgroundResource(buttonBackground);
                        String confirmLabel = dialog.getAppResource().getString(R.string.tv_confirm_big) + " " + amountLabel;
                        dialog.confirmButton.setText(confirmLabel);
                        String profitRate = "0";
                        String profit = prod.getProfit();
                        if (!TextUtils.isEmpty(profit)) {
                            profitRate = profit;
                        }
                        // Expected profit is the profit rate times the amount: profit "0.85" and
                        // amount 20 give about 17. An empty profit counts as "0".
                        double inputAmount = Double.parseDouble(text);
                        double expectedProfit = Double.parseDouble(profitRate) * inputAmount;
                        try {
                            String profitLabel = "+" + StringUtil.percentageFormat(Double.parseDouble(profitRate)) + "(+" + dialog.currency
                                    + StringUtil.decimalFormat("" + expectedProfit) + ")";
                            dialog.productProfit.setText(profitLabel);
                        } catch (Exception e) {
                        }
                        dialog.updatePrice(prod, line);
                        dialog.confirmButton.setOnClickListener(confirmClick);
                        ViewTouchEfficacyController.getInstance().applyAlphaEffect(dialog.confirmButton);
                    }
                }
            }

            BuriedTool.getInstance().trackWithTag("down_order_confirm_dialog",
                    "main", "loadComplete", "",
                    TagBeanM.getInstance().endNormalToStringJson(actionName));
        }
    }

    /**
     * Handles a settlement push. A trade is used only when getIsActual is 0 for account 11 and 1
     * for other accounts. When the current country is one of the four handled, the trade currency
     * must match that country's currency. Its result must be 1 or -1, and TradeResultRunnable then
     * runs on the UI thread. A parse failure is recorded and the push is dropped.
     */
    @Override
    public final void showSettlement(Object data) {
        TradesBean trade;
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            String dataStr = jsonObject.getString("data");
            String status = jsonObject.getString("status");
            if (TextUtils.isEmpty(status) || !"0".equals(status)) {
                return;
            }
            trade = GsonUtil.fromJson(dataStr, TradesBean.class);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            trade = null;
        }

        if (trade != null && (accountType == 11 ? 0 : 1) == trade.getIsActual()) {
            String currentCountry = CurrencyManage.getInstance().getCurrentCountry();
            String currencyType = trade.getCurrencyType();
            // only settle trades in the currency of the current country
            if (!TextUtils.isEmpty(currentCountry)) {
                CountryTool india = CountryTool.INDIA;
                if (india.getCountry().equals(currentCountry)) {
                    if (!india.getCurrency().equals(currencyType)) {
                        return;
                    }
                } else {
                    CountryTool indonesia = CountryTool.INDONESIA;
                    if (indonesia.getCountry().equals(currentCountry)) {
                        if (!indonesia.getCurrency().equals(currencyType)) {
                            return;
                        }
                    } else {
                        CountryTool brazil = CountryTool.BRAZIL;
                        if (brazil.getCountry().equals(currentCountry)) {
                            if (!brazil.getCurrency().equals(currencyType)) {
                                return;
                            }
                        } else {
                            CountryTool mexico = CountryTool.MEXICO;
                            if (mexico.getCountry().equals(currentCountry)
                                    && !mexico.getCurrency().equals(currencyType)) {
                                return;
                            }
                        }
                    }
                }
            }

            if ((trade.getResult() == 1 || trade.getResult() == -1) && getActivity() != null && !getActivity().isFinishing()) {
                TradesBean finalTrade = trade;
                getActivity().runOnUiThread(new TradeResultRunnable(this, finalTrade));
            }
        }
    }


    /**
     * Nothing happens while placeholder is null.
     */
    public final void hidePlaceholders(View... views) {
        if (placeholder != null) {
            for (View view : views) {
                this.placeholder.b(view);
            }
        }
    }

    /**
     * Rebuilds chartModels from a full history reply and draws it. A null list is only logged. An
     * empty list clears the buffered points and retries after 1 second. Points are sorted newest
     * first to set currentProduct and closeTime, then reversed so DrawChartRunnable gets them
     * oldest first. Last, the live loop starts after 1 second.
     */
    public final void handleChartData(
            CurrentTimeLineBean hisLines) {
        if (hisLines.getQuotationList() == null) {
            getActivity().runOnUiThread(() -> logChartError("load product chart lines is null"));
            return;
        }

        hisLines.getQuotationList().size();

        if (hisLines.getQuotationList().size() <= 0) {
            uiHandler.postDelayed(chartReloadTask, 1000);
            clearTimeLines();
            getActivity().runOnUiThread(() -> logChartError("load product chart lines size is 0"));
            return;
        }

        ProductBean prod = product;
        if (prod == null) {
            return;
        }

        if (!prod.getSymbol().equals(hisLines.getSymbol())) {
            return;
        }

        clearTimeLines();

        List<TimeLineBean> lines = hisLines.getQuotationList();

        if (lines != null) {
            // newest point first, reversed after the models are built
            Collections.sort(lines,
                    (lhs, rhs) -> (int) (rhs
                            .getPriceTime() - lhs
                            .getPriceTime()));
            final int accuracy = product == null ? 6 : product
                    .getAccuracy();

            setAccuracy(accuracy);

            chartModels.clear();
            long totalGap = 0;
            for (int i1 = 0; i1 < lines.size(); i1++) {
                TimeLineBean timeLineBean = lines.get(i1);
                KLineModel kLineModel = new KLineModel();
                long t1 = timeLineBean.getPriceTime();
                double price = timeLineBean.getCurrentPrice();
                kLineModel.priceTime = t1;
                kLineModel.period = timeLineBean.getFf();
                kLineModel.mf = timeLineBean.getMf();
                // Raw prices are divided by divisor to accuracy places with HALF_DOWN: 123456 with
                // divisor 1000 and accuracy 3 gives 123.456.
                BigDecimal result = new BigDecimal(price).divide(
                        divisor, accuracy,
                        BigDecimal.ROUND_HALF_DOWN);
                kLineModel.price = result.floatValue();
                kLineModel.label = result.toString();
                kLineModel.isFirst = timeLineBean.getIsFirst();
                kLineModel.inf = timeLineBean.getInf();

                if (i1 == 0) {
                    if (currentProduct == null) {
                        currentProduct = new CurrentProductBean();
                    }
                    currentProduct.setCurrentPrice(price);
                    currentProduct.setCurrentUnixTime(t1);
                } else {
                    // accumulate the gaps of missing points
                    TimeLineBean lastOne = lines.get(i1 - 1);
                    if ("1".equals(lastOne.getMf())) {
                        // The gap is the time between the newer point and this one, minus 1.
                        // Example: a newer point at 1000 with mf "1" and this point at 995 give a
                        // gap of 4, so this point's closeTime becomes 999, and every older point
                        // is shifted by the running total.
                        long periodGap = lastOne.getPriceTime() - t1;
                        periodGap = periodGap - 1;
                        if (periodGap > 0) {
                            totalGap += periodGap;
                        }
                    }
                }
                kLineModel.closeTime = t1 + totalGap;
                chartModels.add(kLineModel);
            }

            final int period = chartPeriod;

            if (chartModels.size() > 0) {
                // After the reverse the list is oldest first. DrawChartRunnable gets the period as
                // it was before the hop to the UI thread.
                Collections.reverse(chartModels);

                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new DrawChartRunnable(this, period, accuracy));
                }
            }
        }
        scheduleChartTask(1000);
    }


    /**
     * Passes a deposit push to EventTool, then shows a deposit success notification. The getString
     * calls on orderStatus and amount work as a presence check: if either key is missing a
     * JSONException is thrown, and the notification is skipped without a trace.
     */
    @Override
    public final void showDepositPush(final Object object) {
        if (isViewDestroyed()) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            EventTool.getInstance().handlePushInfos(getActivity(), object.toString());
            String text = object.toString();
            if (getActivity() != null && !getActivity().isDestroyed()
                    && !getActivity().isFinishing()) {
                try {
                    String dataStr = new JSONObject(text).getString("data");
                    JSONObject json = new JSONObject(dataStr);
                    json.getString("orderStatus");
                    json.getString("amount");
                    String currency = CurrencyManage.getInstance().getCurrency();
                    OSTradeApp.instance.showNotification(getResources().getString(R.string.tv_deposit_success),
                            "", "", true,
                            getResources().getString(R.string.tv_account_balance_added),
                            currency, null);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Copies profit and isLimited from a product push onto the current product when the productIds
     * match. It stores the product in TempHolder and refreshes both product views. Empty fields in
     * the push leave the old values, and malformed JSON is recorded.
     */
    @Override
    public final void showProductPush(final String object) {
        if (isViewDestroyed()) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (!TextUtils.isEmpty(object)) {
                try {
                    ProductBean curProduct = product;
                    if (curProduct != null) {
                        String prodId = curProduct.getProductId();
                        String jsonData = new JSONObject(object).optString("data");
                        if (!TextUtils.isEmpty(jsonData)) {
                            JSONObject productJson = new JSONObject(jsonData);
                            String id2 = productJson.optString("productId");
                            String profit = productJson.optString("profit");
                            String isLimited = productJson.optString("isLimited");
                            if (!TextUtils.isEmpty(id2) && id2.equals(prodId)) {
                                if (!TextUtils.isEmpty(profit)) {
                                    product.setProfit(profit);
                                }
                                if (!TextUtils.isEmpty(isLimited)) {
                                    product.setIsLimited(isLimited);
                                }
                                TempHolder.getInstance().product = product;
                                updateProductView("onProductEventPush", "", product);
                                updateProductInfo(product);
                                product.getProfit();
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }

    /**
     * Fills the shared common dialog and shows it only when the fragment is visible; the content
     * is updated even when it stays hidden. A click closes the dialog and calls onResult with an
     * empty key.
     */
    public final void showCommonDialog(String title, String content1, String content2, String content3, String sureText, String cancelText, DialogCommon.DialogType dialogType, IDialogCallback closeCallback) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        if (commonDialog == null) {
            commonDialog = new DialogCommon(getActivity());
        }
        commonDialog.updateContent(title, content1, content2,
                content3, sureText, cancelText, dialogType
                , new ViewOnClickBaseListener() {
                    @Override
                    public void onViewClick(View view) {
                        Objects.toString(commonDialog);
                        commonDialog.cancel();
                        if (closeCallback != null) {
                            closeCallback.onResult("", null);
                        }
                    }
                }, null);
        if (!isFragmentVisible()) {
            return;
        }
        commonDialog.showDialog();
    }


    /**
     * After a login, on the UI thread: it restarts the heartbeat (homePresent must be set) and
     * reloads the open orders. The withdrawal check is fetched again only when a pending message
     * exists or the last fetch did not succeed.
     */
    @Override
    public final void showLoginSuccess() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            homePresent.startHeartbeat(TradeBaseFragment.this);
            requestUnCompleteOrders(false, "", "");
            // check the withdrawal state after each login
            if (neverShowDownTips != 1 && UserManager.getInstance().isLogin()
                    && (!TextUtils.isEmpty(TempHolder.getInstance().pendingMessage) || !userFetched)) {
                fetchWithdrawCheck();
            }
        });
    }


    /**
     * Builds the deposit prompt with the balance text (an empty one shows 0.00) and the minimum
     * deposit from restrictions, or 100.00 when none are loaded. The minimum is passed as the
     * dialog's cancel text. The button opens the deposit screen for the user's country; the Brazil
     * screen and the default screen get the tag bundle.
     */
    public final void showDepositDialog(String data) {
        if (getContext() == null) {
            return;
        }

        String title = getAppResources().getString(R.string.tv_make_deposit);
        String content1 = getAppResources().getString(R.string.tv_real_account);
        String content2 = data;
        if (TextUtils.isEmpty(data)) {
            content2 = CurrencyManage.getInstance().getCurrency() + "0.00";
        }

        String content5 = String.format(getAppResources().getString(R.string.tv_min_amount_alert),
                CurrencyManage.getInstance().getCurrency()) + "100.00";
        if (restrictions != null) {
            double minAmount = restrictions.getMinAmount();
            content5 = String.format(getAppResources().getString(R.string.tv_min_amount_alert),
                    CurrencyManage.getInstance().getCurrency()) + StringUtil.decimalFormat("" + minAmount);
        }

        String content3 = getAppResources().getString(R.string.tv_deposit_alert_des);
        String content4 = getAppResources().getString(R.string.tv_deposit_alert_content);

        showCommonDialog(title, content1, content2, content3, content4, content5, DialogCommon.DialogType.NORMAL_GREEN, new IDialogCallback() {
            @Override
            public void onResult(String key, Object data) {
                String tb = TagBeanM.getInstance().createBean("trade_dialog_top_up_account_click");
                String tagBean = TagBeanM.getInstance().tagBeanToString(tb);
                BuriedTool.getInstance().trackWithTag("top_up_account", "deposit_dialog", "click", "", tagBean);
                String country = UserManager.getInstance().getUserEntity().getCountry();
                Bundle bundle = new Bundle();
                bundle.putString("action_name", tb);
                if (CountryTool.INDONESIA.getCountry().equals(country)) {
                    TradeBaseFragment.this.startActivity(DepositINActivity.class);
                } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
                    TradeBaseFragment.this.startActivity(DepositBrazilActivity.class, bundle);
                } else if (CountryTool.MEXICO.getCountry().equals(country)) {
                    TradeBaseFragment.this.startActivity(DepositMexicoActivity.class);
                } else {
                    TradeBaseFragment.this.startActivity(DepositActivity.class, bundle);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public abstract String getOrderAmount();

    /**
     * Raw input text. Callers pass it through StringUtil.getParseNumberValue before parsing it as
     * a BigDecimal, and they treat an empty value as no input.
     */
    public abstract String getInputAmountText();

    /**
     * placeOrder sends this value only on period 1, and only when it is above 0.
     */
    public abstract long getQuotationTime();

    public abstract void logChartError(String errorMessage);

    public abstract String getBalanceText();

    public abstract void setInitAccountType(String currentTag);

    public abstract void hideLoadingView2();

    /**
     * Receives an older history page, sorted newest first, on the UI thread.
     */
    public abstract void drawHistoryLines(List<TimeLineBean> lines, int accuracy);

    public abstract void hideOrderLoading();

    public abstract void updateProductView(String actName, String tagName, ProductBean data);

    public abstract void onProductResult(String actionName, ProductBean product);

    public abstract void trackPageEvent(String actionName);

    public abstract boolean isChartLoading();

    public final void trackLoadSuccess(String actName, String tagName, String msg, boolean successFlag) {
        trackLoadComplete(actName, tagName, msg, successFlag, true);
    }

    public abstract void updateProductInfo(ProductBean p);

    public abstract void resetChart();

    public abstract void drawKLines(List<KLineModel> models, int period, int accuracy);

    /**
     * Called on the UI thread with live points oldest first; on periods other than 1 only the
     * points kept by the filter arrive.
     */
    public abstract void onNewTimeLine(TimeLineBean markerItem);

    /**
     * Gets the newest live price time and its formatted text, on periods other than 1.
     */
    public abstract void onQuoteTime(long timeStamp, String tagName);

    public abstract void addMarkerModel(KLineModel modelItem);

    public abstract void setAccuracy(int accuracy);

    public abstract void closeSocket();

    public abstract void onTradeUpdate(String actionName, TradesBean item);

    public abstract void onTokenExpired(String actionName);

    public abstract boolean isOneClickOrder();

    /**
     * Returns the BuriedNewTool session id.
     */
    @Override
    public final String getScreenSize() {
        return BuriedNewTool.getInstance().getSessionId();
    }

    public abstract void refreshProductUpdate(String tagName);

    /**
     * Empty string when no product is selected.
     */
    @Override
    public final String getProductSymbol() {
        if (product != null) {
            return product.getSymbol();
        } else {
            return "";
        }
    }

    @Override
    public final void logEvent(String eventName, String angle, String msg) {
        BuriedTool.getInstance().track(eventName, "main", angle, msg);
    }

    public abstract void showNumberAnim(String amountText);

    public abstract void showAmountLimitTip();

    public abstract void showAmountText(String amountText, String actionName);

    @Override
    public final void showLoginFail() {
    }

    public abstract void showMinAlert();

    public abstract void showOrderLoading();

    public abstract void hideLoadingView();

    /**
     * Reports the line type from getPeriodMinutes through the SocketContract view.
     */
    @Override
    public final int getTerminalType() {
        return getPeriodMinutes();
    }

    public abstract void showNoMoreHistory();

    public abstract void resetAmountTip();

    public abstract void resetInputState();

    public abstract void resetLimitTip();

    public abstract void showErrorToast(String message);

    public abstract void showChartPlaceholder(String tagName);

    public abstract void updateBalanceView(String amount, boolean isDemo, String tagName, String actName, String reason);

    public abstract String formatTime(long time);

    public abstract void showDepositConfirm(String message, String actionName);

    public abstract void resetOrderInput();

    /**
     * Maps chartPeriod 5, 10 and 20 to 15, 30 and 60. Period 1 and any other code give 3. The
     * value is the line type sent with chart requests and compared with the line type of each
     * reply.
     */
    public final int getPeriodMinutes() {
        int m = 3;
        switch (chartPeriod) {
            case 5:
                m = 15;
                break;
            case 10:
                m = 30;
                break;
            case 20:
                m = 60;
                break;
        }
        return m;
    }

    /**
     * Shows the animated number text through showNumberAnim, formatted with
     * StringUtil.decimalFormat. It is posted on refreshHandler.
     */
    public class NumberAnimRun implements Runnable {
        public String displayText;

        @Override
        public final void run() {
            if (TextUtils.isEmpty(displayText)) {
                displayText = "0.00";
            }
            showNumberAnim(String.valueOf(StringUtil.decimalFormat(displayText)));
        }
    }

}
