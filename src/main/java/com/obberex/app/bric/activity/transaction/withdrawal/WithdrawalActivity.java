/*
 * Runs the withdrawal screen: it loads the user's bank and balance data, shows either a
 * saved-account panel or an editable bank form, checks the form and the amount, and submits the
 * request. Each onResume calls requestBankInfo; on success loadBankInfo decides which ViewStub to
 * inflate, and updateBalance then stores the limits in restrictionsBean and enables the send
 * button. A send click checks the fields and the amount, caches the form in SPUtils, asks for the
 * current balance, and then either shows the forbidden dialog or the confirm dialog that leads to
 * WithDrawProcessActivity. bankInfo is the shared record that the load, the form, the back press
 * and the confirm dialog all read or fill. The IFSC dialog calls back through the
 * WithdrawalListener methods at the end of the class.
 */
package com.obberex.app.bric.activity.transaction.withdrawal;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.IFSCCodeBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.ChangeWithDrawInfoActivity;
import com.obberex.app.bric.activity.transaction.TransactionBaseActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositBrazilActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositINActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositMexicoActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.LayoutWithrawalActivityBinding;
import com.obberex.app.bric.databinding.LayoutWithrawalDownBinding;
import com.obberex.app.bric.databinding.LayoutWithrawalInputBinding;
import com.obberex.app.bric.req.ReqIFSC;
import com.obberex.app.bric.req.ReqWithdrawalAmount;
import com.obberex.app.bric.tools.MoneyInputFilter;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.tools.event.EventTool;
import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.dialog.DialogIfscCode;
import com.obberex.app.bric.ui.view.dialog.IDialogWithdrawalCallback;
import com.obberex.app.bric.ui.view.dialog.WithDrawForbiddenDialog;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

/**
 * Implements WithdrawalListener so that the IFSC dialog, whose withdrawalListener is set to this
 * in initData, can hand its selections and lookup requests back to this screen.
 */
public class WithdrawalActivity extends TransactionBaseActivity implements WithdrawalListener {

    public static final int DEFAULT_VALUE3 = 0;
    /**
     * Starts at 20 and is replaced in initData by 6dp converted to pixels for the current screen.
     */
    public int margin = 20;
    /**
     * Cast from the base class's dataBinding in initData; every other method uses it, so initData
     * has to run first.
     */
    public LayoutWithrawalActivityBinding activityBinding;
    /**
     * Stays null until initInputViews inflates the input ViewStub; the null checks in
     * onBackPressed, the send click and onCitySelected use it to tell whether the editable form is
     * showing.
     */
    public LayoutWithrawalInputBinding inputBinding;
    /**
     * Stays null until loadBankInfo inflates the saved-account stub, which happens only for an
     * activated account with a non-zero collection account id.
     */
    public LayoutWithrawalDownBinding downBinding;

    /**
     * Replaced by every successful bank-info load and may be replaced by null; the send click
     * reads its min and max amounts, and stops before the request when it is null.
     */
    public RestrictionsBean restrictionsBean;
    /**
     * Starts as an empty bean in initData and is replaced by the loaded bean in loadBankInfo. The
     * send click and onBackPressed copy the form into it, and it is cached under the user's key;
     * onDestroy sets it to null.
     */
    public WithdrawalBankInfoBean bankInfo;
    /**
     * Created once in initData and reused by each tv_ifsc click; onIfscLoaded and onIfscSelected
     * write results into it while it is showing.
     */
    public DialogIfscCode ifscDialog;

    /**
     * Read once in initData and used only for the balance detail rows; the other texts ask
     * CurrencyManage again each time.
     */
    public String currency;

    /**
     * Tracking tag taken from the intent's "action_name" extra; it stays "" when the intent has no
     * extras, and it is null when extras exist but that key is missing. onResume passes it to each
     * reload.
     */
    public String actionName = "";

    /**
     * Shown when the requested amount exceeds the returned balance. It formats both amounts,
     * colours the amount part of each line, and finishes the whole activity when the dialog is
     * cancelled, so the user cannot stay on the form past this point.
     */
    public static void showForbiddenDialog(WithdrawalActivity activity, String available, String freeze, String trackData) {
        BuriedTool.getInstance().trackEventContent("show_forbidden_dialog", "withdrawal_bank", "loadStart", "max withdraw amount:" + available + ",lock amount:" + freeze);
        WithDrawForbiddenDialog warningDialog = new WithDrawForbiddenDialog(activity);
        warningDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                activity.finish();
            }
        });
        // The raw strings are kept as defaults, so the lines still show the unformatted values if
        // decimalFormat throws.
        String availableData = available;
        String lockData = freeze;
        // Both values are formatted in one try: if the first call succeeds and the second throws,
        // the available amount is shown formatted and the locked amount raw.
        try {
            availableData = StringUtil.decimalFormat(available).toString();
            lockData = StringUtil.decimalFormat(freeze).toString();
        } catch (Exception e) {
        }
        try {
            String currency = CurrencyManage.getInstance().getCurrency();
            // A line is set only when its value is non-empty; otherwise that dialog view keeps
            // whatever text its layout gives it.
            if (!TextUtils.isEmpty(availableData)) {
                String available1 = warningDialog.getAppResource().getString(R.string.tv_available_withdrawal_amount);
                SpannableString spannableString = new SpannableString(available1 + currency + availableData);
                // The span runs from the end of the label to the end of the whole string, covering
                // currency and amount. For example, with a 20-character label, a 1-character
                // currency and "500.00", it covers indexes 20 to 27.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F9B800")),
                        available1.length(), available1.length() + currency.length() + availableData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                warningDialog.maxWithdrawalView.setText(spannableString);
            }
            if (!TextUtils.isEmpty(lockData)) {
                String lock = warningDialog.getAppResource().getString(R.string.tv_adjust_available_withdrawal_amount);
                SpannableString spannableString = new SpannableString(lock + currency + lockData);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                        lock.length(), lock.length() + currency.length() + lockData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                warningDialog.lockView.setText(spannableString);
            }

        } catch (Exception e) {
            // Any failure while building the spans is only recorded to Crashlytics, and the dialog
            // is still shown without those lines.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        warningDialog.showDialog();
        // The closing event reports the formatted values, while the opening event at the top of
        // this method reports the raw ones.
        BuriedTool.getInstance().trackEventTag("show_forbidden_dialog", "withdrawal_bank", "loadComplete", "max withdraw amount:" + availableData + ",lock amount:" + lockData, TagBeanM.getInstance().endNormalToStringJson(trackData));

    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_withrawal_activity;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void initData(Bundle savedInstance) {
        BuriedTool.getInstance().trackEvent("withdrawal_bank", "withdrawal_bank", "loadStart");
        activityBinding = (LayoutWithrawalActivityBinding) dataBinding;
        // Converts 6dp to pixels for this device and overwrites the initial value of 20.
        margin = ScreenUtil.dip2px(this, 6);
        bankInfo = new WithdrawalBankInfoBean();
        // The dialog gets this activity as its listener, so its IFSC lookups come back to
        // onIfscLoaded, onIfscSelected and onCitySelected.
        ifscDialog = new DialogIfscCode(this);
        ifscDialog.withdrawalListener = this;
        currency = CurrencyManage.getInstance().getCurrency();
        boolean isShowDialog = false;
        // In target countries a detail panel with total, balance and bonus replaces the single
        // balance line; updateBalance fills it only in that case.
        if (OSTradeApp.instance.isTargetCountry()) {
            activityBinding.tvBalance.setVisibility(View.GONE);
            activityBinding.layoutBalance.setVisibility(View.GONE);
            activityBinding.balanceDetail.layoutRoot.setVisibility(View.VISIBLE);
        } else {
            activityBinding.tvBalance.setVisibility(View.VISIBLE);
            activityBinding.layoutBalance.setVisibility(View.VISIBLE);
            activityBinding.balanceDetail.layoutRoot.setVisibility(View.GONE);
        }
        activityBinding.balanceDetail.lltWithdrawQuestionAbout.setOnClickListener(this);
        final Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The flag is read only when the intent carries extras; without them no message is
                // shown.
                isShowDialog = extras.getBoolean("isShowDialog", false);
                actionName = intent.getStringExtra("action_name");
            }
        }
        if (activityBinding != null) {
            // Shows the balance held in TempHolder (written by onBackPressed on an earlier visit)
            // before the network response arrives and replaces it.
            WithdrawalBankInfoBean withdrawalBankInfoBean = TempHolder.getInstance().withdrawalBankInfo;
            if (withdrawalBankInfoBean != null && withdrawalBankInfoBean.getBalanceBean() != null) {
                String balance = withdrawalBankInfoBean.getBalanceBean().getBalance();
                activityBinding.tvBalance.setText(StringUtil.decimalFormat(balance));
            }
        }
        if (isShowDialog) {
            // Posted on a view with a one-second delay, so the message appears on the UI thread
            // after the screen has settled.
            activityBinding.etAmount.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // India users get an in-app notification with a follow-up line; users in every
                    // other country get a plain success toast.
                    if (CountryTool.INDIA.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                        OSTradeApp.instance.showNotificationWithDetail(getResources().getString(R.string.tv_cancel_withdraw_successful),
                                getResources().getString(R.string.tv_continue_trading_in), true);
                    } else {
                        ToastUtil.getInstance().showSuccessToast(getResources().getString(R.string.tv_cancel_withdraw_success));
                    }
                }
            }, 1000);
        }
        BuriedTool.getInstance().trackEvent("withdrawal_bank", "withdrawal_bank", "loadComplete");
    }

    @Override
    public final void initView2() {
        activityBinding.btnSendRequest.setOnClickListener(this);
        // The send button starts out disabled until the bank info and limits arrive (updateBalance).
        activityBinding.btnSendRequest.setEnabled(false);
        activityBinding.tvToDeposit.setOnClickListener(this);
        activityBinding.retryLayout.tvRetryNow.setOnClickListener(this);
        // Applies the base class's touch effect to the back button and its surrounding layout.
        bindTouchEffect(activityBinding.titleBar.tvBack, activityBinding.titleBar.layoutBack);
    }

    @Override
    public final void initEvent() {
        // Any exception here is swallowed, leaving the default title and no back-button click.
        try {
            activityBinding.titleBar.tvBack.setOnClickListener(this);
            activityBinding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_withdrawal_funds));
        } catch (Exception e) {
        }
    }

    /**
     * Inflates the editable bank form once and wires its four fields. Later calls, one per load
     * that does not use a saved account, skip the inflation and set the same listeners on the same
     * views again.
     */
    public final void initInputViews() {
        try {
            if (inputBinding == null) {
                // The ViewStub can be inflated only once, so the null check on inputBinding keeps
                // later loads from inflating it a second time.
                ViewStub inputStub = activityBinding.inputStub.getViewStub();
                View inflateView = inputStub.inflate();
                inputBinding = DataBindingUtil.bind(inflateView);
            }

            inputBinding.viewMobileNumberInput.setCanSelection(false);
            // All three callbacks are empty; the listener is set but reacts to nothing.
            inputBinding.viewMobileNumberInput.setOnSearchTextChangeListener(new ClearEditText.OnSearchTextChangeListener() {
                @Override
                public void onSearchTextChanged() {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void onBeforeTextChanged() {
                }
            });
            // The delete icon follows the visibility that ClearEditText reports, and the same
            // pattern repeats for the name, bank number and IFSC fields.
            inputBinding.viewMobileNumberInput.setDeleteIconVisibleListener(new ClearEditText.DeleteIconVisibleListener() {
                @Override
                public void onDeleteIconVisibleChanged(boolean visible) {
                    if (visible) {
                        inputBinding.iconMobileDelete.setVisibility(View.VISIBLE);
                    } else {
                        inputBinding.iconMobileDelete.setVisibility(View.GONE);
                    }
                }

            });
            inputBinding.iconMobileDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the mobile field restores the prefix and a space instead of an
                    // empty string, so the placeholder comes back right away.
                    inputBinding.viewMobileNumberInput.setText(getAppResources().getString(R.string.tv_sub_phone) + " ");
                }
            });
            inputBinding.viewMobileNumberInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
                @Override
                public void onEditFocusChanged(boolean isFocus) {
                    // The phone prefix is shown as placeholder text while the field is empty
                    if (isFocus) {
                        inputBinding.layoutMobileNumber.setBackgroundResource(R.drawable.shape_edit);
                        // The exact text compared is the tv_sub_phone string plus one space;
                        // onBackPressed and the send click use the same string to strip the
                        // placeholder.
                        if ((getAppResources().getString(R.string.tv_sub_phone) + " ").equals(inputBinding.viewMobileNumberInput.getText().toString())) {
                            inputBinding.viewMobileNumberInput.setText("");
                        }
                    } else {
                        inputBinding.layoutMobileNumber.setBackgroundResource(R.drawable.shape_edit);
                        // When focus is lost on an empty field the placeholder is put back, so the
                        // stored text is never empty while the field is unfocused.
                        if ("".equals(inputBinding.viewMobileNumberInput.getText().toString())) {
                            inputBinding.viewMobileNumberInput.setText(getAppResources().getString(R.string.tv_sub_phone) + " ");
                        }
                    }
                }
            });

            inputBinding.viewHolderNameInput.setDeleteIconVisibleListener(new ClearEditText.DeleteIconVisibleListener() {
                @Override
                public void onDeleteIconVisibleChanged(boolean visible) {
                    if (visible) {
                        inputBinding.iconHolderNameDelete.setVisibility(View.VISIBLE);
                    } else {
                        inputBinding.iconHolderNameDelete.setVisibility(View.GONE);
                    }
                }

            });
            inputBinding.iconHolderNameDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputBinding.viewHolderNameInput.setText("");
                }
            });
            // Both focus states set the same drawable, which resets a red error border once the
            // user returns to the field.
            inputBinding.viewHolderNameInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
                @Override
                public void onEditFocusChanged(boolean isFocus) {
                    if (isFocus) {
                        inputBinding.layoutHolderName.setBackgroundResource(R.drawable.shape_edit);
                    } else {
                        inputBinding.layoutHolderName.setBackgroundResource(R.drawable.shape_edit);
                    }
                }
            });


            inputBinding.viewBankNumberInput.setDeleteIconVisibleListener(new ClearEditText.DeleteIconVisibleListener() {
                @Override
                public void onDeleteIconVisibleChanged(boolean visible) {
                    if (visible) {
                        inputBinding.iconBankNumberDelete.setVisibility(View.VISIBLE);
                    } else {
                        inputBinding.iconBankNumberDelete.setVisibility(View.GONE);
                    }
                }

            });
            inputBinding.iconBankNumberDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputBinding.viewBankNumberInput.setText("");
                }
            });
            inputBinding.viewBankNumberInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
                @Override
                public void onEditFocusChanged(boolean isFocus) {
                    if (isFocus) {
                        inputBinding.layoutBankNumber.setBackgroundResource(R.drawable.shape_edit);
                    } else {
                        inputBinding.layoutBankNumber.setBackgroundResource(R.drawable.shape_edit);
                    }
                }
            });


            inputBinding.viewIfscInput.setDeleteIconVisibleListener(new ClearEditText.DeleteIconVisibleListener() {
                @Override
                public void onDeleteIconVisibleChanged(boolean visible) {
                    if (visible) {
                        inputBinding.iconIfscDelete.setVisibility(View.VISIBLE);
                    } else {
                        inputBinding.iconIfscDelete.setVisibility(View.GONE);
                    }
                }

            });
            inputBinding.iconIfscDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputBinding.viewIfscInput.setText("");
                }
            });
            // Caps IFSC input at 11 characters, the same length the blur lookup and the send check
            // require.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            inputBinding.viewIfscInput.setFilters(filters);
            // This identity transformation shows the text exactly as typed and replaces any
            // transformation the view had before.
            inputBinding.viewIfscInput.setTransformationMethod(new TransformationMethod() {
                @Override
                public CharSequence getTransformation(CharSequence source, View view) {
                    return source;
                }

                @Override
                public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
                }
            });
            inputBinding.viewIfscInput.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
                @Override
                public void onEditFocusChanged(boolean isFocus) {
                    if (isFocus) {
                        inputBinding.layoutIfsc.setBackgroundResource(R.drawable.shape_edit);
                    } else {
                        inputBinding.layoutIfsc.setBackgroundResource(R.drawable.shape_edit);
                        // On blur, an entry of exactly 11 characters reveals the hidden section
                        // and starts a lookup through onIfscLoaded, which can hide the section
                        // again if nothing is found; any other length hides it at once.
                        String text = inputBinding.viewIfscInput.getText().toString();
                        if (text.length() == 11) {
                            inputBinding.llHideInput.setVisibility(View.VISIBLE);
                            ReqIFSC reqIFSC = new ReqIFSC();
                            reqIFSC.setIfsc(text);
                            onIfscLoaded(reqIFSC);
                        } else {
                            inputBinding.llHideInput.setVisibility(View.GONE);
                        }
                    }

                }
            });
            // Opens the IFSC search dialog through onClick.
            inputBinding.tvIfsc.setOnClickListener(this);
        } catch (Exception e) {
            // A failure here is only printed, which can leave the form only partly wired.
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateBalance(String actionName, WithdrawalBankInfoBean bankInfoBean, boolean isEdit) {
         if (bankInfoBean != null) {
            BalanceBean balanceBean = bankInfoBean.getBalanceBean();
            // Replaced on every load, so the limits used by the send click are those of the latest
            // response.
            restrictionsBean = bankInfoBean.getRestrictionsBean();
            activityBinding.btnSendRequest.setEnabled(true);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(CurrencyManage.getInstance().getCurrency());
            // The balance line reads "currency balance", for example the currency, a space, then
            // the formatted balance.
            stringBuilder.append(" ").append(StringUtil.decimalFormat(balanceBean.getBalance()));
            activityBinding.tvBalance.setText(stringBuilder);
            BuriedTool.getInstance().trackEventTag("balance", "withdrawal_bank", "loadComplete", "balance:" + stringBuilder.toString(), TagBeanM.getInstance().nextToStringJson(actionName));
            if (OSTradeApp.instance.isTargetCountry()) {
                activityBinding.balanceDetail.tvTotalAmount.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getTotalAmount()));
                activityBinding.balanceDetail.tvBalance.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getBalance()));
                activityBinding.balanceDetail.tvBonus.setText(currency + " " + StringUtil.decimalFormat(balanceBean.getBonus()));
            }
            // Without limits the hint falls back to a minimum of 100; the send click still stops
            // before the request while restrictionsBean is null.
            if (restrictionsBean == null) {
                activityBinding.etAmount.setHint(String.format(getResources().getString(R.string.tv_withdrawal_hint)
                        , CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(String.valueOf(100))));
            } else {

                activityBinding.etAmount.setHint(String.format(getResources().getString(R.string.tv_withdrawal_hint)
                        , CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMinAmount()))));
            }
            // The isEdit flag only changes the tracking text; this class always passes false.
            BuriedTool.getInstance().trackEventTag("withdrawal_bank", "withdrawal_bank", "loadComplete", (isEdit ? "statue edit:" : "statue show:") + ", bank info:" + bankInfoBean.toString(), TagBeanM.getInstance().endNormalToStringJson(actionName));
        }
    }

    /**
     * Shows the loader, sends an empty BaseReqBean through a new presenter, and on success runs
     * loadBankInfo and then updateBalance in that order.
     */
    public final void requestBankInfo(String actionName) {
        showLoading(actionName);
        OSTransactionPresent present = new OSTransactionPresent<>();
        BaseReqBean reqBean = new BaseReqBean();
        present.sendReceipt(reqBean, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                hideLoadingAndReport(WithdrawalActivity.this, actionName);
                // Success data that is not bank info only hides the loader and leaves the form as
                // it was.
                if (data instanceof WithdrawalBankInfoBean) {
                    loadBankInfo(WithdrawalActivity.this, (WithdrawalBankInfoBean) data);
                    updateBalance(actionName, (WithdrawalBankInfoBean) data, false);
                }

            }

            @Override
            public <T> void onDataResultFailure(T data) {
                // A failure response hides the loader but shows no retry view.
                hideLoadingAndReport(WithdrawalActivity.this, actionName);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                // A user-token error only dismisses loading and shows no retry view.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                    return;
                }
                hideLoading();
                // Any other error shows the retry view, whose tv_retry_now click reloads with a
                // new tracking tag.
                showRetryError(true, actionName, message);
            }
        });

    }

    /**
     * Hides the loader and records the close against the same tracking tag that showLoading used.
     */
    public static void hideLoadingAndReport(WithdrawalActivity withdrawalActivity, String actionName) {
        withdrawalActivity.hideLoading();
        BuriedTool.getInstance().trackEventTag("close_loading", "withdrawal_bank", "loadComplete", "",
                TagBeanM.getInstance().nextToStringJson(actionName));

    }

    /**
     * Picks the section to show. A null bean, even after the cache, gives the input form. A
     * non-zero collection account id on an activated account gives the saved-account panel. Any
     * other bean gives the input form. For example, id 0 gives the form, id 5 while inactive gives
     * the form, and id 5 while active gives the panel.
     */
    public static void loadBankInfo(WithdrawalActivity activity, WithdrawalBankInfoBean bankInfoBean) {
        // Falls back to the bank info cached for the current user
        if (bankInfoBean == null) {
            // The key is "withdrawal_bank_info" plus the user id, the same key the send click
            // writes.
            String json = SPUtils.getString("withdrawal_bank_info" + UserManager.getInstance().getUserEntity().getUserId(), "");
            if (!TextUtils.isEmpty(json)) {
                bankInfoBean = GsonUtil.fromJson(json, WithdrawalBankInfoBean.class);
            }
        }
        if (bankInfoBean == null) {
            activity.initInputViews();
        } else {
            // Later sends and back presses update this loaded bean, so it keeps the fields the
            // server sent alongside the ones typed by the user.
            activity.bankInfo = bankInfoBean;
            if (bankInfoBean.getCollectionAccountId() != 0) {
                if (bankInfoBean.isActivate()) {
                    // onResume reloads each time, and ViewStub.inflate throws once the stub has
                    // left its parent, so the panel is inflated only on the first qualifying load.
                    if (activity.downBinding == null) {
                        ViewStub downStub = activity.activityBinding.downStub.getViewStub();
                        View inflateView = downStub.inflate();
                        activity.downBinding = DataBindingUtil.bind(inflateView);
                        activity.downBinding.tvChangeAccount.setOnClickListener(activity);
                    }
                } else {
                    activity.initInputViews();
                }
            } else {
                activity.initInputViews();
            }
        }
        // The money filter and focus listener are set again on every load, on both the form path
        // and the saved-account path.
        activity.activityBinding.etAmount.setFilters(new InputFilter[]{new MoneyInputFilter()});
        activity.activityBinding.etAmount.setEditFocusChangeListener(new ClearEditText.EditFocusChangeListener() {
            @Override
            public void onEditFocusChanged(boolean isFocus) {
                if (isFocus) {
                    activity.activityBinding.loadingContainer.setBackgroundResource(R.drawable.shape_edit);
                } else {
                    activity.activityBinding.loadingContainer.setBackgroundResource(R.drawable.shape_edit);
                }

            }
        });

    }

    /**
     * The retry view shows a fixed message; the server's message goes only to tracking.
     */
    public final void showRetryError(boolean isShow, String actionName, String message) {
        if (isShow) {
            activityBinding.retryLayout.tvErrorInfo.setText(getResources().getString(R.string.tv_withdrawal_fail_load));
            activityBinding.retryLayout.container.setVisibility(View.VISIBLE);
            BuriedTool.getInstance().trackEventTag("retry_error_view", "withdrawal_bank", "loadComplete", message,
                    TagBeanM.getInstance().endErrorToStringJson(actionName));
        } else {
            activityBinding.retryLayout.container.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the base class loader over loadingContainer and tracks it under the given tag.
     */
    public final void showLoading(String actionName) {
        showLoading(activityBinding.loadingContainer);
        BuriedTool.getInstance().trackEventTag("show_loading", "withdrawal_bank", "loadComplete", "",
                TagBeanM.getInstance().nextToStringJson(actionName));
    }

    public final void hideLoading() {
        hideLoading(activityBinding.loadingContainer);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Only the editable form is kept: the typed values go into bankInfo and into TempHolder,
        // where initData reads it on the next visit. The placeholder prefix is saved as "".
        if (inputBinding != null) {
            String mobile = inputBinding.viewMobileNumberInput.getText().toString();
            if (mobile.equals(getAppResources().getString(R.string.tv_sub_phone) + " ")) {
                mobile = "";
            }
            String bankName = inputBinding.viewHolderNameInput.getText().toString();
            String bankNumber = inputBinding.viewBankNumberInput.getText().toString();
            String ifsc = inputBinding.viewIfscInput.getText().toString();
            bankInfo.setMobilePhone(mobile);
            bankInfo.setBankHolderName(bankName);
            bankInfo.setBankNumber(bankNumber);
            bankInfo.setIfscCode(ifsc);
            TempHolder.getInstance().withdrawalBankInfo = bankInfo;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_change_account:
                Intent intent = new Intent(this, ChangeWithDrawInfoActivity.class);
                // Opens the change-account screen; the reload in onResume picks up any change on
                // return.
                intent.putExtra("accountType", "01");
                startActivity(intent);

                break;
            case R.id.llt_withdraw_question_about:
                showBonusDebitingDialog();
                break;
            case R.id.tv_ifsc:
                if (ifscDialog != null) {
                    ifscDialog.showDialog();
                }
                break;
            case R.id.tv_retry_now:
                // Hides the retry view and reloads under a new tracking tag instead of the
                // original action name.
                activityBinding.retryLayout.container.setVisibility(View.GONE);
                String actionName = TagBeanM.getInstance().createBean("withdraw_retry_click");
                BuriedTool.getInstance().trackEventTag("retry", "withdrawal_bank", "click", "", TagBeanM.getInstance()
                        .tagBeanToString(actionName));

                requestBankInfo(actionName);
                break;
            case R.id.tv_send_request:
                // Clearing focus first makes each field's blur listener run before the values are
                // read: an empty mobile field gets its placeholder back, and an 11-character IFSC
                // starts its lookup.
                if (inputBinding != null) {
                    inputBinding.viewMobileNumberInput.clearFocus();
                    inputBinding.viewBankNumberInput.clearFocus();
                    inputBinding.viewHolderNameInput.clearFocus();
                    inputBinding.viewIfscInput.clearFocus();
                    inputBinding.rootLayout.requestFocus();
                }
                if (activityBinding != null) {
                    activityBinding.etAmount.clearFocus();
                    activityBinding.focusHolder.requestFocus();
                }
                String actionName_send = TagBeanM.getInstance().createBean("withdraw_send_request");
                String amount = activityBinding.etAmount.getText().toString();
                BuriedTool.getInstance().trackEventTag("send_request", "withdrawal_bank", "click", "amount:" + amount, TagBeanM.getInstance()
                        .tagBeanToString(actionName_send));

                // The bank fields are checked only when the editable form is showing; with the
                // saved-account panel the send goes straight to the amount checks.
                if (inputBinding != null) {
                    String mobile = inputBinding.viewMobileNumberInput.getText().toString();
                    String bankName = inputBinding.viewHolderNameInput.getText().toString();
                    String bankNumber = inputBinding.viewBankNumberInput.getText().toString();
                    String ifsc = inputBinding.viewIfscInput.getText().toString();
                    // Removes the prefix and a space wherever it appears. The prefix followed by
                    // ten digits leaves ten characters and passes, while the placeholder alone
                    // leaves "" and fails the first check.
                    mobile = mobile.replace(getAppResources().getString(R.string.tv_sub_phone) + " ", "");
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.getInstance().showNormalToast(getAppResources().getString(R.string.tv_mobile_invalid));
                        inputBinding.layoutMobileNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", "mobile number is empty", TagBeanM.getInstance()
                                .endErrorToStringJson(actionName_send));
                        return;
                    }
                    // Only the length is checked here, so any ten characters pass.
                    if (mobile.length() != 10) {
                        ToastUtil.getInstance().showNormalToast(String.format(getResources().getString(R.string.tv_mobile_phone_format)
                                , "10"));
                        inputBinding.layoutMobileNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", "mobile length !=10;" + mobile, TagBeanM.getInstance()
                                .endErrorToStringJson(actionName_send));
                        return;
                    }
                    if (TextUtils.isEmpty(bankName)) {
                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_bank_name_invalid));
                        inputBinding.layoutHolderName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", "holder's name is empty", TagBeanM.getInstance()
                                .endErrorToStringJson(actionName_send));
                        return;
                    }
                    // The holder name must pass StringUtil.isLetterDigit and have at least 3
                    // characters; a 2-letter name fails on length alone.
                    if (!StringUtil.isLetterDigit(bankName) || bankName.length() < 3) {
                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_error_withdraw_name));
                        inputBinding.layoutHolderName.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", "holder's name format error:" + bankName, TagBeanM.getInstance()
                                .endErrorToStringJson(actionName_send));
                        return;
                    }
                    if (TextUtils.isEmpty(bankNumber)) {
                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_bank_number_invalid));
                        inputBinding.layoutBankNumber.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", "bank number is empty", TagBeanM.getInstance()
                                .endErrorToStringJson(actionName_send));
                        return;
                    }
                    if (TextUtils.isEmpty(ifsc)) {
                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_ifsc_invalid));
                        inputBinding.layoutIfsc.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", "ifscCode is empty", TagBeanM.getInstance()
                                .endErrorToStringJson(actionName_send));
                        return;
                    }
                    // The input filter already caps the field at 11, so this check rejects only
                    // shorter entries.
                    if (ifsc.length() != 11) {
                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_ifsc_format));
                        inputBinding.layoutIfsc.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", "ifscCode length!=11;" + ifsc, TagBeanM.getInstance()
                                .endErrorToStringJson(actionName_send));
                        return;
                    }
                    if (!StringUtil.isContainsNumberAndLetter(ifsc)) {
                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_ifsc_format));
                        inputBinding.layoutIfsc.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", "ifscCode format error;" + ifsc, TagBeanM.getInstance()
                                .endErrorToStringJson(actionName_send));
                        return;
                    }
                    // The IFSC is stored upper-cased, and the other three fields are stored
                    // exactly as typed.
                    bankInfo.setIfscCode(ifsc.toUpperCase());
                    bankInfo.setMobilePhone(mobile);
                    bankInfo.setBankHolderName(bankName);
                    bankInfo.setBankNumber(bankNumber);
                }
                // The amount checks run on both the form path and the saved-account path.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_input_min_withdrawal));
                    activityBinding.etAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                    BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", "amount is empty", TagBeanM.getInstance()
                            .endErrorToStringJson(actionName_send));
                    return;
                } else {
                    double amountValue = 0;
                    try {
                        // For example "12.5" parses to 12.5, while text that Double.parseDouble
                        // rejects shows the not-recognized toast.
                        amountValue = Double.parseDouble(amount);
                    } catch (Exception e) {
                        ToastUtil.getInstance().showNormalToast(getResources().getString(R.string.tv_error_withdrawal_amount_not_recognized));
                        activityBinding.etAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                        BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", "amount format error;" + amount, TagBeanM.getInstance()
                                .endErrorToStringJson(actionName_send));
                        return;
                    }
                    // With no limits loaded, the click ends here with no message and no request.
                    if (restrictionsBean == null) {
                        return;
                    } else {
                        // Both bounds are inclusive. With a min of 100 and a max of 50000, 99.99
                        // is rejected and 100 and 50000 are accepted.
                        if (amountValue < restrictionsBean.getMinAmount()) {
                            String value = String.format(getResources().getString(R.string.tv_min_withdrawal_value), CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMinAmount())));
                            ToastUtil.getInstance().showNormalToast(value);
                            activityBinding.etAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", amount + "< min amount:" + restrictionsBean.getMinAmount(), TagBeanM.getInstance()
                                    .endErrorToStringJson(actionName_send));
                            return;
                        } else if (amountValue > restrictionsBean.getMaxAmount()) {
                            String value = String.format(getResources().getString(R.string.tv_max_withdrawal_value), CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(String.valueOf(restrictionsBean.getMaxAmount())));
                            ToastUtil.getInstance().showNormalToast(value);
                            activityBinding.etAmount.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
                            BuriedTool.getInstance().trackEventTag("send_request_fail", "withdrawal_bank", "response", amount + "> max amount:" + restrictionsBean.getMaxAmount(), TagBeanM.getInstance()
                                    .endErrorToStringJson(actionName_send));
                            return;
                        }

                    }
                }
                // The amount is kept as the typed string; the balance check below parses it again.
                bankInfo.setWithDrawableValue(amount);
                if(inputBinding != null){
                    // Only a form entry is cached, under the same key loadBankInfo falls back to.
                    SPUtils.putApplyString("withdrawal_bank_info" + UserManager.getInstance().getUserEntity().getUserId(), GsonUtil.toJsonString(bankInfo));
                }
                // The loader is shown before the destroyed check, so an early return here leaves
                // it shown on a screen that is already gone.
                showLoading(actionName_send);
                if (isActivityDestroyed()) {
                    return;
                }
                BuriedTool.getInstance().trackEventContent("confirm", "withdrawal_bank", "request", "amount:" + amount);
                OSTransactionPresent present2 = new OSTransactionPresent<>();
                ReqWithdrawalAmount reqBean = new ReqWithdrawalAmount();
                reqBean.setAmount(amount);
                // Fetches the current balance for the requested amount before the confirm dialog
                // is offered.
                present2.fetchUserSettings(reqBean, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        if (data instanceof BalanceBean && !isFinishing() && !isDestroyed()) {
                            hideLoading();
                            BalanceBean balanceBean = (BalanceBean) data;
                            BuriedTool.getInstance().trackEventTag("confirm", "withdrawal_bank", "trackBalance", "balance:" + balanceBean.getBalance(), TagBeanM.getInstance().nextToStringJson(actionName_send));

                            // The value was set above before this request, so it is normally
                            // present here.
                            if (bankInfo.getWithDrawableValue() != null) {
                                double withDrawableValue = Double.parseDouble(bankInfo.getWithDrawableValue());
                                // Going through String.valueOf lets the parse work whether
                                // getBalance returns a number or a string.
                                double balance = Double.parseDouble(String.valueOf(balanceBean.getBalance()));

                                // A request above the balance opens the forbidden dialog. For
                                // example, requesting 600 with a balance of 500 passes "500.0" as
                                // the maximum, and any equal or smaller amount goes on to
                                // confirmation.
                                if (withDrawableValue > balance) {

                                    String max = String.valueOf(balance);
                                    String locked = String.valueOf(balanceBean.getFreezeBalance());
                                    showForbiddenDialog(WithdrawalActivity.this, max, locked, actionName_send);


                                }else {
                                    confirmWithdrawal(actionName_send);

                                }
                            } else {
                                confirmWithdrawal(actionName_send);
                            }
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        // Failure data that is not a BaseTypeBean leaves the loader shown;
                        // otherwise handleProhibitGaidError gets the first chance to handle it
                        // before the generic message.
                        if (data instanceof BaseTypeBean) {
                            BaseTypeBean base = (BaseTypeBean) data;
                            hideLoading();
                            if (!isFinishing() && !isDestroyed()) {
                                if (handleProhibitGaidError(base)) return;
                                OSTradeApp.instance.showNotificationInGroup(base.getMessage(), false, null);
                            }

                        }
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                        // The error toast is shown only while the activity is alive, but the
                        // loader is hidden in either case.
                        if (!isFinishing() && !isDestroyed()) {
                            ToastUtil.getInstance().showNormalToast(message);
                        }
                        hideLoading();
                    }
                });
                break;
            case R.id.tv_to_deposit:
                // Picks the deposit screen by the user's country, with Indonesia, Brazil and
                // Mexico having their own screens and every other country using DepositActivity.
                String s = UserManager.getInstance().getUserEntity().getCountry();
                if (CountryTool.INDONESIA.getCountry().equals(s)){
                    startActivity(DepositINActivity.class);
                } else if (CountryTool.BRAZIL.getCountry().equals(s)) {
                    startActivity(DepositBrazilActivity.class);
                } else if (CountryTool.MEXICO.getCountry().equals(s)) {
                    startActivity(DepositMexicoActivity.class);
                }else {
                    startActivity(DepositActivity.class);
                }

                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Callbacks that arrive later check isDestroyed before they touch bankInfo.
        bankInfo = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume, including after returning from the change-account screen, and
        // tracks it under the intent's action name.
        requestBankInfo(actionName);
    }

    @Override
    public final void hideKeyboard2(IBinder token) {

    }

    /**
     * Shows the base class confirm dialog for bankInfo. On success it opens
     * WithDrawProcessActivity with the order number, applied amount and tracking tag, and any
     * exception from showing the dialog is swallowed.
     */
    public final void confirmWithdrawal(String actionName_send) {
        try {
            showWithdrawalConfirmDialog(actionName_send, bankInfo, new IDialogWithdrawalCallback() {
                @Override
                public void onResult(String trackBean, Object bean) {
                    BuriedTool.getInstance().trackEvent("confirm", "withdrawal_bank", "response");
                    // Only an order-detail result moves on; any other result only records the
                    // response event.
                    if (bean instanceof DepositOrderDetailBean) {
                        DepositOrderDetailBean detailBean = (DepositOrderDetailBean)bean;
                        EventTool.getInstance().logEvent(WithdrawalActivity.this, "withdrawal_back_success");
                        EventTool.getInstance().logActivityEvent(WithdrawalActivity.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_no", detailBean.getOrderNo());
                        bundle.putString("applyAmount", detailBean.getApplyAmount());
                        bundle.putString("action_name", trackBean);
                        startActivity(WithDrawProcessActivity.class, bundle);
                        // Outside India this screen closes after the process screen opens, while
                        // India users can come back to it.
                        if(!CountryTool.INDIA.getCountry().equals(UserManager.getInstance().getUserEntity().getCountry())) {
                            finish();
                        }
                    }
                }

                @Override
                public void onWithdrawalError(BaseTypeBean baseTypeBean) {
                    if (!isFinishing() && !isDestroyed()) {
                        // Prohibit errors are handled by the base class first, and anything else
                        // shows the server's message.
                        if (handleProhibitGaidError(baseTypeBean)) return;
                        OSTradeApp.instance.showNotificationInGroup(baseTypeBean.getMessage(),false, null);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    public final void onBranchSelected(String mIfscCode) {

    }

    @Override
    public final void onCitySelected(String city) {
        if (TextUtils.isEmpty(city)) {
            return;
        }
        if (inputBinding != null) {
            inputBinding.viewIfscInput.requestFocus();
            inputBinding.viewIfscInput.setText(city);
            if (city.length() > 0) {
                inputBinding.viewIfscInput.setSelection(city.length());
            }
        }
    }

    /**
     * The lookup of the dialog's full selection: a non-empty result list shows the hidden input
     * section and puts the first code into the open dialog, and an empty one hides the section.
     * Results are ignored once the activity is finishing or the form is gone.
     */
    @Override
    public final void onIfscLoaded(ReqIFSC reqIFSC) {
        // A new presenter runs each lookup, and the reply is matched only by code type, not by the
        // code that was sent.
        new OSTransactionPresent<>().rateOrder(reqIFSC, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof BaseTypeBean) {
                    BaseTypeBean typeBean = (BaseTypeBean) data;
                    // Only code type 20 is treated as a result; other code types, failures and
                    // replies that arrive after the form is gone are ignored.
                    if (typeBean.getCodeType() == 20 && !isFinishing() && !isDestroyed() && inputBinding != null) {
                        List<?> dataList = typeBean.getDataList();
                        inputBinding.llHideInput.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
                        if (dataList.size() > 0 && ifscDialog.isShowing()) {
                            ifscDialog.ifscCodeText.setText(((IFSCCodeBean) dataList.get(0)).getIfsc());
                        }
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {

            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                // Only a user-token error reacts, by dismissing loading; other errors are ignored.
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Hands the returned list to the level of the dialog that asked for it, but only while the
     * dialog is showing and the code type is 20; the level then shows it as a tap on a loaded level
     * does.
     */
    @Override
    public final void onIfscSelected(ReqIFSC reqIFSC) {
        OSTransactionPresent present = new OSTransactionPresent<>();
        present.rateOrder(reqIFSC, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                if (data instanceof BaseTypeBean) {
                    BaseTypeBean rateTypeBean = (BaseTypeBean) data;
                    // The reply is dropped if the dialog has been closed in the meantime.
                    if (rateTypeBean.getCodeType() == 20&&!isFinishing()&&!isDestroyed()&&ifscDialog.isShowing()) {

                        // The list is cast unchecked to IFSCCodeBean, so a reply of another
                        // element type fails only when an element is read.
                        List<IFSCCodeBean> dataList = (List<IFSCCodeBean>) rateTypeBean.getDataList();
                        // The dialog's selected field id decides which list grows: bank name goes
                        // to bankNames, state to states, city to cities, and any other id to
                        // branches.
                        int field = ifscDialog.selectedFieldId;
                        // The dialog's loader is stopped even when the list is empty, so an empty
                        // reply just ends the wait.
                        ifscDialog.loadingLayout.setVisibility(View.GONE);
                        ifscDialog.lottieLoading.cancelAnimation();
                        if (dataList.size() > 0) {
                            (field == R.id.relative_bank_name ? ifscDialog.bankNames : field == R.id.relative_state ? ifscDialog.states
                                    : field == R.id.relative_city ? ifscDialog.cities : ifscDialog.branches).addAll(dataList);
                            ifscDialog.onClick(ifscDialog.findViewById(field));
                        }
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {

            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errorType, String message) {
                if (errorType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
            }
        });

    }

    @Override
    public final void onReset() {

    }
}
