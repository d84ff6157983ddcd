/*
 * Base activity for transaction screens that subclasses extend for shared helpers: copying text to
 * the clipboard, grouping card and account numbers with dashes, reacting to response code 4001,
 * and showing bonus and confirmation dialogs. The two confirmation dialogs fill a
 * DialogWithdrawalConfirm from a WithdrawalBankInfoBean and log analytics events before and after.
 * Back navigation logs backSource, which onClick resets before calling onBackPressed. retryCount
 * lives on the instance, so it adds up across every 4001 response the activity handles. Touch
 * dispatch hides the soft keyboard when a press lands outside the focused input.
 */
package com.obberex.app.bric.activity.transaction;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.req.ReqCheckProhibitGaid;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogBonusDebitingExplain;
import com.obberex.app.bric.ui.view.dialog.DialogBonusExplain;
import com.obberex.app.bric.ui.view.dialog.DialogWithdrawalConfirm;
import com.obberex.app.bric.ui.view.dialog.IDialogWithdrawalCallback;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.gn.app.netlib.os_presenter.UserPView;

import java.math.BigDecimal;

public abstract class TransactionBaseActivity extends AppBaseActivity {
    /**
     * Sent as the detail of the "back" event in onBackPressed; subclasses can set another value
     * before triggering back.
     */
    public String backSource = "app_back";
    /**
     * Raised once per 4001 response in handleProhibitGaidError and never reset in this class, so
     * the threshold there counts over the activity's whole life.
     */
    public int retryCount;
    public static final int DEFAULT_VALUE = 0;
    public Toast toast;

    //复制account 或是orderNo
    public final void copyToClipboard(Context context, final String account, String page) {
        // The whole body is wrapped so that a failure in resource lookup, analytics or the
        // clipboard only prints a stack trace and never reaches the caller.
        try {
            // Null or empty input leaves the clipboard unchanged; it logs "code is null" and
            // toasts the localized error instead.
            if (TextUtils.isEmpty(account)) {
                //没有找到快速收款账号 no account number!
                BuriedTool.getInstance().logEvent("copy", page, "click", "code is null");
                String error = getAppResources().getString(R.string.tv_can_not_find_account_number_en);
                if (!TextUtils.isEmpty(error)) {
                    try {
                        // Posted through runOnUiThread so this method can also be called from a
                        // background thread.
                        runOnUiThread(new ToastRunnable(this, error, context));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard gets the trimmed text, while the analytics event below records
                    // the untrimmed value.
                    ClipData clip = ClipData.newPlainText("", account.trim());
                    clipboard.setPrimaryClip(clip);
                    String success = getAppResources().getString(R.string.tv_copy_success);
                    if (!TextUtils.isEmpty(success)) {
                        final String successMsg = success;
                        try {
                            runOnUiThread(new ToastRunnable(this, successMsg, context));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    BuriedTool.getInstance().logEvent("copy", page, "click", "code:" + account);
                } catch (Exception e) {
                    // A clipboard failure is reported as an analytics event carrying the exception
                    // message, and no toast is shown.
                    try {
                        BuriedTool.getInstance().logEvent("copy", page, "click", "error:" + e.getLocalizedMessage());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each insert index counts the dashes already added, giving groups of four: "1234567890123456"
     * becomes "1234-5678-9012-3456". A four-character input gets a trailing dash, "1234-". Null
     * input throws from the StringBuilder constructor.
     */
    public final String formatCardNumber(String cardNumber) {
        StringBuilder sbCardNumber = new StringBuilder(cardNumber);
        if (sbCardNumber.length() >= 4) {
            sbCardNumber.insert(4, "-");
        }
        if (sbCardNumber.length() >= 9) {
            sbCardNumber.insert(9, "-");
        }
        if (sbCardNumber.length() >= 14) {
            sbCardNumber.insert(14, "-");
        }
        return sbCardNumber.toString();
    }

    /**
     * The insert indexes count dashes already added. For example, "1234567890" becomes
     * "123-4567890", then "123-456-7890"; at 12 characters it is too short for the third dash.
     */
    public final String formatAccountNumber(String cardNumber) {
        StringBuilder sbCardNumber = new StringBuilder(cardNumber);
        if (sbCardNumber.length() >= 3) {
            sbCardNumber.insert(3, "-");
        }
        if (sbCardNumber.length() >= 7) {
            sbCardNumber.insert(7, "-");
        }
        if (sbCardNumber.length() >= 19) {
            sbCardNumber.insert(19, "-");
        }
        return sbCardNumber.toString();
    }

    /**
     * Returns false for null or for any code other than 4001, so the caller handles those itself.
     * Returns true when a 4001 was consumed here.
     */
    public final boolean handleProhibitGaidError(BaseTypeBean baseTypeBean) {
        if (baseTypeBean == null) {
            return false;
        }
        if (baseTypeBean.getCodeType() == 4001) {
            retryCount++;
            // Read before the branch so the delayed runnable can capture it as an effectively
            // final local.
            String message = baseTypeBean.getMessage();
            // Calls 1 to 10 show the server message. From the eleventh 4001 onward, a check
            // request carrying the GA id is sent instead, and no message is shown.
            if (retryCount > 10) {
                //请求检查接口
                String gaId = BuriedNewTool.getInstance().getGaId();
                ReqCheckProhibitGaid reqCheckProhibitGaid = new ReqCheckProhibitGaid();
                reqCheckProhibitGaid.setGaid(gaId);
                // All three callbacks are empty, so the outcome of the check request is ignored.
                new UserPView<>().verifyCode(reqCheckProhibitGaid, new DataResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T result) {

                    }

                    @Override
                    public <T> void onDataResultFailure(T result) {

                    }

                    @Override
                    public <T> void onDataResultThrowable(T result, ErrorType errorType, String message) {

                    }
                });
                // Loading is dismissed only on this path; on the toast path, ending the loading
                // state is left to the caller.
                dismissLoading();
                return true;
            }
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getInstance().showToast(message);
                }
            }, 500);//延迟操作
            return true;
        }
        return false;
    }

    /**
     * 显示弹框
     */
    public final void showAboutDialog(String from) {
        // An empty source is replaced with "" for logging. loadComplete is logged only if show()
        // returns normally, because exceptions skip it.
        try {
            if (TextUtils.isEmpty(from)) {
                from = "";
            }
            BuriedTool.getInstance().logSimpleEvent("show_about_dialog", from, "loadStart");
            DialogBonusExplain bonusExplainDialog = new DialogBonusExplain(this);
            bonusExplainDialog.show();
            BuriedTool.getInstance().logSimpleEvent("show_about_dialog", from, "loadComplete");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }


    /**
     * 显示赠送金说明弹框
     */
    public final void showBonusExplainDialog() {
        // Uses the dialog's showDialog() rather than show(), with no logging and no exception
        // guard, unlike showAboutDialog.
        DialogBonusExplain dialog = new DialogBonusExplain(this);
        dialog.showDialog();
    }

    /**
     * 赠送金不可以提现的dialog
     */
    public final void showBonusDebitingDialog() {
        try {
            DialogBonusDebitingExplain bonusExplainDialog = new DialogBonusDebitingExplain(this);
            // The title and the content only replace the dialog's defaults when the strings are
            // non-empty, and the content view is made visible only in that case.
            String title = getResources().getString(R.string.tv_can_i_withdraw_bonus);
            if (!TextUtils.isEmpty(title)) {
                bonusExplainDialog.titleView.setText(title);
            }
            String content = getResources().getString(R.string.tv_withdraw_bonus_des);
            if (!TextUtils.isEmpty(content)) {
                bonusExplainDialog.contentView.setText(content);
                bonusExplainDialog.contentView.setVisibility(View.VISIBLE);
            }
            bonusExplainDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转结束提现
     */
    public final void showWithdrawalConfirmDialog(String extraInfo, WithdrawalBankInfoBean bankBean, IDialogWithdrawalCallback callback) {
        //提现
        if (isFinishing() || isDestroyed()) {
            // Returns before any logging or dialog creation when the activity is finishing or
            // destroyed.
            return;
        }
        BuriedTool.getInstance().logSimpleEvent("show_confirm_dialog", "withdrawal_bank", "loadStart");
        DialogWithdrawalConfirm withdrawal = new DialogWithdrawalConfirm(this);
        withdrawal.callback = callback;
        // The dialog is already showing when its fields are filled in below.
        withdrawal.showDialog();
        // With a null bean the dialog keeps its default contents, but the button is still wired
        // and both events are still logged.
        if (bankBean != null) {
            try {
                boolean activate = bankBean.isActivate();
                if (activate) {
                    // Activation hides the top layout, and further down it also keeps the divider
                    // line from being forced visible.
                    withdrawal.layoutTop.setVisibility(View.GONE);
                } else {
                    //未激活 显示头部
                    withdrawal.layoutTop.setVisibility(View.VISIBLE);
                }
                //holder_email隐藏
                withdrawal.lltEmailAddress.setVisibility(View.GONE);
                //full_name隐藏
                withdrawal.lltFullName.setVisibility(View.GONE);
                //bank_name隐藏
                withdrawal.lltBankName.setVisibility(View.GONE);
                //ifsc_code显示
                withdrawal.lltIfscCode.setVisibility(View.VISIBLE);
                //holder_name显示
                withdrawal.lltBankHolderName.setVisibility(View.VISIBLE);
                // The bean is kept on the dialog, presumably for its click handling.
                withdrawal.bankInfo = bankBean;
                String mobilePhone = bankBean.getMobilePhone();
                try {
                    String holderName = bankBean.getBankHolderName();
                    String ifscCode = bankBean.getIfscCode();
                    String withDrawableValue = bankBean.getWithDrawableValue();
                    // String concatenation renders a null phone as the text "null".
                    withdrawal.tvMobileNo.setText(withdrawal.getContext().getResources().getString(R.string.tv_sub_phone) + " " + mobilePhone);
                    withdrawal.tvHolderName.setText(holderName);
                    withdrawal.tvIfscCode.setText(ifscCode);
                    String bonusAmount = bankBean.getBonusAmount();
                    // The bonus row appears only for a parsable positive amount. A non-numeric
                    // value throws, and the inner catch then abandons every field below.
                    if (!TextUtils.isEmpty(bonusAmount) && Double.parseDouble(bonusAmount) > 0) {
                        withdrawal.llBonus.setVisibility(View.VISIBLE);
                        withdrawal.tvBonusDebit.setText(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(bonusAmount));
                    } else {
                        withdrawal.llBonus.setVisibility(View.GONE);
                    }
                    String currency = CurrencyManage.getInstance().getCurrency();
                    String decimalFormat = StringUtil.decimalFormat(withDrawableValue).toString();
                    String withdrawableAmount = currency + decimalFormat;
                    withdrawal.tvWithdrawalAmount.setText(withdrawableAmount);
                    withdrawal.tvBankAccountNumber.setText(bankBean.getBankNumber());
                    // A null or non-numeric amount throws here, after the amount text is already
                    // set, so the fee and net value rows stay unfilled.
                    BigDecimal amountBigDecimal = new BigDecimal(withDrawableValue);
                    //serviceFee
                    String serviceFee = bankBean.getServiceFee();
                    // With a fee, both the fee row and the amount row are shown, and the net value
                    // is the amount minus the fee. For example, 500 with a fee of 20 shows the
                    // currency, a space, then 480 formatted.
                    if (!TextUtils.isEmpty(serviceFee)) {
                        withdrawal.linearFee.setVisibility(View.VISIBLE);
                        withdrawal.linearWithdrawAmount.setVisibility(View.VISIBLE);
                        // When the bean is activated, the divider is left at whatever visibility
                        // the dialog already had.
                        if (!activate) {
                            //显示横线
                            withdrawal.viewLine.setVisibility(View.VISIBLE);
                        }
                        String serviceFeeString = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(serviceFee);
                        withdrawal.tvFee.setText(serviceFeeString);
                        BigDecimal subtract = amountBigDecimal.subtract(new BigDecimal(serviceFee));
                        //value 净收入（可体现余额-产品费用）
                        withdrawal.tvValue.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(subtract.toString())));
                    } else {
                        // With no fee, the amount row and the divider are hidden only if the bonus
                        // row is also hidden, so the amount still shows next to a bonus. The net
                        // value equals the full amount.
                        withdrawal.linearFee.setVisibility(View.GONE);
                        if (withdrawal.llBonus.getVisibility() == View.GONE) {
                            //隐藏withdrawal Amount
                            withdrawal.linearWithdrawAmount.setVisibility(View.GONE);
                            withdrawal.viewLine.setVisibility(View.GONE);
                        }
                        //value  净收入（可体现余额）
                        withdrawal.tvValue.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(amountBigDecimal.toString())));
                    }
                } catch (Exception ignore) {

                }
            } catch (Exception ignore) {
            }
        }
        // The dialog is its own click listener for the confirm button, whether or not a bean was
        // supplied.
        withdrawal.layoutButton.setOnClickListener(withdrawal);
        String action;
        if (bankBean != null) {
            // For example, an amount of 500 and a fee of 20 are logged as
            // "withdraw_amount:500,fee:20".
            action = "withdraw_amount:" + bankBean.getWithDrawableValue() + ",fee:" + bankBean.getServiceFee();
        } else {
            action = "bankBean is null";
        }
        String tag = TagBeanM.getInstance().endNormalToStringJson(extraInfo);
        BuriedTool.getInstance().logEventWithAction("show_confirm_dialog", "withdrawal_bank", "loadComplete", action, tag);
    }

    /**
     * 跳转结束提现
     */
    public final void showInboundConfirmDialog(WithdrawalBankInfoBean bankBean, IDialogWithdrawalCallback callback) {
        //提现
        if (isFinishing() || isDestroyed()) {
            // Returns before any logging or dialog creation when the activity is finishing or
            // destroyed.
            return;
        }
        BuriedTool.getInstance().logSimpleEvent("show_confirm_dialog", "withdrawal_bank", "loadStart");
        DialogWithdrawalConfirm withdrawal = new DialogWithdrawalConfirm(this);
        withdrawal.callback = callback;
        withdrawal.showDialog();
        if (bankBean != null) {
            try {
                boolean activate = bankBean.isActivate();
                if (activate) {
                    withdrawal.layoutTop.setVisibility(View.GONE);
                } else {
                    withdrawal.layoutTop.setVisibility(View.VISIBLE);
                }
                //holder_email显示
                withdrawal.lltEmailAddress.setVisibility(View.VISIBLE);
                //full_name显示
                withdrawal.lltFullName.setVisibility(View.VISIBLE);
                //bank_name显示
                withdrawal.lltBankName.setVisibility(View.VISIBLE);
                //ifsc_code隐藏
                withdrawal.lltIfscCode.setVisibility(View.GONE);
                //holder_name隐藏
                withdrawal.lltBankHolderName.setVisibility(View.GONE);
                withdrawal.bankInfo = bankBean;
                String mobilePhone = bankBean.getMobilePhone();
                String holderName = bankBean.getBankHolderName();
                String holderEmail = bankBean.getEmail();
                String bankName = bankBean.getBankName();
                String bankNumber = bankBean.getBankNumber();
                String withDrawableValue = bankBean.getWithDrawableValue();
                String bonusAmount = bankBean.getBonusAmount();
                // Everything sits under a single try. A bad bonus value therefore skips all the
                // fields after it, including the phone and the bank details.
                if (!TextUtils.isEmpty(bonusAmount) && Double.parseDouble(bonusAmount) > 0) {
                    withdrawal.llBonus.setVisibility(View.VISIBLE);
                    withdrawal.tvBonusDebit.setText(CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(bonusAmount));
                } else {
                    withdrawal.llBonus.setVisibility(View.GONE);
                }
                // This uses the inbound phone label. The holder name is shown in the full-name
                // view rather than the holder-name view.
                withdrawal.tvMobileNo.setText(withdrawal.getContext().getResources().getString(R.string.tv_sub_in_phone) + " " + mobilePhone);
                withdrawal.tvFullName.setText(holderName);
                withdrawal.tvEmailAddress.setText(holderEmail);
                withdrawal.tvBankName.setText(bankName);
                withdrawal.tvBankAccountNumber.setText(bankNumber);

                String currency = CurrencyManage.getInstance().getCurrency();
                String decimalFormat = StringUtil.decimalFormat(withDrawableValue).toString();
                String withdrawableAmount = currency + decimalFormat;
                withdrawal.tvWithdrawalAmount.setText(withdrawableAmount);
                //value  净收入
                BigDecimal amountBigDecimal = new BigDecimal(withDrawableValue);
                String serviceFee = bankBean.getServiceFee();
                if (!TextUtils.isEmpty(serviceFee)) {
                    // The net value is written before the fee row is made visible; the arithmetic
                    // is the same as in the withdrawal dialog.
                    BigDecimal subtract = amountBigDecimal.subtract(new BigDecimal(serviceFee));
                    //净收入（提现额-产品费用）
                    String s1 = String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(subtract.toString()));
                    withdrawal.tvValue.setText(s1);
                    //总费用
                    withdrawal.linearFee.setVisibility(View.VISIBLE);
                    withdrawal.linearWithdrawAmount.setVisibility(View.VISIBLE);
                    if (!activate) {
                        //显示横线
                        withdrawal.viewLine.setVisibility(View.VISIBLE);
                    }
                    String serviceFeeString = CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(serviceFee);
                    withdrawal.tvFee.setText(serviceFeeString);
                } else {
                    withdrawal.linearFee.setVisibility(View.GONE);
                    // The amount row and the divider are hidden only when no bonus row is showing.
                    if (withdrawal.llBonus.getVisibility() == View.GONE) {
                        //隐藏withdrawal Amount
                        withdrawal.linearWithdrawAmount.setVisibility(View.GONE);
                        withdrawal.viewLine.setVisibility(View.GONE);
                    }
                    //value  净收入（可体现余额）
                    String s1 = String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(amountBigDecimal.toString()));
                    withdrawal.tvValue.setText(s1);
                }
            } catch (Exception ignore) {
            }
        }
        withdrawal.layoutButton.setOnClickListener(withdrawal);
        // Unlike the withdrawal dialog, loadComplete is logged here without an action or tag.
        BuriedTool.getInstance().logSimpleEvent("show_confirm_dialog", "withdrawal_bank", "loadComplete");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden when isTouchOutsideEditText reports a touch outside
        // the focused view, and the event then goes to the superclass as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取当前焦点视图
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The focused view is null when nothing has focus, and its window token is needed
                // to hide the keyboard.
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        } else {
            //判断是否处理了触摸事件
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            //如果事件没有被处理，则交由当前Activity的onTouchEvent处理
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void startMainActivity() {
        Bundle bundle = new Bundle();
        // The target screen receives log_action set to 1 in its extras.
        bundle.putInt("log_action", 1);
        startNewTaskActivity(MainActivity.class, bundle);
    }

    public final void showCancelWithdrawToast() {
        ToastUtil.getInstance().showSuccessToast(getResources().getString(R.string.tv_cancel_withdraw_success));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // backSource is reset so that a back tap on the screen is always logged as "app_back",
        // even if a subclass changed it earlier.
        if (view.getId() == R.id.tv_back) {
            backSource = "app_back";
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called: the activity logs the back event and then simply
        // finishes.
        BuriedTool.getInstance().logEvent("back", "withdrawal_bank", "click", backSource);
        finish();
    }

}
