/*
 * Drives the main trading screen: it binds the fragment layout, builds the KChartLayout, and wires
 * the account switch, the chart period buttons, the amount input and the put and call buttons. In
 * the account switch, accountType 10 means demo and 11 means real. Chart data reaches the chart
 * view through callbacks such as drawKLines, drawHistoryLines, onNewTimeLine and onTradeUpdate.
 * showChartPlaceholder, refreshProductUpdate, logChartError and showErrorToast switch between the
 * loading, placeholder and error layouts, and placeholderShown separates the first chart load from
 * later ones. Almost every step also advances a TagBeanM trace keyed by an action name and reports
 * it through BuriedTool. The lifecycle callbacks start and stop the chart tasks, the socket and
 * the product check task, and restore the one-click flag stored under "trade_lock".
 */
package com.obberex.app.bric.ui.tab.trade;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.RadioGroupCheckChangeListener;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.LogUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_order.TimeLineBean;
import com.obberex.app.beanlib.net.os_product.ProductBean;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.LeverDataBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.kyc.UserKycInfoFirstActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.transaction.deposit.SplitLayoutRunnable;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.DownOrderInterceptLayoutBinding;
import com.obberex.app.bric.databinding.LayoutFragmentTradeBinding;
import com.obberex.app.bric.databinding.LayoutProductCloseBinding;
import com.obberex.app.bric.iterface.KeyboardCall;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.firebase.GPTool;
import com.obberex.app.bric.tools.multithread.MultiThread;
import com.obberex.app.bric.ui.view.ManualRadioGroup;
import com.obberex.app.bric.ui.view.chart.KChartLayout;
import com.obberex.app.bric.ui.view.chart.KLineModel;
import com.obberex.app.bric.ui.view.dialog.DialogAccountBric;
import com.obberex.app.bric.ui.view.dialog.DialogAlert;
import com.obberex.app.bric.ui.view.dialog.DialogBalanceDetails;
import com.obberex.app.bric.ui.view.dialog.DialogKeyboard;
import com.obberex.app.bric.ui.view.dialog.DialogProductList;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.bric.util.NavigationBarUtil;
import com.obberex.app.bric.util.ProductSymbolIconUtils;
import com.obberex.app.plib.net.home.HomePresent;
import com.obberex.app.plib.net.socket.SocketPresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class TradeFragment extends TradeBaseFragment {
    /**
     * Typed view of super.binding, cast in initView. Every view access goes through it, and
     * showChartPlaceholder is the only method here that checks it for null, so the others expect
     * initView to have run first.
     */
    public LayoutFragmentTradeBinding binding;
    /**
     * Trace name read from the "action_name" argument in initView. It names the first-load trace:
     * refreshProductUpdate and showErrorToast close it only while placeholderShown is still false.
     */
    public String actionName;
    /**
     * Chart view created in initView and added to layoutChart. resetChart, switchAccount and
     * onDestroy check it for null, but the chart callbacks such as drawKLines, onTradeUpdate and
     * formatTime dereference it directly.
     */
    public KChartLayout chartLayout;
    /**
     * True while setInitAccountType checks an account button in code. The rgAccount change
     * listener then reuses the trace name stored as that button's tag instead of opening a new
     * change_account_type trace. Any touch on an account button sets it back to false, so a user
     * change always gets a fresh trace.
     */
    public boolean accountTypeChanging;
    /**
     * False until the first chart load ends in refreshProductUpdate or showErrorToast. While
     * false, those methods finish the actionName trace themselves; afterwards they report through
     * trackLoadSuccess. setInitAccountType also blanks its trace name once this is true.
     */
    public boolean placeholderShown = false;
    /**
     * Set by onResume when "trade_lock" is stored as true, just before restoreTradeLock checks the
     * one-click box. The checkbox listener then skips the one-click alert for that restore and
     * clears the flag after every change.
     */
    public boolean tradeLocked = false;
    /**
     * Guard for fixPlaceholderSize, so the shimmer's measured size is pinned only once.
     */
    public boolean placeholderSizeFixed = false;
    /**
     * Set when onHiddenChanged shows the fragment, so an onResume that follows does not repeat the
     * socket, chart and product refresh just done there. onPause and onResume both clear it.
     */
    public boolean skipResumeRefresh;
    /**
     * False while the amount reaches the maximum or the balance, and true otherwise; onClick checks
     * it before adding.
     */
    public boolean plusEnabled = true;
    /**
     * False while the amount is at the minimum.
     */
    public boolean subtractEnabled = true;
    /**
     * When true, showChartPlaceholder hides the five loading areas and the label placeholders
     * again right after showing them. The chart loading layout, the shimmer and the tracking still
     * run.
     */
    public boolean skipPlaceholder;


    /**
     * Bound on first use from stubOrderIntercept in showDepositConfirm and null before that. Uses
     * outside the intercept's own click branches check it first.
     */
    public DownOrderInterceptLayoutBinding downOrderInterceptBinding;
    /**
     * Bound from stubProductClose the first time updateProductInfo sees a closed product. It stays
     * null until then, so the open-product branch and onProductResult check it before hiding the
     * layout.
     */
    public LayoutProductCloseBinding productCloseBinding;

    /**
     * Fades the KYC float indicator from 40% to full opacity over one second and back, repeating
     * without end. trackPageEvent creates it once and restarts it on each show.
     */
    public AlphaAnimation blinkAnimation;
    public static final int DEFAULT_INDEX = 0;


    /**
     * Cancels the pending chart request and empties all chart state. frontWidthSet is cleared so
     * the next data sizes the price label anew.
     */
    @Override
    public final void resetChart() {
        // The pending chart task is cancelled first, so it cannot draw into the views cleared
        // below.
        cancelChartTasks();
        if (chartLayout != null) {
            // Open trades are dropped only when a chart exists. The views in the four marker lists
            // are hidden before clearViews runs.
            openTrades.clear();
            for (View view : chartLayout.lineViews) {
                view.setVisibility(View.INVISIBLE);
            }
            for (View view : chartLayout.resultViews) {
                view.setVisibility(View.INVISIBLE);
            }
            for (View view : chartLayout.gapLineViews) {
                view.setVisibility(View.INVISIBLE);
            }
            for (View view : chartLayout.orderLineViews) {
                view.setVisibility(View.INVISIBLE);
            }
            chartLayout.clearViews();
            chartLayout.lineView.reset();
            chartLayout.timeLineBeans.clear();
            chartLayout.adapter.models.clear();
            chartLayout.adapter.notifyDataSetChanged();
            chartLayout.pendingModels.clear();
            chartLayout.newModels.clear();
            TextView priceView = chartLayout.valueFront;
            if (priceView != null) {
                priceView.setText("");
                // WRAP_CONTENT lets the price label be measured again for the digits of the next
                // data.
                chartLayout.valueFront.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            chartLayout.frontWidthSet = false;
        }
    }

    @Override
    public final void onDialogNegative(String demo) {
        // Only the one-click alert, raised with the tag "one_click" by the checkbox listener,
        // reverts the box when it is declined. Unchecking also fires that listener, which writes
        // false under "trade_lock".
        if ("one_click".equals(demo)) {
            binding.cbOneClick.setChecked(false);
        }
    }


    /**
     * Runs once when the view is created. It sets up the handlers, the chart, the payment and push
     * listeners and the stored one-click flag, then starts the first product load and the socket
     * under actionName. The welcome account dialog opens only when MainActivity was started with
     * isWelToMain and USER_ACCOUNT_DIALOG_TAG is still empty. The tag is written before the dialog
     * is shown, so it opens at most once while that preference is kept.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        BuriedTool.getInstance().track("main_start", "main", "loadStart");
        initStatusBarBg(R.color.color_main);

        String demoBalanceStr = "";
        // The login-then-deposit marker that onResume looks for is cleared here. onResume
        // therefore switches to the real account only for a marker written after this point.
        SPUtils.putApplyString("LOGON_DEPOSIT_LOGIN", "");
        binding = (LayoutFragmentTradeBinding) super.binding;
        if (getArguments() != null) {
            actionName = getArguments().getString("action_name");
        }
        uiHandler = new Handler(Looper.getMainLooper());
        homePresent = new HomePresent<>();
        delayHandler = new Handler(Looper.getMainLooper());
        // divisor starts at 1. timeLines is wrapped in a synchronized list, so every access
        // through the wrapper locks the list.
        divisor = new BigDecimal(1);
        timeLines = Collections.synchronizedList(timeLines);
        initCountryRates();
        // rb_3 starts checked and bold, which matches period 1 in the rgPeriod listener.
        binding.rb3.setChecked(true);
        binding.rb3.setTypeface(Typeface.DEFAULT_BOLD);
        binding.layoutNetError.setOnClickListener(view -> {
            //阻止网络错误布局点击
        });
        updateAccountTextColor();

        UserInfoBean user = UserManager.getInstance().getUserEntity();
        // Users with the Brazil language get an 8sp trade tip, so the longer text fits.
        if (user != null && CountryTool.BRAZIL.getLanguage().equals(user.getLanguage())) {
            binding.tvTradeTip.setTextSize(8);
        }
        chartLayout = new KChartLayout(getActivity());
        binding.layoutChart.addView(chartLayout);
        chartLayout.setChartListener(new TradeChartListener(this));
        // The payment connection and its listeners are set up only while an activity is attached.
        // FirebaseApp is initialised before GPTool is given its listeners.
        if (getActivity() != null) {
            FirebaseApp.initializeApp(getActivity());
            GPTool.getInstance().notifyListener = new PushTokenListener(this);
            GPTool.getInstance().listener = new GPTool.GooglePayListener() {
                @Override
                public void onConnected() {
                }
            };
            GPTool.getInstance().startConnection();
        }
        // The stored one-click state is restored before loadTradeData and registerSocket start
        // loading. Both error layouts and the loading areas start hidden until
        // showChartPlaceholder brings the loading areas back.
        restoreTradeLock();
        loadTradeData(actionName);
        clearLayout(binding.layoutChartError);
        clearLayout(binding.layoutNetError);
        hideViewList(binding.layoutProductLoading, binding.layoutAmountArea, binding.layoutPeriodArea, binding.layoutCallArea, binding.layoutPutArea);
        hidePlaceholders(binding.tvProductLabel, binding.tvAmountLabel, binding.tvTimeLabel, binding.tvCallLabel, binding.tvPutLabel);
        registerSocket(actionName);

        // 检查欢迎页到主页对话框
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            boolean isWelToMain = false;
            // A failure while reading the intent extras leaves isWelToMain false, so the dialog is
            // skipped.
            try {
                Bundle extras = activity.getIntent().getExtras();
                if (extras != null) {
                    isWelToMain = extras.getBoolean("isWelToMain");
                }
            } catch (Exception e) {
            }
            if (isWelToMain && TextUtils.isEmpty(SPUtils.getString("USER_ACCOUNT_DIALOG_TAG", ""))) {
                if (accountDialog == null) {
                    accountDialog = new DialogAccountBric(getActivity());
                }
                if (!accountDialog.isShowing()) {
                    SPUtils.putApplyString("USER_ACCOUNT_DIALOG_TAG", "USER_ACCOUNT_DIALOG_TAG");
                    accountDialog.showDialog();
                }
                // The demo button only closes the dialog, while the real button goes to
                // AccountDialogDepositClickListener. If the dialog was already showing, the
                // listeners are bound again but the preference is not written again.
                View.OnClickListener confirmListener = v -> accountDialog.cancel();
                View confirmView = accountDialog.demoButton;
                if (confirmView != null) {
                    confirmView.setOnClickListener(confirmListener);
                }
                accountDialog.realButton.setOnClickListener(new AccountDialogDepositClickListener(this));
                RestrictionsBean restrictions = TempHolder.getInstance().restrictions;
                BalanceBean balanceBean = TempHolder.getInstance().balance;
                String minDeposit;
                // The minimum deposit comes from the cached restrictions when they exist.
                // Otherwise it stays empty, and the country fallback below chooses it.
                if (restrictions != null) {
                    minDeposit = String.valueOf(restrictions.getMinAmount());
                } else {
                    minDeposit = "";
                }
                if (balanceBean != null) {
                    demoBalanceStr = balanceBean.getSimulation();
                }
                // Worked case with no restrictions and no cached balance: the demo text is
                // formatted from demoAmount, and the minimum becomes 30 for Brazil, 50000 for
                // Indonesia, 100 for Mexico and 200 for any other or unknown country. Any
                // exception while formatting leaves the dialog's own texts.
                try {
                    String demoText = StringUtil.decimalFormat(String.valueOf(TextUtils.isEmpty(demoBalanceStr) ? String.valueOf(demoAmount) : demoBalanceStr))
                            .toString();
                    if (TextUtils.isEmpty(minDeposit)) {
                        minDeposit = "200";
                        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
                        if (userEntity != null) {
                            String country = userEntity.getCountry();
                            if (CountryTool.BRAZIL.getCountry().equals(country)) {
                                minDeposit = "30";
                            } else if (CountryTool.INDONESIA.getCountry().equals(country)) {
                                minDeposit = "50000";
                            } else if (CountryTool.MEXICO.getCountry().equals(country)) {
                                minDeposit = "100";
                            }
                        }
                    }
                    String minText = StringUtil.decimalFormat(minDeposit).toString();
                    Dialog dialog = accountDialog;
                    // The balance texts are written only into a dialog that is actually showing.
                    if (dialog != null && dialog.isShowing()) {
                        accountDialog.updateBalance(demoText, minText);
                    }
                } catch (Exception e) {
                }
            }
        }
        checkDownTipsSetting();
        TagBeanM.getInstance().endNormalToStringJson(actionName);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.layout_fragment_trade;
    }

    /**
     * Wires the click and change listeners. Every plain click goes to onClick below, which calls
     * the base onClick first.
     */
    @Override
    public final void initData() {

        //菜单区域
        binding.layoutProduct.setOnClickListener(this);
        binding.layoutAmountArea.setOnClickListener(this);
        binding.layoutPeriodArea.setOnClickListener(this);

        binding.layoutCallArea.setOnClickListener(this);
        binding.layoutPutArea.setOnClickListener(this);

        //顶部切换账户
        binding.tvAccountLabel.setOnClickListener(this);
        binding.imgRealRight.setOnClickListener(this);
        binding.tvBalance.setOnClickListener(this);
        binding.tvQuestion.setOnClickListener(this);

        releaseTouchEfficacy(binding.rb60, binding.rb30, binding.rb15, binding.rb3, binding.tvQuestion);
        binding.cbOneClick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The alert appears only when the box is turned on, while tradeLocked is false and
                // while user_have_open_one_click_dialog is unset. The new state is stored under
                // trade_lock whether or not the alert shows, and declining it unchecks the box
                // through onDialogNegative.
                if (b && !tradeLocked && !SPUtils.getBoolean("user_have_open_one_click_dialog", false)) {
                    showAlertDialog(getSafeContext().getString(R.string.tv_buy_one_click),
                            getSafeContext().getString(R.string.tv_alert_one_click),
                            getSafeContext().getString(R.string.tv_alert_one_click_sub),
                            getSafeContext().getString(R.string.tv_cancel),
                            getSafeContext().getString(R.string.tv_turn_on), "one_click");
                }
                SPUtils.putBoolean("trade_lock", b);
                tradeLocked = false;
            }
        });
        //实盘模拟切换
        binding.rgAccount.setOnChildRadioButtonClickedListener(new ManualRadioGroup.OnChildRadioButtonClickedListener() {
            @Override
            public void onRadioButtonTouch(RadioButton radioButton, boolean b) {
                //由源头控制是否加载资产
                accountTypeChanging = false;
                if (b) {
                    if (radioButton.isChecked())
                        return;
                    radioButton.setPressed(true);
                } else {
                    //取消按下效果
                    radioButton.setPressed(false);
                }
            }

            @Override
            public void onRadioButtonSelected(RadioButton radioButton) {
                int id = radioButton.getId();
                //游客点击实盘
                if (!UserManager.getInstance().isLogin()
                        && id == R.id.rd_real) {
                    String actionNameTemp = TagBeanM.getInstance().createBean("change_account_type");
                    BuriedTool.getInstance().trackWithTag("change_account_type", "main", "click", "real", TagBeanM.getInstance().tagBeanToString(actionNameTemp));
                    TempHolder.getInstance().pendingJson = "trade_real_account";
                    Bundle b = new Bundle();
                    b.putString("openSource", "trade_real_account");
                    b.putString("action_name", actionNameTemp);
                    startLoginActivity(b);
                    return;
                }

                // Checking the button fires the rgAccount change listener below, which performs
                // the switch. The notification only announces the account now active, with a
                // different colour for real and for demo.
                radioButton.setChecked(true);
                if (id == R.id.rd_real) {
                    OSTradeApp.instance.showNotification(getResources().getString(R.string.tv_your_current_account), getSafeContext().getString(R.string.tv_real_account_uppercase), "#00AE5E", true,
                            "", "", null);
                } else {
                    OSTradeApp.instance.showNotification(getResources().getString(R.string.tv_your_current_account), getSafeContext().getString(R.string.tv_demo_account_uppercase), "#009AFA", true,
                            "", "", null);
                }
            }

            @Override
            public void onRadioButtonReselected() {
            }

            @Override
            public void onRadioButtonCleared(RadioButton radioButton) {
                // Checking the button again keeps one account selected when the group would
                // otherwise be empty.
                radioButton.setChecked(true);
            }
        });
        binding.rgAccount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_demo: {
                        // accountType becomes 10 here and 11 in the real branch, and the rest of
                        // the fragment branches on these two values. The balance shows "--" until
                        // the new balance arrives.
                        accountType = 10;
                        binding.tvBalance.setTextColor(getSafeContext().getColor(R.color.white));
                        binding.tvCurrency.setTextColor(getSafeContext().getColor(R.color.white));
                        binding.tvQuestion.setVisibility(View.VISIBLE);
                        binding.imgRealRight.setVisibility(View.GONE);
                        binding.tvBalance.setText("--");
                        String actionNameTemp;
                        if (!accountTypeChanging) {
                            actionNameTemp = TagBeanM.getInstance().createBean("change_account_type");
                            BuriedTool.getInstance().trackWithTag("change_account_type", "main", "click", "demo",
                                    TagBeanM.getInstance().tagBeanToString(actionNameTemp));
                            BuriedTool.getInstance().trackWithTag("balance", "main", "loadComplete", "demoBalance:--",
                                    TagBeanM.getInstance().nextToStringJson(actionNameTemp));
                        } else {
                            Object tag = binding.rdDemo.getTag();
                            actionNameTemp = tag instanceof String ? (String) tag : "";
                            BuriedTool.getInstance().trackWithDesc("change_account_type", "main", "click", "demo");
                        }
                        LogUtil.e("login trade:change_account_type:demo:" + actionNameTemp);
                        switchAccount(actionNameTemp);
                        break;
                    }
                    case R.id.rd_real: {
                        // If the user is not logged in the real branch changes nothing, so
                        // accountType and the views keep the demo state.
                        if (!UserManager.getInstance().isLogin()) {
                            return;
                        }
                        accountType = 11;
                        binding.tvQuestion.setVisibility(View.GONE);
                        // The balance details arrow is shown only in the target country, matching
                        // the onClick branch that opens the details dialog.
                        if (OSTradeApp.instance.isTargetCountry()) {
                            binding.imgRealRight.setVisibility(View.VISIBLE);
                        } else {
                            binding.imgRealRight.setVisibility(View.GONE);
                        }
                        binding.tvBalance.setTextColor(getSafeContext().getColor(R.color.color_view_bg_green));
                        binding.tvCurrency.setTextColor(getSafeContext().getColor(R.color.color_view_bg_green));
                        binding.tvBalance.setText("--");
                        String actionNameTemp;
                        if (!accountTypeChanging) {
                            actionNameTemp = TagBeanM.getInstance().createBean("change_account_type");
                            BuriedTool.getInstance().trackWithTag("change_account_type", "main", "click", "real",
                                    TagBeanM.getInstance().tagBeanToString(actionNameTemp));
                            BuriedTool.getInstance().trackWithTag("balance", "main", "loadComplete", "realBalance:--",
                                    TagBeanM.getInstance().nextToStringJson(actionNameTemp));
                        } else {
                            Object tag = binding.rdReal.getTag();
                            actionNameTemp = tag instanceof String ? (String) tag : "";
                            BuriedTool.getInstance().trackWithDesc("change_account_type", "main", "click", "real");
                        }
                        LogUtil.e("login trade:change_account_type:real change:" + actionNameTemp);
                        // switchAccount runs after accountType is set, because it reads
                        // accountType to choose between realAmount and demoAmountText.
                        switchAccount(actionNameTemp);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        binding.rgPeriod.setOnCheckedChangeListener(new RadioGroupCheckChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                super.onCheckedChanged(group, checkedId);
                // Each button passes its own period to changeChartPeriod: rb_3 gives 1, rb_15
                // gives 5, rb_30 gives 10 and rb_60 gives 20. Selecting the current period again
                // changes only the bold text, because changeChartPeriod compares the values first.
                switch (checkedId) {
                    case R.id.rb_15:
                        highlightPeriodButton(TradeFragment.this, binding.rb15);
                        changeChartPeriod(TradeFragment.this, 5);
                        break;
                    case R.id.rb_3:
                        highlightPeriodButton(TradeFragment.this, binding.rb3);
                        changeChartPeriod(TradeFragment.this, 1);
                        break;
                    case R.id.rb_30:
                        highlightPeriodButton(TradeFragment.this, binding.rb30);
                        changeChartPeriod(TradeFragment.this, 10);
                        break;
                    case R.id.rb_60:
                        highlightPeriodButton(TradeFragment.this, binding.rb60);
                        changeChartPeriod(TradeFragment.this, 20);
                        break;
                    default:
                        break;
                }
            }
        });
        binding.tvAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the amount, typed or set in code, recomputes the plus and minus
                // limits through updateBalanceLimits.
                updateBalanceLimits();
            }
        });

        binding.tvCompleteNow.setOnClickListener(this);
        binding.layoutAmountInput.setOnClickListener(this);
        binding.layoutPut.setOnClickListener(this);
        binding.layoutCall.setOnClickListener(this);
        binding.tvDeposit.setOnClickListener(this);
        binding.layoutSubtract.setOnClickListener(this);
        binding.tvPlus.setOnClickListener(this);

        binding.imgDepositBtn.setOnClickListener(this);
        binding.rdReal.setOnClickListener(this);
        binding.rdDemo.setOnClickListener(this);
        releaseTouchEfficacy(binding.layoutAmountInput, binding.tvDeposit);
        updateDepositVisibility();
    }


    /**
     * Every period button is reset to normal weight and then only btn is bolded, so exactly that
     * button looks selected.
     */
    public static void highlightPeriodButton(TradeFragment fragment, RadioButton btn) {
        fragment.binding.rb3.setTypeface(Typeface.DEFAULT);
        fragment.binding.rb15.setTypeface(Typeface.DEFAULT);
        fragment.binding.rb30.setTypeface(Typeface.DEFAULT);
        fragment.binding.rb60.setTypeface(Typeface.DEFAULT);

        btn.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Does nothing when the period is unchanged. The placeholder comes first, then the new period,
     * then a chart reset. The running chart task is stopped before productRefreshTask is posted,
     * so only one runs; without a handler the chart is not restarted. The tracking label is the
     * value plus "min", e.g. rb_15 reports "5min".
     */
    public static void changeChartPeriod(TradeFragment fragment, int period) {
        if (fragment.chartPeriod != period) {
            String actionNameTemp = TagBeanM.getInstance().createBean("change_chat_time");
            BuriedTool.getInstance().trackWithTag("change_chat_time", "main", "click", period + "min", TagBeanM.getInstance().tagBeanToString(actionNameTemp));

            TagBeanM.getInstance().nextSynToStringJson(actionNameTemp, "show_chat_loading", "request_unComplete_order");
            fragment.showChartPlaceholder(actionNameTemp);
            fragment.chartPeriod = period;
            fragment.resetChart();
            if (fragment.uiHandler != null) {
                fragment.cancelChartTasks();
                fragment.uiHandler.post(fragment.productRefreshTask);
            }
            // Unfinished orders are requested again after the chart reset, within the same trace.
            fragment.requestUnCompleteOrders(false, actionNameTemp, "request_unComplete_order");
            TagBeanM.getInstance().endNormalToStringJson(actionNameTemp);
        }
    }


    /**
     * The last shown number is kept in tag_key_one and the account kind in tag_key_two. On an
     * account change the new number is written at once, after the running count animation and its
     * pending runnable are stopped. On the same account the text counts from the old value to the
     * new one, for example from "100" to "150.5", and an equal string returns early. A value that
     * does not parse as a float is written as plain text, and a first call with no stored String
     * writes directly.
     */
    public final void updateBalanceText(String newNum, boolean isDemoAccount) {
        Object o = binding.tvBalance.getTag(R.id.tag_key_one);
        Object flag = binding.tvBalance.getTag(R.id.tag_key_two);
        if (flag instanceof Boolean && (boolean) flag != isDemoAccount) {
            //余额数字动画可能未结束
            if (numberAnimator != null && numberAnimator.isRunning()) {
                numberAnimator.cancel();
            }
            if (refreshHandler != null && numberAnimRun != null)
                refreshHandler.removeCallbacks(numberAnimRun);
            binding.tvBalance.setText(StringUtil.decimalFormat(newNum));
            binding.tvBalance.setTag(R.id.tag_key_one, newNum);
            binding.tvBalance.setTag(R.id.tag_key_two, isDemoAccount);
            return;
        }
        if (o instanceof String) {
            String oldNum = (String) o;
            if (!TextUtils.isEmpty(oldNum)) {
                try {
                    //数字未改变直接返回
                    if (oldNum.equals(newNum))
                        return;
                    animateNumber(Float.parseFloat(oldNum), Float.parseFloat(newNum), newNum);
                } catch (Exception e) {
                    binding.tvBalance.setText(StringUtil.decimalFormat(newNum));
                }
                binding.tvBalance.setTag(R.id.tag_key_one, newNum);
                binding.tvBalance.setTag(R.id.tag_key_two, isDemoAccount);
            }
        } else {
            binding.tvBalance.setText(StringUtil.decimalFormat(newNum));
            binding.tvBalance.setTag(R.id.tag_key_one, newNum);
            binding.tvBalance.setTag(R.id.tag_key_two, isDemoAccount);
        }

    }

    public final void updateDepositVisibility() {
        // The text deposit button is always made visible. Outside the target country the image
        // deposit button is also hidden.
        binding.tvDeposit.setVisibility(View.VISIBLE);
        if (!OSTradeApp.instance.isTargetCountry()) {
            binding.tvDeposit.setVisibility(View.VISIBLE);
            binding.imgDepositBtn.setVisibility(View.GONE);
        }
    }

    public final void updateAccountTextColor() {
        // The demo balance is white. Any other checked id, including none, gets the green real
        // colour.
        if (binding.rgAccount.getCheckedRadioButtonId() == R.id.rd_demo) {
            binding.tvBalance.setTextColor(getSafeContext().getColor(R.color.white));
            binding.tvCurrency.setTextColor(getSafeContext().getColor(R.color.white));
        } else {
            binding.tvBalance.setTextColor(getSafeContext().getColor(R.color.color_view_bg_green));
            binding.tvCurrency.setTextColor(getSafeContext().getColor(R.color.color_view_bg_green));
        }
    }

    /**
     * Only users from India, or with no cached user entity, pass the first check; every other user
     * returns without the KYC float being touched. For a logged-in user whose KYC step has not
     * been fetched yet, the profile is fetched. On a KycInfoStepBean result it is stored in
     * OSTradeApp and this method runs again, this time taking the fetched branch. Any other result
     * marks the step as not fetched and ends the request_kyc step with an error.
     */
    @Override
    public final void trackPageEvent(String event) {
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null && !CountryTool.INDIA.getCountry().equals(userEntity.getCountry())) {
            return;
        }
        try {
            KycInfoStepBean bean = OSTradeApp.instance.getKycInfoStep();
            if (UserManager.getInstance().isLogin()) {
                if (!bean.isRequestSuccess() ) {
                    TagBeanM.getInstance().nextSynToStringJson(event, "request_kyc");
                    new OSUserPresent<>().fetchUserProfile(new BaseReqBean(), new DataResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T callback) {
                            if (callback instanceof KycInfoStepBean) {
                                KycInfoStepBean callbackONe = (KycInfoStepBean) callback;
                                callbackONe.setRequestSuccess(true);
                                OSTradeApp.instance.kycInfoStep = callbackONe;
                                trackPageEvent(event);
                            } else {
                                if (bean != null) {
                                    bean.setRequestSuccess(false);
                                }
                                TagBeanM.getInstance().endSynErrorToStringJson(event, "request_kyc");
                            }
                        }

                        @Override
                        public <T> void onDataResultFailure(T callback) {
                            if (bean != null) {
                                bean.setRequestSuccess(false);
                            }
                            TagBeanM.getInstance().endSynErrorToStringJson(event, "request_kyc");
                        }

                        @Override
                        public <T> void onDataResultThrowable(T callback, ErrorType type, String errMsg) {
                            if (bean != null) {
                                bean.setRequestSuccess(false);
                            }
                            TagBeanM.getInstance().endSynErrorToStringJson(event, "request_kyc");
                        }
                    });
                } else {
                    // The float is hidden when the fetched step says not to show it. Otherwise it
                    // appears only on the real account, where accountType is not 10, together with
                    // the blinking indicator.
                    if (!bean.isShowTradeFloat()) {
                        if (binding.layoutKycFloat != null) {
                            binding.layoutKycFloat.setVisibility(View.GONE);
                        }
                        TagBeanM.getInstance().endSynNormalToStringJson(event, "request_kyc");
                        return;
                    }
                    //kyc悬浮框只在实盘账户显示
                    if (accountType != 10) {
                        if (binding.layoutKycFloat != null) {
                            binding.layoutKycFloat.setVisibility(View.VISIBLE);
                        }

                        if (blinkAnimation == null) {
                            blinkAnimation = new AlphaAnimation(0.4f, 1.0f);
                            // 设置动画持续时间，单位为毫秒（1000毫秒 = 1秒）
                            blinkAnimation.setDuration(1000);
                            // 设置动画重复次数和重复模式
                            blinkAnimation.setRepeatCount(Animation.INFINITE);
                            blinkAnimation.setRepeatMode(Animation.REVERSE);
                        }
                        if (binding.viewKycBlink != null) {
                            binding.viewKycBlink.clearAnimation();
                            binding.viewKycBlink.startAnimation(blinkAnimation);
                        }

                        String actionNameDemo = TagBeanM.getInstance().endSynNormalToStringJson(event, "request_kyc");
                        BuriedTool.getInstance().trackWithTag("kyc", "main", "response",
                                "show kyc view", actionNameDemo);
                        LogUtil.d("trade:checkKycFloatView show kyc view:" + actionNameDemo);
                    } else {
                        if (binding.layoutKycFloat != null) {
                            binding.layoutKycFloat.setVisibility(View.GONE);
                        }
                        TagBeanM.getInstance().endSynNormalToStringJson(event, "request_kyc");
                    }
                }
            } else {
                // Logged out, the step is marked as not fetched, so the next login fetches it
                // again.
                bean.setRequestSuccess(false);
                if (binding.layoutKycFloat != null) {
                    binding.layoutKycFloat.setVisibility(View.GONE);
                }
                TagBeanM.getInstance().nextToStringJson(event);
            }
        }catch (Exception e){
            // Any exception in this method is only reported to Crashlytics, and the float stays as
            // it was.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Shows the chart failure view in layoutChartError on top of the loading placeholder. The
     * message names the current product, or "current" when there is none. Retry clears the view
     * and resets the chart, and it reopens product selection through showProductChoose while the
     * loading layout is still visible. The view is built only while the activity is alive and not
     * finishing.
     */
    @Override
    public final void logChartError(String desc) {
        BuriedTool.getInstance().trackWithDesc("reconnect_view", "main", "loadComplete", desc);
        ProductBean bean = product;
        String productName = bean != null ? bean.getShowName() : "current";
        showChartPlaceholder("socketClose");
        String message = "Failed to load " + productName
                + " market chart,\nplease try to load again. Or choose other\nassets to trade.";
        String buttonText = getSafeContext().getString(R.string.tv_retry_now);
        LinearLayout layout = binding.layoutChartError;
        ViewOnClickBaseListener onClickBaseListener = new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                BuriedTool.getInstance().track("reconnect_button", "main", "click");
                clearLayout(binding.layoutChartError);
                resetChart();
                if (isChartLoading()) {
                    showProductChoose();
                }
            }
        };
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && layout != null) {
            View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_layout, null, false);
            if (errorView != null) {
                layout.removeAllViews();
                layout.addView(errorView);
                layout.setVisibility(View.VISIBLE);
                ImageView imageView = errorView.findViewById(R.id.img_error_icon);
                imageView.setImageResource(R.mipmap.icon_error_chart);
                if (!TextUtils.isEmpty(message)) {
                    TextView errorMsg = errorView.findViewById(R.id.tv_error_msg);
                    errorMsg.setText(message);
                }
                TextView retryBtn = errorView.findViewById(R.id.tv_error_button);
                if (!TextUtils.isEmpty(buttonText)) {
                    retryBtn.setText(buttonText);
                    retryBtn.setOnClickListener(onClickBaseListener);
                }
            }
        }
    }

    /**
     * Counterpart of showChartPlaceholder once a load has succeeded: it hides both error layouts,
     * the loading areas, the placeholders, the loading layout and the shimmer. The first call
     * finishes the actionName trace with a close_chat_loading event, and later calls report
     * through trackLoadSuccess.
     */
    @Override
    public final void refreshProductUpdate(String desc) {
        clearLayout(binding.layoutChartError);
        clearLayout(binding.layoutNetError);
        hideViewList(binding.layoutProductLoading, binding.layoutAmountArea, binding.layoutPeriodArea, binding.layoutCallArea, binding.layoutPutArea);
        hidePlaceholders(binding.tvProductLabel, binding.tvAmountLabel, binding.tvTimeLabel, binding.tvCallLabel, binding.tvPutLabel);
        binding.layoutChartLoading.setVisibility(View.GONE);
        binding.layoutShimmer.cancelAnimation();
        fixPlaceholderSize();
        if (!placeholderShown) {
            if (!TextUtils.isEmpty(this.actionName)) {
                TagBeanM.getInstance().nextUpdateSynToStringJson(this.actionName, "show_chat_loading", 88);
                BuriedTool.getInstance().trackWithTag("close_chat_loading", "main", "loadComplete", desc,
                        TagBeanM.getInstance().endNormalToStringJson(this.actionName));
            }
            placeholderShown = true;
        } else {
            trackLoadSuccess("show_chat_loading", "close_chat_loading", desc, true);
        }
    }

    /**
     * Uses the same first-load and later-load rule as onChartLoaded. Retry asks for the product
     * again unless it is already loaded, and reloads the chart only when it is not loaded.
     */
    @Override
    public final void showErrorToast(String actionName) {
        if (isViewDestroyed()) {
            return;
        }
        if (!placeholderShown) {
            if (!TextUtils.isEmpty(this.actionName)) {
                TagBeanM.getInstance().nextUpdateSynToStringJson(this.actionName, "show_chat_loading", 88);
                BuriedTool.getInstance().trackWithTag("reconnect_view", "main", "loadComplete", actionName, TagBeanM.getInstance().endErrorToStringJson(this.actionName));
            }
            placeholderShown = true;
        } else {
            trackLoadSuccess("show_chat_loading", "reconnect_view", actionName,false);
        }

        // The placeholder is shown before the error view is built. showChartPlaceholder clears
        // both error layouts, so the net-error view added next is the only one visible.
        showChartPlaceholder("showChartError");

        String netError = getResources().getString(R.string.net_error_str);
        String buttonText = getSafeContext().getString(R.string.tv_retry_now);
        LinearLayout layout = binding.layoutNetError;
        ViewOnClickBaseListener onClickBaseListener = new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                BuriedTool.getInstance().track("reconnect_button", "main", "click");
                clearLayout(binding.layoutNetError);
                if (!TempHolder.getInstance().productLoaded) {
                    //显示loading界面
                    fetchDefaultProduct("showChartError", "");
                }
                if (isChartLoading()) {
                    resetChart();
                    showProductChoose();
                }
            }
        };
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && layout != null) {
            View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.view_error_chart_layout, null, false);
            if (errorView != null) {
                layout.removeAllViews();
                layout.addView(errorView);
                layout.setVisibility(View.VISIBLE);
                ImageView imageView = errorView.findViewById(R.id.img_error_icon);
                imageView.setImageResource(R.mipmap.icon_net_error);
                if (!TextUtils.isEmpty(netError)) {
                    TextView errorMsg = errorView.findViewById(R.id.tv_error_msg);
                    errorMsg.setText(netError);
                }
                TextView retryBtn = errorView.findViewById(R.id.tv_error_button);
                if (!TextUtils.isEmpty(buttonText)) {
                    retryBtn.setText(buttonText);
                    retryBtn.setOnClickListener(onClickBaseListener);
                }
            }
        }

        // While the main activity's net error dialog is up, the error layout just built is hidden
        // again.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity!=null && !mainActivity.isFinishing() && !mainActivity.isDestroyed()){
            Dialog dialog = mainActivity.netErrorDialog;
            boolean showing = dialog != null ? dialog.isShowing() : false;
            if (showing){
                clearLayout(binding.layoutNetError);
            }
        }

    }

    /**
     * Puts the screen into its loading state: both error layouts are cleared, the five loading
     * areas are shown, the five labels get the animated placeholder, and the shimmer starts. The
     * fade animation is built once, runs three seconds per cycle and is shared by every label. The
     * tracking falls back to logEvent when the trace yields no text for actionName.
     */
    @Override
    public final void showChartPlaceholder(String actionName) {
        if (binding == null) {
            return;
        }
        clearLayout(binding.layoutChartError);
        clearLayout(binding.layoutNetError);
        View[] views = new View[]{binding.layoutProductLoading, binding.layoutAmountArea, binding.layoutPeriodArea, binding.layoutCallArea, binding.layoutPutArea};
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
        View[] smalls = new View[]{binding.tvProductLabel, binding.tvAmountLabel, binding.tvTimeLabel, binding.tvCallLabel, binding.tvPutLabel};
        if (placeholder == null) {
            placeholder = new Broccoli();
        }
        if (fadeAnimation == null) {
            fadeAnimation = new AlphaAnimation(0.1f, 1.0f);
            fadeAnimation.setDuration(3000);
            fadeAnimation.setRepeatCount(1000);
        }

        for (View small : smalls) {
            PlaceholderParameter parameter = new PlaceholderParameter.Builder().a;
            parameter.c = small;
            parameter.b = fadeAnimation;
            parameter.a = R.drawable.view_loading_bar;
            placeholder.a(parameter);
            placeholder.c();
        }
        binding.layoutChartLoading.setVisibility(View.VISIBLE);
        binding.layoutShimmer.playAnimation();
        //固定占位符组件大小,只设置一次
        fixPlaceholderSize();
        if (skipPlaceholder) {
            if (skipPlaceholder && getActivity() != null && !getActivity().isFinishing()) {
                if (binding != null) {
                    hideViewList(binding.layoutProductLoading, binding.layoutAmountArea, binding.layoutPeriodArea, binding.layoutCallArea, binding.layoutPutArea);
                    hidePlaceholders(binding.tvProductLabel, binding.tvAmountLabel, binding.tvTimeLabel, binding.tvCallLabel, binding.tvPutLabel);
                }
            }
        }
        if (TextUtils.isEmpty(TagBeanM.getInstance().nextToStringJson(actionName))) {
            logEvent("show_chat_loading", "loadComplete", actionName);
        } else {
            BuriedTool.getInstance().trackWithTag("show_chat_loading", "main", "loadComplete", "", TagBeanM.getInstance().nextToStringJson(actionName));
        }
    }

    /**
     * 固定占位符组件大小,只设置一次
     */
    public final void fixPlaceholderSize() {
        // This does nothing until layout has given the shimmer a non-zero width and height, and it
        // is tried again on each later call. Writing the measured size into the layout params
        // fixes the shimmer at that size. The cast requires the shimmer's parent to be a
        // RelativeLayout.
        if (!placeholderSizeFixed && binding.layoutShimmer.getWidth() > 0 && binding.layoutShimmer.getHeight() > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutShimmer.getLayoutParams();
            layoutParams.height = binding.layoutShimmer.getHeight();
            layoutParams.width = binding.layoutShimmer.getWidth();
            binding.layoutShimmer.setLayoutParams(layoutParams);
            placeholderSizeFixed = true;
        }
    }

    /**
     * The stored "trade_lock" flag is copied to the one-click box. A change fires the checkbox
     * listener, which stores the same value back.
     */
    public final void restoreTradeLock() {
        boolean isLock = SPUtils.getBoolean("trade_lock", false);
        if (binding.cbOneClick != null) {
            binding.cbOneClick.setChecked(isLock);
        }
    }


    /**
     * plusEnabled blocks the plus button inside onClick, and the button is also dimmed. The view
     * itself stays clickable, so onClick has to check the flag.
     */
    @Override
    public final void showAmountLimitTip() {
        plusEnabled = false;
        binding.tvPlus.setAlpha(0.3f);
        binding.tvPlus.setBackground(getSafeContext().getDrawable(R.drawable.view_btn_shape_trasaction));
    }


    /**
     * Unlike the plus button, the minus layout is also made unclickable, besides being dimmed and
     * flagged.
     */
    @Override
    public final void showMinAlert() {
        subtractEnabled = false;
        binding.layoutSubtract.setClickable(false);
        binding.layoutSubtract.setAlpha(0.3f);
    }

    @Override
    public final void resetLimitTip() {
        // This reverses showAmountLimitTip: the flag, the full opacity and the normal selector
        // background all come back.
        plusEnabled = true;
        binding.tvPlus.setAlpha(1f);
        binding.tvPlus.setBackground(getSafeContext().getDrawable(R.drawable.selector_amount_right));
    }

    @Override
    public final void resetAmountTip() {
        subtractEnabled = true;
        binding.layoutSubtract.setClickable(true);
        binding.layoutSubtract.setAlpha(1f);
    }

    /**
     * The loading state is read from the visibility of layoutChartLoading, which
     * showChartPlaceholder sets and refreshProductUpdate clears.
     */
    @Override
    public final boolean isChartLoading() {
        return binding.layoutChartLoading.getVisibility() == View.VISIBLE;
    }

    /**
     * An empty balance is shown as "0". The text size follows the length of the shown text: up to
     * 10 characters get 20sp, 11 to 13 characters get 18sp, and longer text gets 16sp, each 2sp
     * smaller for Indonesia. The currency label's top padding is 5, 3 or 1 px to match. A
     * 12-character text, for example, gets 18sp and a padding of 3. A NumberFormatException puts
     * the raw balance into the view.
     */
    @Override
    public final void updateBalanceView(String balance, boolean isDemoAccount, String actionName, String syncName, String desc) {
        String currency = CurrencyManage.getInstance().getCurrency();

        try {
            if (TextUtils.isEmpty(balance)) {
                balance = "0";
            }
            binding.tvCurrency.setText(currency);
            updateBalanceText(balance, isDemoAccount);
            int strLength = binding.tvBalance.getText().length();
            String country = null;
            if (UserManager.getInstance().getUserEntity() != null) {
                country = UserManager.getInstance().getUserEntity().getCountry();
            }
            if (strLength > 10 && strLength <= 13) {
                if (CountryTool.INDONESIA.getCountry().equals(country))
                    binding.tvBalance.setTextSize(16);
                else
                    binding.tvBalance.setTextSize(18);
                binding.tvCurrency.setPadding(0, 3, 0, 0);
            } else if (strLength > 13) {
                if (CountryTool.INDONESIA.getCountry().equals(country))
                    binding.tvBalance.setTextSize(14);
                else
                    binding.tvBalance.setTextSize(16);
                binding.tvCurrency.setPadding(0, 1, 0, 0);

            } else {
                binding.tvCurrency.setPadding(0, 5, 0, 0);
                if (CountryTool.INDONESIA.getCountry().equals(country))
                    binding.tvBalance.setTextSize(18);
                else
                    binding.tvBalance.setTextSize(20);
            }

            // With no syncName the balance event continues the trace for actionName; otherwise it
            // ends the syncName step of that trace.
            if (TextUtils.isEmpty(syncName)) {
                BuriedTool.getInstance().trackWithTag("balance", "main", "loadComplete", desc + (!isDemoAccount ? ",realBalance:" : ",demoBalance:") + balance, TagBeanM.getInstance().nextToStringJson(actionName));
            } else {
                BuriedTool.getInstance().trackWithTag("balance", "main", "loadComplete", desc + (!isDemoAccount ? ",realBalance:" : ",demoBalance:") + balance, TagBeanM.getInstance().endSynNormalToStringJson(actionName, syncName));
            }
        } catch (NumberFormatException e) {
            binding.tvCurrency.setText(currency);
            binding.tvBalance.setText(balance);
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void hideLoadingView() {
        binding.chartLoadingView.setVisibility(View.GONE);
        if (!binding.chartLoadingView.isAnimating()) {
            binding.chartLoadingView.cancelAnimation();
        }
    }

    @Override
    public final void resetOrderInput() {
        // Shows the chart loading animation and starts it unless it is already running.
        binding.chartLoadingView.setVisibility(View.VISIBLE);
        if (!binding.chartLoadingView.isAnimating()) {
            binding.chartLoadingView.playAnimation();
        }

    }

    @Override
    public final String getOrderAmount() {
        CurrencyManage cCu = CurrencyManage.getInstance();
        String currency = cCu.getCurrency();
        // The field can hold the currency prefix written by switchAccount. The raw text, or an
        // empty string, is passed to StringUtil.getParseNumberValue, and its result is returned.
        String amount = binding.tvAmount.getText() == null ? "" : binding.tvAmount.getText().toString();
        return StringUtil.getParseNumberValue(amount);
    }

    @Override
    public final void hideOrderLoading() {
        // The order loading view is hidden here and shown again by showOrderLoading.
        binding.orderLoadingView.setVisibility(View.GONE);
        if (!binding.orderLoadingView.isAnimating()) {
            binding.orderLoadingView.cancelAnimation();
        }
    }

    @Override
    public final void showOrderLoading() {
        binding.orderLoadingView.setVisibility(View.VISIBLE);
        if (!binding.orderLoadingView.isAnimating()) {
            binding.orderLoadingView.playAnimation();
        }
    }


    /**
     * Picks one of three states from the product: limited period, closed or open. The first two
     * show a banner and look up a replacement through loadAvailableProduct, and open hides every
     * banner. A null product leaves the screen unchanged.
     */
    @Override
    public final void updateProductInfo(ProductBean b) {
        if (b == null) {
            return;
        }
        if (b.isLimitPeriod()) {     //限时关闭
            binding.layoutLimitPeriod.setVisibility(View.VISIBLE);
            String nextDay = b.getNextDay();
            // Without nextDay, the reopening time shown is the current time plus 86400000 ms.
            String day = TextUtils.isEmpty(nextDay) ? System.currentTimeMillis() + 86400000L + "" : nextDay;   //24 * 60 * 60 * 1000 =86400000
            String dayStr = TimeUtil.getMMDDAndTimeNoSecond(Long.parseLong(day));
            binding.tvOpenTime.setText(getSafeContext().getString(R.string.tv_trade_open) + dayStr);

            String assetName = b.getName();
            binding.tvClosedAsset.setText(getSafeContext().getString(R.string.tv_trade_on) + assetName + getSafeContext().getString(R.string.tv_trade_closed_asset));
            loadAvailableProduct(b, new DataResultCallback() {

                @Override
                public <T> void onDataResultSuccess(T callback) {
                    if (callback instanceof ProductBean) {
                        ProductBean resultBean = (ProductBean) callback;
                        // The replacement label shows the profit as a percent. "0.8537" becomes
                        // 85.37 at scale 2 with half-down rounding, and "0.85" becomes 85.00,
                        // whose trailing zeros are stripped, giving "Name(85%)". An empty profit
                        // shows the bare name. Tapping the label hides the banner and switches
                        // product through onProductResult with an empty trace name.
                        String profit = resultBean.getProfit();
                        if (TextUtils.isEmpty(profit)) {
                            String ori = resultBean.getName();
                            binding.tvAlternativeProduct.setText(ori);
                        } else {
                            BigDecimal result = new BigDecimal(profit).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                            String numberString = new BigDecimal("" + result).stripTrailingZeros().toPlainString();
                            String ori = resultBean.getName() + "(" + numberString + "%)";
                            binding.tvAlternativeProduct.setText(ori);
                        }
                        binding.tvAlternativeProduct.setVisibility(View.VISIBLE);
                        binding.tvAlternativeProduct.setOnClickListener(new ViewOnClickBaseListener() {
                            @Override
                            public void onViewClick(View v) {
                                binding.layoutLimitPeriod.setVisibility(View.GONE);
                                onProductResult("", resultBean);
                            }
                        });
                    }
                }

                @Override
                public <T> void onDataResultFailure(T callback) {
                    binding.tvAlternativeProduct.setVisibility(View.GONE);
                }

                @Override
                public <T> void onDataResultThrowable(T callback, ErrorType type, String errMsg) {
                    binding.tvAlternativeProduct.setVisibility(View.GONE);
                }
            });

        } else if (b.isClosed()) {
            if (productCloseBinding == null) {
                // The closed layout is inflated from its stub only once; later closed products
                // reuse productCloseBinding.
                ViewStub stub = binding.stubProductClose.getViewStub();
                View inflate = stub.inflate();
                productCloseBinding = (LayoutProductCloseBinding) DataBindingUtil.bind(inflate);
            }
            if (productCloseBinding != null) {
                productCloseBinding.layoutClose.setVisibility(View.VISIBLE);
                loadAvailableProduct(b, new ClosedProductAlternativeCallback(this));
                // The tip uses the current product field rather than b, and shows "- -" when its
                // short name is empty.
                String shortStr = product.getShowName();
                if (TextUtils.isEmpty(shortStr)) {
                    shortStr = "- -";
                }
                String assetStr = getSafeContext().getString(R.string.tv_trade_on)
                        + shortStr
                        + getSafeContext().getString(R.string.tv_trade_closed_asset);
                productCloseBinding.tvCloseTip.setText(assetStr);
            }
        } else {
            // Each banner is hidden only when it is not already gone, and the closed layout only
            // once it exists.
            if (binding.layoutLimitPeriod.getVisibility() != View.GONE)
                binding.layoutLimitPeriod.setVisibility(View.GONE);

            if (productCloseBinding != null && productCloseBinding.layoutClose.getVisibility() != View.GONE)
                productCloseBinding.layoutClose.setVisibility(View.GONE);

            if (binding.tvAlternativeProduct.getVisibility() != View.GONE)
                binding.tvAlternativeProduct.setVisibility(View.GONE);

        }
    }

    @Override
    public final void showAmountText(String amount, String actionName) {
        // The amount is always written, but input_amount is tracked only when the trace yields
        // text.
        binding.tvAmount.setText(amount);
        String json = TagBeanM.getInstance().nextToStringJson(actionName);
        if (!TextUtils.isEmpty(json)) {
            BuriedTool.getInstance().trackWithTag("input_amount", "main", "loadComplete", amount, json);
        }
    }

    @Override
    public final void resetInputState() {
        // Put and call are disabled here and enabled again by hideLoadingView2.
        binding.layoutCall.setEnabled(false);
        binding.layoutPut.setEnabled(false);
    }

    @Override
    public final void hideLoadingView2() {
        binding.layoutCall.setEnabled(true);
        binding.layoutPut.setEnabled(true);
    }

    /**
     * Marks a finished trade on the chart. The result marker with the same position id gets the
     * result and a click that opens showOrderResult. The gap line and the order line for that
     * position are hidden, and the countdown scheduler is restarted if it is not running. The
     * pending result tag for the position is then replaced by a new down_order_line_remove trace.
     */
    @Override
    public final void onTradeUpdate(String actionName, TradesBean b) {
        KChartLayout tempLayout = this.chartLayout;
        ViewOnClickBaseListener onClickBaseListener = new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                String bTemp = TagBeanM.getInstance().createBean("down_order_result_click");
                BuriedTool.getInstance().trackWithTag(actionName, "main", "click", "order result click,trade no:" + b.getPositionId(), TagBeanM.getInstance().tagBeanToString(bTemp));
                showOrderResult(actionName, bTemp, b);
            }
        };
        // The chart layout's monitor is held while the marker lists are scanned and the scheduler
        // is replaced.
        synchronized (tempLayout) {
            if (b != null) {
                long positionId = b.getPositionId();
                for (View view : tempLayout.resultViews) {
                    Object tag = view.getTag();
                    if (!(tag instanceof TradesBean)) {
                        continue;
                    }
                    TradesBean tagBean = (TradesBean) tag;
                    // During the scan, a marker whose countdown has dropped below -99 gets 60
                    // again. Markers after the match are not visited, because the loop breaks
                    // there.
                    if (tagBean.getCountDownTime() < -99) {
                        tagBean.setCountDownTime(60);
                    }
                    if (tagBean.getPositionId() == positionId) {
                        tempLayout.showResult(b, view, onClickBaseListener);
                        break;
                    }
                }
                for (View view : tempLayout.gapLineViews) {
                    Object tag = view.getTag();
                    if (tag instanceof TradesBean && positionId == ((TradesBean) tag).getPositionId()) {
                        view.findViewById(R.id.layout_center_gap_line).setVisibility(View.INVISIBLE);
                        break;
                    }
                }
                for (View view : tempLayout.orderLineViews) {
                    Object tag = view.getTag();
                    if (tag instanceof TradesBean && positionId == ((TradesBean) tag).getPositionId()) {
                        view.findViewById(R.id.tv_center_right_line).setVisibility(View.INVISIBLE);
                        break;
                    }
                }
                // A missing or shut-down scheduler is replaced by a new single-thread one. It runs
                // countdownTask at once and then one second after each run ends. A failure to
                // schedule is ignored.
                ExecutorService executor = tempLayout.scheduler;
                if (executor == null || executor.isShutdown()) {
                    tempLayout.scheduler = null;
                    ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
                    tempLayout.scheduler = service;
                    if (service != null) {
                        try {
                            service.scheduleWithFixedDelay(tempLayout.countdownTask, 0L, 1L, TimeUnit.SECONDS);
                        } catch (Exception e) {
                        }
                    }
                }
                // The tag stored for the position ends its result trace, and an empty tag is used
                // when the map is missing.
                String resultTag = tempLayout.pendingOrderResults != null ? (String) tempLayout.pendingOrderResults.get(Long.valueOf(positionId)) : "";
                BuriedTool.getInstance().trackWithTag(actionName + "_result", "main", "loadComplete", "order has result, trade no:" + positionId,
                        TagBeanM.getInstance().endNormalToStringJson(resultTag));
                String removeTag = TagBeanM.getInstance().createBean("down_order_line_remove");
                if (tempLayout.pendingOrderResults != null) {
                    tempLayout.pendingOrderResults.put(positionId, removeTag);
                }
                BuriedTool.getInstance().trackWithTag(actionName + "_waiting_remove", "main", "loadStart", "trade no:" + positionId,
                        TagBeanM.getInstance().tagBeanToString(removeTag));
            }
        }
    }

    /**
     * Dispatches every click registered in initData and showDepositConfirm. Only the deposit,
     * question, product, balance, amount and KYC branches drop a tap that
     * ButtonClickUtil.isFastDoubleClick reports for the same id. The intercept, put, call, plus
     * and minus branches act on every tap.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_processed:
                if (downOrderInterceptBinding != null) {
                    downOrderInterceptBinding.layoutIntercept.setVisibility(View.GONE);
                }
                // Proceed on the intercept places the order using the current one-click state.
                boolean tradeLock = binding.cbOneClick.isChecked();
                String actionNameTemp = TagBeanM.getInstance().createBean("main_dialog_withdraw_process_button");
                BuriedTool.getInstance().trackWithTag("withdraw_proceed_order_button", "main", "click", "", TagBeanM.getInstance().tagBeanToString(actionNameTemp));
                placeOrder(tradeLock, actionNameTemp);
                TagBeanM.getInstance().endNormalToStringJson(actionNameTemp);
                break;
            case R.id.tv_cancel_warn:
                //交易防止提心框
                if (downOrderInterceptBinding != null) {
                    downOrderInterceptBinding.layoutIntercept.setVisibility(View.GONE);
                }
                BuriedTool.getInstance().track("cancel_button", "main", "click");
                break;
            case R.id.img_deposit_btn:
                if (ButtonClickUtil.isFastDoubleClick(R.id.img_deposit_btn))
                    return;
                onDepositClick();
                break;
            case R.id.tv_deposit:
                if (ButtonClickUtil.isFastDoubleClick(R.id.tv_deposit))
                    return;
                onDepositClick();
                break;
            case R.id.tv_question:
                if (ButtonClickUtil.isFastDoubleClick(R.id.tv_question))
                    return;
                String title = getSafeContext().getString(R.string.tv_what_demo);
                String money = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(String.valueOf(demoAmount));
                String des = String.format(getSafeContext().getString(R.string.tv_demo_balance_des), money);
                String desSub = getSafeContext().getString(R.string.tv_demo_balance_des_sub);
                String okStr = getSafeContext().getString(R.string.tv_close);
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    alertDialog2 = new DialogAlert(getActivity());

                    alertDialog2.setContent(title, des, desSub, okStr);
                    if (isFragmentVisible()) {
                        alertDialog2.showDialog();
                    }
                }
                break;
            case R.id.layout_product:
                if (ButtonClickUtil.isFastDoubleClick(R.id.layout_product))
                    return;
                ProductBean productBean = product;
                String operateSyb = productBean != null ? productBean.getSymbol() : "";
                String action = TagBeanM.getInstance().createBean("show_product_list");
                BuriedTool.getInstance().trackWithTag("product_list", "main", "click", "current product:" + operateSyb, TagBeanM.getInstance().tagBeanToString(action));
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    Bundle b = new Bundle();
                    b.putString("symbol", operateSyb);
                    b.putString("action_name", action);
                    if (isFragmentVisible()) {
                        startActivityForResult(DialogProductList.class, b, 1000);
                    }
                }
                break;
            case R.id.img_real_right:
            case R.id.tv_balance:
                // tv_balance uses img_real_right's id for the double-click check, so quick taps on
                // the two views count as one double tap.
                if (ButtonClickUtil.isFastDoubleClick(R.id.img_real_right))
                    return;
                // The balance details open only in the target country while the real account is
                // checked. Without a cached balance the dialog keeps its own texts.
                if (OSTradeApp.instance.isTargetCountry() && binding.rgAccount.getCheckedRadioButtonId()== R.id.rd_real) {
                    if (isViewDestroyed())
                        return;
                    BalanceBean item = TempHolder.getInstance().balance;
                    DialogBalanceDetails dialog = new DialogBalanceDetails(getActivity());
                    CurrencyManage cCu = CurrencyManage.getInstance();
                    String currency = cCu.getCurrency();
                    if (item != null) {
                        String real_money = currency + StringUtil.decimalFormat(item.getTotalAmount());
                        if (!TextUtils.isEmpty(real_money))
                            dialog.totalAmount.setText(real_money);
                        String balanceText = currency + StringUtil.decimalFormat(item.getBalance());
                        if (!TextUtils.isEmpty(balanceText))
                            dialog.cashView.setText(balanceText);
                        String bonus = currency + StringUtil.decimalFormat(item.getBonus());
                        if (!TextUtils.isEmpty(bonus))
                            dialog.bonusView.setText(bonus);
                    }
                    dialog.listener = new BalanceDetailsClickListener(this, dialog);
                    dialog.showDialog();
                }
                break;
            case R.id.layout_amount_input:
                if (ButtonClickUtil.isFastDoubleClick(R.id.layout_amount_input))
                    return;
                // Demo uses the product minimum and defaultMax. Real uses the product
                // maximum, replaced by the first membership grade's maximum while the user level
                // is below 1.
                int type = accountType;
                TextView input = binding.tvAmount;
                boolean isReal = false;
                String max = defaultMax;
                String min = defaultMin;
                ProductBean bean = product;
                if (bean != null) {
                    min = bean.getMin();
                }
                if (type != 10) {
                    if (bean != null) {
                        max = bean.getMax();
                    }
                    //模拟账户不考虑level
                    LeverDataBean leverDataBean = leverData;
                    if (leverDataBean != null && leverDataBean.getMembershipGradeList() != null
                            && leverData.getMembershipGradeList().size() > 0 && leverData.getUserLevel() < 1) {
                        if (leverData.getMembershipGradeList().size() > 0) {
                            max = ((LeverDataBean.MembershipGrade) leverData.getMembershipGradeList().get(0)).getMaxInvestmentAmount();
                        } else {
                            if (bean != null) {
                                max = bean.getMax();
                            }
                        }
                    }
                    isReal = true;
                }

                // The chosen amount goes back through AmountChosenCallback, and the refill action
                // goes through KeyboardDepositRefillCall.
                IDialogCallback keyboardBack = new AmountChosenCallback(this);
                KeyboardCall resetCallBack = new KeyboardDepositRefillCall(this);
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    keyboardDialog = new DialogKeyboard(getActivity());
                    keyboardDialog.bindKeyboard(input, max, min, isReal, keyboardBack, resetCallBack);
                    // When the navigation bar height is non-zero and below 45, touching the
                    // dialog's decor view dismisses the keyboard. The touch is not consumed.
                    if (NavigationBarUtil.getNavigationBarHeight(getActivity()) != 0 && NavigationBarUtil.getNavigationBarHeight(getActivity()) < 45) {
                        keyboardDialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent event) {
                                keyboardDialog.dismiss();
                                return false;
                            }
                        });
                    }

                    if (isFragmentVisible()) {
                        keyboardDialog.showDialog();
                    }
                }
                break;
            case R.id.tv_plus:
                if (!plusEnabled) {
                    return;
                }
                adjustAmount(true);
                break;
            case R.id.layout_subtract:
                if (!subtractEnabled) {
                    return;
                }
                adjustAmount(false);
                break;
            case R.id.tv_complete_now:
                if (ButtonClickUtil.isFastDoubleClick(R.id.tv_complete_now))
                    return;
                BuriedTool.getInstance().trackWithDesc("complete_now", "main", "click", "to_verification");
                Intent intent = new Intent(requireActivity(),UserKycInfoFirstActivity.class);
                intent.putExtra("sourceFlag",1);
                startActivity(intent);
                break;
            case R.id.layout_put:
                // Put sets direction to 0 and call sets it to 1 before submitOrder. The click
                // event is named by accountType 11 or 10, and any other value sends no click
                // event.
                direction = 0;
                String pTemp = TagBeanM.getInstance().createBean("down_order");
                String pAmount = getInputAmountText();
                if (accountType == 11) {
                    BuriedTool.getInstance().trackWithTag("down_order_real", "main", "click", "input amount:" + pAmount + ",put", TagBeanM.getInstance().tagBeanToString(pTemp));
                } else if (accountType == 10) {
                    BuriedTool.getInstance().trackWithTag("down_order_demo", "main", "click", "input amount:" + pAmount + ",put", TagBeanM.getInstance().tagBeanToString(pTemp));
                }
                submitOrder(pTemp);
                break;
            case R.id.layout_call:
                direction = 1;
                String cTemp = TagBeanM.getInstance().createBean("down_order");
                String cAmount = getInputAmountText();
                if (accountType == 11) {
                    BuriedTool.getInstance().trackWithTag("down_order_real", "main", "click", "input amount:" + cAmount + ",call", TagBeanM.getInstance().tagBeanToString(cTemp));
                } else if (accountType == 10) {
                    BuriedTool.getInstance().trackWithTag("down_order_demo", "main", "click", "input amount:" + cAmount + ",call", TagBeanM.getInstance().tagBeanToString(cTemp));
                }
                submitOrder(cTemp);
                break;
            case R.id.iv_down_warn: //选择不再提醒图标
                boolean isSelect = downOrderInterceptBinding.ivDownWarn.isSelected();
                downOrderInterceptBinding.ivDownWarn.setSelected(!isSelect);
                // The key starts with the user id, so the never-show choice is kept per user. A
                // selected box stores 1, and clearing it removes the key and sets
                // neverShowDownTips to -1.
                String userId = UserManager.getInstance().getUserEntity().getUserId();
                //表示选择了不再提醒
                if (downOrderInterceptBinding.ivDownWarn.isSelected()) {
                    SPUtils.putInt(userId + "never_show_downTips_dialog", 1);
                    neverShowDownTips = 1;
                    BuriedTool.getInstance().trackWithDesc("no_show_ag_button", "main", "click", "1");
                } else {
                    SPUtils.remove(userId + "never_show_downTips_dialog");
                    neverShowDownTips = -1;
                    BuriedTool.getInstance().trackWithDesc("no_show_ag_button", "main", "click", "0");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Merges a page of history into the chart. Adapter item 0 is the reference: beans older than
     * it are collected, reversed and prepended. A bean at or after it only updates the period of a
     * point with the same time among the first four items. Nothing happens while the adapter is
     * empty.
     */
    @Override
    public final void drawHistoryLines(List<TimeLineBean> timeLineList, int bid) {
        KChartLayout tempLayout = this.chartLayout;
        if (tempLayout.adapter.getCount() > 0) {
            ArrayList<KLineModel> addList = new ArrayList<>();
            KLineModel lastModel = (KLineModel) tempLayout.adapter.getItem(0);
            long sum = 0;
            for (int i = 0; i < timeLineList.size(); i++) {
                TimeLineBean bean = timeLineList.get(i);
                KLineModel model = new KLineModel();
                long priceTime = bean.getPriceTime();
                model.priceTime = priceTime;
                model.mf = bean.getMf();
                model.period = bean.getFf();
                // Prices are divided by unitDivisor and rounded half-down to bid decimals. For
                // example, 123456 with a divisor of 1000 and bid 3 gives 123.456, which is used as
                // both the float price and the label.
                BigDecimal divide = new BigDecimal(bean.getCurrentPrice()).divide(tempLayout.unitDivisor, bid, BigDecimal.ROUND_HALF_DOWN);
                model.price = divide.floatValue();
                model.label = divide.toString();
                model.isFirst = bean.getIsFirst();
                model.inf = bean.getInf();

                // closeTime carries the reference point's gap forward. For example, a reference
                // priceTime of 1000 and closeTime of 1060 gives sum 60. If the reference's mf is
                // "1" and the first bean is at 900, ft = 1000 - 900 - 1 = 99 is added, so
                // closeTime = 900 + 159 = 1059. Each later bean adds the same kind of gap when the
                // bean before it has mf "1" and a later time.
                if (i == 0) {           //第一个时间
                    sum = lastModel.closeTime - lastModel.priceTime;
                    if ("1".equals(lastModel.mf)) {
                        long ft = lastModel.priceTime - priceTime - 1;
                        if (ft > 0) {
                            sum += ft;
                        }
                    }
                    model.closeTime = priceTime + sum;
                } else {
                    TimeLineBean born = timeLineList.get(i - 1);
                    if ("1".equals(born.getMf())) {
                        long ft = born.getPriceTime() - priceTime - 1;
                        if (ft > 0) {
                            sum += ft;
                        }
                    }
                    model.closeTime = priceTime + sum;
                }
                if (model.priceTime < lastModel.priceTime) {  //加载更多数据
                    addList.add(model);
                } else {   //中心点实时更新数据
                    // Only beans matching the chart's lineType update an existing point, and only
                    // within the first four adapter items.
                    if (model.matchesPeriod(tempLayout.lineType)) {
                        int counts = tempLayout.adapter.getCount();
                        for (int j = 0; j < 4; j++) {
                            if (j < counts) {
                                KLineModel one = (KLineModel) tempLayout.adapter.getItem(j);
                                if (one != null && one.priceTime == model.priceTime) {
                                    one.period = model.period;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // When no point is older, the end flag is cleared here. With a listener set,
            // showNoMoreHistory then sets it back to true, so loading more stops.
            if (addList.size() <= 0) {
                tempLayout.setLoadMoreEnd(false);
                if (tempLayout.listener != null) {
                    showNoMoreHistory();
                }
                long ms = tempLayout.adapter.getFirstTime();
                BuriedTool.getInstance().trackWithDesc("socHis", "main", "loadComplete", "tmError" + ms);
            } else {
                // The older beans are reversed before prependHistory, and the history loading view
                // is hidden once they are in place.
                Collections.reverse(addList);
                tempLayout.adapter.prependHistory(addList);
                tempLayout.historyAnimView.setVisibility(View.GONE);
                tempLayout.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * product changes at once on the calling thread, while the views update on the UI
     * thread. A null product or an invalid page leaves everything as it was.
     */
    @Override
    public final void updateProductView(String actionName, String syncName, ProductBean product) {
        if (product == null) {
            return;
        }
        if (isViewDestroyed()) {
            return;
        }
        this.product = product;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String name = product.getShowName();
                String syb = product.getSymbol();
                String profit = product.getProfit();
                //更新产品名称
                if (!TextUtils.isEmpty(name)) {
                    binding.tvProductName.setText(name);
                }
                //更新产品图标
                if (!TextUtils.isEmpty(syb)) {
                    int resId = ProductSymbolIconUtils.getInstance().getIconRes(syb);
                    binding.ivProductIcon.setImageResource(resId);
                }
                //更新下单右上角收益数值
                if (!TextUtils.isEmpty(profit)) {
                    // A profit that fails to parse is reported, and the amount and descriptions
                    // stay as they were. The amount falls back to defaultAmount and is written to
                    // both demoAmountText and realAmount; "10.50", for example, is shown as
                    // "10.5".
                    try {
                        double percentage = Double.parseDouble(profit);
                        String percentageText = StringUtil.percentageFormat(percentage);
                        binding.tvProfit.setText(percentageText);
                        String addAmount = product.getAmount();
                        if (TextUtils.isEmpty(addAmount)) {
                            addAmount = defaultAmount;
                        }
                        demoAmountText = addAmount;
                        realAmount = addAmount;
                        BigDecimal money = new BigDecimal(addAmount);
                        String stringNumber = money.stripTrailingZeros().toPlainString();
                        updateAmountTip(stringNumber, actionName);

                        binding.tvPutDes.setText(percentageText + " " + getSafeContext().getString(R.string.tv_put_des));
                        binding.tvCallDes.setText(percentageText + " " + getSafeContext().getString(R.string.tv_call_des));

                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    binding.tvProfit.setText("--");
                }
                // The product event is sent only when the trace yields text. With a syncName, that
                // step is updated first and the trace is read again.
                String regionStr = TagBeanM.getInstance().nextToStringJson(actionName);
                if (!TextUtils.isEmpty(regionStr)) {
                    if (!TextUtils.isEmpty(syncName)) {
                        TagBeanM.getInstance().nextUpdateSynToStringJson(actionName, syncName, 88);
                        regionStr = TagBeanM.getInstance().nextToStringJson(actionName);
                    }
                    BuriedTool.getInstance().trackWithTag("product", "main", "loadComplete",
                            syb + ",profit:" + profit, regionStr);
                }
            }
        });
    }

    /**
     * Switches to resultBean unless it has the same symbol as the current product, in which case
     * only the trace ends. A switch hides the closed and limit banners, requests the default
     * product, redraws the product views and stores the symbol's accuracy. It then clears the
     * chart under the loading placeholder, asks the socket for the new symbol and reloads
     * unfinished orders. A null bean or an empty symbol only logs an error.
     */
    @Override
    public final void onProductResult(String actionName, ProductBean resultBean) {
        if (resultBean != null && !TextUtils.isEmpty(resultBean.getSymbol())) {
            if (product != null && resultBean.getSymbol().equals(product.getSymbol())) {
                String regionStr = TagBeanM.getInstance().endNormalToStringJson(actionName);
                BuriedTool.getInstance().trackWithTag("change_product", "main", "response", "symbol is same", regionStr);
                return;
            }
            product = resultBean;
            if (productCloseBinding != null) {
                productCloseBinding.layoutClose.setVisibility(View.GONE);
            }
            binding.layoutLimitPeriod.setVisibility(View.GONE);
            String tagsRegion = "changeProduct";

            fetchDefaultProduct(tagsRegion, "");
            //更新产品
            updateProductView(actionName, "", resultBean);
            String changedSymbol = resultBean.getSymbol();
            int accuracy = resultBean.getAccuracy();
            ProductSymbolIconUtils.getInstance().putCategory(changedSymbol, accuracy);
            resetChart();
            showChartPlaceholder(actionName);
            if (homePresent != null) {
                // homePresent only gates this call; the symbol change itself goes through
                // SocketPresent.
                SocketPresent.getInstance(this).requestProductChoose(product.getSymbol());
            }
            TagBeanM.getInstance().nextSynToStringJson(actionName, "show_chat_loading", "request_unComplete_order");
            requestUnCompleteOrders(false, actionName, "request_unComplete_order");
            TagBeanM.getInstance().endNormalToStringJson(actionName);
        } else {
            String regionStr = TagBeanM.getInstance().endErrorToStringJson(actionName);
            BuriedTool.getInstance().trackWithTag("change_product", "main", "response", "symbol is empty", regionStr);
        }
    }

    /**
     * A demo account is switched at once, and the logout toast appears after 500 ms.
     * setInitAccountType then checks the demo button whenever isLogin is false, followed by the
     * product banner, the KYC float and the deposit button.
     */
    @Override
    public final void onTokenExpired(String actionName) {
        if (accountType == 10) {
            switchAccount(actionName);
        }
        String message = getResources().getString(R.string.tv_logout_success);
        new Handler().postDelayed(new SplitLayoutRunnable(this, message, 1), 500);
        String regionStr = TagBeanM.getInstance().nextToStringJson(actionName);
        BuriedTool.getInstance().trackWithTag("logout_success_toast", "main", "response", "", regionStr);
        TagBeanM.getInstance().nextSynToStringJson(actionName, "show_chat_loading");
        setInitAccountType(actionName);
        updateProductInfo(product);
        trackPageEvent(actionName);
        updateDepositVisibility();
        TagBeanM.getInstance().endNormalToStringJson(actionName);
    }

    /**
     * Rebuilds the state for the account already set in accountType. It stops the socket, writes
     * the real or demo default amount with the currency prefix into tvAmount and clears the chart
     * markers. It then requests the balance and the unfinished orders and refreshes the KYC float.
     * The deposit text is tv_deposit_low except for a logged-out demo user.
     */
    public final void switchAccount(String actionName) {
        //断开Socket Server
        if (homePresent != null) {
            homePresent.stopSocket(this);
        }
        String balanceStr = demoAmountText;
        if (accountType == 11) {
            //更新余额控件
            balanceStr = realAmount;
            binding.tvDeposit.setText(getString(R.string.tv_deposit_low));
        } else {
            if (UserManager.getInstance().isLogin()){
                binding.tvDeposit.setText(getString(R.string.tv_deposit_low));
            }else {
                binding.tvDeposit.setText(getString(R.string.tv_deposit_real_money));
            }
        }
        if (!TextUtils.isEmpty(balanceStr))
            binding.tvAmount.setText(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat3(balanceStr));
        if (chartLayout != null) {
            chartLayout.clearViews();
        }
        TagBeanM.getInstance().nextSynToStringJson(actionName, "request_balance", "request_unComplete_order");

        sendTrackEvent(actionName, "request_balance");
        requestUnCompleteOrders(false, actionName, "request_unComplete_order");

        trackPageEvent("switchAccount");
        initCountryRates();
        TagBeanM.getInstance().endNormalToStringJson(actionName);
    }

    /**
     * Picks the starting account from the login state without a touch. accountTypeChanging and the
     * button tag let the rgAccount listener reuse actionName. A cached balance is passed to the
     * base updateBalanceText with "cache" before the balance request starts. Once placeholderShown
     * is true, the trace name is blanked, so these steps are not attached to the first-load trace.
     */
    @Override
    public final void setInitAccountType(String actionName) {
        LogUtil.e("login trade:change_account_type:initAccountType:" + actionName);
        accountTypeChanging = true;
        if (UserManager.getInstance().isLogin()) {
            binding.rdReal.setTag(actionName);
            binding.rdReal.setChecked(true);
            accountType = 11;
            binding.tvQuestion.setVisibility(View.GONE);
            if (OSTradeApp.instance.isTargetCountry()) {
                binding.imgRealRight.setVisibility(View.VISIBLE);
            }else {
                binding.imgRealRight.setVisibility(View.GONE);
            }
        } else {
            binding.rdDemo.setTag(actionName);
            binding.rdDemo.setChecked(true);
            accountType = 10;
            binding.tvQuestion.setVisibility(View.VISIBLE);
            binding.imgRealRight.setVisibility(View.GONE);
        }
        if (accountType == 11) {
            binding.tvDeposit.setText(getString(R.string.tv_deposit_low));
        } else {
            if (UserManager.getInstance().isLogin()){
                binding.tvDeposit.setText(getString(R.string.tv_deposit_low));
            }else {
                binding.tvDeposit.setText((getString(R.string.tv_deposit_real_money)));
            }
        }
        updateAccountTextColor();
        if (placeholderShown) {
            actionName = "";
        }
        if (TempHolder.getInstance().balance!=null){
            updateBalanceText(actionName, "", "cache", TempHolder.getInstance().balance);
        }
        TagBeanM.getInstance().nextSynToStringJson(actionName, "show_chat_loading", "request_balance");
        sendTrackEvent(actionName, "request_balance");
    }

    /**
     * With no product yet, one is requested as for an open product. An open product is
     * refreshed; a closed or limited one asks for another product.
     */
    public final void onLoginSuccess(String actionName, boolean showToast) {
        if (showToast) {
            String message = getResources().getString(R.string.tv_login_success);
            new Handler().postDelayed(new SplitLayoutRunnable(this, message, 1), 500);
        }
        String regionStr = TagBeanM.getInstance().nextToStringJson(actionName);
        BuriedTool.getInstance().trackWithTag("login_success_toast", "main", "response", "", regionStr);
        LogUtil.d("trade:loginCallJson:" + regionStr);
        TagBeanM.getInstance().nextSynToStringJson(actionName, "show_chat_loading", "request_balance", "request_unComplete_order");
        setInitAccountType(actionName);
        trackPageEvent(actionName);
        fetchLeverData();
        updateProductInfo(product);
        if (product == null || (!product.isClosed() && !product.isLimitPeriod())) {
            fetchDefaultProduct("autoChangeProduct", "");
        } else {
            // The callback ignores every result.
            loadAvailableProduct(product, new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T callback) {
                }

                @Override
                public <T> void onDataResultFailure(T callback) {

                }

                @Override
                public <T> void onDataResultThrowable(T callback, ErrorType type, String errMsg) {
                }
            });
        }
        updateDepositVisibility();
        checkDownTipsSetting();
        TagBeanM.getInstance().endNormalToStringJson(actionName);
        LogUtil.d("trade:loginCall end:" + regionStr);
    }

    /**
     * The value is looked up in pendingOrderResults, the map that onTradeUpdate keys by position
     * id. A missing map or key gives an empty string.
     */
    @Override
    public final String formatTime(long timestamp) {

        KChartLayout tempLayout = this.chartLayout;
        String text = "";
        if (tempLayout.pendingOrderResults != null && tempLayout.pendingOrderResults.containsKey(Long.valueOf(timestamp))) {
            text = (String) tempLayout.pendingOrderResults.get(Long.valueOf(timestamp));
        }
        return text;
    }

    @Override
    public final void showNoMoreHistory() {
        // Sets the load-more end flag, which drawHistoryLines relies on after clearing it.
        chartLayout.setLoadMoreEnd(true);
    }

    @Override
    public final long getQuotationTime() {
        return chartLayout.getLastPointTime();
    }

    /**
     * Shows the order intercept overlay, inflating and binding it on first use. If binding fails,
     * the method returns without showing anything. The never-show box is cleared on every show,
     * and proceed, cancel and the box all go to onClick.
     */
    @Override
    public final void showDepositConfirm(String demo, String actionNameTemp) {
        if (downOrderInterceptBinding == null) {
            ViewStub stub = binding.stubOrderIntercept.getViewStub();
            View inflate = stub.inflate();
            downOrderInterceptBinding = (DownOrderInterceptLayoutBinding) DataBindingUtil.bind(inflate);
            if (downOrderInterceptBinding == null)
                return;
            downOrderInterceptBinding.ivDownWarn.setOnClickListener(this);
            downOrderInterceptBinding.tvCancelWarn.setOnClickListener(this);
            downOrderInterceptBinding.tvProcessed.setOnClickListener(this);
        }
        downOrderInterceptBinding.ivDownWarn.setSelected(false);
        downOrderInterceptBinding.layoutIntercept.setVisibility(View.VISIBLE);
        BuriedTool.getInstance().trackWithTag("order_intercept_dialog", "main", "loadComplete",
                demo, TagBeanM.getInstance().endNormalToStringJson(actionNameTemp));
    }

    @Override
    public final String getBalanceText() {
        return binding.tvBalance.getText().toString();
    }

    @Override
    public final String getInputAmountText() {
        return binding.tvAmount.getText().toString();
    }

    public final void drawOrderLines() {
        // The whole shared timeLines list is merged here, while onNewTimeLine merges a single
        // entry.
        chartLayout.mergeTimeLines(timeLines);
    }

    @Override
    public final void closeSocket() {
        if (homePresent != null) {
            homePresent.stopSocket(this);
        }
    }

    @Override
    public final void drawKLines(List<KLineModel> list, int precision, int addSize) {
        chartLayout.setChartData(list, precision, addSize);
    }

    @Override
    public final void onNewTimeLine(TimeLineBean timeLine) {
        chartLayout.mergeTimeLines(Collections.singletonList(timeLine));
    }

    @Override
    public final void onQuoteTime(long timestamp, String refundAmount) {
        // The timestamp is passed to removeOrderById together with the refund amount, with the
        // result dialog requested.
        chartLayout.removeOrderById(timestamp, refundAmount, "auto show result dialog", true);
    }

    @Override
    public final void addMarkerModel(KLineModel history) {
        // The current accountType goes with each marker, so the chart layout knows which account
        // the trade belongs to.
        chartLayout.addTradeLine(history, accountType);
    }

    @Override
    public final void setAccuracy(int d) {
        chartLayout.setChartAccuracy(d);
    }

    public final void uncheckTradeLock() {
        // Unchecking fires the checkbox listener, which stores false under trade_lock.
        binding.cbOneClick.setChecked(false);
    }

    @Override
    public final boolean isOneClickOrder() {
        return binding.cbOneClick.isChecked();
    }

    @Override
    public final void showNumberAnim(String demoAmount) {
        // Only the text is written here; the tags that updateBalanceText compares against stay
        // unchanged.
        binding.tvBalance.setText(demoAmount);
    }

    /**
     * Showing the fragment again refreshes the socket, the chart, the one-click flag, the product
     * banner and the notifications, and posts productCheckTask after 1000 ms. Hiding it stops the
     * chart tasks, starts the idle timer, removes the product check and closes the intercept
     * overlay.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            skipResumeRefresh = true;
            initStatusBarBg(R.color.color_main);
            sendTrackEvent("onHiddenChanged", "");
            boolean length = true;
            if (getActivity() instanceof MainActivity) {
                Object tag = ((MainActivity) getActivity()).binding.historyTipsText.getTag();
                // The unfinished-count badge's tag is compared with accountType. With no Integer
                // tag, -10 never matches, so unfinished orders are always requested.
                int tabIndex = tag instanceof Integer ? (int) tag : -10;
                // Unfinished orders are requested when the badge's tag differs from accountType or
                // when the chart is still loading.
                length = accountType != tabIndex || isChartLoading();
            }
            if (length) {
                //请求未完成加载状态
                requestUnCompleteOrders(true, "", "");
            }
            checkSocket();
            //请求图表
            refreshChartTask();
            if (uiHandler != null) {
                uiHandler.removeCallbacks(productCheckTask);
                uiHandler.postDelayed(productCheckTask, 1000);
            }
            restoreTradeLock();
            updateProductInfo(product);
            //消息通知
            MyNotificationManager.getInstance().checkNotification(getActivity());
        } else {
            //交易看不到的时候移除执行的任务
            cancelChartTasks();
            startIdleTimer();
            if (uiHandler != null) {
                uiHandler.removeCallbacks(productCheckTask);
            }
            //取消防误操作弹窗
            if (downOrderInterceptBinding != null) {
                if (downOrderInterceptBinding.layoutIntercept.getVisibility() != View.GONE)
                    downOrderInterceptBinding.layoutIntercept.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        skipResumeRefresh = false;
        boolean hidden = isHidden();
        cancelChartTasks();
        if (!hidden) {
            startIdleTimer();
            if (uiHandler != null) {
                uiHandler.removeCallbacks(productCheckTask);
            }
        }
        updateProductInfo(product);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The refresh is skipped when onHiddenChanged has just done it, and the flag is cleared
        // either way.
        if (!isHidden() && !skipResumeRefresh) {
            checkSocket();
            //请求图表
            refreshChartTask();
            updateProductInfo(product);
            //消息通知
            MyNotificationManager.getInstance().checkNotification(getActivity());
        }
        skipResumeRefresh = false;
        // A stored marker equal to its own key is cleared and then switches to the real account
        // through a click on rdReal, so it acts only once.
        if ("LOGON_DEPOSIT_LOGIN".equals(SPUtils.getString("LOGON_DEPOSIT_LOGIN", ""))) {
            SPUtils.putApplyString("LOGON_DEPOSIT_LOGIN", "");
            //切换实盘账户
            binding.rdReal.performClick();
        }
        //交易锁
        if (SPUtils.getBoolean("trade_lock", false)) {
            this.tradeLocked = true;
        }
        restoreTradeLock();
        sendTrackEvent("onResume", "");
        fetchLeverData();
        trackPageEvent("onResume");
        // productCheckTask is removed and posted again, so only one queued run remains.
        if (uiHandler != null) {
            uiHandler.removeCallbacks(productCheckTask);
            uiHandler.post(productCheckTask);
        }
    }


    /**
     * Shuts down the countdown scheduler and detaches the listeners of the chart's worker thread.
     * Scheduler failures are reported to Crashlytics.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        toString();
        if (chartLayout != null) {
            try {
                ExecutorService executor = chartLayout.scheduler;
                if (executor != null && !executor.isShutdown()) {
                    chartLayout.scheduler.shutdown();
                    chartLayout.scheduler = null;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            MultiThread thread = chartLayout.multiThread;
            if (thread != null) {
                thread.setListeners(null, null);
            }
        }
    }
}
