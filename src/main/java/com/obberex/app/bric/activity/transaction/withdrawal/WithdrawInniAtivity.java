/*
 * Runs the bank-withdrawal screen: it fetches the user's withdrawal details, sends the user on to
 * the process screen when an order is already open, and otherwise shows either an editable account
 * form or a read-only account summary. loadWithdrawInfo makes the first request, calls
 * bindBankInfo to pick and inflate a panel, then makes a second request for balance and limits
 * that fills the chosen panel and calls showBalance. The send-request click validates the form and
 * the amount against restrictions and balance, then asks the server for a quote. If the quote
 * carries a bonus amount above zero, a bonus-debit dialog appears; otherwise submitWithdrawal
 * opens the confirm dialog and, on success, moves to the process screen. State moves between
 * visits through TempHolder's singleton fields and through a SharedPreferences entry keyed by user
 * id, which onBackPressed, the submit path and bindBankInfo read or write.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.view.textview.MoneyTextWatch;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.OrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.ChangeWithDrawInfoActivity;
import com.obberex.app.bric.activity.transaction.TransactionBaseActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositBrazilActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositINActivity;
import com.obberex.app.bric.adapter.BankListAdapter;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.LayoutInWithrawalDownBinding;
import com.obberex.app.bric.databinding.LayoutInWithrawalInputBinding;
import com.obberex.app.bric.databinding.LayoutWithdrawInniAtivityBinding;
import com.obberex.app.bric.req.ReqDepositAmount;
import com.obberex.app.bric.req.ReqWithdrawalAmount;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawBonusDebiting;
import com.obberex.app.bric.ui.view.dialog.IDialogWithdrawalCallback;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import formatter.MessageBuilder;

/**
 * The screen's state lives in public fields that bindBankInfo, a static helper, writes from
 * outside the instance. Which of inputBinding or downBinding is non-null tells every later step
 * which panel is showing.
 */
public class WithdrawInniAtivity extends TransactionBaseActivity {
    public LayoutWithdrawInniAtivityBinding rootBinding;
    /**
     * Non-null only after initInputLayout has inflated the input stub. The reorder callback and
     * the submit path branch on this to choose between the editable form and the read-only panel.
     */
    public LayoutInWithrawalInputBinding inputBinding;
    /**
     * Inflated by bindBankInfo only when the account has a non-zero collection id and is
     * activated; in that case inputBinding stays null.
     */
    public LayoutInWithrawalDownBinding downBinding;
    /**
     * The working bean for the whole flow. bindBankInfo sets it, the reorder callback attaches
     * balance and restrictions to it, the submit path overwrites its contact fields and amount,
     * and onDestroy clears it.
     */
    public WithdrawalBankInfoBean bankInfo;
    /**
     * The starting value of 20 is replaced in initData by 6dp converted to pixels. Focus listeners
     * add it to, or take it from, the top margin of each input row.
     */
    public int margin = 20;
    public boolean bankListExpanded = false;
    /**
     * A single list instance that is handed to each BankListAdapter. loadBankList clears and
     * refills this same object, so the adapter sees new entries after notifyDataSetChanged without
     * being rebuilt.
     */
    public ArrayList bankList;
    public BankListAdapter bankListAdapter;
    /**
     * Starts empty. The reorder callback copies it from bankInfo, and both onBackPressed and the
     * submit path write it back into the bean.
     */
    public String bankCode = "";
    public String currency;
    /**
     * Stays null until showBalance runs. While it is null, the send-request path returns quietly
     * after the amount parses, with no toast shown.
     */
    public RestrictionsBean restrictions;
    /**
     * The raw balance string from the server, kept for the "amount above balance" check when the
     * user submits.
     */
    public String balance;
    public static final int DEFAULT_VALUE2 = 0;
    /**
     * Created once, on the first bindBankInfo call that needs amount translation. The null check
     * stops a retry from adding a second watcher to the same field.
     */
    private MoneyTextWatch amountTextWatch;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_withdraw_inni_ativity;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        rootBinding = (LayoutWithdrawInniAtivityBinding) dataBinding;
        margin = ScreenUtil.dip2px(this, 6);

        bankList = new ArrayList();

        // In target-country mode, the three-figure bonus panel (total, balance, bonus) replaces
        // the plain balance label and value.
        if (OSTradeApp.instance.isTargetCountry()) {
            rootBinding.balanceLabel.setVisibility(View.GONE);
            rootBinding.balanceText.setVisibility(View.GONE);
            rootBinding.bonusPanel.layoutRoot.setVisibility(View.VISIBLE);
        } else {
            rootBinding.balanceLabel.setVisibility(View.VISIBLE);
            rootBinding.balanceText.setVisibility(View.VISIBLE);
            rootBinding.bonusPanel.layoutRoot.setVisibility(View.GONE);
        }

        rootBinding.bonusPanel.lltWithdrawQuestionAbout.setOnClickListener(this);

        // Starts the network flow; it shows the loading view and may finish this activity if an
        // open order exists.
        loadWithdrawInfo();

        //初始话余额和奖励额
        if (rootBinding != null) {
            // currency is assigned only here. Every later string that puts the currency in front
            // of an amount depends on this running before those strings are built.
            currency = CurrencyManage.getInstance().getCurrency();
            TempHolder holder = TempHolder.getInstance();
            WithdrawalBankInfoBean bankInfoBean = holder.withdrawalBankInfo;
            // The held bean comes from an earlier visit, saved by onBackPressed or by the reorder
            // callback. These cached values join the currency and amount with no space, while
            // showBalance later writes them with a space.
            if (bankInfoBean != null && bankInfoBean.getBalanceBean() != null) {
                String balance=bankInfoBean.getBalanceBean().getBalance();
                rootBinding.balanceText.setText(StringUtil.decimalFormat(balance));
                if (OSTradeApp.instance.isTargetCountry()) {
                    rootBinding.bonusPanel.tvTotalAmount.setText(currency + StringUtil.decimalFormat(bankInfoBean.getBalanceBean().getTotalAmount()));
                    rootBinding.bonusPanel.tvBalance.setText(currency + StringUtil.decimalFormat(bankInfoBean.getBalanceBean().getBalance()));
                    rootBinding.bonusPanel.tvBonus.setText(currency + StringUtil.decimalFormat(bankInfoBean.getBalanceBean().getBonus()));
                }
            }
        }

        // Prefetches banks without expanding the list. If the input panel does not exist yet, the
        // callback returns before touching bankList, so the first expand sees an empty list and
        // loads again.
        loadBankList(false);

        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Set by a caller that has just cancelled a withdrawal. The toast is posted on the
                // amount field with a one-second delay.
                boolean isShowDialog = bundle.getBoolean("isShowDialog", false);
                if (isShowDialog) {
                    rootBinding.amountInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance()
                                    .showSuccessToast(getResources()
                                            .getString(R.string.tv_cancel_withdraw_success));
                        }
                    }, 1000);
                }
            }
        }

        // Reports that the screen finished its setup; the network results arrive later.
        BuriedTool.getInstance().logSimpleEvent("withdrawal_bank", "withdrawal_bank", "loadComplete");

    }

    @Override
    public final void initEvent() {
        // Any exception while wiring the title bar is swallowed, so the screen still opens without
        // a title or back handler.
        try {
            rootBinding.titleBar.tvBack.setOnClickListener(this);
            rootBinding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_withdrawal_funds));
        } catch (Exception e) {
        }
    }

    @Override
    public final void initView2() {
        // The same listener is also set in initData; setting it twice just replaces the listener
        // with this activity again.
        rootBinding.bonusPanel.lltWithdrawQuestionAbout.setOnClickListener(this);
        rootBinding.btnSendRequest.setOnClickListener(this);
        // Disabled until the balance and limits arrive (showBalance).
        rootBinding.btnSendRequest.setEnabled(false);
        rootBinding.tvToDeposit.setOnClickListener(this);
        // Both retry views start out calling onClick here, but showLoadError later replaces
        // tvRetryNow's listener with a RetryListener.
        rootBinding.retryStub.container.setOnClickListener(this);
        rootBinding.retryStub.tvRetryNow.setOnClickListener(this);
        bindTouchEffect(rootBinding.titleBar.tvBack, rootBinding.titleBar.layoutBack);

    }

    /**
     * Runs only for a non-null bean. The bean's balance part is dereferenced directly, so callers
     * pass a bean after the reorder callback has attached the balance. It stores restrictions and
     * balance for the submit checks and enables the send button.
     */
    public final void showBalance(WithdrawalBankInfoBean bankInfoBean) {
        if (bankInfoBean != null) {
            BalanceBean balanceBean = bankInfoBean.getBalanceBean();
            restrictions = bankInfoBean.getRestrictionsBean();
            rootBinding.btnSendRequest.setEnabled(true);
            StringBuilder balanceSb = new StringBuilder();
            // decimalFormat returns a CharSequence here, turned into a String so it can be joined
            // after the currency and a space.
            String balanceValueString = StringUtil.decimalFormat(balanceBean.getBalance()).toString();
            balanceSb.append(currency).append(" ").append(balanceValueString);
            // 设置账户余额
            rootBinding.balanceText.setText(balanceSb);
            // The unformatted balance is kept, because the submit check parses it with
            // Double.parseDouble and a formatted string might not parse.
            balance = balanceBean.getBalance();
            if (OSTradeApp.instance.isTargetCountry()) {
                rootBinding.bonusPanel.tvTotalAmount.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getTotalAmount()));
                rootBinding.bonusPanel.tvBalance.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getBalance()));
                rootBinding.bonusPanel.tvBonus.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getBonus()));
            }

            // Without restrictions the hint shows a fixed 100 as the minimum. With restrictions it
            // shows the server's minimum, formatted the same way and put in the same resource
            // template.
            if (restrictions == null) {
                String hintValueString = StringUtil.decimalFormat(String.valueOf(100)).toString();
                rootBinding.amountInput.setHint(String.format(getResources().getString(R.string.tv_withdrawal_hint), CurrencyManage.getInstance().getCurrency(), hintValueString));
            } else {
                String hintValueString = StringUtil.decimalFormat(String.valueOf(restrictions.getMinAmount())).toString();
                rootBinding.amountInput.setHint(String.format(getResources().getString(R.string.tv_withdrawal_hint), CurrencyManage.getInstance().getCurrency(), hintValueString));
            }
        }
    }

    /**
     * 加载银行列表
     *
     * @param show 加载完成后是否展开列表
     */
    public final void loadBankList(final boolean show) {
        // The bank list comes from the presenter's confirmOrder call with an empty request. Only a
        // BaseTypeBean result is used; failures are ignored, and throwables only dismiss loading
        // on a token error.
        new OSTransactionPresent<>().confirmOrder(new BaseReqBean(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                if (result instanceof BaseTypeBean) {
                    BaseTypeBean baseTypeBean = (BaseTypeBean) result;
                    // Returning here leaves bankList unchanged, which is the empty-list state that
                    // makes the next expand click request again.
                    if (inputBinding == null) {
                        return;
                    }
                    List arrayList = baseTypeBean.getDataList();
                    bankList.clear();
                    bankList.addAll(arrayList);
                    // Mirrors the expand branch in onClick. When show is true, the list opens only
                    // once data has arrived.
                    if (show) {
                        inputBinding.iconBankExpandFold.setImageResource(R.mipmap.fold_up_icon);
                        inputBinding.recyclerBankNameList.setVisibility(View.VISIBLE);
                        bankListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T resp) {
            }

            @Override
            public <T> void onDataResultThrowable(T resp, ErrorType network, String message) {
                if (network == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
            }
        });
    }

    public final void loadWithdrawInfo() {
        showLoadingView();
        new OSTransactionPresent<>().sendReceipt(new BaseReqBean(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T result) {
                // Every outer callback checks whether the activity is gone before it touches
                // bindings, because the request can finish after the screen closes.
                if (isActivityDestroyed()) return;
                if (result instanceof WithdrawalBankInfoBean) {
                    final WithdrawalBankInfoBean bankInfo = (WithdrawalBankInfoBean) result;
                    final OrderDetailBean orderDetail = bankInfo.getOrderDetails();
                    // An order number means a withdrawal is already running. The order detail is
                    // passed as JSON under "withdraw_process", and this screen finishes so the
                    // user cannot start a second one.
                    if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getOrderNo())) {
                        //跳转到到提现流程页
                        Intent intent = new Intent(WithdrawInniAtivity.this, WithDrawProcessActivity.class);
                        intent.putExtra("withdraw_process", GsonUtil.toJsonString(orderDetail));
                        startActivity(intent);
                        finish();
                        return;
                    }
                    // The two containers become visible only once no open order exists, so a
                    // redirect never shows the form for a moment.
                    hideLoadingView();
                    rootBinding.inputContainer.setVisibility(View.VISIBLE);
                    rootBinding.downContainer.setVisibility(View.VISIBLE);
                    String collectionAccountType = bankInfo.getCollectionAccountType();
                    // When the collection account type is "01", the server bean is used. Any other
                    // type passes null, which makes bindBankInfo fall back to the bean saved in
                    // SharedPreferences, or to an empty input form.
                    if ("01".equals(collectionAccountType)) {
                        bindBankInfo(WithdrawInniAtivity.this, bankInfo);
                    } else {
                        bindBankInfo(WithdrawInniAtivity.this, null);
                    }

                    // The second request, for balance and limits, starts only after bindBankInfo
                    // has chosen and inflated a panel, because its success path fills whichever
                    // panel exists.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadingView();
                            OSTransactionPresent presenter = new OSTransactionPresent();
                            ReqDepositAmount req = new ReqDepositAmount();
                            // The pay type and source are fixed values sent with every balance
                            // request from this screen.
                            req.setPayType("10");
                            req.setSource("email");
                            presenter.reorder(req, new DataResultCallback() {
                                @Override
                                public <T> void onDataResultSuccess(T result) {
                                    hideLoadingView();
                                    showLoadError(false);
                                    if (result instanceof WithdrawalBankInfoBean) {
                                        WithdrawalBankInfoBean response = (WithdrawalBankInfoBean) result;
                                        // bankInfo can still be null when bindBankInfo found no
                                        // server or saved bean. An empty bean is created so the
                                        // balance and restrictions have somewhere to go.
                                        if (WithdrawInniAtivity.this.bankInfo == null) {
                                            WithdrawInniAtivity.this.bankInfo = new WithdrawalBankInfoBean();
                                        }
                                        BalanceBean balanceBean = response.getBalanceBean();
                                        // The balance is also published through TempHolder for
                                        // other screens to read.
                                        TempHolder.getInstance().balance = balanceBean;
                                        WithdrawInniAtivity.this.bankInfo.setBalanceBean(balanceBean);
                                        WithdrawInniAtivity.this.bankInfo.setRestrictionsBean(response.getRestrictionsBean());

                                        WithdrawalBankInfoBean bankInfo = WithdrawInniAtivity.this.bankInfo;
                                        // The previously held bean is read before it is replaced,
                                        // so values saved by onBackPressed can still fill fields
                                        // the server left empty.
                                        WithdrawalBankInfoBean heldBankInfo = TempHolder.getInstance().withdrawalBankInfo;
                                        TempHolder.getInstance().withdrawalBankInfo = bankInfo;

                                        // The shared holder is updated even if the screen has
                                        // closed; only the view work below is skipped.
                                        if (isFinishing() || isDestroyed())
                                            return;

                                        // When neither panel was inflated, no branch runs and
                                        // showBalance is never called, so the send button stays
                                        // disabled.
                                        if (inputBinding != null) {
                                            WithdrawalBankInfoBean spBankInfo = heldBankInfo != null ? heldBankInfo : bankInfo;
                                            if (inputBinding != null) {
                                                if (bankInfo != null) {
                                                    String number;
                                                    if (!TextUtils.isEmpty(bankInfo.getMobilePhone())) {
                                                        number = bankInfo.getMobilePhone();
                                                    } else {
                                                        number = spBankInfo.getMobilePhone();
                                                    }
                                                    if (!TextUtils.isEmpty(number)) {
                                                        // The prefix is the tv_sub_in_phone text followed by
                                                        // a space. A saved "P 9876543210" is left as it is,
                                                        // while a bare "9876543210" becomes "P 9876543210",
                                                        // so the prefix is never doubled.
                                                        String prefix = getAppResources().getString(R.string.tv_sub_in_phone) + " ";
                                                        if (!number.startsWith(prefix)) {
                                                            number = prefix + number;
                                                        }
                                                        // Focus is requested before setText so the field's
                                                        // focus listener runs while the field is still empty
                                                        // and raises its label margin. The next field's
                                                        // requestFocus then blurs this one, which now has
                                                        // text, so its margin stays raised.
                                                        inputBinding.viewMobileNumberInput.requestFocus();
                                                        inputBinding.viewMobileNumberInput.setText(number);
                                                        inputBinding.viewMobileNumberInput.setSelection(number.length());
                                                    }
                                                    String email;
                                                    if (!TextUtils.isEmpty(bankInfo.getEmail())) {
                                                        email = bankInfo.getEmail();
                                                    } else {
                                                        email = spBankInfo.getEmail();
                                                    }
                                                    if (!TextUtils.isEmpty(email)) {
                                                        inputBinding.viewEmailInput.requestFocus();
                                                        inputBinding.viewEmailInput.setText(email);
                                                        inputBinding.viewEmailInput.setSelection(email.length());
                                                    }

                                                    String bankHolderName;
                                                    if (!TextUtils.isEmpty(bankInfo.getBankHolderName())) {
                                                        bankHolderName = bankInfo.getBankHolderName();
                                                    } else {
                                                        bankHolderName = spBankInfo.getBankHolderName();
                                                    }
                                                    if (!TextUtils.isEmpty(bankHolderName)) {
                                                        inputBinding.viewHolderNameInput.requestFocus();
                                                        inputBinding.viewHolderNameInput.setText(bankHolderName);
                                                        inputBinding.viewHolderNameInput.setSelection(bankHolderName.length());
                                                    }
                                                    String bankName;
                                                    if (!TextUtils.isEmpty(bankInfo.getBankName())) {
                                                        bankName = bankInfo.getBankName();
                                                    } else {
                                                        bankName = spBankInfo.getBankName();
                                                    }
                                                    // The bank name is display text chosen from the list
                                                    // rather than typed, so only the hint label's
                                                    // visibility changes with its value.
                                                    if (!TextUtils.isEmpty(bankName)) {
                                                        inputBinding.viewBankNameHint.setVisibility(View.VISIBLE);
                                                        inputBinding.viewBankName.setText(bankName);
                                                    } else {
                                                        inputBinding.viewBankNameHint.setVisibility(View.GONE);
                                                    }

                                                    String bankNumber;
                                                    if (!TextUtils.isEmpty(bankInfo.getBankNumber())) {
                                                        bankNumber = bankInfo.getBankNumber();
                                                    } else {
                                                        bankNumber = spBankInfo.getBankNumber();
                                                    }
                                                    if (!TextUtils.isEmpty(bankNumber)) {
                                                        inputBinding.viewBankNumberInput.requestFocus();
                                                        inputBinding.viewBankNumberInput.setText(bankNumber);
                                                        inputBinding.viewBankNumberInput.setSelection(bankNumber.length());
                                                    }
                                                    // The bank code comes only from the current bean,
                                                    // without the held-bean fallback used for the other
                                                    // fields.
                                                    bankCode = bankInfo.getBankCode();
                                                }
                                                showBalance(bankInfo);
                                            }
                                        } else if (downBinding != null) {
                                            if (bankInfo != null) {
                                                String mobileStr = bankInfo.getMobilePhone();
                                                if (!TextUtils.isEmpty(mobileStr)) {
                                                    String prefix = getAppResources().getString(R.string.tv_sub_in_phone) + " ";
                                                    if (!mobileStr.startsWith(prefix)) {
                                                        mobileStr = prefix + mobileStr;
                                                    }
                                                    downBinding.mobileText.setText(mobileStr);
                                                }

                                                String emailStr = bankInfo.getEmail();
                                                if (!TextUtils.isEmpty(emailStr)) {
                                                    downBinding.emailText.setText(emailStr);
                                                }

                                                String bankHolderName = bankInfo.getBankHolderName();
                                                if (!TextUtils.isEmpty(bankHolderName)) {
                                                    downBinding.holderNameText.setText(bankHolderName);
                                                }
                                                String bankName = bankInfo.getBankName();
                                                if (!TextUtils.isEmpty(bankName)) {
                                                    downBinding.bankNameText.setText(bankName);
                                                }
                                                String bankNumber = bankInfo.getBankNumber();
                                                if (!TextUtils.isEmpty(bankNumber)) {
                                                    downBinding.bankNumberText.setText(bankNumber);
                                                }
                                                bankCode = bankInfo.getBankCode();
                                            }
                                            showBalance(bankInfo);
                                        }
                                    }
                                }

                                @Override
                                public <T> void onDataResultFailure(T resp) {
                                    // A failure of the balance request shows the retry panel and
                                    // leaves the send button disabled, because showBalance never
                                    // ran.
                                    showLoadError(true);
                                    hideLoadingView();

                                }

                                @Override
                                public <T> void onDataResultThrowable(T resp, ErrorType network, String message) {
                                    // A token error dismisses loading without the retry panel; any
                                    // other error shows it. The upgrade check runs in both cases.
                                    hideLoadingView();
                                    if (network == ErrorType.USER_TOKEN_ERROR) {
                                        dismissLoading();
                                    } else {
                                        showLoadError(true);
                                    }

                                    ServiceFixUtils.getInstance(WithdrawInniAtivity.this).checkServiceUpgrade();
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public <T> void onDataResultFailure(T resp) {
                // A failure result with code type 3 keeps the send button visible and hides the
                // retry panel. Every other failure code hides the button and shows the retry
                // panel.
                if (isActivityDestroyed()) return;
                hideLoadingView();
                if (resp instanceof BaseTypeBean) {
                    BaseTypeBean baseTypeBean = (BaseTypeBean) resp;
                    int type = baseTypeBean.getCodeType();
                    if (3 == type) {
                        rootBinding.btnSendRequest.setVisibility(View.VISIBLE);
                        rootBinding.retryStub.container.setVisibility(View.GONE);
                    } else {
                        rootBinding.btnSendRequest.setVisibility(View.GONE);
                        showLoadError(true);
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T resp, ErrorType network, String message) {
                if (isActivityDestroyed()) return;
                hideLoadingView();
                // The retry container is made visible before the token check, so it also appears
                // when the error is a token error.
                rootBinding.retryStub.container.setVisibility(View.VISIBLE);
                if (network == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                } else {
                    rootBinding.btnSendRequest.setVisibility(View.GONE);
                    showLoadError(true);
                }
                ServiceFixUtils.getInstance(WithdrawInniAtivity.this).checkServiceUpgrade();
            }
        });
    }

    /**
     * Passing true fills in the failure message, shows the retry panel and attaches a fresh
     * RetryListener each time; passing false only hides the panel.
     */
    public final void showLoadError(boolean value) {
        if (value) {
            rootBinding.retryStub.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
            rootBinding.retryStub.container.setVisibility(View.VISIBLE);
            rootBinding.retryStub.tvRetryNow.setOnClickListener(new RetryListener(this, 0));
        } else {
            rootBinding.retryStub.container.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (inputBinding != null) {
            TempHolder tempHolder = TempHolder.getInstance();
            String mobile = inputBinding.viewMobileNumberInput.getText().toString();
            // A mobile field that holds only the prefix counts as empty, so the next visit does
            // not get a bare prefix as a saved number.
            if (mobile.equals(getAppResources().getString(R.string.tv_sub_in_phone) + " ")) {
                mobile = "";
            }
            String name = inputBinding.viewHolderNameInput.getText().toString();
            String bankNumberStr = inputBinding.viewBankNumberInput.getText().toString();
            String emailStr = inputBinding.viewEmailInput.getText().toString();
            String bankName = inputBinding.viewBankName.getText().toString();
            WithdrawalBankInfoBean curWithdrawalBankInfo = bankInfo != null ? bankInfo : new WithdrawalBankInfoBean();
            curWithdrawalBankInfo.setMobilePhone(mobile);
            curWithdrawalBankInfo.setBankHolderName(name);
            curWithdrawalBankInfo.setBankNumber(bankNumberStr);
            curWithdrawalBankInfo.setEmail(emailStr);
            curWithdrawalBankInfo.setBankName(bankName);
            curWithdrawalBankInfo.setBankCode(bankCode);
            tempHolder.withdrawalBankInfo = curWithdrawalBankInfo;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llt_withdraw_question_about:
                showBonusDebitingDialog();
                break;
            case R.id.llt_bank_name:
                // Each tap flips the expanded state. The list opens at once when banks are loaded;
                // otherwise it opens later, in the loadBankList callback.
                bankListExpanded = !bankListExpanded;
                if (bankListExpanded) {
                    // Focus moves onto the bank-name row, away from any text field, and the row's
                    // FocusChangeHandler receives the change.
                    inputBinding.layoutBankName.setFocusable(true);
                    inputBinding.layoutBankName.setFocusableInTouchMode(true);
                    inputBinding.layoutBankName.requestFocus();
                    inputBinding.layoutBankName.requestFocusFromTouch();
                    if (bankList.size() == 0) {
                        loadBankList(true);
                    } else {
                        inputBinding.iconBankExpandFold.setImageResource(R.mipmap.fold_up_icon);
                        inputBinding.recyclerBankNameList.setVisibility(View.VISIBLE);
                        bankListAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (inputBinding == null) {
                        return;
                    }
                    inputBinding.iconBankExpandFold.setImageResource(R.mipmap.expand_down_icon);
                    inputBinding.recyclerBankNameList.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_change_account:
                // Opens the account-change screen with account type "01", the same value that
                // loadWithdrawInfo treats as a usable server account.
                Intent intent = new Intent(this, ChangeWithDrawInfoActivity.class);
                intent.putExtra("accountType", "01");
                startActivity(intent);
                break;
            case R.id.tv_retry_now:
                // Hides the retry panel and reruns the whole two-request flow, including the
                // open-order redirect.
                rootBinding.retryStub.container.setVisibility(View.GONE);
                loadWithdrawInfo();
                break;
            case R.id.tv_send_request:
                // Each field gives up focus so its focus listener runs with focused set to false.
                // Focus then moves to layoutRoot and focusHolder so no text field keeps the
                // keyboard.
                if (inputBinding != null) {
                    inputBinding.viewMobileNumberInput.clearFocus();
                    inputBinding.viewBankNumberInput.clearFocus();
                    inputBinding.viewHolderNameInput.clearFocus();
                    inputBinding.viewEmailInput.clearFocus();
                    inputBinding.viewBankName.clearFocus();
                    inputBinding.layoutRoot.requestFocus();
                    inputBinding.layoutBankName.clearFocus();
                }
                if (rootBinding != null) {
                    rootBinding.amountInput.clearFocus();
                    rootBinding.focusHolder.requestFocus();
                }
                // The raw text is logged before getParseNumberValue turns it into a number string
                // for parsing.
                String amountValue = rootBinding.amountInput.getText().toString();
                BuriedTool.getInstance().logEvent("send_request", "withdrawal_bank", "click",
                        "amount:" + amountValue);
                amountValue = StringUtil.getParseNumberValue(amountValue);
                // Form checks run only when the editable panel exists. With the read-only panel,
                // the amount checks below are the only ones.
                if (inputBinding != null) {
                    String mobile = inputBinding.viewMobileNumberInput.getEditStr();
                    String name = inputBinding.viewHolderNameInput.getEditStr();
                    String bankNumberStr = inputBinding.viewBankNumberInput.getEditStr();
                    String emailStr = inputBinding.viewEmailInput.getEditStr();
                    String bankNameStr = inputBinding.viewBankName.getText().toString().trim();
                    String prefix = getAppResources().getString(R.string.tv_sub_in_phone) + " ";
                    // Removing the prefix leaves the digits the user typed. "P 9876543210" becomes
                    // "9876543210", whose length of 10 passes the next check.
                    mobile = mobile.replace(prefix, "");
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.getInstance().showNormalToast(getAppResources().getString(R.string.tv_mobile_invalid));
                        inputBinding.layoutMobileNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        return;
                    }

                    // The check counts characters, not digits, so the number must be exactly 10
                    // characters once the prefix is removed.
                    if (mobile.length() != 10) {
                        ToastUtil.getInstance().showNormalToast(
                                String.format(getResources()
                                        .getString(R.string.tv_mobile_phone_format), "10"));

                        inputBinding.layoutMobileNumber
                                .setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        return;
                    }

                    if (TextUtils.isEmpty(emailStr)) {
                        ToastUtil.getInstance().showNormalToast(getResources()
                                .getString(R.string.tv_email_invalid));
                        inputBinding.layoutEmail
                                .setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        return;
                    }

                    if (TextUtils.isEmpty(emailStr)) {
                        ToastUtil.getInstance().showNormalToast(getResources()
                                .getString(R.string.tv_email_invalid));
                        inputBinding.layoutEmail
                                .setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        return;
                    }

                    boolean isEmail = StringUtil.isEmail(emailStr);
                    // An address must pass StringUtil.isEmail and be 40 characters or fewer.
                    if (!isEmail || emailStr.length() > 40) {
                        ToastUtil.getInstance().showNormalToast(getResources()
                                .getString(R.string.tv_email_invalid));
                        inputBinding.layoutEmail
                                .setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        return;
                    }

                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_bank_name_invalid));
                        inputBinding.layoutHolderName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        return;
                    }

                    // The holder name must pass StringUtil.isLetterDigit and be at least 3
                    // characters long.
                    if (!StringUtil.isLetterDigit(name) || name.length() < 3) {
                        ToastUtil.getInstance()
                                .showNormalToast(getResources()
                                        .getString(R.string.tv_error_name_format));
                        inputBinding.layoutHolderName
                                .setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        return;

                    }

                    if (TextUtils.isEmpty(bankNameStr)) {
                        ToastUtil.getInstance().showNormalToast(getResources()
                                .getString(R.string.tv_invalid_bank_account_name));
                        inputBinding.layoutBankName
                                .setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        return;
                    }

                    if (TextUtils.isEmpty(bankNumberStr)) {
                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_bank_number_invalid));
                        inputBinding.layoutBankNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        return;
                    }

                    // The values are written into the bean only after every form check has passed;
                    // a failed check leaves the bean as it was.
                    bankInfo.setEmail(emailStr);
                    bankInfo.setBankName(bankNameStr);
                    bankInfo.setBankCode(bankCode);
                    bankInfo.setMobilePhone(mobile);
                    bankInfo.setBankHolderName(name);
                    bankInfo.setBankNumber(bankNumberStr);
                }
                // Amount checks run in this order: present, parseable, not below the minimum, not
                // above the maximum, not above the balance. The first failure shows a toast and
                // marks the amount field.
                if (TextUtils.isEmpty(amountValue)) {
                    ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_input_min_withdrawal));
                    rootBinding.amountInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    return;
                }
                double value = 0.0;
                try {
                    value = Double.parseDouble(amountValue);
                } catch (Exception e) {
                    ToastUtil.getInstance().showNormalToast(getResources()
                            .getString(R.string.tv_error_withdrawal_amount_not_recognized));
                    rootBinding.amountInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    return;
                }

                // No toast is shown here: until showBalance has stored restrictions, a tap does
                // nothing beyond the checks above.
                if (restrictions == null) {
                    return;
                }
                // With a minimum of 100 and an entered 50, the toast shows the currency and the
                // formatted minimum.
                if (value < restrictions.getMinAmount()) {
                    String decimalFormat = StringUtil.decimalFormat(String.valueOf(restrictions.getMinAmount())).toString();
                    String error = String.format(getResources().getString(R.string.tv_min_withdrawal_value), CurrencyManage.getInstance().getCurrency(), decimalFormat);
                    ToastUtil.getInstance().showNormalToast(error);
                    rootBinding.amountInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    return;
                }

                if (value > restrictions.getMaxAmount()) {
                    String decimalFormat = StringUtil.decimalFormat(String.valueOf(restrictions.getMaxAmount())).toString();
                    String error = String.format(getResources().getString(R.string.tv_max_withdrawal_value), CurrencyManage.getInstance().getCurrency(), decimalFormat);
                    ToastUtil.getInstance().showNormalToast(error);
                    rootBinding.amountInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    return;
                }

                // With balance "250.5" and an entered 300, the toast reuses the maximum-amount
                // message with the balance in it. A balance that does not parse skips this check
                // without notice.
                if (!TextUtils.isEmpty(balance)) {
                    try {
                        double balanceValue = Double.parseDouble(balance);
                        if (value > balanceValue) {
                            String error = String.format(getAppResources().getString(R.string.tv_max_withdrawal_value), currency, StringUtil.decimalFormat(balance));
                            ToastUtil.getInstance().showNormalToast(error);
                            rootBinding.amountInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            return;
                        }
                    } catch (Exception e) {

                    }
                }
                // The amount the user entered is stored first; the quote response may later
                // replace it with the server's real amount.
                bankInfo.setWithDrawableValue(amountValue);
                if (inputBinding != null) {
                    // The key is "withdrawal_bank_info" followed by the user id, the same key
                    // bindBankInfo reads, so a later visit can restore the form.
                    StringBuilder key = new StringBuilder("withdrawal_bank_info");
                    key.append(UserManager.getInstance().getUserEntity().getUserId());
                    SPUtils.putApplyString(key.toString(),
                            GsonUtil.toJsonString(bankInfo));
                }
                showLoadingView();
                if (isActivityDestroyed()) return;
                OSTransactionPresent presenter = new OSTransactionPresent();
                ReqWithdrawalAmount request = new ReqWithdrawalAmount();
                request.setAmount(amountValue);
                BuriedTool.getInstance().logEvent("confirm", "withdrawal_bank", "request",
                        "amount:" + amountValue);
                // trackOrder asks the server for a quote on the amount. It returns the service
                // fee, the real amount and any bonus amount that will be taken.
                presenter.trackOrder(request, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T result) {
                        if (isActivityDestroyed()) return;
                        hideLoadingView();
                        if (result instanceof WithdrawalBean) {
                            final WithdrawalBean bean = (WithdrawalBean) result;
                            BuriedTool.getInstance().logEvent("confirm", "withdrawal_bank", "request",
                                    new StringBuilder("data:").append(bean.toString()).toString());
                            final String bonusAmount = bean.getBonusAmount();
                            bankInfo.setServiceFee(bean.getServiceFee());
                            // A non-empty real amount from the server replaces the entered amount
                            // in the bean passed to the confirm dialog.
                            if (!TextUtils.isEmpty(bean.getRealAmount())) {
                                bankInfo.setWithDrawableValue(bean.getRealAmount());
                            }
                            if (!TextUtils.isEmpty(bonusAmount) && Double.parseDouble(bonusAmount) > 0) {
                                bankInfo.setBonusAmount(bonusAmount);
                            }
                            // If parsing the bonus amount throws, the catch falls through to a
                            // direct submitWithdrawal, so the withdrawal still goes ahead without
                            // the bonus dialog.
                            try {
                                if (!TextUtils.isEmpty(bonusAmount) && Double.parseDouble(bonusAmount) > 0) {
                                    final DialogWithdrawBonusDebiting dialog = new DialogWithdrawBonusDebiting(WithdrawInniAtivity.this);
                                    // Of the dialog's three buttons, "why" opens the about dialog
                                    // and leaves this dialog open, send submits and closes it, and
                                    // cancel only closes it.
                                    dialog.listener = new DialogWithdrawBonusDebiting.OnWithdrawDialogClickListener() {
                                        @Override
                                        public void onWithdrawDialogClick(View v) {
                                            if (v.getId() == R.id.tv_why_bonus_debiting) {
                                                showAboutDialog("withdrawal_bank");
                                            } else if (v.getId() == R.id.tv_send_request) {
                                                submitWithdrawal();
                                                dialog.cancel();
                                            } else if (v.getId() == R.id.tv_cancel) {
                                                dialog.cancel();
                                            }
                                        }
                                    };
                                    dialog.showBonusAmount(currency + StringUtil.decimalFormat(bonusAmount));
                                    dialog.show();
                                } else {
                                    submitWithdrawal();
                                }
                            } catch (Exception e) {
                                submitWithdrawal();
                            }
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T resp) {
                        if (isActivityDestroyed()) return;
                        hideLoadingView();
                        // A failed quote shows the failure message as a notification and leaves
                        // the form unchanged so the user can try again.
                        String message = getResources().getString(R.string.tv_withdraw_request_failed);
                        OSTradeApp.instance.showNotificationInGroup(message, false, null);
                        BuriedTool.getInstance().logEvent("confirm", "withdrawal_bank", "response",
                                "error:" + message);
                    }

                    @Override
                    public <T> void onDataResultThrowable(T resp, ErrorType network, String message) {
                        if (isActivityDestroyed()) return;
                        hideLoadingView();
                        BuriedTool.getInstance().logEvent("confirm", "withdrawal_bank", "response",
                                "error:" + message);
                        // A token error only dismisses loading; any other error shows the same
                        // failure notification as a failed result.
                        if (network == ErrorType.USER_TOKEN_ERROR) {
                            dismissLoading();
                            return;
                        } else {
                            String errorMessage = getResources().getString(R.string.tv_withdraw_request_failed);
                            OSTradeApp.instance.showNotificationInGroup(errorMessage, false, null);
                        }
                    }
                });
                break;
            case R.id.tv_to_deposit:
                // The deposit screen is chosen by the country from MessageBuilder, compared with
                // the Indonesia and Brazil entries of CountryTool; any other country uses the
                // default deposit screen.
                String cuntry = MessageBuilder.getCountry();
                if (CountryTool.INDONESIA.getCountry().equals(cuntry)) {
                    startActivity(DepositINActivity.class);
                } else if (CountryTool.BRAZIL.getCountry().equals(cuntry)) {
                    startActivity(DepositBrazilActivity.class);
                } else {
                    startActivity(DepositActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the bean after super.onDestroy means any late callback must check that the
        // activity is gone before it uses bankInfo.
        super.onDestroy();
        bankInfo = null;
    }

    /**
     * Chooses the panel from the bean: a server bean, else the bean saved in SharedPreferences for
     * this user, else none. The read-only panel appears only for a non-zero collection account id
     * on an activated account; every other case builds the input form.
     */
    public static void bindBankInfo(WithdrawInniAtivity activity, WithdrawalBankInfoBean bankInfo) {
        if (bankInfo == null) {
            StringBuilder key = new StringBuilder("withdrawal_bank_info");
            key.append(UserManager.getInstance().getUserEntity().getUserId());
            String serverValue = SPUtils.getString(key.toString(), "");
            if (!TextUtils.isEmpty(serverValue)) {
                bankInfo = GsonUtil.fromJson(serverValue, WithdrawalBankInfoBean.class);
            }
        }

        if (bankInfo == null) {
            activity.initInputLayout();
        } else {
            activity.bankInfo = bankInfo;
            if (bankInfo.getCollectionAccountId() != 0) {

                if (bankInfo.isActivate()) {
                    if (activity.downBinding == null) {
                        // A ViewStub can be inflated only once, so the null check keeps a retry
                        // from inflating it again. The change-account link is underlined and sent
                        // to onClick.
                        activity.downBinding = DataBindingUtil.bind(activity.rootBinding.downStub.getViewStub().inflate());
                        if (activity.downBinding != null) {
                            activity.downBinding.changeAccountLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            activity.downBinding.changeAccountLink.setOnClickListener(activity);
                            activity.setTouchEffect(activity.downBinding.changeAccountLink);
                        }
                    }

                } else {
                    activity.initInputLayout();
                }

            } else {
                activity.initInputLayout();
            }
        }

        // When amounts need translating, the decimal separator comes from the locale built from
        // the Brazil entry's language. The key listener then accepts only the ten digits and that
        // one separator character.
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            // 获取巴西里亚尔的小数点符号
            DecimalFormatSymbols symbolsFormat = DecimalFormatSymbols.getInstance(new Locale(CountryTool.BRAZIL.getLanguage()));
            char dot = symbolsFormat.getDecimalSeparator();
            if (activity.amountTextWatch == null) {
                activity.amountTextWatch = new MoneyTextWatch(activity.rootBinding.amountInput);
                activity.rootBinding.amountInput.addTextChangedListener(activity.amountTextWatch);
            }

            activity.rootBinding.amountInput.setKeyListener(DigitsKeyListener.getInstance("0123456789" + dot));

        }

        // The amount field's focus listener is set on every call, replacing the one set earlier.
        activity.rootBinding.amountInput.setEditFocusChangeListener(new WithdrawInniListener(activity));
    }

    /**
     * The stub is inflated only once, but everything after it runs on every call, building a new
     * adapter around the same bankList and setting each listener again.
     */
    public final void initInputLayout() {
        /*创建出金信息录入面板*/
        try {
            if (inputBinding == null) {
                inputBinding = DataBindingUtil.bind(rootBinding.inputStub.getViewStub().inflate());
            }
            inputBinding.layoutBankName.setOnClickListener(this);
            bankListAdapter = new BankListAdapter(bankList);
            inputBinding.recyclerBankNameList.setLayoutManager(new LinearLayoutManager(this));
            inputBinding.recyclerBankNameList.setAdapter(bankListAdapter);
            inputBinding.recyclerBankNameList.setVisibility(View.GONE);
            bankListAdapter.setOnItemClickListener(new WithdrawInniListener(this));
            // The bank-name row's focus changes go to FocusChangeHandler, which receives the
            // onClick focus requests made on expand.
            inputBinding.layoutBankName.setOnFocusChangeListener(new FocusChangeHandler(this, 0));

            // Selection is turned off on the mobile field, which keeps the cursor after the fixed
            // prefix.
            inputBinding.viewMobileNumberInput.setCanSelection(false);
            inputBinding.viewMobileNumberInput.setOnSearchTextChangeListener(new ClearEditText.OnSearchTextChangeListener() {
                @Override
                public void onBeforeTextChanged() {

                }

                @Override
                public void onSearchTextChanged() {

                }

                // The prefix cannot be deleted. With prefix "P ", deleting the space leaves "P",
                // one character against a prefix length of 2, so the text is reset to "P " with
                // the cursor at the end.
                @Override
                public void afterTextChanged(Editable s) {
                    String prefix = getAppResources().getString(R.string.tv_sub_in_phone) + " ";
                    if (s.length() < prefix.length()) {
                        inputBinding.viewMobileNumberInput.setText(prefix);
                        inputBinding.viewMobileNumberInput.setSelection(prefix.length());
                    }
                }
            });
            inputBinding.viewMobileNumberInput.setDeleteIconVisibleListener(new ClearEditText.DeleteIconVisibleListener() {
                @Override
                public void onDeleteIconVisibleChanged(boolean visible) {
                    // Despite its name, height holds a visibility constant.
                    int height = visible ? View.VISIBLE : View.GONE;
                    inputBinding.iconMobileDelete.setVisibility(height);
                }
            });
            inputBinding.iconMobileDelete.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    // Clearing the mobile field puts back the bare prefix instead of leaving it
                    // empty, unlike the other delete icons.
                    String prefix = getAppResources().getString(R.string.tv_sub_in_phone) + " ";
                    inputBinding.viewMobileNumberInput.setText(prefix);
                    inputBinding.viewMobileNumberInput.setSelection(prefix.length());
                }
            });
            // Margin changes happen only while the field is empty. On first focus, the margin
            // rises and the prefix is inserted; since the field then holds text, losing focus
            // returns early and the label stays raised.
            inputBinding.viewMobileNumberInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
                @Override
                public void onEditFocusChanged(boolean focused) {
                    if (focused) {
                        inputBinding.layoutMobileNumber.setBackgroundResource(R.drawable.selector_edit_bg);
                    }
                    inputBinding.layoutMobileNumber.setSelected(focused);
                    String editStr = inputBinding.viewMobileNumberInput.getText().toString();
                    if (editStr != null && editStr.length() > 0) {
                        return;
                    }
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) inputBinding.layoutMobileNumberInput.getLayoutParams();
                    if (focused) {
                        lp.topMargin = lp.topMargin + margin;
                        inputBinding.layoutMobileNumberInput.setLayoutParams(lp);
                        String pre = getAppResources().getString(R.string.tv_sub_in_phone) + " ";
                        inputBinding.viewMobileNumberInput.setText(pre);
                        inputBinding.viewMobileNumberInput.setSelection(pre.length());
                    } else {
                        lp.topMargin = lp.topMargin - margin;
                        inputBinding.layoutMobileNumberInput.setLayoutParams(lp);
                    }

                }
            });

            inputBinding.viewEmailInput.setDeleteIconVisibleListener(new ClearEditText.DeleteIconVisibleListener() {
                @Override
                public void onDeleteIconVisibleChanged(boolean visible) {
                    int height = visible ? View.VISIBLE : View.GONE;
                    inputBinding.iconEmailDelete.setVisibility(height);
                }
            });
            inputBinding.iconEmailDelete.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    inputBinding.viewEmailInput.setText("");
                }
            });
            // For the e-mail field, focus while empty adds margin and losing focus while still
            // empty removes it. With a margin of 12px, the row moves down 12 and then back to
            // where it started.
            inputBinding.viewEmailInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
                @Override
                public void onEditFocusChanged(boolean focused) {
                    if (focused) {
                        inputBinding.layoutEmail.setBackgroundResource(
                                R.drawable.selector_edit_bg);
                    }

                    inputBinding.layoutEmail.setSelected(focused);
                    String editStr = inputBinding.viewEmailInput.getText().toString();
                    if (editStr != null && editStr.length() > 0) {
                        return;
                    }
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) inputBinding.layoutEmailInput.getLayoutParams();
                    if (focused) {
                        lp.topMargin = lp.topMargin + margin;
                        inputBinding.layoutEmailInput.setLayoutParams(lp);
                    } else {
                        lp.topMargin = lp.topMargin - margin;
                        inputBinding.layoutEmailInput.setLayoutParams(lp);
                    }
                }
            });

            inputBinding.viewHolderNameInput.setDeleteIconVisibleListener(new ClearEditText.DeleteIconVisibleListener() {
                @Override
                public void onDeleteIconVisibleChanged(boolean visible) {
                    int height = visible ? View.VISIBLE : View.GONE;
                    inputBinding.iconHolderNameDelete.setVisibility(height);
                }
            });
            inputBinding.iconHolderNameDelete.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    inputBinding.viewHolderNameInput.setText("");
                }
            });
            // Works the same way as the e-mail listener, but for the holder-name row.
            inputBinding.viewHolderNameInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
                @Override
                public void onEditFocusChanged(boolean focused) {
                    if (focused) {
                        inputBinding.layoutHolderName.setBackgroundResource(R.drawable.selector_edit_bg);
                    }
                    inputBinding.layoutHolderName.setSelected(focused);
                    String editStr = inputBinding.viewHolderNameInput.getText().toString();
                    if (editStr != null && editStr.length() > 0) {
                        return;
                    }
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) inputBinding.layoutHolderNameInput.getLayoutParams();
                    if (focused) {
                        lp.topMargin = lp.topMargin + margin;
                        inputBinding.layoutHolderNameInput.setLayoutParams(lp);
                    } else {
                        lp.topMargin = lp.topMargin - margin;
                        inputBinding.layoutHolderNameInput.setLayoutParams(lp);
                    }
                }
            });

            inputBinding.viewBankNumberInput.setDeleteIconVisibleListener(new ClearEditText.DeleteIconVisibleListener() {
                @Override
                public void onDeleteIconVisibleChanged(boolean visible) {
                    int height = visible ? View.VISIBLE : View.GONE;
                    inputBinding.iconBankNumberDelete.setVisibility(height);
                }
            });
            inputBinding.iconBankNumberDelete.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    inputBinding.viewBankNumberInput.setText("");
                }
            });
            // Works the same way as the e-mail listener, but for the bank-number row.
            inputBinding.viewBankNumberInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
                @Override
                public void onEditFocusChanged(boolean focused) {
                    if (focused) {
                        inputBinding.layoutBankNumber.setBackgroundResource(R.drawable.selector_edit_bg);
                    }
                    inputBinding.layoutBankNumber.setSelected(focused);
                    String editStr = inputBinding.viewBankNumberInput.getText().toString();
                    if (editStr != null && editStr.length() > 0) {
                        return;
                    }
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) inputBinding.layoutBankNumberInput.getLayoutParams();
                    if (focused) {
                        lp.topMargin = lp.topMargin + margin;
                        inputBinding.layoutBankNumberInput.setLayoutParams(lp);
                    } else {
                        lp.topMargin = lp.topMargin - margin;
                        inputBinding.layoutBankNumberInput.setLayoutParams(lp);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while building the form is printed and ignored, which can leave only
            // part of the form wired up.
            e.printStackTrace();
        }
    }

    /**
     * Both loading helpers use the root layout's loading view through the base class's show and
     * hide methods.
     */
    public final void hideLoadingView() {
        hideLoading(rootBinding.loadingView);
    }

    public final void showLoadingView() {
        showLoading(rootBinding.loadingView);
    }

    /**
     * The confirm dialog gets bankInfo as filled by the submit path and the quote response.
     * Exceptions thrown while opening it are swallowed.
     */
    public final void submitWithdrawal() {
        try {
            showInboundConfirmDialog(bankInfo, new IDialogWithdrawalCallback() {

                @Override
                public void onWithdrawalError(BaseTypeBean baseTypeBean) {
                    // Errors arriving after the screen closes are dropped. handleProhibitGaidError
                    // gets the first chance to handle an error; otherwise the server message is
                    // shown as a notification.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (handleProhibitGaidError(baseTypeBean)) {
                        return;
                    }
                    OSTradeApp.instance.showNotificationInGroup(baseTypeBean.getMessage(), false, null);
                }

                @Override
                public void onResult(String code, Object result) {
                    BuriedTool.getInstance().logSimpleEvent("confirm", "withdrawal_bank", "response");
                    // Only a DepositOrderDetailBean result counts as success. It logs two success
                    // events, then opens the process screen with order_no and applyAmount in a
                    // Bundle and finishes this screen.
                    if (result instanceof DepositOrderDetailBean) {
                        DepositOrderDetailBean bean = (DepositOrderDetailBean) result;
                        EventTool.getInstance().logFirebaseEvent(WithdrawInniAtivity.this, "withdrawal_back_success");
                        EventTool.getInstance().logWithdrawalSuccess(WithdrawInniAtivity.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_no", bean.getOrderNo());
                        bundle.putString("applyAmount", bean.getApplyAmount());
                        startActivity(WithDrawProcessActivity.class, bundle);
                        finish();
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        } catch (Exception e) {

        }

    }
}
