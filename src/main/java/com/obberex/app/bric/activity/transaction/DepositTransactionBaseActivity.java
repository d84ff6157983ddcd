/*
 * Base for deposit result pages: it hands deposit results to the subclass's onCheckResult, shows a
 * problem-order panel, a ViewStub-based loading overlay and the withdrawal-cancel success dialogs.
 * initData registers the page's callback in the static slot on DepositResultEventManager and
 * onDestroy clears it, so results only reach a live page. When a cancel-withdrawal request
 * returns, CancelWithdrawResultCallback picks a toast or showCancelWithdrawSuccess, then calls the
 * subclass's dismissLoading3. The nested click listeners hold a reference to the page and route
 * each button to onCheckResult, a view hide, or MainActivity opened as a new task with a chosen
 * tab.
 */
package com.obberex.app.bric.activity.transaction;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserGAIDBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.DepositINActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionDetailActivity;
import com.obberex.app.bric.activity.transaction.detail.TransactionMexicoDetailActivity;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.iterface.DepositCheck;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.DialogWithdrawSuccessCancelActivity;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawCancelSuccess;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.net.os_transaction.OrderCancelResultBean;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.baselib.tool.ButtonClickUtil;

/**
 * 入金 - 最后结果页基类
 */
public abstract class DepositTransactionBaseActivity extends TransactionBaseActivity {

    public static final int ZERO_VALUE = 0;

    @Override
    public void initData(Bundle mSavedInstanceState) {
        // Puts this page's callback in a static slot, so only the most recently started page gets
        // deposit results. onDestroy clears the slot if it still holds this page's callback.
        DepositResultEventManager.depositCheck = depositCheckCallback;
    }

    /**
     * The same instance is registered in initData and compared by identity in onDestroy, so it
     * must stay one object for the page's whole life.
     */
    public DepositCheck depositCheckCallback = new DepositCheck() {

        // No-op; this page only reacts to the result event.
        @Override
        public void onDepositCheck() {
        }

        // Both arguments are ignored: any result is forwarded as a fresh check with isCreate true
        // and no message.
        @Override
        public void onDepositResult(Object object, Object value) {
            onCheckResult(null, true, "");
        }
    };

    /**
     * 进行查询需要子类实现的抽象
     * @param typeText      - 查询过后的来源标记
     */
    public abstract void onCheckResult(String message, boolean isCreate, String typeText);

    /**
     * 展示问题订单页
     */
    public final void showProblemPage(View root, String mOrderState) {
        // Every call logs a loadStart here, paired with exactly one loadComplete, either the
        // failure one below or the success one at the end.
        BuriedTool.getInstance().logEvent("Deposit_Result", "deposit", "loadStart", "problem_page, order_status:" + mOrderState);

        // A null root cannot show the panel, so only the loading is hidden and the failure is
        // logged. The cast means this method expects to run on a DepositINActivity.
        if (root == null) {
            ((DepositINActivity) this).hideLoading();
            BuriedTool.getInstance().logEvent("Deposit_Result", "deposit", "loadComplete", "problem_page failed,view is null, order_status:" + mOrderState);
            return;
        }
        // Shown at once, with no delay, before the buttons are wired.
        setViewVisible(root, true, false);
        // The three buttons are looked up inside the given root, so it must be the inflated
        // problem-page layout.
        TextView tvComplete = root.findViewById(R.id.tv_complete);
        TextView tvRepay = root.findViewById(R.id.tv_repay);
        TextView tvProblem = root.findViewById(R.id.tv_problem);
        tvComplete.setOnClickListener(new CompleteClickListener(this));
        // Repay gets the root itself so its click can hide this same panel.
        tvRepay.setOnClickListener(new RepayClickListener(this, root));
        tvProblem.setOnClickListener(new ProblemClickListener(this));
        ((DepositINActivity) this).hideLoading();
        BuriedTool.getInstance().logEvent("Deposit_Result", "deposit", "loadComplete", "problem_page, order_status:" + mOrderState);
    }

    /**
     * 启动订单详情
     * @param orderNo - 订单号
     */
    public final void openOrderDetail(String orderNo) {
        // OrderType is fixed to 1 here; the detail pages read both keys from this bundle.
        Bundle mBundle = new Bundle();
        mBundle.putString("OrderNo", orderNo);
        mBundle.putInt("OrderType", 1);
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        // Users whose stored country matches the Mexico entry get a separate detail page; everyone
        // else gets the default one.
        if (CountryTool.MEXICO.getCountry().equals(userInfoBean.getCountry())) {
            startActivity(TransactionMexicoDetailActivity.class, mBundle);
        } else {
            startActivity(TransactionDetailActivity.class, mBundle);
        }
    }


    /**
     * True only when a GAID record exists, both its gaid and source are non-empty, and the source,
     * compared case-insensitively, is facebook or email; for example source "Email" returns true,
     * while an empty gaid returns false whatever the source.
     */
    public final boolean isFromFacebookOrEmail() {
        //facebook、email两个渠道
        UserGAIDBean userGAIDBean = OSTradeApp.instance.getUserGaid();
        if (userGAIDBean == null) {
            return false;
        }
        String gaid = userGAIDBean.getGaid();
        String source = userGAIDBean.getSource();

        if (TextUtils.isEmpty(gaid) || TextUtils.isEmpty(source)) {
            return false;
        }

        // Lower-casing first lets mixed-case sources such as "Facebook" match.
        source = source.toLowerCase();
        return "facebook".equals(source) || "email".equals(source);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static hook, if it is still this page's, so the manager stops calling into a destroyed page.
        if (DepositResultEventManager.depositCheck == depositCheckCallback) {
            DepositResultEventManager.depositCheck = null;
        }
    }

    /**
     * 更改控件的可视状态
     * @param view      - 目标
     * @param visible   - 是否显示true:false
     * @param isDelay   - 是否延时一秒后执行
     */
    public final void setViewVisible(View view, boolean visible, boolean isDelay) {
        // Null views are ignored, so callers may pass views that were never inflated.
        if (view == null) return;

        // Failures here, such as new Handler() on a thread without a Looper, are sent to
        // Crashlytics instead of crashing the page.
        try {
            // Showing always happens at once; isDelay only affects hiding, which then happens 1000
            // ms later via HideViewRunnable on the calling thread's Looper.
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else if (isDelay) {
                new Handler().postDelayed(new HideViewRunnable(view), 1000L);
            } else {
                view.setVisibility(View.GONE);
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * @param targetActivity 当前页引用Activity
     * @param orderFund  退款金额
     * @param bonusOrderFund 赠送金金额
     * @param totalAmount 总退款金额
     * @param withdrawVirtualBalance 退款后余额
     */
    public static void showCancelWithdrawSuccess(DepositTransactionBaseActivity targetActivity, String orderFund, String bonusOrderFund, String totalAmount, String withdrawVirtualBalance) {
        // Returns before any dialog is built if the page is already destroyed, so no dialog is
        // shown for a page that is gone.
        if (targetActivity.isActivityDestroyed()) return;

        BuriedTool.getInstance().logSimpleEvent("show_cancel_withdrawal_success", "deposit", "loadStart");
        // The same currency prefix is put before every amount in both dialogs.
        String currency = CurrencyManage.getInstance().getCurrency();
        // A null, empty, "0" or "0.00" bonus, or any value parsing to zero or less such as "-1",
        // picks the plain dialog; "5" picks the bonus dialog. Non-numeric text makes parseDouble
        // throw out of this method, which CancelWithdrawResultCallback catches.
        if (TextUtils.isEmpty(bonusOrderFund) || "0".equals(bonusOrderFund) || "0.00".equals(bonusOrderFund) || Double.parseDouble(bonusOrderFund) <= 0) {  // bonus为空、0、0.00消失
            // Plain dialog: each label is only overwritten when its resource string is non-empty,
            // otherwise the dialog's own text stays.
            DialogWithdrawCancelSuccess dialog = new DialogWithdrawCancelSuccess(targetActivity);
            String title = targetActivity.getResources().getString(R.string.cancel_withdraw_title);
            if (!TextUtils.isEmpty(title)) dialog.titleText.setText(title);
            String withdrawCancelTitle = targetActivity.getResources().getString(R.string.cancel_withdraw_cancel_request);
            if (!TextUtils.isEmpty(withdrawCancelTitle)) dialog.titleDescText.setText(withdrawCancelTitle);
            String withdrawCancelHint = targetActivity.getResources().getString(R.string.cancel_withdraw_hint);
            if (!TextUtils.isEmpty(withdrawCancelHint)) dialog.hintText.setText(withdrawCancelHint);
            String success = targetActivity.getResources().getString(R.string.tv_success);
            if (!TextUtils.isEmpty(success)) dialog.successText.setText(success);
            String refundAmountText = targetActivity.getResources().getString(R.string.cancel_withdraw_refund_amount);
            if (!TextUtils.isEmpty(refundAmountText)) dialog.refundText.setText(refundAmountText);
            String currentBalanceText = targetActivity.getResources().getString(R.string.cancel_withdraw_balance);
            if (!TextUtils.isEmpty(currentBalanceText)) dialog.balanceText.setText(currentBalanceText);
            String orderFundHint = currency + StringUtil.decimalFormat(orderFund);
            if (!TextUtils.isEmpty(orderFundHint)) dialog.refundAmountText.setText(orderFundHint);
            String withdrawVirtualBalanceHint = currency + StringUtil.decimalFormat(withdrawVirtualBalance);
            if (!TextUtils.isEmpty(withdrawVirtualBalanceHint)) dialog.afterRefundAmountText.setText(withdrawVirtualBalanceHint);
            String goTradingText = targetActivity.getAppResources().getString(R.string.tv_go_trading);
            // okText may be absent from the dialog, so it is null-checked before setting
            // text, background and listener.
            if (dialog.okText != null && !TextUtils.isEmpty(goTradingText)) {
                dialog.okText.setText(goTradingText);
                dialog.okText.setBackgroundResource(R.drawable.button_click_blue);
            }
            GoTradingClickListener goTradingListener = new GoTradingClickListener(targetActivity, dialog);
            if (dialog.okText != null) dialog.okText.setOnClickListener(goTradingListener);
            dialog.show();
        } else {
            // Bonus dialog: shows refund, bonus, total and resulting balance, each prefixed with
            // the currency.
            DialogWithdrawSuccessCancelActivity dialog = new DialogWithdrawSuccessCancelActivity(targetActivity);
            String refundAmountText = currency + StringUtil.decimalFormat(orderFund);
            if (!TextUtils.isEmpty(refundAmountText)) dialog.refundAmountView.setText(refundAmountText);
            String bonusAmountText = currency + StringUtil.decimalFormat(bonusOrderFund);
            if (!TextUtils.isEmpty(bonusAmountText)) dialog.bonusAmountView.setText(bonusAmountText);
            // Prepending "" turns a null totalAmount into the text "null" rather than passing null
            // on.
            String totalAmountText = currency + StringUtil.decimalFormat("" + totalAmount);
            if (!TextUtils.isEmpty(totalAmountText)) dialog.totalAmountView.setText(totalAmountText);
            String afterRefundText = currency + StringUtil.decimalFormat(withdrawVirtualBalance);
            if (!TextUtils.isEmpty(afterRefundText)) dialog.afterRefundAmountView.setText(afterRefundText);
            String goTradingText = targetActivity.getAppResources().getString(R.string.tv_go_trading);
            if (dialog.okView != null && !TextUtils.isEmpty(goTradingText)) {
                dialog.okView.setText(goTradingText);
                dialog.okView.setBackgroundResource(R.drawable.button_click_blue);
            }
            // Both branches end the same way: the ok view, when present, opens trading and the
            // dialog is shown.
            BonusGoTradingClickListener goTradingListener = new BonusGoTradingClickListener(targetActivity, dialog);
            if (dialog.okView != null) dialog.okView.setOnClickListener(goTradingListener);
            dialog.show();
        }
    }

    /**
     * 做一些隐藏loading的操作
     */
    public abstract void dismissLoading3();


    /**
     * Created lazily by showLoadingView from the inflated stub and reused on later calls.
     */
    public LottieAnimationView loadingAnimation;
    /**
     * Stays null until the ViewStub is inflated; while null, showLoadingView falls back to the
     * layout-based loading.
     */
    public View loadingView2;

    /**
     * Posted to the UI thread so callers on network threads can use it; pausing the animation
     * stops it running while the overlay is hidden.
     */
    public final void hideLoadingView() {
        try {
            runOnUiThread(() -> {
                if (loadingView2 != null) {
                    loadingView2.setVisibility(View.GONE);
                    if (loadingAnimation != null) {
                        loadingAnimation.pauseAnimation();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * The first call inflates the stub; later calls reuse loadingView2, since a ViewStub can only
     * be inflated once.
     */
    public final void showLoadingView(ViewStubProxy viewStubProxy, RelativeLayout loadingRoot) {
        runOnUiThread(() -> {
            if (viewStubProxy.isInflated() && loadingView2 != null) {
                //已经加载
            } else {
                ViewStub viewStub = viewStubProxy.getViewStub();
                if (viewStub != null) {
                    loadingView2 = viewStub.inflate();
                }
            }

            // With no stub view available, the plain loading in loadingRoot is used instead; with
            // it, loadingRoot's loading is hidden so only one indicator shows.
            if (loadingView2 == null) {
                if (loadingRoot != null) {
                    showLoading(loadingRoot);
                }
            } else {
                loadingView2.setVisibility(View.VISIBLE);
                if (loadingRoot != null) {
                    hideLoading(loadingRoot);
                }

                if (loadingAnimation == null) {
                    loadingAnimation = loadingView2.findViewById(R.id.lottie_loading);
                }

                if (loadingAnimation != null) {
                    // The Lottie asset is set again on every show and restarts from the beginning
                    // in RESTART mode.
                    loadingAnimation.setAnimation("deposit_check_loading.json");
                    loadingAnimation.setRepeatMode(ValueAnimator.RESTART);
                    loadingAnimation.playAnimation();
                }
            }
        });

    }

    /**
     * Handles the cancel-withdrawal response; every path first checks that the page is still
     * alive, then always ends by calling dismissLoading3.
     */
    static class CancelWithdrawResultCallback
            implements DataResultCallback {

        /**
         * Must be set before the request completes, since every callback reads it first.
         */
        public DepositTransactionBaseActivity activity;

        @Override
        public <T> void onDataResultSuccess(T resultBean) {
            // A destroyed page gets no toast, dialog or loading change.
            if (activity.isActivityDestroyed()) return;
            if (resultBean instanceof OrderCancelResultBean) {
                OrderCancelResultBean cancelResultBean = (OrderCancelResultBean) resultBean;
                String fundAmount = cancelResultBean.getFundAmount();
                String bonusAmount = cancelResultBean.getBonusAmount();
                String totalAmount = cancelResultBean.getTotalAmount();
                String balance = cancelResultBean.getBalance();
                // Only the exact text "0" counts as nothing refunded and shows the error toast;
                // "0.00" goes on to the success dialog.
                if ("0".equals(fundAmount)) {
                    ToastUtil.getInstance().showToast(activity.getAppResources().getString(R.string.tv_cancel_withdrawal_error));
                } else {
                    // Any exception while building the dialog, for example a non-numeric bonus
                    // amount, falls back to a toast instead of crashing.
                    try {
                        DepositTransactionBaseActivity.showCancelWithdrawSuccess(activity, fundAmount, bonusAmount, totalAmount, balance);
                    } catch (Exception e) {
                        activity.showCancelWithdrawToast();
                    }
                }
                BuriedTool.getInstance().logEvent("CancellableWithdrawResult", "deposit", "response", "fund amount:" + fundAmount);
            }
            // Runs even when resultBean is not an OrderCancelResultBean, so the loading always
            // ends.
            activity.dismissLoading3();
        }

        @Override
        public <T> void onDataResultFailure(T failureInfo) {
            // Failure and throwable paths both log, end the loading and show the same
            // network-error text.
            if (activity.isActivityDestroyed()) return;
            if (failureInfo != null) {
                BuriedTool.getInstance().logEvent("CancellableWithdrawResult", "deposit", "response", "error:" + failureInfo.toString());
            } else {
                BuriedTool.getInstance().logEvent("CancellableWithdrawResult", "deposit", "response", "error:");
            }

            activity.dismissLoading3();

            ToastUtil.getInstance().showToast(activity.getAppResources().getString(R.string.tv_net_error));
        }

        @Override
        public <T> void onDataResultThrowable(T resultThrowable, ErrorType errorType, String message) {
            if (activity.isActivityDestroyed()) return;
            BuriedTool.getInstance().logEvent("CancellableWithdrawResult", "deposit", "response", "throw error:" + message);
            activity.dismissLoading3();

            ToastUtil.getInstance().showNormalToast(activity.getAppResources().getString(R.string.tv_net_error));
        }
    }

    static class CancelWithdrawChoiceCallback implements IDialogCallback
    {

        @Override
        public void onResult(String hintText, Object object)
        {
            BuriedTool.getInstance().logEvent("confirm", "deposit", "click", "continue deposit");
            throw null;
        }

        @Override
        public void onFinish()
        {
            BuriedTool.getInstance().logEvent("confirm", "deposit", "click", "cancel withdrawal");
            throw null;
        }
    }

    /**
     * Used by the plain success dialog; it opens MainActivity on tab 2 as a new task, closes the
     * dialog, then finishes this page.
     */
    static class GoTradingClickListener extends ViewOnClickBaseListener {
        public final DepositTransactionBaseActivity activity;
        public final DialogWithdrawCancelSuccess dialog;

        @Override    // com.obberex.app.baselib.inter.ViewOnClickBaseListener
        public final void onViewClick(View view) {
            BuriedTool.getInstance().logEvent("go_trading", "deposit", "click", "go trading");
            Bundle bundle = new Bundle();
            bundle.putInt("tab_position", 2);
            activity.startNewTaskActivity(MainActivity.class, bundle);
            // The dialog is cancelled before finish() so it is not left attached to a finishing
            // page.
            dialog.cancel();
            activity.finish();
        }

        public GoTradingClickListener(DepositTransactionBaseActivity activity, DialogWithdrawCancelSuccess dialog) {
            super();
            this.activity = activity;
            this.dialog = dialog;
        }
    }

    /**
     * Same flow as GoTradingClickListener, but for the bonus dialog type.
     */
    static class BonusGoTradingClickListener extends ViewOnClickBaseListener {
        public final DepositTransactionBaseActivity activity;
        public final DialogWithdrawSuccessCancelActivity dialog;

        @Override    // com.obberex.app.baselib.inter.ViewOnClickBaseListener
        public final void onViewClick(View view) {
            BuriedTool.getInstance().logEvent("go_trading", "deposit", "click", "go trading");
            Bundle bundle = new Bundle();
            bundle.putInt("tab_position", 2);
            activity.startNewTaskActivity(MainActivity.class, bundle);
            dialog.cancel();
            activity.finish();
        }

        public BonusGoTradingClickListener(DepositTransactionBaseActivity activity, DialogWithdrawSuccessCancelActivity dialog) {
            super();
            this.activity = activity;
            this.dialog = dialog;
        }
    }

    static class NullThrowingRunnable
            implements Runnable {

        @Override
        public final void run() {
            throw null;
        }
    }

    /**
     * A fast repeat tap on the complete button is dropped; otherwise the subclass runs a new check
     * tagged "tvComplete" so it can tell this source from the deposit-result event.
     */
    static class CompleteClickListener extends ViewOnClickBaseListener {
        public final DepositTransactionBaseActivity activity;

        @Override    // com.obberex.app.baselib.inter.ViewOnClickBaseListener
        public final void onViewClick(View view) {
            if (ButtonClickUtil.isFastDoubleClick(R.id.tv_complete)) {
                return;
            } else {
                activity.onCheckResult(null, true, "tvComplete");
                return;
            }
        }

        public CompleteClickListener(DepositTransactionBaseActivity activity) {
            super();
            this.activity = activity;
        }
    }

    /**
     * Hides the problem panel at once (no one-second delay), leaving the page under it visible
     * again.
     */
    static class RepayClickListener extends ViewOnClickBaseListener {
        public final DepositTransactionBaseActivity activity;
        public final View view;

        @Override    // com.obberex.app.baselib.inter.ViewOnClickBaseListener
        public final void onViewClick(View view) {
            if (ButtonClickUtil.isFastDoubleClick(R.id.tv_repay)) {
                return;
            }
            this.activity.setViewVisible(this.view, false, false);
        }

        public RepayClickListener(DepositTransactionBaseActivity activity, View view) {
            super();
            this.activity = activity;
            this.view = view;
        }
    }

    /**
     * Opens MainActivity on tab 1 as a new task, then leaves this page through onBackPressed
     * rather than finish().
     */
    static class ProblemClickListener extends ViewOnClickBaseListener {
        public final DepositTransactionBaseActivity activity;

        @Override    // com.obberex.app.baselib.inter.ViewOnClickBaseListener
        public final void onViewClick(View view) {
            if (ButtonClickUtil.isFastDoubleClick(R.id.tv_problem)) {
                return;
            }
            DepositTransactionBaseActivity currentActivity = activity;
            Bundle bundle = new Bundle();
            bundle.putInt("tab_position", 1);
            currentActivity.startNewTaskActivity(MainActivity.class, bundle);
            currentActivity.onBackPressed();
        }

        public ProblemClickListener(DepositTransactionBaseActivity activity) {
            super();
            this.activity = activity;
        }
    }

    /**
     * Holds the view to hide so the delayed post from setViewVisible can act on it later.
     */
    static class HideViewRunnable
            implements Runnable {
        public final View view;

        @Override
        public final void run() {
            // This runs after the one-second delay from setViewVisible.
            view.setVisibility(View.GONE);
        }

        public HideViewRunnable(View view) {
            this.view = view;
        }
    }
}
