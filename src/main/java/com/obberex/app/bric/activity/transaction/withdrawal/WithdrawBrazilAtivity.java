/*
 * Runs a two-tab Brazil withdrawal screen where bankInfo is the one state that loading, form
 * checks and submission share. initData starts two requests together: the saved account info,
 * which fillBankInfo copies into both forms, and the bank list for the picker. A tap on send goes
 * to sendRequest, which validates the current tab and writes the typed values back into bankInfo
 * before opening bankDialog. That dialog's confirm comes back through onBranchSelected to either
 * the bonus warning or submitWithdraw, so submitWithdraw relies on sendRequest having run first.
 * The static helpers take the activity as a parameter so that separate callback classes can close
 * the loading or show the bonus dialog.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.IFSCCodeBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBrazilBankInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBrazilPixInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.TransactionBaseActivity;
import com.obberex.app.bric.adapter.BankListAdapter;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.databinding.WithDrawBrazilBankLayoutBinding;
import com.obberex.app.bric.req.ReqIFSC;
import com.obberex.app.bric.req.ReqWithdrawalAmount;
import com.obberex.app.bric.tools.QuickAdapter;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogWithDrawaBrazilBranchNumber;
import com.obberex.app.bric.ui.view.dialog.DialogWithDrawalBank;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawBonusDebiting;
import com.obberex.app.bric.ui.view.dialog.WithDrawBrazilWarnDialog;
import com.gn.app.netlib.os_presenter.TransactionPView;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Brazil withdrawal to a PIX key (left tab) or a bank account (right tab). The server's saved
 * account fills the form; send checks the amount and the form, then the confirmation dialog's
 * confirm submits, through the bonus warning first when a bonus would be debited. A created order
 * opens WithDrawProcessActivity.
 */
public class WithdrawBrazilAtivity extends TransactionBaseActivity implements WithdrawalListener {
    /**
     * PIX key types the selector offers; DialogWithDrawalBank labels the same three.
     */
    public static final String[] PIX_KEY_TYPES = {"CPF", "PHONE", "EVP"};
    /**
     * Set in initData from the base class's dataBinding. Every other method reaches views through
     * it, so nothing may touch it before initData runs.
     */
    public WithDrawBrazilBankLayoutBinding binding;
    /**
     * Null until loadBankInfo succeeds. If loading failed, sendRequest replaces it with an empty
     * bean, so a withdrawal can still be built from what was typed.
     */
    public WithdrawalBankInfoBean bankInfo;
    /**
     * "pix" or "bank", the tab the request is sent for.
     */
    public String selectedType = "pix";
    /**
     * Comes from the "action_name" intent extra. It stays "" when there is no intent, no extras or
     * no such key.
     */
    public String actionName = "";
    /**
     * Built once in initData and reused. sendRequest overwrites its bankInfo, paymentType and PIX
     * key fields before every showing.
     */
    public DialogWithDrawalBank bankDialog;
    /**
     * A new dialog is built on each tap of the branch field. The activity is its listener, so
     * searches return through onIfscSelected and picks through onCitySelected.
     */
    public DialogWithDrawaBrazilBranchNumber branchNumberDialog;
    /**
     * Banks of the bank picker, filled by BrazilBankListCallback.
     */
    public ArrayList typeList = new ArrayList();
    /**
     * Wraps typeList itself rather than a copy, so banks that BrazilBankListCallback puts into
     * typeList are what the picker shows.
     */
    public BankListAdapter typeAdapter;
    /**
     * Set either by a bank pick or by the saved bank account. While it is still "", the bank tab
     * fails its bank-name check.
     */
    public String bankCode = "";
    /**
     * "SAVINGS" or "CHECKING".
     */
    public String bankAccountType = "";
    /**
     * The CPF watchers share these: whether the last change deleted text, and whether the text
     * before it ended in a separator.
     */
    public boolean isDeleting;
    public boolean endsWithSeparator;

    @Override
    public final int getLayoutId() {
        return R.layout.with_draw_brazil_bank_layout;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The cast must come first because every later line of setup goes through binding.
        binding = (WithDrawBrazilBankLayoutBinding) dataBinding;
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            actionName = extras.getString("action_name", "");
        }
        binding.titleBar.tvTitle.setText(getString(R.string.tv_withdrawal));
        // With the activity as listener, the dialog's confirm arrives at onBranchSelected.
        bankDialog = new DialogWithDrawalBank(this);
        bankDialog.listener = this;
        // PIX is the tab shown on entry. Calling selectType also hides any error left in the form
        // message.
        selectType("pix");
        // The two loads run at the same time with no ordering between them. The bank list is
        // fetched quietly (false), so the picker does not pop open when it arrives.
        loadBankInfo();
        loadBankList(false);
    }

    @Override
    public final void initView2() {
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.titleBar.layoutBack.setOnClickListener(this);
        binding.layoutLeft.setOnClickListener(this);
        binding.layoutRight.setOnClickListener(this);
        binding.tvSendRequest.setOnClickListener(this);
        binding.layoutError.tvRetryNow.setOnClickListener(this);
        // The amount field gets only a clear-error listener here; its error itself is raised in
        // sendRequest.
        binding.editWithdrawalValue.setClearErrorListener(new BrazilAmountClearErrorListener(this));

        // PIX form: full name, CPF and the key of the selected type.
        binding.pixView.editFullName.setOnEditFocusChange(new PixFullNameFocusListener(this));
        binding.pixView.editFullName.setClearErrorListener(new PixFullNameClearErrorListener(this));
        binding.pixView.editCpf.setOnEditFocusChange(new PixCpfFocusListener(this));
        binding.pixView.editCpf.setClearErrorListener(new PixCpfClearErrorListener(this));
        // CPF is the only PIX field besides the key that gets a text watcher as well as focus and
        // clear-error listeners.
        binding.pixView.editCpf.setOnEditTextChange(new PixCpfTextChangeListener(this));
        binding.pixView.editTypeValue.setOnEditFocusChange(new PixKeyFocusListener(this));
        binding.pixView.editTypeValue.setClearErrorListener(new PixKeyClearErrorListener(this));
        binding.pixView.editTypeValue.setOnEditTextChange(new PixKeyTextChangeListener(this));
        binding.pixView.relativeBrazilSelectType.setOnClickListener(this);
        binding.pixView.recyclerBrazilTypList.setLayoutManager(new LinearLayoutManager(this));
        // The list is the fixed PIX_KEY_TYPES array. Each row shows the human label from
        // getPixTypeLabel rather than the raw code.
        binding.pixView.recyclerBrazilTypList.setAdapter(new QuickAdapter<String>(Arrays.asList(PIX_KEY_TYPES)) {
            @Override
            public int getLayoutRes() {
                return R.layout.view_item_text;
            }

            @Override
            public void bindItem(VH holder, String item, int position) {
                holder.setText(R.id.tv_name, getPixTypeLabel(item));
            }

            @Override
            public void onItemClick(String item, int position) {
                // selectPixType also closes this list and resets the selector arrow, so a pick
                // needs no further handling here.
                selectPixType(item);
            }
        });

        // Bank form (the view names of with_draw_brazil_bank_view are given in brackets): name
        // [hintDocument], CPF [hintAccountType], bank [layoutBottom, tvBankValue, recyclerView],
        // branch [hintAccount, layoutTop, tvDocumentLabel], account number and digit
        // [hintAgency, hintBank], savings or checking [layoutDocument, layoutAccountType].
        binding.bankView.hintDocument.setOnEditFocusChange(new WithdrawFocusBackgroundListener(this));
        binding.bankView.hintDocument.setClearErrorListener(new WithdrawErrorHideBackgroundListener(this));
        binding.bankView.hintAccountType.setOnEditFocusChange(new WithdrawFocusHighlightListener(this));
        binding.bankView.hintAccountType.setClearErrorListener(new WithdrawClearErrorListener(this));
        binding.bankView.hintAccountType.setOnEditTextChange(new WithdrawTextChangeListener(this));
        binding.bankView.hintAccount.setOnEditFocusChange(new BrazilBranchFocusListener(this));
        binding.bankView.hintAccount.setClearErrorListener(new WithdrawErrorHideListener(this));
        binding.bankView.hintAgency.setOnEditFocusChange(new BrazilAccountNumberFocusListener(this));
        binding.bankView.hintAgency.setClearErrorListener(new BrazilAccountNumberClearErrorListener(this));
        binding.bankView.hintBank.setOnEditFocusChange(new BrazilAccountDigitFocusListener(this));
        binding.bankView.hintBank.setClearErrorListener(new BrazilAccountDigitClearErrorListener(this));
        binding.bankView.layoutBottom.setOnClickListener(this);
        binding.bankView.tvDocumentLabel.setOnClickListener(this);
        binding.bankView.layoutDocument.setOnClickListener(this);
        binding.bankView.layoutAccountType.setOnClickListener(this);
        typeAdapter = new BankListAdapter(typeList);
        // position indexes typeList directly, so the adapter has to show that list in the same
        // order.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            IFSCCodeBean bank = (IFSCCodeBean) typeList.get(position);
            bankCode = bank.getBankCode();
            binding.bankView.tvBankValue.setText(bank.getBankName());
            // A pick closes the list and unselects the arrow, which mirrors the toggle in onClick.
            binding.bankView.recyclerView.setVisibility(View.GONE);
            binding.bankView.layoutBottom.setSelected(false);
        });
        binding.bankView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.bankView.recyclerView.setAdapter(typeAdapter);
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first, and then this method dispatches on the view id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_back || id == R.id.layout_back) {
            onBackPressed();
        } else if (id == R.id.layout_left) {
            selectType("pix");
        } else if (id == R.id.layout_right) {
            selectType("bank");
        } else if (id == R.id.tv_retry_now) {
            loadBankInfo();
        } else if (id == R.id.tv_send_request) {
            sendRequest();
        } else if (id == R.id.relative_brazil_select_type) {
            View list = binding.pixView.recyclerBrazilTypList;
            // The tap toggles the list: a hidden list opens, a visible one closes. The selector's
            // selected state follows, for example VISIBLE becomes GONE and selected becomes false.
            boolean open = list.getVisibility() != View.VISIBLE;
            list.setVisibility(open ? View.VISIBLE : View.GONE);
            binding.pixView.relativeBrazilSelectType.setSelected(open);
        } else if (id == R.id.relative_brazil_select_bank) {
            // An empty bank list is loaded first and opens when it arrives.
            if (typeList.size() == 0) {
                loadBankList(true);
            } else {
                boolean open = binding.bankView.recyclerView.getVisibility() != View.VISIBLE;
                binding.bankView.recyclerView.setVisibility(open ? View.VISIBLE : View.GONE);
                binding.bankView.layoutBottom.setSelected(open);
            }
        } else if (id == R.id.tv_brazil_branch_number) {
            // A fresh dialog is built every time, so no search state carries over from an earlier
            // opening.
            branchNumberDialog = new DialogWithDrawaBrazilBranchNumber(this);
            branchNumberDialog.listener = this;
            branchNumberDialog.showDialog();
        } else if (id == R.id.linear_saving) {
            selectAccountType("SAVINGS");
        } else if (id == R.id.linear_checking) {
            selectAccountType("CHECKING");
        }
    }

    public final void selectType(String type) {
        // selectedType decides which form sendRequest reads and which request submitWithdraw
        // builds. Switching tabs keeps whatever was typed in the other form.
        selectedType = type;
        boolean pix = "pix".equals(type);
        binding.imgLeftSelect.setSelected(pix);
        binding.imgRightSelect.setSelected(!pix);
        binding.pixView.getRoot().setVisibility(pix ? View.VISIBLE : View.GONE);
        binding.bankView.getRoot().setVisibility(pix ? View.GONE : View.VISIBLE);
        // This hides the form error so that a message raised on one tab does not show on the
        // other.
        binding.tvUserInfoError.setVisibility(View.GONE);
    }

    /**
     * The chosen type is kept as the selector's tag, which getSelectedText reads back.
     */
    public final void selectPixType(String type) {
        binding.pixView.relativeBrazilSelectType.setTag(type);
        binding.pixView.relativeBrazilSelectType.setSelected(false);
        binding.pixView.tvBrazilSelectType.setText(getPixTypeLabel(type));
        binding.pixView.recyclerBrazilTypList.setVisibility(View.GONE);
        // A CPF key is the CPF itself.
        if ("CPF".equals(type)) {
            // Only the CPF type copies the CPF in. PHONE and EVP leave the key field's text as it
            // is.
            binding.pixView.editTypeValue.setEditText(binding.pixView.editCpf.getEditTextStr());
        }
    }

    public final void selectAccountType(String type) {
        // The two arrows act as a radio pair. A value other than "SAVINGS" or "CHECKING", such as
        // "" from the server, leaves both unselected, and checkFilled then rejects an empty value.
        bankAccountType = type;
        binding.bankView.imgAccountArrow.setSelected("SAVINGS".equals(type));
        binding.bankView.imgAgencyArrow.setSelected("CHECKING".equals(type));
    }

    public final String getPixTypeLabel(String type) {
        if ("PHONE".equals(type)) {
            return getAppResources().getString(R.string.tv_cell_phone_number);
        }
        if ("EVP".equals(type)) {
            return getAppResources().getString(R.string.tv_copy_des_title);
        }
        // Any type other than PHONE or EVP, including null or "", gets the CPF label.
        return getAppResources().getString(R.string.tv_cpf);
    }

    /**
     * The type chosen on a selector, "" before any choice.
     */
    public final String getSelectedText(View selector) {
        Object tag = selector.getTag();
        // A missing tag or one that is not a String gives "", which makes the PIX type check in
        // sendRequest fail.
        return tag instanceof String ? (String) tag : "";
    }

    public final void loadBankInfo() {
        // The loading overlay covers layoutContainer until one of the three callbacks below ends
        // it.
        showLoading(binding.layoutContainer);
        new OSTransactionPresent<>().sendReceipt(new BaseReqBean(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                hideLoading(binding.layoutContainer);
                // A success always hides the error panel. Data of another type leaves the forms
                // unfilled but still clears the error.
                binding.layoutError.container.setVisibility(View.GONE);
                if (data instanceof WithdrawalBankInfoBean) {
                    fillBankInfo((WithdrawalBankInfoBean) data);
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                showLoadError();
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                // A token error only dismisses the loading and shows no retry panel.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                    return;
                }
                showLoadError();
            }
        });
    }

    public final void showLoadError() {
        hideLoading(binding.layoutContainer);
        // The panel's retry button (tv_retry_now) calls loadBankInfo again.
        binding.layoutError.container.setVisibility(View.VISIBLE);
        binding.layoutError.tvErrorInfo.setText(getAppResources().getString(R.string.tv_withdrawal_fail_load));
    }

    /**
     * Fills the header from the balance, both forms from the saved accounts, and shows the
     * withdrawable amount.
     */
    public final void fillBankInfo(WithdrawalBankInfoBean info) {
        bankInfo = info;
        BalanceBean balanceBean = info.getBalanceBean();
        if (balanceBean != null) {
            String currency = CurrencyManage.getInstance().getCurrency();
            // Each header amount is written as the currency, a space, then the formatted value.
            binding.accountInfoHead.tvTotalAmount.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getTotalAmount()));
            binding.accountInfoHead.tvBalance.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getBalance()));
            binding.accountInfoHead.tvBonus.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getBonus()));
        }
        // The withdrawable amount is picked in order: the PIX value if non-empty, otherwise the
        // info value, and the bank value only if both are empty. For example, info "500", PIX
        // "300" and bank "200" give 300; info "", no PIX and bank "200" give 200.
        String withdrawable = info.getWithDrawableValue();
        WithdrawalBrazilPixInfoBean pix = info.getPixAccount();
        if (pix != null) {
            binding.pixView.editFullName.setEditText(pix.getBankHolderName());
            // The CPF is filled before the type is chosen, so a saved CPF type copies the saved
            // CPF. The saved key on the next lines then overwrites that copy.
            binding.pixView.editCpf.setEditText(pix.getCpf());
            if (!TextUtils.isEmpty(pix.getPixType())) {
                selectPixType(pix.getPixType());
            }
            binding.pixView.editTypeValue.setEditText(pix.getPixKey());
            if (!TextUtils.isEmpty(pix.getWithDrawableValue())) {
                withdrawable = pix.getWithDrawableValue();
            }
        }
        WithdrawalBrazilBankInfoBean bank = info.getBankAccount();
        if (bank != null) {
            binding.bankView.hintDocument.setEditText(bank.getBankHolderName());
            binding.bankView.hintAccountType.setEditText(bank.getCpf());
            bankCode = bank.getBankCode();
            binding.bankView.tvBankValue.setText(bank.getBankName());
            binding.bankView.hintAccount.setEditText(bank.getBranchNumber());
            binding.bankView.hintAgency.setEditText(bank.getBankNumber());
            binding.bankView.hintBank.setEditText(bank.getBankAccountDigit());
            // This is called even when the saved type is empty, and in that case it clears both
            // arrows.
            selectAccountType(bank.getBankAccountType());
            if (TextUtils.isEmpty(withdrawable)) {
                withdrawable = bank.getWithDrawableValue();
            }
        }
        if (!TextUtils.isEmpty(withdrawable)) {
            // Unlike the header, this amount has no space between the currency and the value.
            binding.tvMaxAmountValue.setText(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(withdrawable));
        }
    }

    public final void loadBankList(boolean show) {
        // The flag reaches BrazilBankListCallback; true is passed only when a tap found the list
        // empty.
        new OSTransactionPresent<>().confirmOrder(new BaseReqBean(), new BrazilBankListCallback(this, show));
    }

    /**
     * Checks the amount, then the form of the selected tab, and opens the confirmation dialog
     * with what was typed.
     */
    public final void sendRequest() {
        // Whitespace at the ends and all commas are stripped, so " 1,250.00 " becomes "1250.00".
        // submitWithdraw applies the same normalisation when it reads the field again.
        String amount = binding.editWithdrawalValue.getEditText().trim().replace(",", "");
        // Every tap is logged, including ones that then fail validation.
        BuriedTool.getInstance().logEvent("send_request", pageName, "click", "type:" + selectedType + ",amount:" + amount);
        if (TextUtils.isEmpty(amount)) {
            binding.tvAmountError.setVisibility(View.VISIBLE);
            binding.tvAmountError.setText(getAppResources().getString(R.string.tv_alert_enter_amount));
            binding.editWithdrawalValue.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            return;
        }
        // An empty bean lets a withdrawal be built even after the account info failed to load.
        if (bankInfo == null) {
            bankInfo = new WithdrawalBankInfoBean();
        }
        if ("pix".equals(selectedType)) {
            // A saved PIX account is reused and its fields are overwritten. A new one takes
            // serviceFee and bonusAmount from the account info, and getBonusAmount later reads
            // that bonus.
            WithdrawalBrazilPixInfoBean pix = bankInfo.getPixAccount() != null ? bankInfo.getPixAccount() : new WithdrawalBrazilPixInfoBean();
            if (bankInfo.getPixAccount() == null) {
                pix.setServiceFee(bankInfo.getServiceFee());
                pix.setBonusAmount(bankInfo.getBonusAmount());
            }
            pix.setBankHolderName(binding.pixView.editFullName.getEditTextStr());
            pix.setCpf(binding.pixView.editCpf.getEditTextStr());
            pix.setPixType(getSelectedText(binding.pixView.relativeBrazilSelectType));
            pix.setPixKey(binding.pixView.editTypeValue.getEditTextStr());
            // The checks short-circuit, so only the first empty field is reported, in the order
            // name, CPF, key type, key.
            if (!checkFilled(pix.getBankHolderName(), R.string.tv_name) || !checkFilled(pix.getCpf(), R.string.tv_cpf)
                    || !checkFilled(pix.getPixType(), R.string.tv_pix_number) || !checkFilled(pix.getPixKey(), R.string.tv_do_pix)) {
                return;
            }
            // The amount is stored only after every check passes. Writing the bean back into
            // bankInfo is what lets submitWithdraw read it.
            pix.setWithDrawableValue(amount);
            bankInfo.setPixAccount(pix);
        } else {
            WithdrawalBrazilBankInfoBean bank = bankInfo.getBankAccount() != null ? bankInfo.getBankAccount() : new WithdrawalBrazilBankInfoBean();
            if (bankInfo.getBankAccount() == null) {
                bank.setServiceFee(bankInfo.getServiceFee());
                bank.setBonusAmount(bankInfo.getBonusAmount());
            }
            bank.setBankHolderName(binding.bankView.hintDocument.getEditTextStr());
            bank.setCpf(binding.bankView.hintAccountType.getEditTextStr());
            bank.setBankCode(bankCode);
            bank.setBankName(binding.bankView.tvBankValue.getText().toString());
            bank.setBranchNumber(binding.bankView.hintAccount.getEditTextStr());
            bank.setBankNumber(binding.bankView.hintAgency.getEditTextStr());
            bank.setBankAccountDigit(binding.bankView.hintBank.getEditTextStr());
            bank.setBankAccountType(bankAccountType);
            // Branch number and account digit are not checked. The checks run in the order name,
            // CPF, bank, account number, account type.
            if (!checkFilled(bank.getBankHolderName(), R.string.tv_name) || !checkFilled(bank.getCpf(), R.string.tv_cpf)
                    || !checkFilled(bank.getBankCode(), R.string.tv_bank_name) || !checkFilled(bank.getBankNumber(), R.string.tv_bank_number_hint)
                    || !checkFilled(bank.getBankAccountType(), R.string.tv_bank_account_type)) {
                return;
            }
            bank.setWithDrawableValue(amount);
            bankInfo.setBankAccount(bank);
        }
        bankDialog.bankInfo = bankInfo;
        bankDialog.paymentType = selectedType;
        // The PIX key type and key are passed on either tab.
        bankDialog.pixKeyType = getSelectedText(binding.pixView.relativeBrazilSelectType);
        bankDialog.pixKey = binding.pixView.editTypeValue.getEditTextStr();
        bankDialog.showDialog();
    }

    /**
     * An empty field shows "Please fill in" with its label under the form.
     */
    public final boolean checkFilled(String value, int labelId) {
        // A passing check leaves the error message as it was. Only selectType hides it.
        if (!TextUtils.isEmpty(value)) {
            return true;
        }
        binding.tvUserInfoError.setVisibility(View.VISIBLE);
        // The label resource is formatted into the "incomplete" message.
        binding.tvUserInfoError.setText(String.format(getAppResources().getString(R.string.tv_withdraw_info_incomplete),
                getAppResources().getString(labelId)));
        return false;
    }

    public final String getBonusAmount() {
        // With no account info at all, "" is returned, which onBranchSelected reads as no bonus.
        if (bankInfo == null) {
            return "";
        }
        String bonus = null;
        if ("pix".equals(selectedType) && bankInfo.getPixAccount() != null) {
            bonus = bankInfo.getPixAccount().getBonusAmount();
        } else if (!"pix".equals(selectedType) && bankInfo.getBankAccount() != null) {
            bonus = bankInfo.getBankAccount().getBonusAmount();
        }
        // An account without its own bonus falls back to the bonus of the whole account info.
        return TextUtils.isEmpty(bonus) ? bankInfo.getBonusAmount() : bonus;
    }

    /**
     * Sends the withdrawal of the selected tab; BrazilWithdrawalSubmitCallback handles the answer.
     */
    public final void submitWithdraw(String tag) {
        ReqWithdrawalAmount request = new ReqWithdrawalAmount();
        // The amount is read from the field again instead of from the stored bean, so text edited
        // after the dialog opened is what gets sent.
        request.setAmount(binding.editWithdrawalValue.getEditText().trim().replace(",", ""));
        if ("pix".equals(selectedType)) {
            // This needs sendRequest to have stored the selected tab's account in bankInfo. The
            // collection account type sent is "03" for PIX and "01" for bank.
            WithdrawalBrazilPixInfoBean pix = bankInfo.getPixAccount();
            request.setCollectionAccountType("03");
            request.setHolderName(pix.getBankHolderName());
            request.setDocumentId(pix.getCpf());
            request.setPixType(pix.getPixType());
            request.setPixKey(pix.getPixKey());
        } else {
            WithdrawalBrazilBankInfoBean bank = bankInfo.getBankAccount();
            request.setCollectionAccountType("01");
            request.setHolderName(bank.getBankHolderName());
            request.setDocumentId(bank.getCpf());
            request.setBankCode(bank.getBankCode());
            request.setBankBranchNumber(bank.getBranchNumber());
            request.setBankAccountNumber(bank.getBankNumber());
            request.setBankAccountDigit(bank.getBankAccountDigit());
            request.setBankAccountType(bank.getBankAccountType());
        }
        // The loading shown here stays until onRequestFinished hides it.
        showLoading(binding.layoutContainer);
        BuriedTool.getInstance().logEventWithAction("confirm", pageName, "request", "type:" + selectedType,
                TagBeanM.getInstance().nextToStringJson(tag));
        new OSTransactionPresent<>().dispatchOrder(request, false, new BrazilWithdrawalSubmitCallback(this, tag));
    }

    /**
     * Static and given the activity, so a callback class can end the loading and log the close
     * with actionName.
     */
    public static void onRequestFinished(WithdrawBrazilAtivity activity, String actionName) {
        activity.hideLoading(activity.binding.layoutContainer);
        BuriedTool.getInstance().logEventWithAction("close_loading", activity.pageName, "loadComplete", "",
                TagBeanM.getInstance().nextToStringJson(actionName));
    }

    public static void showBonusDebitingDialog(WithdrawBrazilAtivity activity, String amount, String tagBean) {
        DialogWithdrawBonusDebiting dialog = new DialogWithdrawBonusDebiting(activity);
        dialog.listener = new BonusDebitingClickListener(activity, dialog);
        // The dialog is shown first and its bonus amount filled after. The amount is the currency
        // prefix with no space before the formatted value.
        dialog.showDialog();
        dialog.showBonusAmount(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(amount));
        // The tag is logged together with the raw, unformatted amount.
        BuriedTool.getInstance().logEventWithAction("show_bonus_dialog", activity.pageName, "loadComplete", amount,
                TagBeanM.getInstance().tagBeanToString(tagBean));
    }

    /**
     * Confirm of the confirmation dialog. A bonus that would be debited is warned about first;
     * otherwise the withdrawal is sent at once while the dialog shows its loading.
     */
    @Override
    public final void onBranchSelected(String tag) {
        String bonusAmount = getBonusAmount();
        // The bonus string is parsed as a double, so "12.5" leads to the warning while "0" or
        // "0.00" submits at once. The warning path hands only the bonus amount on, not tag.
        if (!TextUtils.isEmpty(bonusAmount) && Double.parseDouble(bonusAmount) > 0) {
            // The confirmation dialog is closed before the warning opens, so the two are never on
            // screen together.
            bankDialog.cancel();
            WithDrawBrazilWarnDialog warnDialog = new WithDrawBrazilWarnDialog(this);
            warnDialog.callback = new WarnDialogContinueCallBack(this, bonusAmount);
            warnDialog.showDialog();
        } else {
            submitWithdraw(tag);
        }
    }

    @Override
    public final void onReset() {
    }

    /**
     * Searches of the branch number dialog in the Brazil branch list; BranchNumberSearchCallback
     * hands it the results.
     */
    @Override
    public final void onIfscSelected(ReqIFSC selectedIfsc) {
        // A new TransactionPView is used for each search.
        new TransactionPView().loadDepositList(selectedIfsc, new BranchNumberSearchCallback(this));
    }

    @Override
    public final void onIfscLoaded(ReqIFSC selectedIfsc) {
    }

    /**
     * The branch number chosen in the branch number dialog.
     */
    @Override
    public final void onCitySelected(String selected) {
        // An empty selection keeps whatever branch number was already in the field.
        if (!TextUtils.isEmpty(selected)) {
            binding.bankView.hintAccount.setEditText(selected);
        }
    }

    @Override
    public final void hideKeyboard2(IBinder iBinder) {
        // Passes the listener's call through to the base class's hideKeyboard.
        hideKeyboard(iBinder);
    }
}
