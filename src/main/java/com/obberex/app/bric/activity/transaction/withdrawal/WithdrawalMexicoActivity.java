/*
 * Runs the Mexico withdrawal screen. It loads the user's saved Spei and bank-card payout accounts,
 * the balance and limits, and a bank list, then lets the user pick one account type on a left or
 * right tab, checks the form and the amount, and starts the withdrawal order. loadWithdrawInfo
 * sets up the page: a pending order goes straight to WithDrawProcessActivity; otherwise it builds
 * the two account beans, picks selectedType from accountTypeSort, wires the forms and calls
 * refreshAccountView. Each type has three panels: a full input form when neither account is
 * activated, a partly filled form when only the other account is activated, and a read-only
 * summary when this account is activated. The fill* methods copy a bean into its panel and into
 * the shared holderName, mobile, email, bankName, bankCode and bankAccountNumber fields.
 * validateForm reads the visible panel back before sending, and saveFormInput stores typed values
 * in the beans before each tab switch.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.view.textview.MoneyTextWatch;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.ClabeAccountBean;
import com.obberex.app.beanlib.net.os_transaction.IFSCCodeBean;
import com.obberex.app.beanlib.net.os_transaction.MexicoBankInfoBean;
import com.obberex.app.beanlib.net.os_transaction.OrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawMexicoInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.ChangeWithDrawInfoActivity;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.obberex.app.bric.activity.transaction.TransactionBaseActivity;
import com.obberex.app.bric.adapter.BankListAdapter;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.databinding.ActivityWithdrawalMexicoBinding;
import com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding;
import com.obberex.app.bric.req.ReqDepositAmount;
import com.obberex.app.bric.req.ReqWithdrawalAmount;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.ui.view.dialog.DialogControlAlert;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gn.app.netlib.os_presenter.TransactionPView;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Builds on TransactionBaseActivity, which supplies dataBinding, dialogCallback, getAppResources,
 * bindTouchEffect, setTouchEffect, formatAccountNumber, formatCardNumber, dismissLoading and the
 * showLoading and hideLoading overloads that take a container view. The base class drives the
 * lifecycle through getLayoutId, initData, initEvent and initView2. Every request callback below
 * writes to binding and to the shared state fields. It does so without extra synchronisation, so
 * the callbacks are expected to arrive on the main thread like the click handlers.
 */
public class WithdrawalMexicoActivity extends TransactionBaseActivity {
    /**
     * Cast once in initData from the inherited dataBinding. Most methods dereference it directly.
     * Only initData, the init*Form methods, the fill* methods and retryDialogCallback check it for
     * null, so the remaining methods depend on initData having run with a real binding.
     */
    public ActivityWithdrawalMexicoBinding binding;
    /**
     * Read once in initData from CurrencyManage and used as the prefix in the amount hint, the
     * limit messages and the not-deposit panel. The balance label in loadBalance asks
     * CurrencyManage again instead of using this copy.
     */
    public String currency;//目前用户所使用的币种
    /**
     * Raw balance text from the last loadBalance success that carried both a balance and
     * restrictions. It stays null until then, and the send check reads null or empty as "0", so
     * without a balance every positive amount is rejected.
     */
    public String balance;//用户余额信息
    /**
     * Stored on every WithdrawalBankInfoBean success, even when the balance part is missing. While
     * it is null the send handler only logs and returns, so the user sees no amount error and no
     * request is made.
     */
    public RestrictionsBean restrictions;//墨西哥出款限额

    /**
     * Non-null after a successful loadWithdrawInfo, which puts an empty bean here when the
     * response has none. Its isActivate() result, together with clabeAccount's, chooses which of
     * the three bank-card panels is shown. The bank picker and saveFormInput write the user's
     * edits into it.
     */
    public MexicoBankInfoBean mexicoBankInfo;//银行卡信息
    /**
     * Replaced by an empty bean when the response has no Spei account, so later code can call
     * isActivate() without a null check once loading has succeeded. The Spei panels read from it,
     * and the picker and saveFormInput write into it.
     */
    public ClabeAccountBean clabeAccount;//Spei信息
    /**
     * Server value: "01" puts the bank card on the left tab, while "04", null or anything else
     * puts Spei there. It also sets the default selectedType and chooses which change screen the
     * not-deposit dialog opens.
     */
    public String accountTypeSort;//Spei、银行卡的排列顺序
    /**
     * Never read from a view. It is set only by the bank picker or by a fill* method copying the
     * current bean. validateForm requires it to be non-empty together with bankName, so a bank
     * name shown without a stored code still fails.
     */
    public String bankCode;//墨西哥银行编号
    /**
     * Placeholder drawn after the typed CLABE digits. It is 36 characters long and holds 18
     * underscores, each followed by a space or a dash except the last, so the watchers drop two
     * characters per typed digit.
     */
    public String clabeMask = "_ _ _-_ _ _-_ _ _ _ _ _ _ _ _ _ _- _";
    /**
     * Card-number placeholder of 31 characters: four groups of four underscores separated by
     * spaces, with dashes between the groups. Two characters are dropped per typed digit, so 15
     * digits leave only the final underscore.
     */
    public String bankCardMask = "_ _ _ _-_ _ _ _-_ _ _ _-_ _ _ _";
    public static final int zeroValue = 0;
    /**
     * Scratch values shared by the fill* methods, the bank picker and validateForm. Each of them
     * overwrites some or all of these, so the values always reflect whichever ran last, not a
     * particular panel.
     */
    public String holderName, mobile, email, bankName, bankAccountNumber;//全名、手机号、邮箱、银行名、银行帐号
    /**
     * "04" means the Spei panels and clabeAccount are in use, and "01" means the bank-card panels
     * and mexicoBankInfo. It is set by loadWithdrawInfo and the tab clicks, and read by
     * validateForm, saveFormInput, refreshAccountView and the bank picker. It is null before the
     * first successful load, so none of their type branches run then.
     */
    public String selectedType;//选择Spei或者银行卡

    /**
     * Raw list that backs bankListAdapter. loadBankNames clears and refills this same instance, so
     * the adapter never needs a new list. The picker casts each item to IFSCCodeBean.
     */
    public ArrayList bankList = new ArrayList<>();
    /**
     * One adapter is set on all four bank recyclers, the first and second forms of both types. Its
     * single click listener uses selectedType and the two activation flags to decide which bean
     * and which panel to update.
     */
    public BankListAdapter bankListAdapter;
    /**
     * Created once in initData and reused by the not-deposit panel's confirm button. Each show
     * first replaces its content and both button handlers through updateContent.
     */
    public DialogControlAlert withdrawalBankDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdrawal_mexico;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Marks the start of loading for analytics. The matching loadComplete event is logged
        // either just below when the binding is missing, or later from loadWithdrawInfo's
        // callbacks.
        BuriedTool.getInstance().logSimpleEvent("withdrawal_mexico", "withdrawal_mexico", "loadStart");
        binding = (ActivityWithdrawalMexicoBinding) dataBinding;

        currency = CurrencyManage.getInstance().getCurrency();
        // With no binding the method returns before any listener or request is set up, so the
        // screen stays empty and no data is loaded.
        if (binding == null) {
            BuriedTool.getInstance().logEvent("withdrawal_mexico", "withdrawal_mexico", "loadComplete", "bind is null");
            return;
        }

        //设置金额单位
        binding.tvAmountUnit.setText(getResources().getString(R.string.tv_withdrawal_mexico_unit));
        //EditText针对不同国家使用不同的键盘
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            Locale locale = new Locale(CountryTool.MEXICO.getLanguage());
            char decimal = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
            binding.editWithdrawalValue.setKeyListener(DigitsKeyListener.getInstance("0123456789" + decimal));
        }
        //还原出款金额的样式
        binding.editWithdrawalValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (binding.tvAmountError.getVisibility() == View.VISIBLE) {
                    binding.tvAmountError.setVisibility(View.GONE);
                    binding.tvAmountError.setText("");
                    binding.editWithdrawalValue.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                }
                return false;
            }
        });

        // MoneyTextWatch formats the amount while it is typed. The send handler turns the text
        // back into a plain number with StringUtil.getParseNumberValue before parsing it.
        binding.editWithdrawalValue.addTextChangedListener(new MoneyTextWatch(binding.editWithdrawalValue));
        // These clicks all go to onClick, which dispatches by view id. The retry button sits
        // inside the error layout, and the two tab layouts switch selectedType.
        binding.tvMore.setOnClickListener(this);
        binding.tvSendRequest.setOnClickListener(this);
        binding.layoutError.tvRetryNow.setOnClickListener(this);
        binding.layoutLeft.setOnClickListener(this);
        binding.layoutRight.setOnClickListener(this);
        binding.speiWithdrawInfoThird.tvChangeSpeiInfo.setOnClickListener(this);//Spei 修改信息
        binding.bankWithdrawInfoThird.tvChangeBankInfo.setOnClickListener(this);//银行卡修改信息
        binding.speiWithdrawInfoThird.tvChangeSpeiInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.bankWithdrawInfoThird.tvChangeBankInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // The adapter wraps bankList itself, so the clear and addAll in loadBankNames become
        // visible after notifyDataSetChanged without building a new adapter.
        bankListAdapter = new BankListAdapter(bankList);
        // Built here because it needs the activity as context. It is only filled and shown when
        // the not-deposit panel's button is pressed.
        withdrawalBankDialog = new DialogControlAlert(this);
        // Handles a pick from whichever of the four recyclers is showing. Every recycler shares
        // bankListAdapter, so this one listener serves them all.
        bankListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked bank becomes the shared bankName and bankCode. The bank code is never
                // read back from any view, so this is the only way user input sets it.
                bankName = ((IFSCCodeBean) bankList.get(position)).getBankName();
                bankCode = ((IFSCCodeBean) bankList.get(position)).getBankCode();

                // Writes the pick into the bean of the current type. saveFormInput does not save
                // bank fields, so this write is what keeps the choice across tab switches and
                // refreshAccountView's refill.
                if ("04".equals(selectedType)) {
                    clabeAccount.setBankName(bankName);
                    clabeAccount.setBankCode(bankCode);
                }
                if ("01".equals(selectedType)) {
                    mexicoBankInfo.setBankName(bankName);
                    mexicoBankInfo.setBankCode(bankCode);
                }
                // Only the two editable Spei panels have a picker. The first form is used when
                // neither account is activated, and the second when only the bank card is. For
                // example, "04" with clabeAccount inactive and mexicoBankInfo active hides
                // speiWithdrawInfoSecond's list and shows the chosen name in its place. With Spei
                // activated, only the bean changes.
                if ("04".equals(selectedType)) {
                    if (!clabeAccount.isActivate() && !mexicoBankInfo.isActivate()) {
                        binding.speiWithdrawInfoFirst.recyclerBank.setVisibility(View.GONE);
                        binding.speiWithdrawInfoFirst.layoutBankName.setVisibility(View.VISIBLE);
                        binding.speiWithdrawInfoFirst.tvBankName.setText(bankName);
                    } else if (!clabeAccount.isActivate() && mexicoBankInfo.isActivate()) {
                        binding.speiWithdrawInfoSecond.recyclerBank.setVisibility(View.GONE);
                        binding.speiWithdrawInfoSecond.layoutBankName.setVisibility(View.VISIBLE);
                        binding.speiWithdrawInfoSecond.tvBankName.setText(bankName);
                    }
                }
                // Bank-card counterpart. The first form is used when neither account is activated,
                // the second when only Spei is, and nothing visible changes when the bank card
                // itself is activated.
                if ("01".equals(selectedType)) {
                    if (!mexicoBankInfo.isActivate() && !clabeAccount.isActivate()) {
                        binding.bankWithdrawInfoFirst.recyclerBank.setVisibility(View.GONE);
                        binding.bankWithdrawInfoFirst.layoutBankName.setVisibility(View.VISIBLE);
                        binding.bankWithdrawInfoFirst.tvBankName.setText(bankName);
                    } else if (!mexicoBankInfo.isActivate() && clabeAccount.isActivate()) {
                        binding.bankWithdrawInfoSecond.recyclerBank.setVisibility(View.GONE);
                        binding.bankWithdrawInfoSecond.layoutBankName.setVisibility(View.VISIBLE);
                        binding.bankWithdrawInfoSecond.tvBankName.setText(bankName);
                    }
                }
            }
        });

        //先获取出款信息，接着获取余额信息。
        loadWithdrawInfo();
        loadBalance();
        // Loaded up front so the pickers usually have data when first opened. A picker that finds
        // the list empty requests it again instead of opening.
        loadBankNames();

        //用户点击“取消订单”以后，此页面提示取消订单成功
        Intent intent = getIntent();
        // Another screen can pass isShowDialog true after cancelling an order. The success toast
        // is posted 1000 ms later on the amount field, so it appears once this screen is showing.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                boolean isShowDialog = bundle.getBoolean("isShowDialog", false);
                if (isShowDialog) {
                    binding.editWithdrawalValue.postDelayed(() -> ToastUtil.getInstance().showSuccessToast(getResources().getString(R.string.tv_cancel_withdraw_success)), 1000);
                }
            }
        }
    }

    @Override
    public final void initEvent() {
        // Any exception while wiring the title bar is swallowed, leaving the title or back button
        // unset rather than failing the screen.
        try {
            //返回按钮的事件
            binding.viewTitleBar.tvBack.setOnClickListener(this);
            //标题
            binding.viewTitleBar.tvTitle.setText(getResources().getString(R.string.tv_withdrawal));
        } catch (Exception e) {

        }
    }

    @Override
    public final void initView2() {
        // Adds the base class's press feedback to the back button, which uses its surrounding
        // layout, and to both change-info links.
        ViewTitleBarLayoutBinding title = binding.viewTitleBar;
        bindTouchEffect(title.tvBack, title.layoutBack);
        setTouchEffect(new View[]{binding.speiWithdrawInfoThird.tvChangeSpeiInfo, binding.bankWithdrawInfoThird.tvChangeBankInfo});
    }

    //检查 Spei、银行卡 用户输入的信息格式是否正确
    public final boolean validateForm() {
        // clabeAccount and mexicoBankInfo are dereferenced without null checks. This holds once
        // loadWithdrawInfo has succeeded, because both are set before selectedType is.
        if ("04".equals(selectedType)) {
            if (!clabeAccount.isActivate()) {
                if (!mexicoBankInfo.isActivate()) {   //Spei信息输入页面开始验证
                    // First Spei form, used when neither account is activated: every value is
                    // typed by the user. The shared fields are overwritten here, so after a failed
                    // check they still hold the partly entered data.
                    holderName = binding.speiWithdrawInfoFirst.editFullName.getEditTextStr();
                    mobile = binding.speiWithdrawInfoFirst.editMobile.getEditTextStr();
                    email = binding.speiWithdrawInfoFirst.editEmail.getEditTextStr();
                    bankName = binding.speiWithdrawInfoFirst.tvBankName.getText().toString();
                    // getEditText returns the raw digits typed into the CLABE field. The formatted
                    // copy with separators lives in tvClabeFormat and is not read here.
                    bankAccountNumber = binding.speiWithdrawInfoFirst.editClabe.getEditText();

                    // Stripped before any length check. For example "+52 5512345678" becomes
                    // "5512345678", 10 characters, inside the 8 to 13 range, and
                    // "012-345-678901234567" is counted as 18 digits without its dashes.
                    mobile = stripPhonePrefix(mobile);
                    bankAccountNumber = stripDashes(bankAccountNumber);
                    // An empty name shows the empty-name message, while a non-empty name outside
                    // the range shows the invalid-name message. The bounds are inclusive, so 5 and
                    // 50 characters pass and 4 or 51 fail.
                    if (TextUtils.isEmpty(holderName)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_full_name, binding.tvUserInfoError);
                        binding.speiWithdrawInfoFirst.editFullName.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoFirst.editFullName);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:fullName is empty, name:" + holderName);
                        return false;
                    } else if (holderName.length() < 5 || holderName.length() > 50) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_full_name, binding.tvUserInfoError);
                        binding.speiWithdrawInfoFirst.editFullName.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoFirst.editFullName);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:fullName length is less than 5 or more than 50, name:" + holderName);
                        return false;
                    }
                    // The mobile limits apply to what remains after "+52 " is removed: 8 to 13
                    // characters inclusive, so "1234567" fails and "12345678" passes.
                    if (TextUtils.isEmpty(mobile)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_mobile, binding.tvUserInfoError);
                        binding.speiWithdrawInfoFirst.editMobile.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoFirst.editMobile);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:mobile is empty, mobileNumber:" + mobile);
                        return false;
                    } else if (mobile.length() < 8 || mobile.length() > 13) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_mobile, binding.tvUserInfoError);
                        binding.speiWithdrawInfoFirst.editMobile.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoFirst.editMobile);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:mobile length is less than 8 or more than 15, mobileNumber:" + mobile);
                        return false;
                    }
                    // Email must be non-empty, at most 45 characters and accepted by
                    // StringUtil.isEmail. An over-long address and a malformed one show the same
                    // invalid message.
                    if (TextUtils.isEmpty(email)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_email, binding.tvUserInfoError);
                        binding.speiWithdrawInfoFirst.editEmail.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoFirst.editEmail);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:email is empty, email:" + email);
                        return false;
                    } else if (email.length() > 45 || !StringUtil.isEmail(email)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_email, binding.tvUserInfoError);
                        binding.speiWithdrawInfoFirst.editEmail.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoFirst.editEmail);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:mobile length is more than 45 or error, email:" + email);
                        return false;
                    }

                    // bankName comes from the picker's text view, but bankCode is the field. A
                    // bank name that is visible without a stored code, or a code without a name,
                    // both fail here.
                    if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankCode)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_bank_name, binding.tvUserInfoError);
                        binding.speiWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoFirst.layoutSelectBank);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:bankName or bankCode is null");
                        return false;
                    }
                    // A CLABE must be exactly 18 characters once dashes are removed. The picker
                    // row is outlined for a missing bank, and the CLABE container for a bad
                    // number.
                    if (TextUtils.isEmpty(bankAccountNumber)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_clabe, binding.tvUserInfoError);
                        binding.speiWithdrawInfoFirst.layoutClabe.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoFirst.layoutClabe);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:bankAccountNumber is null");
                        return false;
                    } else if (bankAccountNumber.length() != 18) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_clabe, binding.tvUserInfoError);
                        binding.speiWithdrawInfoFirst.layoutClabe.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoFirst.layoutClabe);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:bankAccountNumber is error,bankAccountNumber:" + bankAccountNumber);
                        return false;
                    }
                } else {  //银行卡已绑定，Spei信息输入页面开始验证
                    // Second Spei form, used when only the bank card is activated. Name, mobile
                    // and email are read-only texts copied from the bank-card account by
                    // fillSpeiBoundForm, so only bank and CLABE are typed here. The mobile text
                    // carries the "+52 " prefix added by that method, which is stripped next.
                    holderName = binding.speiWithdrawInfoSecond.tvFullName.getText().toString();
                    mobile = binding.speiWithdrawInfoSecond.tvMobile.getText().toString();
                    email = binding.speiWithdrawInfoSecond.tvEmail.getText().toString();
                    bankName = binding.speiWithdrawInfoSecond.tvBankName.getText().toString();
                    bankAccountNumber = binding.speiWithdrawInfoSecond.editClabe.getEditText();

                    mobile = stripPhonePrefix(mobile);
                    bankAccountNumber = stripDashes(bankAccountNumber);
                    // Same rules as the first form. Since these values come from the bank-card
                    // account, a failure here points to a stored value that does not meet the
                    // limits rather than to user input.
                    if (TextUtils.isEmpty(holderName)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_full_name, binding.tvUserInfoError);
                        binding.speiWithdrawInfoSecond.tvFullName.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoSecond.tvFullName);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:fullName is empty, name:" + holderName);
                        return false;
                    } else if (holderName.length() < 5 || holderName.length() > 50) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_full_name, binding.tvUserInfoError);
                        binding.speiWithdrawInfoSecond.tvFullName.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoSecond.tvFullName);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:fullName is less than 5 or more than 50, name:" + holderName);
                        return false;
                    }
                    if (TextUtils.isEmpty(mobile)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_mobile, binding.tvUserInfoError);
                        binding.speiWithdrawInfoSecond.tvMobile.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoSecond.tvMobile);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:mobileNumber is empty,mobileNumber:" + mobile);
                        return false;
                    } else if (mobile.length() < 8 || mobile.length() > 13) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_mobile, binding.tvUserInfoError);
                        binding.speiWithdrawInfoSecond.tvMobile.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoSecond.tvMobile);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:mobileNumber is less than 8 or more than 15,mobileNumber:" + mobile);
                        return false;
                    }
                    if (TextUtils.isEmpty(email)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_email, binding.tvUserInfoError);
                        binding.speiWithdrawInfoSecond.tvEmail.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoSecond.tvEmail);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:email is empty, email:" + email);
                        return false;
                    } else if (email.length() > 45 || !StringUtil.isEmail(email)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_email, binding.tvUserInfoError);
                        binding.speiWithdrawInfoSecond.tvEmail.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoSecond.tvEmail);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:email is more than 45 or is error, email:" + email);
                        return false;
                    }
                    // The bank choice for this form comes from speiWithdrawInfoSecond's own
                    // picker, which writes bankCode through the shared click listener.
                    if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankCode)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_bank_name, binding.tvUserInfoError);
                        binding.speiWithdrawInfoSecond.layoutSelectBank.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoSecond.layoutSelectBank);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:bankName or bankCode is empty");
                        return false;
                    }
                    // The red outline goes on layoutClabe while the scroll targets editClabe, the
                    // field inside it.
                    if (TextUtils.isEmpty(bankAccountNumber)) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_clabe, binding.tvUserInfoError);
                        binding.speiWithdrawInfoSecond.layoutClabe.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoSecond.editClabe);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:bankAccountNumber is empty");
                        return false;
                    } else if (bankAccountNumber.length() != 18) {
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_clabe, binding.tvUserInfoError);
                        binding.speiWithdrawInfoSecond.layoutClabe.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.speiWithdrawInfoSecond.editClabe);
                        BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:bankAccountNumber is error, bankAccountNumber:" + bankAccountNumber);
                        return false;
                    }
                }
            } else {
                // Spei already activated: the summary panel is validated from its text views. The
                // CLABE text shown there comes from formatAccountNumber, and after stripDashes it
                // must be exactly 18 characters to pass.
                holderName = binding.speiWithdrawInfoThird.tvFullName.getText().toString();
                mobile = binding.speiWithdrawInfoThird.tvMobile.getText().toString();
                email = binding.speiWithdrawInfoThird.tvEmail.getText().toString();
                bankName = binding.speiWithdrawInfoThird.tvBankName.getText().toString();
                bankAccountNumber = binding.speiWithdrawInfoThird.tvClabe.getText().toString();

                mobile = stripPhonePrefix(mobile);
                bankAccountNumber = stripDashes(bankAccountNumber);
                // The summary shows the stored account, so these checks only fail when a stored
                // value breaks the same limits as typed input. The order of logging and display
                // differs from the other branches, but the result is the same.
                if (TextUtils.isEmpty(holderName)) {
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_full_name, binding.tvUserInfoError);
                    binding.speiWithdrawInfoThird.tvFullName.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.speiWithdrawInfoThird.tvFullName);
                    BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:fullName is empty, fullName:" + holderName);
                    return false;
                } else if (holderName.length() < 5 || holderName.length() > 50) {
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_full_name, binding.tvUserInfoError);
                    binding.speiWithdrawInfoThird.tvFullName.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.speiWithdrawInfoThird.tvFullName);
                    BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:fullName is less than 5 or more than 50, name:" + holderName);
                    return false;
                }
                if (TextUtils.isEmpty(mobile)) {
                    BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:mobileNumber is empty,mobileNumber:" + mobile);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_mobile, binding.tvUserInfoError);
                    binding.speiWithdrawInfoThird.tvMobile.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.speiWithdrawInfoThird.tvMobile);
                    return false;
                } else if (mobile.length() < 8 || mobile.length() > 13) {
                    BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:mobileNumber is less than 8 or more than 15,mobileNumber:" + mobile);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_mobile, binding.tvUserInfoError);
                    binding.speiWithdrawInfoThird.tvMobile.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.speiWithdrawInfoThird.tvMobile);
                    return false;
                }
                if (TextUtils.isEmpty(email)) {
                    BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:email is empty, email:" + email);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_email, binding.tvUserInfoError);
                    binding.speiWithdrawInfoThird.tvEmail.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.speiWithdrawInfoThird.tvEmail);
                    return false;
                } else if (email.length() > 45 || !StringUtil.isEmail(email)) {
                    BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:email is more than 45 or is error, email:" + email);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_email, binding.tvUserInfoError);
                    binding.speiWithdrawInfoThird.tvEmail.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.speiWithdrawInfoThird.tvEmail);
                    return false;
                }
                // For the summary, bankCode is the value fillSpeiSummary copied from clabeAccount,
                // so an account stored without a code fails here even though the name is shown.
                if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankCode)) {
                    BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:bankName or bankCode is empty");
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_bank_name, binding.tvUserInfoError);
                    binding.speiWithdrawInfoThird.layoutBank.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.speiWithdrawInfoThird.layoutBank);
                    return false;
                }
                if (TextUtils.isEmpty(bankAccountNumber)) {
                    BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:bankAccountNumber is empty");
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_clabe, binding.tvUserInfoError);
                    binding.speiWithdrawInfoThird.tvClabe.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.speiWithdrawInfoThird.tvClabe);
                    return false;
                } else if (bankAccountNumber.length() != 18) {
                    BuriedTool.getInstance().logEvent("send_request_spei", "withdrawal_mexico", "click", "error:bankAccountNumber is error, bankAccountNumber:" + bankAccountNumber);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_clabe, binding.tvUserInfoError);
                    binding.speiWithdrawInfoThird.tvClabe.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.speiWithdrawInfoThird.tvClabe);
                    return false;
                }
            }
        }

        // Bank-card checks mirror the Spei ones: name 5 to 50, mobile 8 to 13 after stripping,
        // email up to 45 and valid. The account is a 16-character card number instead of an
        // 18-character CLABE, and events use send_request_bank.
        if ("01".equals(selectedType)) {   //银行卡信息验证
            if (!mexicoBankInfo.isActivate()) {
                if (!clabeAccount.isActivate()) {   //银行卡信息输入页面开始验证
                    // First bank form, used when neither account is activated: all values are
                    // typed by the user into editable fields.
                    holderName = binding.bankWithdrawInfoFirst.editFullName.getEditTextStr();
                    mobile = binding.bankWithdrawInfoFirst.editMobile.getEditTextStr();
                    email = binding.bankWithdrawInfoFirst.editEmail.getEditTextStr();
                    bankName = binding.bankWithdrawInfoFirst.tvBankName.getText().toString();
                    bankAccountNumber = binding.bankWithdrawInfoFirst.editCardNo.getEditText();

                    mobile = stripPhonePrefix(mobile);
                    bankAccountNumber = stripDashes(bankAccountNumber);
                    if (TextUtils.isEmpty(holderName)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:fullName is empty, fullName:" + holderName);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_full_name, binding.tvUserInfoError);
                        binding.bankWithdrawInfoFirst.editFullName.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoFirst.editFullName);
                        return false;
                    } else if (holderName.length() < 5 || holderName.length() > 50) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:fullName is less than 5 or more than 50, name:" + holderName);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_full_name, binding.tvUserInfoError);
                        binding.bankWithdrawInfoFirst.editFullName.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoFirst.editFullName);
                        return false;
                    }

                    if (TextUtils.isEmpty(mobile)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:mobileNumber is empty,mobileNumber:" + mobile);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_mobile, binding.tvUserInfoError);
                        binding.bankWithdrawInfoFirst.editMobile.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoFirst.editMobile);
                        return false;
                    } else if (mobile.length() < 8 || mobile.length() > 13) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:mobileNumber is less than 8 or more than 15,mobileNumber:" + mobile);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_mobile, binding.tvUserInfoError);
                        binding.bankWithdrawInfoFirst.editMobile.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoFirst.editMobile);
                        return false;
                    }
                    if (TextUtils.isEmpty(email)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:email is empty, email:" + email);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_email, binding.tvUserInfoError);
                        binding.bankWithdrawInfoFirst.editEmail.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoFirst.editEmail);
                        return false;
                    } else if (email.length() > 45 || !StringUtil.isEmail(email)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:email is more than 45 or is error, email:" + email);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_email, binding.tvUserInfoError);
                        binding.bankWithdrawInfoFirst.editEmail.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoFirst.editEmail);
                        return false;
                    }

                    if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankCode)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:bankName or bankCode is empty,bankName:" + bankName + ", bankCode:" + bankCode);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_bank_name, binding.tvUserInfoError);
                        binding.bankWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoFirst.layoutSelectBank);
                        return false;
                    }
                    // Exactly 16 characters after removing dashes. For example
                    // "1234-5678-9012-3456" passes with 16 digits, while 15 or 17 digits show the
                    // invalid card message.
                    if (TextUtils.isEmpty(bankAccountNumber)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:bankAccountNumber is empty");
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_bank_no, binding.tvUserInfoError);
                        binding.bankWithdrawInfoFirst.layoutCardNo.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoFirst.editCardNo);
                        return false;
                    } else if (bankAccountNumber.length() != 16) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:bankAccountNumber is error, bankAccountNumber:" + bankAccountNumber);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_bank_no, binding.tvUserInfoError);
                        binding.bankWithdrawInfoFirst.layoutCardNo.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoFirst.editCardNo);
                        return false;
                    }
                } else { //Spei已绑定，银行卡信息输入页面开始验证
                    // Second bank form, used when only Spei is activated. Name, mobile and email
                    // are read-only texts that fillBankBoundForm filled from mexicoBankInfo, which
                    // loadWithdrawInfo copied from the Spei account.
                    holderName = binding.bankWithdrawInfoSecond.tvFullName.getText().toString();
                    mobile = binding.bankWithdrawInfoSecond.tvMobile.getText().toString();
                    email = binding.bankWithdrawInfoSecond.tvEmail.getText().toString();
                    bankName = binding.bankWithdrawInfoSecond.tvBankName.getText().toString();
                    bankAccountNumber = binding.bankWithdrawInfoSecond.editCardNo.getEditText();

                    mobile = stripPhonePrefix(mobile);
                    bankAccountNumber = stripDashes(bankAccountNumber);
                    if (TextUtils.isEmpty(holderName)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:fullName is empty, fullName:" + holderName);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_full_name, binding.tvUserInfoError);
                        binding.bankWithdrawInfoSecond.tvFullName.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoSecond.tvFullName);
                        return false;
                    } else if (holderName.length() < 5 || holderName.length() > 50) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:fullName is less than 5 or more than 50, name:" + holderName);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_full_name, binding.tvUserInfoError);
                        binding.bankWithdrawInfoSecond.tvFullName.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoSecond.tvFullName);
                        return false;
                    }
                    if (TextUtils.isEmpty(mobile)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:mobileNumber is empty,mobileNumber:" + mobile);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_mobile, binding.tvUserInfoError);
                        binding.bankWithdrawInfoSecond.tvMobile.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoSecond.tvMobile);
                        return false;
                    } else if (mobile.length() < 8 || mobile.length() > 13) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:mobileNumber is less than 8 or more than 15,mobileNumber:" + mobile);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_mobile, binding.tvUserInfoError);
                        binding.bankWithdrawInfoSecond.tvMobile.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoSecond.tvMobile);
                        return false;
                    }
                    if (TextUtils.isEmpty(email)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:email is empty, email:" + email);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_email, binding.tvUserInfoError);
                        binding.bankWithdrawInfoSecond.tvEmail.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoSecond.tvEmail);
                        return false;
                    } else if (email.length() > 45 || !StringUtil.isEmail(email)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:email is more than 45 or is error, email:" + email);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_email, binding.tvUserInfoError);
                        binding.bankWithdrawInfoSecond.tvEmail.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoSecond.tvEmail);
                        return false;
                    }
                    if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankCode)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:bankName or bankCode is empty,bankName:" + bankName + ", bankCode:" + bankCode);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_bank_name, binding.tvUserInfoError);
                        binding.bankWithdrawInfoSecond.layoutSelectBank.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoSecond.layoutSelectBank);
                        return false;
                    }
                    if (TextUtils.isEmpty(bankAccountNumber)) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:bankAccountNumber is empty");
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_bank_no, binding.tvUserInfoError);
                        binding.bankWithdrawInfoSecond.layoutCardNo.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoSecond.editCardNo);
                        return false;
                    } else if (bankAccountNumber.length() != 16) {
                        BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:bankAccountNumber is error, bankAccountNumber:" + bankAccountNumber);
                        binding.tvUserInfoError.setVisibility(View.VISIBLE);
                        CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_bank_no, binding.tvUserInfoError);
                        binding.bankWithdrawInfoSecond.layoutCardNo.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.bankWithdrawInfoSecond.editCardNo);
                        return false;
                    }
                }
            } else {
                // Bank card already activated: the summary texts are validated. The card number
                // shown comes from formatCardNumber and must reduce to 16 characters after
                // stripDashes.
                holderName = binding.bankWithdrawInfoThird.tvFullName.getText().toString();
                mobile = binding.bankWithdrawInfoThird.tvMobile.getText().toString();
                email = binding.bankWithdrawInfoThird.tvEmail.getText().toString();
                bankName = binding.bankWithdrawInfoThird.tvBankName.getText().toString();
                bankAccountNumber = binding.bankWithdrawInfoThird.tvCardNo.getText().toString();

                mobile = stripPhonePrefix(mobile);
                bankAccountNumber = stripDashes(bankAccountNumber);
                if (TextUtils.isEmpty(holderName)) {
                    BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:fullName is empty, fullName:" + holderName);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_full_name, binding.tvUserInfoError);
                    binding.bankWithdrawInfoThird.tvFullName.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.bankWithdrawInfoThird.tvFullName);
                    return false;
                } else if (holderName.length() < 5 || holderName.length() > 50) {
                    BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:fullName is less than 5 or more than 50, name:" + holderName);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_full_name, binding.tvUserInfoError);
                    binding.bankWithdrawInfoThird.tvFullName.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.bankWithdrawInfoThird.tvFullName);
                    return false;
                }
                if (TextUtils.isEmpty(mobile)) {
                    BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:mobileNumber is empty,mobileNumber:" + mobile);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_mobile, binding.tvUserInfoError);
                    binding.bankWithdrawInfoThird.tvMobile.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.bankWithdrawInfoThird.tvMobile);
                    return false;
                } else if (mobile.length() < 8 || mobile.length() > 13) {
                    BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:mobileNumber is less than 8 or more than 15,mobileNumber:" + mobile);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_mobile, binding.tvUserInfoError);
                    binding.bankWithdrawInfoThird.tvMobile.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.bankWithdrawInfoThird.tvMobile);
                    return false;
                }
                if (TextUtils.isEmpty(email)) {
                    BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:email is empty, email:" + email);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_email, binding.tvUserInfoError);
                    binding.bankWithdrawInfoThird.tvEmail.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.bankWithdrawInfoThird.tvEmail);
                    return false;
                } else if (email.length() > 45 || !StringUtil.isEmail(email)) {
                    BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:email is more than 45 or is error, email:" + email);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_email, binding.tvUserInfoError);
                    binding.bankWithdrawInfoThird.tvEmail.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.bankWithdrawInfoThird.tvEmail);
                    return false;
                }

                if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankCode)) {
                    BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:bankName or bankCode is empty,bankName:" + bankName + ", bankCode:" + bankCode);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_bank_name, binding.tvUserInfoError);
                    binding.bankWithdrawInfoThird.layoutBank.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.bankWithdrawInfoThird.layoutBank);
                    return false;
                }
                if (TextUtils.isEmpty(bankAccountNumber)) {
                    BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:bankAccountNumber is empty");
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_empty_bank_no, binding.tvUserInfoError);
                    binding.bankWithdrawInfoThird.tvCardNo.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.bankWithdrawInfoThird.tvCardNo);
                    return false;
                } else if (bankAccountNumber.length() != 16) {
                    BuriedTool.getInstance().logEvent("send_request_bank", "withdrawal_mexico", "click", "error:bankAccountNumber is error, bankAccountNumber:" + bankAccountNumber);
                    binding.tvUserInfoError.setVisibility(View.VISIBLE);
                    CustomerHelper.setWithdrawalText(this, R.string.tv_mexico_invalid_bank_no, binding.tvUserInfoError);
                    binding.bankWithdrawInfoThird.tvCardNo.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.bankWithdrawInfoThird.tvCardNo);
                    return false;
                }
            }
        }
        // Reached only when the selected type's checks all pass, or when selectedType is neither
        // value and no check ran.
        return true;
    }

    /**
     * Clears focus from the editable fields of both first forms and from the amount field, which
     * also fires their focus listeners. The CLABE and card fields of the second forms are not
     * cleared here. Exceptions are swallowed.
     */
    public final void clearFocusAll() {
        try {
            binding.speiWithdrawInfoFirst.editFullName.clearFocus();
            binding.speiWithdrawInfoFirst.editMobile.clearFocus();
            binding.speiWithdrawInfoFirst.editEmail.clearFocus();
            binding.speiWithdrawInfoFirst.editClabe.clearFocus();

            binding.bankWithdrawInfoFirst.editFullName.clearFocus();
            binding.bankWithdrawInfoFirst.editMobile.clearFocus();
            binding.bankWithdrawInfoFirst.editEmail.clearFocus();
            binding.bankWithdrawInfoFirst.editCardNo.clearFocus();

            binding.editWithdrawalValue.clearFocus();

        } catch (Exception e) {
        }
    }

    //SPEI 初始化
    public final void initSpeiInputForm() {
        try {
            // Guards the rare case of a load callback arriving without a binding. Every listener
            // below dereferences binding when it fires.
            if (binding == null) {
                return;
            }
            //姓名
            binding.speiWithdrawInfoFirst.editFullName.setDefaultValue(getAppResources().getString(R.string.tv_full_name),
                    getAppResources().getString(R.string.tv_full_name), 1, 50, true);
            // Focusing the name field collapses the bank list and resets the picker row's outline,
            // so only this field looks active. The same applies to the mobile and email fields
            // below.
            binding.speiWithdrawInfoFirst.editFullName.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
                @Override
                public void onFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        clearErrorHints(WithdrawalMexicoActivity.this);
                        binding.speiWithdrawInfoFirst.editFullName.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                        binding.speiWithdrawInfoFirst.editFullName.setSelected(true);
                        binding.speiWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
                        binding.speiWithdrawInfoFirst.recyclerBank.setVisibility(View.GONE);
                    }
                }
            });
            // Called by the field when its error state is cleared. It hides the shared message and
            // puts back this field's normal background.
            binding.speiWithdrawInfoFirst.editFullName.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
                @Override
                public void onClearError() {
                    binding.tvUserInfoError.setVisibility(View.GONE);
                    binding.tvUserInfoError.setText("");
                    binding.speiWithdrawInfoFirst.editFullName.setBackgroundResource(R.drawable.selector_edit_bg_fill);

                }
            });

            //手机号
            binding.speiWithdrawInfoFirst.editMobile.setDefaultValue(getAppResources().getString(R.string.tv_mobile_phone),
                    getAppResources().getString(R.string.tv_mobile_phone), 2, 13, true);
            // While focused, the mobile field always shows "+52 ". On blur the prefix stays only
            // if digits were entered, so an empty field shows just its hint.
            binding.speiWithdrawInfoFirst.editMobile.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
                @Override
                public void onFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        clearErrorHints(WithdrawalMexicoActivity.this);
                        binding.speiWithdrawInfoFirst.editMobile.setHeadText("+52 ");
                        binding.speiWithdrawInfoFirst.editMobile.setBackgroundResource(R.drawable.selector_edit_bg_fill_top);
                        binding.speiWithdrawInfoFirst.editMobile.setSelected(true);
                        binding.speiWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
                        binding.speiWithdrawInfoFirst.recyclerBank.setVisibility(View.GONE);
                    } else {
                        // getEditTextStr is the value later passed to validateForm and
                        // saveFormInput. Both run it through stripPhonePrefix, so a value
                        // containing "+52 " is still counted without it.
                        if (binding.speiWithdrawInfoFirst.editMobile.getEditTextStr().length() > 0) {
                            binding.speiWithdrawInfoFirst.editMobile.setHeadText("+52 ");
                        } else {
                            binding.speiWithdrawInfoFirst.editMobile.setHeadText("");
                        }
                    }
                }
            });
            binding.speiWithdrawInfoFirst.editMobile.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
                @Override
                public void onClearError() {
                    binding.tvUserInfoError.setVisibility(View.GONE);
                    binding.tvUserInfoError.setText("");
                    // The mobile field uses the _top background variant both here and when
                    // focused, so clearing an error restores the same look as focusing it.
                    binding.speiWithdrawInfoFirst.editMobile.setBackgroundResource(R.drawable.selector_edit_bg_fill_top);
                }
            });

            //邮箱
            binding.speiWithdrawInfoFirst.editEmail.setDefaultValue(getAppResources().getString(R.string.tv_hint_email),
                    getAppResources().getString(R.string.tv_hint_email), 1, 45, true);
            binding.speiWithdrawInfoFirst.editEmail.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
                @Override
                public void onFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        clearErrorHints(WithdrawalMexicoActivity.this);
                        binding.speiWithdrawInfoFirst.editEmail.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                        binding.speiWithdrawInfoFirst.editEmail.setSelected(true);
                        binding.speiWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
                        binding.speiWithdrawInfoFirst.recyclerBank.setVisibility(View.GONE);
                    }
                }
            });
            binding.speiWithdrawInfoFirst.editEmail.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
                @Override
                public void onClearError() {
                    binding.tvUserInfoError.setVisibility(View.GONE);
                    binding.tvUserInfoError.setText("");
                    binding.speiWithdrawInfoFirst.editEmail.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                }
            });

            //银行名、银行卡号
            binding.speiWithdrawInfoFirst.layoutBankName.setVisibility(View.GONE);
            binding.speiWithdrawInfoFirst.recyclerBank.setLayoutManager(new LinearLayoutManager(this));
            binding.speiWithdrawInfoFirst.recyclerBank.setAdapter(bankListAdapter);
            // Tapping the bank row clears focus and errors, then toggles the list. If the list has
            // not loaded yet, it requests it and stays closed, so the user has to tap again after
            // loadBankNames fills bankList.
            binding.speiWithdrawInfoFirst.layoutSelectBank.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    clearFocusAll();
                    clearErrorHints(WithdrawalMexicoActivity.this);
                    binding.speiWithdrawInfoFirst.layoutSelectBank.setSelected(true);
                    // An open list is closed by the same tap, and the row keeps the selected state
                    // set just above.
                    if (binding.speiWithdrawInfoFirst.recyclerBank.getVisibility() == View.VISIBLE) {
                        binding.speiWithdrawInfoFirst.recyclerBank.setVisibility(View.GONE);
                    } else {
                        if (bankList.size() == 0) {
                            loadBankNames();
                        } else {
                            binding.speiWithdrawInfoFirst.recyclerBank.setVisibility(View.VISIBLE);
                        }
                        binding.speiWithdrawInfoFirst.editFullName.clearFocus();
                        binding.speiWithdrawInfoFirst.editMobile.clearFocus();
                        binding.speiWithdrawInfoFirst.editEmail.clearFocus();
                        binding.speiWithdrawInfoFirst.editClabe.clearFocus();
                        binding.speiWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse);
                    }
                }
            });
            // With no movement method and this click handler, a tap puts the cursor after the last
            // digit instead of where the user touched. An empty field is left untouched.
            binding.speiWithdrawInfoFirst.editClabe.setMovementMethod(null);
            binding.speiWithdrawInfoFirst.editClabe.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    String virtualCardNo = binding.speiWithdrawInfoFirst.editClabe.getText().toString();
                    if (!TextUtils.isEmpty(virtualCardNo)) {
                        binding.speiWithdrawInfoFirst.editClabe.setSelection(virtualCardNo.length());
                    }
                }
            });
            // layoutClabe's selected state follows focus. On focus the plain hint is removed and
            // the title and formatted line are shown. On blur they are hidden again only if the
            // field is empty, which brings back the CLABE hint.
            binding.speiWithdrawInfoFirst.editClabe.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
                @Override
                public void onEditFocusChanged(boolean hasFocus) {
                    binding.speiWithdrawInfoFirst.layoutClabe.setSelected(hasFocus);
                    if (hasFocus) {
                        clearErrorHints(WithdrawalMexicoActivity.this);
                        binding.speiWithdrawInfoFirst.layoutClabe.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                        binding.speiWithdrawInfoFirst.editClabe.setHint("");
                        binding.speiWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
                        setSpeiInputHintVisible(true);
                    } else {
                        String content = binding.speiWithdrawInfoFirst.editClabe.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            setSpeiInputHintVisible(false);
                            binding.speiWithdrawInfoFirst.editClabe.setHint(getResources().getString(R.string.tv_clabe_no));
                        }
                    }
                }
            });
            binding.speiWithdrawInfoFirst.editClabe.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String clabe = s.toString();
                    // An empty field shows an empty formatted line. Any other text is formatted by
                    // StringUtil.mexicoClabeFormat.
                    binding.speiWithdrawInfoFirst.tvClabeFormat.setText(TextUtils.isEmpty(clabe) ? new StringBuilder() : StringUtil.mexicoClabeFormat(clabe));
                    if (!TextUtils.isEmpty(clabe)) {
                        int index = clabe.length() * 2;
                        if (index < clabeMask.length() && index >= 0) {
                            String holder = clabeMask.substring(index);
                            binding.speiWithdrawInfoFirst.tvClabeMask.setText(holder);
                        } else {
                            binding.speiWithdrawInfoFirst.tvClabeMask.setText("");
                        }
                    } else {
                        binding.speiWithdrawInfoFirst.tvClabeMask.setText(clabeMask);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    // 清除用户输入的错误信息
    public static void clearErrorHints(WithdrawalMexicoActivity activity) {
        activity.binding.tvUserInfoError.setVisibility(View.GONE);
        activity.binding.tvUserInfoError.setText("");
    }

    // 银行卡 初始化
    public final void initBankInputForm() {
        try {
            if (binding == null) {
                return;
            }
            //姓名
            binding.bankWithdrawInfoFirst.editFullName.setDefaultValue(getAppResources().getString(R.string.tv_full_name),
                    getAppResources().getString(R.string.tv_full_name), 1, 50, true);
            binding.bankWithdrawInfoFirst.editFullName.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
                @Override
                public void onFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        clearErrorHints(WithdrawalMexicoActivity.this);
                        binding.bankWithdrawInfoFirst.editFullName.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                        binding.bankWithdrawInfoFirst.editFullName.setSelected(true);
                        binding.bankWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
                    }
                }
            });
            binding.bankWithdrawInfoFirst.editFullName.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
                @Override
                public void onClearError() {
                    binding.tvUserInfoError.setVisibility(View.GONE);
                    binding.tvUserInfoError.setText("");
                    binding.bankWithdrawInfoFirst.editFullName.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                }
            });

            //手机号
            binding.bankWithdrawInfoFirst.editMobile.setDefaultValue(getAppResources().getString(R.string.tv_mobile_phone),
                    getAppResources().getString(R.string.tv_mobile_phone), 2, 13, true);
            binding.bankWithdrawInfoFirst.editMobile.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
                @Override
                public void onFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        clearErrorHints(WithdrawalMexicoActivity.this);
                        // On focus the mobile field here uses the plain fill background. Its
                        // clear-error listener below restores the same drawable.
                        binding.bankWithdrawInfoFirst.editMobile.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                        binding.bankWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
                        binding.bankWithdrawInfoFirst.editMobile.setSelected(true);
                        binding.bankWithdrawInfoFirst.editMobile.setHeadText("+52 ");
                    } else {
                        if (binding.bankWithdrawInfoFirst.editMobile.getEditTextStr().length() > 0) {
                            binding.bankWithdrawInfoFirst.editMobile.setHeadText("+52 ");
                        } else {
                            binding.bankWithdrawInfoFirst.editMobile.setHeadText("");
                        }
                    }
                }
            });
            binding.bankWithdrawInfoFirst.editMobile.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
                @Override
                public void onClearError() {
                    binding.tvUserInfoError.setVisibility(View.GONE);
                    binding.tvUserInfoError.setText("");
                    binding.bankWithdrawInfoFirst.editMobile.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                }
            });

            //邮箱
            binding.bankWithdrawInfoFirst.editEmail.setDefaultValue(getAppResources().getString(R.string.tv_hint_email),
                    getAppResources().getString(R.string.tv_hint_email), 1, 45, true);
            binding.bankWithdrawInfoFirst.editEmail.setOnEditFocusChange(new EditFlowHintView.OnEditFocusChange() {
                @Override
                public void onFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        clearErrorHints(WithdrawalMexicoActivity.this);
                        binding.bankWithdrawInfoFirst.editEmail.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                        binding.bankWithdrawInfoFirst.editEmail.setSelected(true);
                        binding.bankWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
                    }
                }
            });
            binding.bankWithdrawInfoFirst.editEmail.setClearErrorListener(new EditFlowHintView.ClearEditErrorInfo() {
                @Override
                public void onClearError() {
                    binding.tvUserInfoError.setVisibility(View.GONE);
                    binding.tvUserInfoError.setText("");
                    binding.bankWithdrawInfoFirst.editEmail.setBackgroundResource(R.drawable.selector_edit_bg_fill);

                }
            });

            //银行名、银行卡号
            binding.bankWithdrawInfoFirst.layoutBankName.setVisibility(View.GONE);
            binding.bankWithdrawInfoFirst.recyclerBank.setLayoutManager(new LinearLayoutManager(this));
            binding.bankWithdrawInfoFirst.recyclerBank.setAdapter(bankListAdapter);
            // Same toggle as the Spei picker, except the focused outline is set before the list
            // state is checked. An empty list triggers loadBankNames and keeps the list closed.
            binding.bankWithdrawInfoFirst.layoutSelectBank.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    clearFocusAll();
                    clearErrorHints(WithdrawalMexicoActivity.this);
                    binding.bankWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_focuse);
                    binding.bankWithdrawInfoFirst.layoutSelectBank.setSelected(true);
                    if (binding.bankWithdrawInfoFirst.recyclerBank.getVisibility() == View.VISIBLE) {
                        binding.bankWithdrawInfoFirst.recyclerBank.setVisibility(View.GONE);
                    } else {
                        if (bankList.size() == 0) {
                            loadBankNames();
                        } else {
                            binding.bankWithdrawInfoFirst.recyclerBank.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            // As with the CLABE field, a tap moves the cursor to the end of the entered digits.
            binding.bankWithdrawInfoFirst.editCardNo.setMovementMethod(null);
            binding.bankWithdrawInfoFirst.editCardNo.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    String virtualCardNo = binding.bankWithdrawInfoFirst.editCardNo.getText().toString();
                    if (!TextUtils.isEmpty(virtualCardNo)) {
                        binding.bankWithdrawInfoFirst.editCardNo.setSelection(virtualCardNo.length());
                    }
                }
            });
            // On focus the card title and formatted line appear and the hint is removed. On blur
            // they are hidden only for an empty field, which restores the card number hint.
            binding.bankWithdrawInfoFirst.editCardNo.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
                @Override
                public void onEditFocusChanged(boolean hasFocus) {
                    binding.bankWithdrawInfoFirst.layoutCardNo.setSelected(hasFocus);
                    if (hasFocus) {
                        clearErrorHints(WithdrawalMexicoActivity.this);
                        binding.bankWithdrawInfoFirst.layoutCardNo.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                        binding.bankWithdrawInfoFirst.editCardNo.setHint("");
                        binding.bankWithdrawInfoFirst.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
                        setBankInputHintVisible(true);
                    } else {
                        String content = binding.bankWithdrawInfoFirst.editCardNo.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            setBankInputHintVisible(false);
                            binding.bankWithdrawInfoFirst.editCardNo.setHint(getResources().getString(R.string.tv_bank_card_no_with_dot));
                        }
                    }
                }
            });
            binding.bankWithdrawInfoFirst.editCardNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String cardNo = s.toString();
                    binding.bankWithdrawInfoFirst.tvCardNoFormat.setText(TextUtils.isEmpty(cardNo) ? new StringBuilder() : StringUtil.mexicoBankNoFormat(cardNo));
                    if (!TextUtils.isEmpty(cardNo)) {
                        int index = cardNo.length() * 2;
                        if (index < bankCardMask.length() && index >= 0) {
                            String holder = bankCardMask.substring(index);
                            binding.bankWithdrawInfoFirst.tvCardNoMask.setText(holder);
                        } else {
                            binding.bankWithdrawInfoFirst.tvCardNoMask.setText("");
                        }
                    } else {
                        binding.bankWithdrawInfoFirst.tvCardNoMask.setText(bankCardMask);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Wires only the picker and CLABE field of the second Spei form. Its name, mobile and email
     * are plain texts filled by fillSpeiBoundForm. Unlike the first form, its picker neither
     * clears focus nor hides the error line.
     */
    public final void initSpeiBoundForm() {
        try {
            if (binding == null) {
                return;
            }
            //银行名、银行卡号
            binding.speiWithdrawInfoSecond.layoutBankName.setVisibility(View.GONE);
            binding.speiWithdrawInfoSecond.recyclerBank.setLayoutManager(new LinearLayoutManager(this));
            binding.speiWithdrawInfoSecond.recyclerBank.setAdapter(bankListAdapter);
            // Opening this list needs a second tap when bankList is still empty, because the tap
            // that triggers loadBankNames leaves the list closed.
            binding.speiWithdrawInfoSecond.layoutSelectBank.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    binding.speiWithdrawInfoSecond.layoutSelectBank.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
                    binding.speiWithdrawInfoSecond.layoutSelectBank.setSelected(true);
                    if (binding.speiWithdrawInfoSecond.recyclerBank.getVisibility() == View.VISIBLE) {
                        binding.speiWithdrawInfoSecond.recyclerBank.setVisibility(View.GONE);
                    } else {
                        if (bankList.size() == 0) {
                            loadBankNames();
                        } else {
                            binding.speiWithdrawInfoSecond.recyclerBank.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            binding.speiWithdrawInfoSecond.editClabe.setMovementMethod(null);
            binding.speiWithdrawInfoSecond.editClabe.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    String virtualCardNo = binding.speiWithdrawInfoSecond.editClabe.getText().toString();
                    if (!TextUtils.isEmpty(virtualCardNo)) {
                        binding.speiWithdrawInfoSecond.editClabe.setSelection(virtualCardNo.length());
                    }
                }
            });
            // Same focus handling as the first form's CLABE field, but it toggles the second
            // form's title and formatted line through setSpeiBoundHintVisible.
            binding.speiWithdrawInfoSecond.editClabe.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
                @Override
                public void onEditFocusChanged(boolean hasFocus) {
                    binding.speiWithdrawInfoSecond.layoutClabe.setSelected(hasFocus);
                    if (hasFocus) {
                        clearErrorHints(WithdrawalMexicoActivity.this);
                        binding.speiWithdrawInfoSecond.layoutClabe.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                        binding.speiWithdrawInfoSecond.editClabe.setHint("");
                        setSpeiBoundHintVisible(true);
                    } else {
                        String content = binding.speiWithdrawInfoSecond.editClabe.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            setSpeiBoundHintVisible(false);
                            binding.speiWithdrawInfoSecond.editClabe.setHint(getResources().getString(R.string.tv_clabe_no));
                        }
                    }
                }
            });
            // Same mask arithmetic as the first form: two mask characters are removed per digit,
            // and the mask is cleared at 18 digits.
            binding.speiWithdrawInfoSecond.editClabe.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String clabe = s.toString();
                    binding.speiWithdrawInfoSecond.tvClabeFormat.setText(TextUtils.isEmpty(clabe) ? new StringBuilder() : StringUtil.mexicoClabeFormat(clabe));
                    if (!TextUtils.isEmpty(clabe)) {
                        int index = clabe.length() * 2;
                        if (index < clabeMask.length() && index >= 0) {
                            String holder = clabeMask.substring(index);
                            binding.speiWithdrawInfoSecond.tvClabeMask.setText(holder);
                        } else {
                            binding.speiWithdrawInfoSecond.tvClabeMask.setText("");
                        }
                    } else {
                        binding.speiWithdrawInfoSecond.tvClabeMask.setText(clabeMask);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Wires the second bank-card form, shown when only Spei is activated: the picker, the card
     * number field and its formatted line. Name, mobile and email are read-only texts filled by
     * fillBankBoundForm.
     */
    public final void initBankBoundForm() {
        try {
            if (binding == null) {
                return;
            }
            //银行名、银行卡号
            binding.bankWithdrawInfoSecond.layoutBankName.setVisibility(View.GONE);
            binding.bankWithdrawInfoSecond.recyclerBank.setLayoutManager(new LinearLayoutManager(this));
            binding.bankWithdrawInfoSecond.recyclerBank.setAdapter(bankListAdapter);
            // This picker only sets the selected state and toggles the list. It leaves the row's
            // background and the error line as they are.
            binding.bankWithdrawInfoSecond.layoutSelectBank.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    binding.bankWithdrawInfoSecond.layoutSelectBank.setSelected(true);
                    if (binding.bankWithdrawInfoSecond.recyclerBank.getVisibility() == View.VISIBLE) {
                        binding.bankWithdrawInfoSecond.recyclerBank.setVisibility(View.GONE);
                    } else {
                        if (bankList.size() == 0) {
                            loadBankNames();
                        } else {
                            binding.bankWithdrawInfoSecond.recyclerBank.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            binding.bankWithdrawInfoSecond.editCardNo.setMovementMethod(null);
            binding.bankWithdrawInfoSecond.editCardNo.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    String virtualCardNo = binding.bankWithdrawInfoSecond.editCardNo.getText().toString();
                    if (!TextUtils.isEmpty(virtualCardNo)) {
                        binding.bankWithdrawInfoSecond.editCardNo.setSelection(virtualCardNo.length());
                    }
                }
            });
            // Shows the title and formatted line while focused. They are hidden again on blur only
            // when no digits were entered, which restores the hint.
            binding.bankWithdrawInfoSecond.editCardNo.setOnEditFocusChange(new ClearEditInputText.OnEditFocusChange() {
                @Override
                public void onEditFocusChanged(boolean hasFocus) {
                    binding.bankWithdrawInfoSecond.layoutCardNo.setSelected(hasFocus);
                    if (hasFocus) {
                        clearErrorHints(WithdrawalMexicoActivity.this);
                        binding.bankWithdrawInfoSecond.layoutCardNo.setBackgroundResource(R.drawable.selector_edit_bg_fill);
                        binding.bankWithdrawInfoSecond.editCardNo.setHint("");
                        setBankBoundHintVisible(true);
                    } else {
                        String content = binding.bankWithdrawInfoSecond.editCardNo.getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            setBankBoundHintVisible(false);
                            binding.bankWithdrawInfoSecond.editCardNo.setHint(getResources().getString(R.string.tv_bank_card_no_with_dot));
                        }
                    }
                }
            });
            // Mask handling matches the first bank form: 31 mask characters, two removed per
            // digit, cleared at 16 digits.
            binding.bankWithdrawInfoSecond.editCardNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String cardNo = s.toString();
                    binding.bankWithdrawInfoSecond.tvCardNoFormat.setText(TextUtils.isEmpty(cardNo) ? new StringBuilder() : StringUtil.mexicoBankNoFormat(cardNo));
                    if (!TextUtils.isEmpty(cardNo)) {
                        int index = cardNo.length() * 2;
                        if (index < bankCardMask.length() && index >= 0) {
                            String holder = bankCardMask.substring(index);
                            binding.bankWithdrawInfoSecond.tvCardNoMask.setText(holder);
                        } else {
                            binding.bankWithdrawInfoSecond.tvCardNoMask.setText("");
                        }
                    } else {
                        binding.bankWithdrawInfoSecond.tvCardNoMask.setText(bankCardMask);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_back:   //返回
                finish();
                break;
            // Repeats the info and balance requests but not the bank list. An empty list is
            // reloaded later by the first picker tap.
            case R.id.tv_retry_now:    //重试
                loadWithdrawInfo();
                loadBalance();
                break;
            // Hides the "more" link and reveals the right tab.
            case R.id.tv_more:     //显示右边的选项
                binding.tvMore.setVisibility(View.GONE);
                binding.layoutRight.setVisibility(View.VISIBLE);
                break;
            // Opens the change screen for the activated Spei account, passing accountType "04" and
            // a title. This screen stays open underneath with its current data.
            case R.id.tv_change_spei_info:    // Spei信息已绑定，修改信息
                Intent speiIntent = new Intent(this, ChangeWithDrawInfoActivity.class);
                speiIntent.putExtra("accountType", "04");
                speiIntent.putExtra("title", getResources().getString(R.string.tv_change_spei_title));
                startActivity(speiIntent);
                break;
            // Bank-card counterpart, passing accountType "01". The same change screen is opened
            // from the not-deposit dialog.
            case R.id.tv_change_mec_bank_info:   // 银行卡信息已绑定，修改信息
                Intent bankIntent = new Intent(this, ChangeWithDrawInfoActivity.class);
                bankIntent.putExtra("accountType", "01");
                bankIntent.putExtra("title", getResources().getString(R.string.tv_change_bank_card_title));
                startActivity(bankIntent);
                break;
            // saveFormInput() must run while selectedType still names the outgoing form, because
            // it picks the bean to write from selectedType. accountTypeSort decides what the left
            // tab stands for: "04" means Spei and "01" means bank card, with the right tab holding
            // the other. Any other value is treated like "04", as in updateTypeTabs().
            case R.id.layout_left:  //选择Spei、银行卡最左边
                // The previous form is saved before selectedType changes, so the beans keep what
                // was typed and refreshAccountView can refill it if the user switches back.
                saveFormInput();
                if ("04".equals(accountTypeSort)) {
                    selectedType = "04";
                } else if ("01".equals(accountTypeSort)) {
                    selectedType = "01";
                } else {
                    selectedType = "04";
                }
                binding.imgLeftSelect.setVisibility(View.VISIBLE);
                binding.imgRightSelect.setVisibility(View.GONE);
                binding.layoutLeft.setSelected(true);
                binding.layoutRight.setSelected(false);
                refreshAccountView();
                break;
            case R.id.layout_right:   //选择Spei、银行卡最右边
                // Same save first. The right tab always holds the type not shown on the left, so
                // "04" on the left gives "01" here and any other sort value also gives "01".
                saveFormInput();
                if ("04".equals(accountTypeSort)) {
                    selectedType = "01";
                } else if ("01".equals(accountTypeSort)) {
                    selectedType = "04";
                } else {
                    selectedType = "01";
                }
                binding.imgLeftSelect.setVisibility(View.GONE);
                binding.imgRightSelect.setVisibility(View.VISIBLE);
                binding.layoutLeft.setSelected(false);
                binding.layoutRight.setSelected(true);
                refreshAccountView();
                break;
            case R.id.tv_send_request:    //发出请求
                // Clears old errors and focus before checking, so a new failure is the only
                // message shown. Clearing focus also fires the fields' focus listeners.
                binding.tvAmountError.setVisibility(View.GONE);
                binding.tvUserInfoError.setVisibility(View.GONE);
                binding.tvUserInfoError.setText("");
                clearFocusAll();
                binding.editWithdrawalValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_fill);
                // The account form is checked before the amount. A form error returns at once, so
                // no amount error is shown together with it.
                boolean result = validateForm();  //验证账户信息是否准确
                if (!result) {
                    return;
                }

                boolean isPreValidate = false;
                // Empty after parsing means nothing usable was typed. This shows the
                // minimum-withdrawal prompt and sends nothing.
                String withdrawAmount = StringUtil.getParseNumberValue(binding.editWithdrawalValue.getText().toString());
                if (TextUtils.isEmpty(withdrawAmount)) {
                    BuriedTool.getInstance().logEvent("send_request", "withdrawal_mexico", "click", "withDrawAmount:" + withdrawAmount);
                    binding.tvAmountError.setVisibility(View.VISIBLE);
                    binding.tvAmountError.setText(R.string.tv_input_min_withdrawal);
                    binding.editWithdrawalValue.setBackgroundResource(R.drawable.red_input_bd);
                    scrollToView(binding.editWithdrawalValue);
                } else {
                    double money;
                    // A value Double cannot parse shows the "not recognized" message and logs the
                    // exception text.
                    try {
                        money = Double.parseDouble(withdrawAmount);
                    } catch (Exception e) {
                        binding.tvAmountError.setVisibility(View.VISIBLE);
                        binding.tvAmountError.setText(getAppResources().getString(R.string.tv_error_withdrawal_amount_not_recognized));
                        binding.editWithdrawalValue.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.editWithdrawalValue);
                        BuriedTool.getInstance().logEvent("send_request", "withdrawal_mexico", "click", "withDrawAmount:" + withdrawAmount + ", error:" + e.getMessage());
                        return;
                    }

                    // Without restrictions the amount cannot be checked. This branch only logs,
                    // and isPreValidate stays false, so the handler returns with no visible
                    // message.
                    if (restrictions == null) {
                        BuriedTool.getInstance().logEvent("send_request", "withdrawal_mexico", "click", "withDrawAmount:" + withdrawAmount + "error: obj is null");
                    } else if (money < restrictions.getMinAmount()) {
                        binding.tvAmountError.setVisibility(View.VISIBLE);
                        binding.tvAmountError.setText(String.format(getAppResources().getString(R.string.tv_min_withdrawal_value), currency, StringUtil.decimalFormat(String.valueOf(restrictions.getMinAmount()))));
                        binding.editWithdrawalValue.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.editWithdrawalValue);
                        BuriedTool.getInstance().logEvent("send_request", "withdrawal_mexico", "click", "withDrawAmount:" + withdrawAmount + ", error:less than min:" + restrictions.getMinAmount());
                    } else if (money > restrictions.getMaxAmount()) {
                        binding.tvAmountError.setVisibility(View.VISIBLE);
                        binding.tvAmountError.setText(String.format(getAppResources().getString(R.string.tv_max_withdrawal_value), currency, StringUtil.decimalFormat(String.valueOf(restrictions.getMaxAmount()))));
                        binding.editWithdrawalValue.setBackgroundResource(R.drawable.red_input_bd);
                        scrollToView(binding.editWithdrawalValue);
                        BuriedTool.getInstance().logEvent("send_request", "withdrawal_mexico", "click", "withDrawAmount:" + withdrawAmount + ", error:more than max:" + restrictions.getMaxAmount());
                    } else {
                        // Null or empty balance becomes "0", and an unparsable balance leaves
                        // amount at 0.0, so either way any positive amount fails. For example,
                        // balance "2000" lets 1500 through but rejects 2500, and the maximum
                        // message then shows 2000 as the limit.
                        if (TextUtils.isEmpty(balance)) {
                            balance = "0";
                        }
                        double amount = 0.0;
                        try {
                            amount = Double.parseDouble(balance);
                        } catch (Exception e) {
                        }
                        if (money > amount) {
                            binding.tvAmountError.setVisibility(View.VISIBLE);
                            binding.tvAmountError.setText(String.format(getAppResources().getString(R.string.tv_max_withdrawal_value), currency, StringUtil.decimalFormat(balance)));
                            binding.editWithdrawalValue.setBackgroundResource(R.drawable.red_input_bd);
                            scrollToView(binding.editWithdrawalValue);
                            BuriedTool.getInstance().logEvent("send_request", "withdrawal_mexico", "click", "withDrawAmount:" + withdrawAmount + ", error:more than balance:" + balance);
                        } else {
                            isPreValidate = true;
                        }
                    }
                }
                // isPreValidate is true only when every amount check above has passed. Any failure
                // has already shown its own message or log.
                if (!isPreValidate) {
                    return;
                }
                // ======================== 最后一步发起订单接口请求 =============================
                String withdrawalMoney = StringUtil.getParseNumberValue(binding.editWithdrawalValue.getText().toString());
                // The loading view is hidden in every callback path except a success whose result
                // is not an OrderDetailBean.
                showLoading();
                OSTransactionPresent osTransactionModule = new OSTransactionPresent();
                // Only the amount goes into the request. The account details checked by
                // validateForm are not placed in it.
                ReqWithdrawalAmount reqTrackOrder = new ReqWithdrawalAmount();
                reqTrackOrder.setAmount(withdrawalMoney);
                BuriedTool.getInstance().logEvent("confirm", "withdrawal_mexico", "request", "amount:" + withdrawalMoney);
                osTransactionModule.trackOrder(reqTrackOrder, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T t) {
                        // The trial's fee and bonus open the confirmation dialog (ServiceFeeConfirmCallback).
                        // Only an OrderDetailBean with a non-empty order number moves on to
                        // WithDrawProcessActivity and closes this screen. With an empty order
                        // number the loading view is hidden and the user stays here with no
                        // message.
                        new ServiceFeeConfirmCallback(WithdrawalMexicoActivity.this, withdrawalMoney).onDataResultSuccess(t);
                        if (t instanceof OrderDetailBean) {
                            OrderDetailBean bean = (OrderDetailBean) t;
                            hideLoading();
                            String orderNo = bean.getOrderNo();
                            if (!TextUtils.isEmpty(orderNo)) {
                                //下一页为出款流程
                                Intent intent = new Intent(WithdrawalMexicoActivity.this, WithDrawProcessActivity.class);
                                intent.putExtra("withdraw_process", GsonUtil.toJsonString(bean));
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T t) {
                        // Only a BaseTypeBean failure changes the screen. The message it builds is
                        // logged, and the page shows the generic load-failure text in the error
                        // layout. ensureDialogCallback installs the retry callback if none is set.
                        hideLoading();
                        if (t instanceof BaseTypeBean) {
                            BaseTypeBean type = (BaseTypeBean) t;
                            String msg = type.isThrowException() ? getAppResources().getString(R.string.tv_withdrawal_error) : type.getMessage();
                            BuriedTool.getInstance().logEvent("confirm", "withdrawal_mexico", "response", "error:" + msg);
                            ensureDialogCallback(WithdrawalMexicoActivity.this);
                            binding.layoutError.container.setVisibility(View.VISIBLE);
                            binding.layoutError.tvErrorInfo.setText(getAppResources().getString(R.string.tv_withdrawal_fail_load));
                        }
                    }

                    @Override
                    public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                        hideLoading();
                        // A token error skips the error layout and goes to dismissLoading. Other
                        // errors show the error layout only when a BaseTypeBean is passed.
                        if (errorType == ErrorType.USER_TOKEN_ERROR) {
                            dismissLoading();
                        } else {

                            if (t instanceof BaseTypeBean) {
                                BaseTypeBean type = (BaseTypeBean) t;
                                String _msg = type.isThrowException() ? getAppResources().getString(R.string.tv_withdrawal_error) : type.getMessage();
                                BuriedTool.getInstance().logEvent("confirm", "withdrawal_mexico", "response", "error:" + _msg);
                                binding.layoutError.container.setVisibility(View.VISIBLE);
                                binding.layoutError.tvErrorInfo.setText(getAppResources().getString(R.string.tv_withdrawal_fail_load));
                                ensureDialogCallback(WithdrawalMexicoActivity.this);
                            }
                        }
                        // Runs for every thrown error, token errors included.
                        ServiceFixUtils.getInstance(WithdrawalMexicoActivity.this).checkServiceUpgrade();
                    }
                });
                break;
            default:
        }
    }

    // 清除ClABE号码中的‘-’
    public final String stripDashes(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        if (account.contains("-")) {
            return account.replaceAll("-", "");
        }
        return account;
    }

    // 清除墨西哥电话号码的关键字 ‘ +52 ’
    public final String stripPhonePrefix(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        if (account.contains("+52 ")) {
            return account.replace("+52 ", "");
        }
        return account;
    }

    public final void loadBankNames() {
        // Fetches the bank list into bankList. Failures are only logged and leave the current list
        // as it is; token errors also go to dismissLoading(). Called once from initData and
        // again from any picker opened while the list is empty.
        OSTransactionPresent present = new OSTransactionPresent();
        // Logged before the request, so a request that never answers still leaves this event.
        BuriedTool.getInstance().logSimpleEvent("bank_name", "withdrawal_mexico", "request");
        present.confirmOrder(new BaseReqBean(), new DataResultCallback() {

            @Override
            public <T> void onDataResultSuccess(T t) {

                BuriedTool.getInstance().logSimpleEvent("bank_name", "withdrawal_mexico", "response");
                // Only a BaseTypeBean result updates the list. It replaces bankList's contents
                // with getDataList(), and its items must be IFSCCodeBean because the picker casts
                // them. An open picker shows the new items after notifyDataSetChanged.
                if (t instanceof BaseTypeBean) {
                    bankList.clear();
                    BaseTypeBean typeBean = (BaseTypeBean) t;
                    bankList.addAll(typeBean.getDataList());
                    if (bankListAdapter != null) {
                        bankListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                // A failed load keeps the current list. When the list is empty, the next picker
                // tap requests it again.
                if (t != null) {
                    BuriedTool.getInstance().logEvent("bank_name", "withdrawal_mexico", "response", "error:" + t.toString());
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                BuriedTool.getInstance().logEvent("bank_name", "withdrawal_mexico", "response", "error:" + msg);
                // Only a token error touches the loading state. Other errors are just logged.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Posted to the scroll view so it runs after the pending layout pass, once error views made
     * visible just before have their size. A null target is ignored when the runnable runs.
     */
    public final void scrollToView(final View target) {
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                // The amount field scrolls to the very bottom. Other targets scroll to
                // target.getBottom(), the bottom edge in the target's parent coordinates.
                if (target.getId() == R.id.edit_withdrawal_value) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                } else {
                    binding.scrollView.scrollTo(0, target.getBottom());
                }
            }
        });
    }


    /**
     * Sets the icons and labels of both tabs and resets the selection to the left tab, matching
     * the default selectedType that loadWithdrawInfo picks. "01" puts the bank card left and Spei
     * right; every other value reverses that.
     */
    public final void updateTypeTabs() {
        // 根据accountTypeSort设置左右两边的选项
        try {
            if ("01".equals(accountTypeSort)) {
                binding.imgLeftIcon.setImageResource(R.mipmap.icon_redict_card_3);
                binding.tvLeft.setText(getResources().getString(R.string.tv_bank_card));
                binding.imgLeftSelect.setVisibility(View.VISIBLE);
                binding.imgRightIcon.setImageResource(R.mipmap.icon_spei_details);
                binding.tvRight.setText(getResources().getString(R.string.tv_spei_bank_transfer));
            } else {
                binding.imgLeftIcon.setImageResource(R.mipmap.icon_spei_details);
                binding.tvLeft.setText(getResources().getString(R.string.tv_spei_bank_transfer));
                binding.imgLeftSelect.setVisibility(View.VISIBLE);
                binding.imgRightIcon.setImageResource(R.mipmap.icon_redict_card_3);
                binding.tvRight.setText(getResources().getString(R.string.tv_bank_card));
            }
            binding.imgRightSelect.setVisibility(View.GONE);
            binding.layoutLeft.setSelected(true);
            binding.layoutRight.setSelected(false);
        } catch (Exception e) {

        }
    }

    /**
     * 切换Spei卡、Spei账号、银行卡的输入内容
     **/
    public final void refreshAccountView() {
        try {
            // Both beans must exist because the panel choice reads both activation flags. Before
            // loadWithdrawInfo succeeds, nothing is shown or changed.
            if (clabeAccount == null) {
                return;
            }

            if (mexicoBankInfo == null) {
                return;
            }

            if ("04".equals(selectedType)) {
                BuriedTool.getInstance().logSimpleEvent("spei_view", "withdrawal_mexico", "loadComplete");
                if (!clabeAccount.isActivate()) {
                    if (!mexicoBankInfo.isActivate()) { //Spei信息输入页面
                        binding.speiWithdrawInfoFirst.layoutRoot.setVisibility(View.VISIBLE);
                        binding.speiWithdrawInfoSecond.layoutRoot.setVisibility(View.GONE);
                        binding.speiWithdrawInfoThird.layoutRoot.setVisibility(View.GONE);
                        fillSpeiInputForm();  //为Spei填写数据
                    } else {  //银行卡已绑定，Spei信息输入页面
                        binding.speiWithdrawInfoFirst.layoutRoot.setVisibility(View.GONE);
                        binding.speiWithdrawInfoSecond.layoutRoot.setVisibility(View.VISIBLE);
                        binding.speiWithdrawInfoThird.layoutRoot.setVisibility(View.GONE);
                        fillSpeiBoundForm();
                    }
                } else {  //Spei已绑定，不需要填写信息
                    binding.speiWithdrawInfoFirst.layoutRoot.setVisibility(View.GONE);
                    binding.speiWithdrawInfoSecond.layoutRoot.setVisibility(View.GONE);
                    binding.speiWithdrawInfoThird.layoutRoot.setVisibility(View.VISIBLE);
                    fillSpeiSummary();
                }
                // The other type's three panels are always hidden, so switching tabs leaves no
                // panel of the previous type visible.
                binding.bankWithdrawInfoFirst.layoutRoot.setVisibility(View.GONE);
                binding.bankWithdrawInfoSecond.layoutRoot.setVisibility(View.GONE);
                binding.bankWithdrawInfoThird.layoutRoot.setVisibility(View.GONE);
            }

            if ("01".equals(selectedType)) {
                BuriedTool.getInstance().logSimpleEvent("bank_view", "withdrawal_mexico", "loadComplete");
                if (!mexicoBankInfo.isActivate()) {
                    if (!clabeAccount.isActivate()) {   //银行卡信息输入页面
                        binding.bankWithdrawInfoFirst.layoutRoot.setVisibility(View.VISIBLE);
                        binding.bankWithdrawInfoSecond.layoutRoot.setVisibility(View.GONE);
                        binding.bankWithdrawInfoThird.layoutRoot.setVisibility(View.GONE);
                        fillBankInputForm();   //为银行卡填写数据
                    } else {      //Spei已绑定，银行卡信息输入页面
                        binding.bankWithdrawInfoFirst.layoutRoot.setVisibility(View.GONE);
                        binding.bankWithdrawInfoSecond.layoutRoot.setVisibility(View.VISIBLE);
                        binding.bankWithdrawInfoThird.layoutRoot.setVisibility(View.GONE);
                        fillBankBoundForm();
                    }
                } else {    //银行卡已绑定，不需要填写信息
                    binding.bankWithdrawInfoFirst.layoutRoot.setVisibility(View.GONE);
                    binding.bankWithdrawInfoSecond.layoutRoot.setVisibility(View.GONE);
                    binding.bankWithdrawInfoThird.layoutRoot.setVisibility(View.VISIBLE);
                    fillBankSummary();
                }
                binding.speiWithdrawInfoFirst.layoutRoot.setVisibility(View.GONE);
                binding.speiWithdrawInfoSecond.layoutRoot.setVisibility(View.GONE);
                binding.speiWithdrawInfoThird.layoutRoot.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 从ClabeAccountBean中拿出Spei卡、Spei账号数据
     **/
    public final void fillSpeiSummary() {
        try {
            if (clabeAccount == null) {
                return;
            }

            if (binding == null) {
                return;
            }

            holderName = clabeAccount.getHolderName();
            mobile = clabeAccount.getMobile();
            email = clabeAccount.getEmail();
            bankName = clabeAccount.getBankName();
            bankCode = clabeAccount.getBankCode();
            bankAccountNumber = clabeAccount.getBankAccountNumber();

            if (!TextUtils.isEmpty(holderName)) {
                binding.speiWithdrawInfoThird.tvFullName.setText(clabeAccount.getHolderName());
            }

            if (!TextUtils.isEmpty(mobile)) {
                binding.speiWithdrawInfoThird.tvMobile.setText("+52 " + clabeAccount.getMobile());
            }

            if (!TextUtils.isEmpty(email)) {
                binding.speiWithdrawInfoThird.tvEmail.setText(clabeAccount.getEmail());
            }

            if (!TextUtils.isEmpty(bankName)) {
                binding.speiWithdrawInfoThird.layoutBankName.setVisibility(View.VISIBLE);
                binding.speiWithdrawInfoThird.tvBankName.setText(clabeAccount.getBankName());
            }

            // The summary shows formatAccountNumber's output. validateForm and saveFormInput later
            // read this text back and remove its dashes.
            if (!TextUtils.isEmpty(bankAccountNumber)) {
                //对银行帐号增加格式
                binding.speiWithdrawInfoThird.tvClabe.setText(formatAccountNumber(clabeAccount.getBankAccountNumber()));
            }
        } catch (Exception e) {

        }
    }

    /**
     * 从ClabeAccountBean中拿出Spei卡、Spei账号数据
     **/
    public final void fillSpeiInputForm() {
        try {
            if (clabeAccount == null) {
                return;
            }
            if (binding == null) {
                return;
            }
            holderName = clabeAccount.getHolderName();
            mobile = clabeAccount.getMobile();
            email = clabeAccount.getEmail();
            bankName = clabeAccount.getBankName();
            bankCode = clabeAccount.getBankCode();
            bankAccountNumber = clabeAccount.getBankAccountNumber();

            if (!TextUtils.isEmpty(holderName)) {
                binding.speiWithdrawInfoFirst.editFullName.setEditText(clabeAccount.getHolderName());
            }
            // A stored mobile goes into the field without a prefix, and "+52 " is shown as head
            // text. An empty one clears the head text so only the hint shows.
            if (!TextUtils.isEmpty(mobile)) {
                binding.speiWithdrawInfoFirst.editMobile.setEditText(clabeAccount.getMobile());
                binding.speiWithdrawInfoFirst.editMobile.setHeadText("+52 ");
            } else {
                binding.speiWithdrawInfoFirst.editMobile.setHeadText("");
            }
            if (!TextUtils.isEmpty(email)) {
                binding.speiWithdrawInfoFirst.editEmail.setEditText(clabeAccount.getEmail());
            } else {
                String virtualAccount = UserManager.getInstance().getUserEntity().getAccountNumber();
                binding.speiWithdrawInfoFirst.editEmail.setEditText(virtualAccount);
            }
            if (!TextUtils.isEmpty(bankName)) {
                binding.speiWithdrawInfoFirst.layoutBankName.setVisibility(View.VISIBLE);
                binding.speiWithdrawInfoFirst.tvBankName.setText(clabeAccount.getBankName());
            }
            // Shows the title and formatted line right away, because the field is filled without
            // ever having gained focus.
            if (!TextUtils.isEmpty(bankAccountNumber)) {
                binding.speiWithdrawInfoFirst.editClabe.setText(clabeAccount.getBankAccountNumber());
                // 给银行增加格式
                binding.speiWithdrawInfoFirst.tvClabeFormat.setText(formatAccountNumber(clabeAccount.getBankAccountNumber()));
                setSpeiInputHintVisible(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 从MexicoBankInfoBean中拿出银行卡数据
     **/
    public final void fillBankSummary() {
        if (mexicoBankInfo == null) {
            return;
        }

        if (binding == null) {
            return;
        }

        holderName = mexicoBankInfo.getHolderName();
        mobile = mexicoBankInfo.getMobile();
        email = mexicoBankInfo.getEmail();
        bankName = mexicoBankInfo.getBankName();
        bankCode = mexicoBankInfo.getBankCode();
        bankAccountNumber = mexicoBankInfo.getBankAccountNumber();

        if (!TextUtils.isEmpty(holderName)) {
            binding.bankWithdrawInfoThird.tvFullName.setText(mexicoBankInfo.getHolderName());
        }

        if (!TextUtils.isEmpty(mobile)) {
            binding.bankWithdrawInfoThird.tvMobile.setText("+52 " + mexicoBankInfo.getMobile());
        }

        if (!TextUtils.isEmpty(email)) {
            binding.bankWithdrawInfoThird.tvEmail.setText(mexicoBankInfo.getEmail());
        }

        if (!TextUtils.isEmpty(bankName)) {
            binding.bankWithdrawInfoThird.layoutBankName.setVisibility(View.VISIBLE);
            binding.bankWithdrawInfoThird.tvBankName.setText(mexicoBankInfo.getBankName());
        }

        if (!TextUtils.isEmpty(bankAccountNumber)) {
            // The card number is shown through formatCardNumber. validateForm later removes dashes
            // from this text and needs 16 characters.
            binding.bankWithdrawInfoThird.tvCardNo.setText(formatCardNumber(mexicoBankInfo.getBankAccountNumber()));
        }
    }

    /**
     * 从MexicoBankInfoBean中拿出银行卡数据
     **/
    public final void fillBankInputForm() {
        try {
            if (mexicoBankInfo == null) {
                return;
            }
            if (binding == null) {
                return;
            }
            holderName = mexicoBankInfo.getHolderName();
            mobile = mexicoBankInfo.getMobile();
            email = mexicoBankInfo.getEmail();
            bankName = mexicoBankInfo.getBankName();
            bankCode = mexicoBankInfo.getBankCode();
            bankAccountNumber = mexicoBankInfo.getBankAccountNumber();

            if (!TextUtils.isEmpty(holderName)) {
                binding.bankWithdrawInfoFirst.editFullName.setEditText(mexicoBankInfo.getHolderName());
            }

            if (!TextUtils.isEmpty(mobile)) {
                binding.bankWithdrawInfoFirst.editMobile.setEditText(mexicoBankInfo.getMobile());
                binding.bankWithdrawInfoFirst.editMobile.setHeadText("+52 ");
            } else {
                binding.bankWithdrawInfoFirst.editMobile.setHeadText("");
            }

            if (!TextUtils.isEmpty(email)) {
                binding.bankWithdrawInfoFirst.editEmail.setEditText(mexicoBankInfo.getEmail());
            } else {
                String virtualAccount = UserManager.getInstance().getUserEntity().getAccountNumber();
                binding.bankWithdrawInfoFirst.editEmail.setEditText(virtualAccount);
            }

            if (!TextUtils.isEmpty(bankName)) {
                binding.bankWithdrawInfoFirst.layoutBankName.setVisibility(View.VISIBLE);
                binding.bankWithdrawInfoFirst.tvBankName.setText(mexicoBankInfo.getBankName());
            }

            // Setting the card text runs the initBankInputForm watcher for the mask before the
            // formatted line is replaced with formatCardNumber's output.
            if (!TextUtils.isEmpty(bankAccountNumber)) {
                binding.bankWithdrawInfoFirst.editCardNo.setText(mexicoBankInfo.getBankAccountNumber());
                binding.bankWithdrawInfoFirst.tvCardNoFormat.setText(formatCardNumber(mexicoBankInfo.getBankAccountNumber()));
                setBankInputHintVisible(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 从MexicoBankInfoBean中拿出银行卡数据
     **/
    public final void fillBankBoundForm() {
        try {
            if (mexicoBankInfo == null) {
                return;
            }
            if (binding == null) {
                return;
            }
            holderName = mexicoBankInfo.getHolderName();
            mobile = mexicoBankInfo.getMobile();
            email = mexicoBankInfo.getEmail();
            bankName = mexicoBankInfo.getBankName();
            bankCode = mexicoBankInfo.getBankCode();
            bankAccountNumber = mexicoBankInfo.getBankAccountNumber();

            if (!TextUtils.isEmpty(holderName)) {
                binding.bankWithdrawInfoSecond.tvFullName.setText(mexicoBankInfo.getHolderName());
            }

            if (!TextUtils.isEmpty(mobile)) {
                binding.bankWithdrawInfoSecond.tvMobile.setText("+52 " + mexicoBankInfo.getMobile());
            }

            if (!TextUtils.isEmpty(email)) {
                binding.bankWithdrawInfoSecond.tvEmail.setText(mexicoBankInfo.getEmail());
            }

            if (!TextUtils.isEmpty(bankName)) {
                binding.bankWithdrawInfoSecond.layoutBankName.setVisibility(View.VISIBLE);
                binding.bankWithdrawInfoSecond.tvBankName.setText(mexicoBankInfo.getBankName());
            }

            if (!TextUtils.isEmpty(bankAccountNumber)) {
                binding.bankWithdrawInfoSecond.editCardNo.setText(mexicoBankInfo.getBankAccountNumber());
                binding.bankWithdrawInfoSecond.tvCardNoFormat.setText(formatCardNumber(mexicoBankInfo.getBankAccountNumber()));
                setBankBoundHintVisible(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 从ClabeAccountBean中拿出Spei卡、Spei账号数据
     **/
    public final void fillSpeiBoundForm() {
        try {
            if (clabeAccount == null) {
                return;
            }
            if (binding == null) {
                return;
            }
            holderName = clabeAccount.getHolderName();
            mobile = clabeAccount.getMobile();
            email = clabeAccount.getEmail();
            bankName = clabeAccount.getBankName();
            bankCode = clabeAccount.getBankCode();
            bankAccountNumber = clabeAccount.getBankAccountNumber();

            if (!TextUtils.isEmpty(holderName)) {
                binding.speiWithdrawInfoSecond.tvFullName.setText(clabeAccount.getHolderName());
            }
            if (!TextUtils.isEmpty(mobile)) {
                binding.speiWithdrawInfoSecond.tvMobile.setText("+52 " + clabeAccount.getMobile());
            }
            if (!TextUtils.isEmpty(email)) {
                binding.speiWithdrawInfoSecond.tvEmail.setText(clabeAccount.getEmail());
            }

            if (!TextUtils.isEmpty(bankName)) {
                binding.speiWithdrawInfoSecond.layoutBankName.setVisibility(View.VISIBLE);
                binding.speiWithdrawInfoSecond.tvBankName.setText(clabeAccount.getBankName());
            }

            if (!TextUtils.isEmpty(bankAccountNumber)) {
                binding.speiWithdrawInfoSecond.editClabe.setText(clabeAccount.getBankAccountNumber());
                binding.speiWithdrawInfoSecond.tvClabeFormat.setText(formatAccountNumber(clabeAccount.getBankAccountNumber()));
                setSpeiBoundHintVisible(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 页面加载完成，请求余额信息
     **/
    public final void loadBalance() {
        // 获取余额
        showLoading();
        // A new presenter is built per call. The request values are fixed strings passed
        // unchanged.
        OSTransactionPresent transactionPresent = new OSTransactionPresent();
        ReqDepositAmount amount = new ReqDepositAmount();
        amount.setPayType("10");
        amount.setSource("email");
        transactionPresent.reorder(amount, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(final T t) {
                hideLoading();
                // Only a WithdrawalBankInfoBean is handled. restrictions is stored even when the
                // balance part is missing, but the balance label, the shared balance and the
                // amount hint change only when both are present.
                if (t instanceof WithdrawalBankInfoBean) {
                    WithdrawalBankInfoBean result = (WithdrawalBankInfoBean) t;
                    BalanceBean balanceBean = result.getBalanceBean();
                    restrictions = result.getRestrictionsBean();
                    if (balanceBean != null && restrictions != null) {
                        // The balance bean is also kept in TempHolder, where other code can read
                        // it.
                        TempHolder.getInstance().balance = balanceBean;
                        String balanceText = CurrencyManage.getInstance().getCurrency() + " " + StringUtil.decimalFormat(balanceBean.getBalance());
                        balance = balanceBean.getBalance();
                        binding.tvAccountValue.setText(balanceText);
                        // The hint shows the currency and the formatted minimum, the same minimum
                        // the send handler checks.
                        binding.editWithdrawalValue.setHint(String.format(getAppResources().getString(R.string.tv_withdrawal_hint), currency, StringUtil.decimalFormat(String.valueOf(restrictions.getMinAmount()))));
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(final T t) {
                hideLoading();
                if (t instanceof BaseTypeBean) {
                    BaseTypeBean type = (BaseTypeBean) t;
                    String msg = type.isThrowException() ? getAppResources().getString(R.string.tv_withdrawal_error) : type.getMessage();
                    BuriedTool.getInstance().logEvent("confirm", "withdrawal_mexico", "response", "error:" + msg);
                    ensureDialogCallback(WithdrawalMexicoActivity.this);
                    binding.layoutError.container.setVisibility(View.VISIBLE);
                    binding.layoutError.tvErrorInfo.setText(getAppResources().getString(R.string.tv_withdrawal_fail_load));
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                hideLoading();
                // A token error returns early, so checkServiceUpgrade is not called in that case,
                // unlike the order request's handler.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                    return;
                }

                if (t instanceof BaseTypeBean) {
                    BaseTypeBean type = (BaseTypeBean) t;
                    String _msg = type.isThrowException() ? getAppResources().getString(R.string.tv_withdrawal_error) : type.getMessage();
                    BuriedTool.getInstance().logEvent("confirm", "withdrawal_mexico", "response", "error:" + _msg);
                    binding.layoutError.container.setVisibility(View.VISIBLE);
                    binding.layoutError.tvErrorInfo.setText(getAppResources().getString(R.string.tv_withdrawal_fail_load));
                    ensureDialogCallback(WithdrawalMexicoActivity.this);
                }
                ServiceFixUtils.getInstance(WithdrawalMexicoActivity.this).checkServiceUpgrade();

            }
        });
    }

    /**
     * Retry callback handed to the base class through ensureDialogCallback. onResult first clears
     * dialogCallback, so the next failure can install it again, then hides the error layout and
     * repeats both loads. onFinish does nothing.
     */
    public IDialogCallback retryDialogCallback = new IDialogCallback() {
        @Override
        public void onFinish() {

        }

        @Override
        public void onResult(String s, Object o) {
            dialogCallback = null;
            if (binding != null) {
                binding.layoutError.container.setVisibility(View.GONE);
            }
            loadWithdrawInfo();
            loadBalance();
        }
    };

    /**
     * 页面加载时，请求订单数据
     **/
    public final void loadWithdrawInfo() {
        showLoading();
        BaseReqBean reqBean = new BaseReqBean();
        TransactionPView transactionPView = new TransactionPView();

        // Result paths: a pending order leaves for the process screen; any other
        // WithdrawMexicoInfoBean builds the page; any other success type shows the error layout.
        // On failure, codeType 3 shows the not-deposit panel and anything else shows the error
        // layout.
        transactionPView.loadWithdrawMexicoInfo(reqBean, new DataResultCallback() {

            @Override
            public <T> void onDataResultSuccess(T t) {
                if (t instanceof WithdrawMexicoInfoBean) {
                    WithdrawMexicoInfoBean result = (WithdrawMexicoInfoBean) t;
                    OrderDetailBean orderDetail = result.getOrderDetails();
                    // An order with a number means a withdrawal order already exists. It is passed
                    // as JSON under "withdraw_process", this screen finishes, and the loading view
                    // is left for the finishing activity.
                    if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getOrderNo())) {
                        Intent intent = new Intent(WithdrawalMexicoActivity.this, WithDrawProcessActivity.class);
                        intent.putExtra("withdraw_process", GsonUtil.toJsonString(orderDetail));
                        startActivity(intent);
                        finish();
                    } else {
                        hideLoading();
                        binding.constraintContent.setVisibility(View.VISIBLE);
                        binding.layoutError.container.setVisibility(View.GONE);
                        // Any exception while building the page is swallowed. The content stays
                        // visible, possibly without filled panels, and loadComplete is not logged.
                        try {
                            accountTypeSort = result.getAccountTypeSort(); // Spei、银行卡的排列顺序
                            result.getIsSelection();

                            // Missing accounts become empty beans, so later code can call
                            // isActivate() and the getters without null checks.
                            if (result.getBankAccount() == null) {
                                mexicoBankInfo = new MexicoBankInfoBean();
                            } else {
                                mexicoBankInfo = result.getBankAccount();
                            }

                            if (result.getClableAccount() == null) {
                                clabeAccount = new ClabeAccountBean();
                            } else {
                                clabeAccount = result.getClableAccount();
                            }

                            // Copies name, mobile and email from the activated account to the
                            // inactive one, so the second form of the inactive type can show them
                            // as read-only text. When both or neither account is activated,
                            // nothing is copied.
                            if (clabeAccount.isActivate()) {
                                if (!mexicoBankInfo.isActivate()) {
                                    mexicoBankInfo.setHolderName(clabeAccount.getHolderName());
                                    mexicoBankInfo.setMobile(clabeAccount.getMobile());
                                    mexicoBankInfo.setEmail(clabeAccount.getEmail());
                                }
                            }
                            if (mexicoBankInfo.isActivate()) {
                                if (!clabeAccount.isActivate()) {
                                    clabeAccount.setHolderName(mexicoBankInfo.getHolderName());
                                    clabeAccount.setMobile(mexicoBankInfo.getMobile());
                                    clabeAccount.setEmail(mexicoBankInfo.getEmail());
                                }
                            }

                            // Selects the type shown on the left tab, matching updateTypeTabs.
                            // Unknown values fall back to Spei.
                            if ("04".equals(accountTypeSort)) {
                                selectedType = "04";
                            } else if ("01".equals(accountTypeSort)) {
                                selectedType = "01";
                            } else {
                                selectedType = "04";
                            }

                            // Order matters. The four init calls register the watchers and focus
                            // listeners that the fill* methods called by refreshAccountView rely
                            // on, and updateTypeTabs resets the tab marks to the left side that
                            // selectedType now names.
                            updateTypeTabs();    // 标识可选择的选项
                            initSpeiInputForm(); //初始化Spei信息输入页面
                            initBankInputForm(); //初始化银行卡信息输入页面
                            initSpeiBoundForm(); //初始化银行卡已绑定时的Spei页面
                            initBankBoundForm(); //初始化Spei已绑定时的银行卡页面

                            refreshAccountView(); //切换Spei的表单输入

                            BuriedTool.getInstance().logSimpleEvent("withdrawal_mexico", "withdrawal_mexico", "loadComplete");
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // A success with an unexpected type is treated like a failure: content and
                    // not-deposit panels are hidden and the error layout is shown.
                    hideLoading();
                    binding.constraintContent.setVisibility(View.GONE);
                    binding.mexicoNotDeposit.layoutRoot.setVisibility(View.GONE);
                    binding.layoutError.container.setVisibility(View.VISIBLE);
                    binding.layoutError.tvErrorInfo.setText(getAppResources().getString(R.string.tv_withdrawal_fail_load));
                }
            }

            @Override
            public <T> void onDataResultFailure(T t) {
                hideLoading();
                if (t instanceof BaseTypeBean) {
                    BaseTypeBean baseTypeBean = (BaseTypeBean) t;
                    // A codeType of 3 replaces the error layout with the mexicoNotDeposit panel,
                    // showing a zero amount and a button that leads to adding account details.
                    if (3 == baseTypeBean.getCodeType()) {
                        binding.layoutError.container.setVisibility(View.GONE);
                        binding.mexicoNotDeposit.layoutRoot.setVisibility(View.VISIBLE);
                        binding.constraintContent.setVisibility(View.GONE);
                        if (binding != null) {
                            BuriedTool.getInstance().logSimpleEvent("no_select_view", "withdrawal_mexico", "loadComplete");
                            binding.mexicoNotDeposit.layoutRoot.setVisibility(View.VISIBLE);
                            // Currency and formatted zero are joined with no space between them.
                            binding.mexicoNotDeposit.tvAmount.setText(String.format("%s%s", currency, StringUtil.decimalFormat(String.valueOf(0))));
                            CustomerHelper.setWithdrawalText(WithdrawalMexicoActivity.this, R.string.tv_withdrawal_mexico_unit, binding.mexicoNotDeposit.tvUnit);
                            binding.mexicoNotDeposit.btnConfirm.setOnClickListener(new ViewOnClickBaseListener() {
                                @Override
                                public void onViewClick(View view) {
                                    String content;
                                    // The dialog text and the change screen both follow
                                    // accountTypeSort: "04" refers to the Spei account, and every
                                    // other value refers to the bank card.
                                    if ("04".equals(accountTypeSort)) {
                                        content = getResources().getString(R.string.tv_mexico_dialog_center, getResources().getString(R.string.tv_change_spei_title));
                                    } else {
                                        content = getResources().getString(R.string.tv_bank_dialog_center, getResources().getString(R.string.tv_change_bank_card_title));
                                    }
                                    // Confirming opens the change screen; closing leaves the page.
                                    withdrawalBankDialog.updateContent("", content, "",
                                            getResources().getString(R.string.tv_deposit_bank_close),
                                            getResources().getString(R.string.tv_get_verification_code), new ViewOnClickBaseListener() {
                                        @Override
                                        public void onViewClick(View view) {
                                            withdrawalBankDialog.cancel();
                                            binding.mexicoNotDeposit.layoutRoot.setVisibility(View.GONE);
                                            binding.constraintContent.setVisibility(View.VISIBLE);
                                            Intent intent = new Intent(WithdrawalMexicoActivity.this, ChangeWithDrawInfoActivity.class);
                                            if ("04".equals(accountTypeSort)) {
                                                intent.putExtra("accountType", "04");
                                                intent.putExtra("title", getResources().getString(R.string.tv_change_spei_title));
                                            } else {
                                                intent.putExtra("accountType", "01");
                                                intent.putExtra("title", getResources().getString(R.string.tv_change_bank_card_title));
                                            }
                                            startActivity(intent);
                                            // The change screen is started first, and this
                                            // activity finishes 200 ms later.
                                            binding.constraintContent.postDelayed(() -> finish(), 200);
                                        }
                                    }, new ViewOnClickBaseListener() {
                                        @Override
                                        public void onViewClick(View view) {
                                            withdrawalBankDialog.cancel();
                                            finish();
                                        }
                                    });
                                    withdrawalBankDialog.showDialog();
                                }
                            });
                        }
                    } else {
                        // Any other failure shows the generic load-failure text and installs the
                        // retry callback when none is set.
                        ensureDialogCallback(WithdrawalMexicoActivity.this);
                        binding.layoutError.container.setVisibility(View.VISIBLE);
                        binding.constraintContent.setVisibility(View.GONE);
                        binding.mexicoNotDeposit.layoutRoot.setVisibility(View.GONE);
                        binding.layoutError.tvErrorInfo.setText(getAppResources().getString(R.string.tv_withdrawal_fail_load));
                    }
                }
                // Logged for every failure, whichever panel was shown.
                BuriedTool.getInstance().logEvent("withdrawal_mexico", "withdrawal_mexico", "loadComplete", "error:" + getAppResources().getString(R.string.tv_withdrawal_fail_load));
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String msg) {
                // The error layout is always shown, even for a token error. Only the message text
                // is skipped in that case.
                hideLoading();
                ensureDialogCallback(WithdrawalMexicoActivity.this);
                binding.layoutError.container.setVisibility(View.VISIBLE);
                binding.mexicoNotDeposit.layoutRoot.setVisibility(View.GONE);

                // A token error leaves the error layout visible and hands over to
                // dismissLoading().
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                } else {
                    binding.layoutError.tvErrorInfo.setText(getAppResources().getString(R.string.tv_withdrawal_fail_load));
                }

                BuriedTool.getInstance().logEvent("withdrawal_mexico", "withdrawal_mexico", "loadComplete", "error:" + getAppResources().getString(R.string.tv_withdrawal_fail_load));

                ServiceFixUtils.getInstance(WithdrawalMexicoActivity.this).checkServiceUpgrade();
            }
        });
    }

    /**
     * Installs retryDialogCallback only when dialogCallback is empty, so a callback that is
     * already installed is kept.
     */
    public static void ensureDialogCallback(WithdrawalMexicoActivity activity) {
        IDialogCallback other = activity.retryDialogCallback;
        if (activity.dialogCallback == null) {
            activity.dialogCallback = other;
        }
    }

    // 切换Spei、银行卡之前，保存当前页面用户填写的信息
    public final void saveFormInput() {
        if ("04".equals(selectedType)) {
            if (!clabeAccount.isActivate()) {
                String name;
                String phone;
                String mail;
                String account;
                if (!mexicoBankInfo.isActivate()) {
                    name = binding.speiWithdrawInfoFirst.editFullName.getEditTextStr();
                    phone = binding.speiWithdrawInfoFirst.editMobile.getEditTextStr();
                    mail = binding.speiWithdrawInfoFirst.editEmail.getEditTextStr();
                    account = binding.speiWithdrawInfoFirst.editClabe.getEditText();
                } else {
                    name = binding.speiWithdrawInfoSecond.tvFullName.getText().toString();
                    phone = binding.speiWithdrawInfoSecond.tvMobile.getText().toString();
                    mail = binding.speiWithdrawInfoSecond.tvEmail.getText().toString();
                    account = binding.speiWithdrawInfoSecond.editClabe.getEditText();
                }
                // Stored without "+52 " and without dashes. fillSpeiInputForm puts the raw mobile
                // back into the field and fillSpeiBoundForm adds the prefix again for display.
                String phoneNumber = stripPhonePrefix(phone);
                String accountNumber = stripDashes(account);
                clabeAccount.setHolderName(name);
                clabeAccount.setMobile(phoneNumber);
                clabeAccount.setEmail(mail);
                clabeAccount.setBankAccountNumber(accountNumber);
            } else {
                // For an activated account the summary texts are saved back into its bean,
                // including the formatted CLABE with its dashes removed.
                String name = binding.speiWithdrawInfoThird.tvFullName.getText().toString();
                String phone = binding.speiWithdrawInfoThird.tvMobile.getText().toString();
                String mail = binding.speiWithdrawInfoThird.tvEmail.getText().toString();
                String account = binding.speiWithdrawInfoThird.tvClabe.getText().toString();
                String phoneNumber = stripPhonePrefix(phone);
                String accountNumber = stripDashes(account);
                clabeAccount.setHolderName(name);
                clabeAccount.setMobile(phoneNumber);
                clabeAccount.setEmail(mail);
                clabeAccount.setBankAccountNumber(accountNumber);
            }
        }
        if ("01".equals(selectedType)) {
            if (!mexicoBankInfo.isActivate()) {
                String name;
                String phone;
                String mail;
                String account;
                if (!clabeAccount.isActivate()) {
                    name = binding.bankWithdrawInfoFirst.editFullName.getEditTextStr().toString();
                    phone = binding.bankWithdrawInfoFirst.editMobile.getEditTextStr().toString();
                    mail = binding.bankWithdrawInfoFirst.editEmail.getEditTextStr().toString();
                    account = binding.bankWithdrawInfoFirst.editCardNo.getEditText().toString();
                } else {
                    name = binding.bankWithdrawInfoSecond.tvFullName.getText().toString();
                    phone = binding.bankWithdrawInfoSecond.tvMobile.getText().toString();
                    mail = binding.bankWithdrawInfoSecond.tvEmail.getText().toString();
                    account = binding.bankWithdrawInfoSecond.editCardNo.getEditText().toString();
                }
                // Same normalisation as the Spei branch. "+52 5512345678" is saved as
                // "5512345678", and "1234-5678-9012-3456" as 16 digits.
                String phoneNumber = stripPhonePrefix(phone);
                String accountNumber = stripDashes(account);
                mexicoBankInfo.setHolderName(name);
                mexicoBankInfo.setMobile(phoneNumber);
                mexicoBankInfo.setEmail(mail);
                mexicoBankInfo.setBankAccountNumber(accountNumber);
            } else {
                String name = binding.bankWithdrawInfoThird.tvFullName.getText().toString();
                String phone = binding.bankWithdrawInfoThird.tvMobile.getText().toString();
                String mail = binding.bankWithdrawInfoThird.tvEmail.getText().toString();
                String account = binding.bankWithdrawInfoThird.tvCardNo.getText().toString();
                String phoneNumber = stripPhonePrefix(phone);
                String accountNumber = stripDashes(account);
                mexicoBankInfo.setHolderName(name);
                mexicoBankInfo.setMobile(phoneNumber);
                mexicoBankInfo.setEmail(mail);
                mexicoBankInfo.setBankAccountNumber(accountNumber);
            }
        }
    }

    /**
     * INVISIBLE keeps the title and formatted line in the layout, so the form keeps its height
     * while they are hidden.
     */
    public final void setSpeiInputHintVisible(boolean visible) {
        if (visible) {
            binding.speiWithdrawInfoFirst.tvClabeTitle.setVisibility(View.VISIBLE);
            binding.speiWithdrawInfoFirst.layoutClabeFormat.setVisibility(View.VISIBLE);
        } else {
            binding.speiWithdrawInfoFirst.tvClabeTitle.setVisibility(View.INVISIBLE);
            binding.speiWithdrawInfoFirst.layoutClabeFormat.setVisibility(View.INVISIBLE);
        }
    }

    public final void setSpeiBoundHintVisible(boolean visible) {
        if (visible) {
            binding.speiWithdrawInfoSecond.tvClabeTitle.setVisibility(View.VISIBLE);
            binding.speiWithdrawInfoSecond.layoutClabeFormat.setVisibility(View.VISIBLE);
        } else {
            binding.speiWithdrawInfoSecond.tvClabeTitle.setVisibility(View.INVISIBLE);
            binding.speiWithdrawInfoSecond.layoutClabeFormat.setVisibility(View.INVISIBLE);
        }
    }

    public final void setBankInputHintVisible(boolean visible) {
        if (visible) {
            binding.bankWithdrawInfoFirst.tvCardNoTitle.setVisibility(View.VISIBLE);
            binding.bankWithdrawInfoFirst.layoutCardNoFormat.setVisibility(View.VISIBLE);
        } else {
            binding.bankWithdrawInfoFirst.tvCardNoTitle.setVisibility(View.INVISIBLE);
            binding.bankWithdrawInfoFirst.layoutCardNoFormat.setVisibility(View.INVISIBLE);
        }
    }

    public final void setBankBoundHintVisible(boolean visible) {
        if (visible) {
            binding.bankWithdrawInfoSecond.tvCardNoTitle.setVisibility(View.VISIBLE);
            binding.bankWithdrawInfoSecond.layoutCardNoFormat.setVisibility(View.VISIBLE);
        } else {
            binding.bankWithdrawInfoSecond.tvCardNoTitle.setVisibility(View.INVISIBLE);
            binding.bankWithdrawInfoSecond.layoutCardNoFormat.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the base class's loading view over layoutContainer. loadWithdrawInfo, loadBalance and
     * the order request each call it, and each of their callbacks hides it again.
     */
    public final void showLoading() {
        showLoading(binding.layoutContainer);
    }

    public final void hideLoading() {
        hideLoading(binding.layoutContainer);
    }
}
