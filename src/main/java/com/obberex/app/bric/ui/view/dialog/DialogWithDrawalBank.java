/*
 * Confirmation dialog for a withdrawal to either a Pix key or a bank account. Callers set
 * bankInfo, paymentType, pixKeyType, pixKey and listener before calling showDialog. showDialog
 * first copies the fee, withdrawable value and activation flag from the chosen sub-account into
 * bankInfo. It then fills the item rows, computes the net amount with BigDecimal and toggles the
 * header, divider, fee and bonus rows. Tapping confirm logs a tracking event, shows the loading
 * overlay and passes a tag bean to listener.onBranchSelected. Tapping close or cancel calls
 * listener.onReset only while the result layout is visible, and then dismisses.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBrazilBankInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBrazilPixInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalListener;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.WithDrawalInfoItemView;

import java.math.BigDecimal;

public class DialogWithDrawalBank extends BaseNormalDialog {
    /**
     * Written to by showDialog: its service fee, withdrawable value and activation flag are
     * replaced with the values from the Pix or bank sub-account that paymentType selects.
     */
    public WithdrawalBankInfoBean bankInfo;
    public LinearLayout contentLayout, resultLayout;
    public TextView priceText, confirmButton, closeText, titleText;
    public ImageView cancelIcon;
    public LottieAnimationView loadingView;
    public WithdrawalListener listener;
    public RelativeLayout loadingLayout;
    public LinearLayout topLayout;
    public View lineView;
    public WithDrawalInfoItemView bonusItem, payMethodItem;
    public WithDrawalInfoItemView brazilNameItem, brazilCpfItem, brazilBankNameItem, brazilBankAccountItem, brazilAccountTypeItem;
    /**
     * paymentType picks the "pix" or "bank" branch in showDialog. Any other value fills no account
     * rows and leaves bankInfo's own fee and amount in place. pixKeyType is compared against
     * "CPF", "PHONE" and "EVP".
     */
    public String paymentType, pixKeyType, pixKey;
    public TextView warnText;
    public WithDrawalInfoItemView secondBankHolderItem, serviceFeeItem;


    public DialogWithDrawalBank(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_with_drawal_bank;
    }

    /**
     * Also stops the loading animation and hides its overlay, so a later showDialog starts without
     * a spinner. The showDialog error path relies on this too. It needs initView to have run,
     * because it dereferences loadingView and loadingLayout.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        loadingView.cancelAnimation();
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        topLayout = findViewById(R.id.layout_top);
        lineView = findViewById(R.id.view_line);
        priceText = findViewById(R.id.tv_withdrawal_price);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelIcon = findViewById(R.id.iv_cancel);
        loadingLayout = findViewById(R.id.relative_loading);
        loadingView = findViewById(R.id.view_lottie_loading);
        contentLayout = findViewById(R.id.linear_content);
        resultLayout = findViewById(R.id.linear_result);
        TextView langText = findViewById(R.id.tv_type_des);
        TextView result = findViewById(R.id.tv_error_msg);
        closeText = findViewById(R.id.tv_close);
        titleText = findViewById(R.id.view_title);
        warnText = findViewById(R.id.tv_warn_des);

        cancelIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeText.setOnClickListener(this);

        secondBankHolderItem = findViewById(R.id.view_second_bank_holder);
        serviceFeeItem = findViewById(R.id.view_service_fee);
        bonusItem = findViewById(R.id.view_bonus_item);
        payMethodItem = findViewById(R.id.view_pay_method);
        brazilNameItem = findViewById(R.id.view_brazil_name);
        brazilCpfItem = findViewById(R.id.view_brazil_cpf);
        brazilBankNameItem = findViewById(R.id.view_brazil_bank_name);
        brazilBankAccountItem = findViewById(R.id.view_brazil_bank_account_number);
        brazilAccountTypeItem = findViewById(R.id.view_brazil_account_type);
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps before any handling, so one confirm cannot send two requests.
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            final String tag = "withdraw_confirm_info_request";
            final String eventSource = "confirm_dialog_confirm";
            final String mediaSource = "withdrawal_bank";
            // The same bean string is both logged with the click event and passed to the listener,
            // so the tracking record and the request carry the same tag.
            String bean = TagBeanM.getInstance().createBean(tag);
            BuriedTool.getInstance().logEventWithAction(eventSource, mediaSource, "click", "", TagBeanM.getInstance().tagBeanToString(bean));
            // The dialog stays open on confirm with the overlay shown; only dismiss hides it
            // again.
            loadingLayout.setVisibility(View.VISIBLE);
            loadingView.playAnimation();
            if (listener != null) {
                listener.onBranchSelected(bean);
            }
        } else if (id == R.id.tv_close || id == R.id.iv_cancel) {
            final String eventSource = id == R.id.tv_close ? "confirm_dialog_close" : "confirm_dialog_cancel";
            final String mediaSource = "withdrawal_bank";
            // The reset callback and the "failed" event fire only when the result layout is
            // showing. A plain close of the confirmation content just dismisses.
            if (resultLayout.getVisibility() == View.VISIBLE) {
                BuriedTool.getInstance().logEvent(eventSource, mediaSource, "click", "failed");
                if (listener != null) {
                    listener.onReset();
                }
            }
            dismiss();
        }
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // Every step sits in a try. An unparseable amount or a null account field ends the update;
        // the error is logged and the dialog is dismissed so stale values cannot be confirmed.
        try {
            // A null bankInfo, or a null sub-account below, returns after the base show, leaving
            // the views as they were last set.
            if (bankInfo == null) {
                return;
            }

            loadingLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            titleText.setText(context.getResources().getString(R.string.tv_withdrawal_confirmation));
            //巴西
            if ("pix".equals(paymentType)) {
                WithdrawalBrazilPixInfoBean pixAccount = bankInfo.getPixAccount();
                if (pixAccount == null) {
                    return;
                }

                payMethodItem.setBankInfo(getContext().getResources().getString(R.string.tv_payment_method), "");
                payMethodItem.setValueImage(R.mipmap.icon_pix_detail);
                brazilNameItem.setBankInfo(getContext().getResources().getString(R.string.tv_name), pixAccount.getBankHolderName());

                // With a CPF key type the separate CPF row is hidden. Any other type shows it with
                // the account's CPF.
                if ("CPF".equals(pixKeyType)) {
                    brazilCpfItem.setVisibility(View.GONE);
                } else {
                    brazilCpfItem.setVisibility(View.VISIBLE);
                    brazilCpfItem.setBankInfo(getContext().getResources().getString(R.string.tv_cpf), pixAccount.getCpf());
                }

                // Unrecognised key types leave this value as the empty string, so the row shows
                // only its label.
                String tempValue = "";
                if ("CPF".equals(pixKeyType)) {
                    tempValue = getContext().getResources().getString(R.string.tv_cpf);
                } else if ("PHONE".equals(pixKeyType)) {
                    tempValue = getContext().getResources().getString(R.string.tv_cell_phone_number);
                } else if ("EVP".equals(pixKeyType)) {
                    tempValue = getContext().getResources().getString(R.string.tv_copy_des_title);
                }
                brazilBankNameItem.setBankInfo(getContext().getResources().getString(R.string.tv_pix_number), tempValue);

                brazilBankAccountItem.setBankInfo(getContext().getResources().getString(R.string.tv_do_pix), pixKey);
                // For phone keys the row is rewritten with the phone prefix resource placed before
                // pixKey, replacing the plain value set just above.
                if ("PHONE".equals(pixKeyType)) {
                    brazilBankAccountItem.setBankInfo(getContext().getResources().getString(R.string.tv_do_pix),
                            getContext().getResources().getString(R.string.tv_brazil_phone_head) + pixKey);
                }

                brazilAccountTypeItem.setVisibility(View.GONE);

                // Copying into bankInfo lets the shared amount and visibility code below read one
                // set of fields, whichever method was chosen.
                bankInfo.setServiceFee(pixAccount.getServiceFee());
                bankInfo.setWithDrawableValue(pixAccount.getWithDrawableValue());
                bankInfo.setActivate(pixAccount.isActivate());
            } else if ("bank".equals(paymentType)) {
                WithdrawalBrazilBankInfoBean bankAccount = bankInfo.getBankAccount();
                if (bankAccount == null) {
                    return;
                }

                payMethodItem.setBankInfo(getContext().getResources().getString(R.string.tv_payment_method), getContext().getResources().getString(R.string.tv_bank_card));
                payMethodItem.setValueImage(R.mipmap.icon_redict_card_2);
                brazilNameItem.setBankInfo(getContext().getResources().getString(R.string.tv_name), bankAccount.getBankHolderName());
                brazilCpfItem.setBankInfo(getContext().getResources().getString(R.string.tv_cpf), bankAccount.getCpf());
                brazilBankNameItem.setBankInfo(getContext().getResources().getString(R.string.tv_bank_name), bankAccount.getBankName());
                // The bank number and check digit are joined with a hyphen, e.g. "12345" and "6"
                // become "12345-6".
                brazilBankAccountItem.setBankInfo(getContext().getResources().getString(R.string.tv_bank_number_hint), bankAccount.getBankNumber() + "-" + bankAccount.getBankAccountDigit());
                // Both "SAVING" and "SAVINGS" show the saving label. Any other value, including
                // null, shows the checking label.
                if ("SAVING".equals(bankAccount.getBankAccountType()) || "SAVINGS".equals(bankAccount.getBankAccountType())) {
                    brazilAccountTypeItem.setBankInfo(getContext().getResources().getString(R.string.tv_bank_account_type), getContext().getResources().getString(R.string.tv_saving_big));
                } else {
                    brazilAccountTypeItem.setBankInfo(getContext().getResources().getString(R.string.tv_bank_account_type), getContext().getResources().getString(R.string.tv_checking_big));
                }
                brazilCpfItem.setVisibility(View.VISIBLE);
                brazilAccountTypeItem.setVisibility(View.VISIBLE);

                bankInfo.setServiceFee(bankAccount.getServiceFee());
                bankInfo.setWithDrawableValue(bankAccount.getWithDrawableValue());
                bankInfo.setActivate(bankAccount.isActivate());
            }

            secondBankHolderItem.setBankInfo(getContext().getResources().getString(R.string.tv_withdrawal_amount_hint)
                    , CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(bankInfo.getWithDrawableValue()));
            String serviceFee = bankInfo.getServiceFee();
            String total = bankInfo.getWithDrawableValue();
            // Throws on a null or non-numeric amount; the catch below then logs the error and
            // dismisses.
            BigDecimal totalBD = new BigDecimal(total);

            String realWithdrawal = "";
            // The net amount is total minus fee, e.g. "100.00" minus "2.50" gives "97.50", since
            // BigDecimal keeps the two-place scale. With an empty fee the total is shown unchanged
            // and the fee row is not refreshed.
            if (!TextUtils.isEmpty(serviceFee)) {
                serviceFeeItem.setBankInfo(getContext().getResources().getString(R.string.tv_service_fee)
                        , CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(serviceFee));
                BigDecimal tempFeeBD = new BigDecimal(serviceFee);
                realWithdrawal = totalBD.subtract(tempFeeBD).toString();
            } else {
                realWithdrawal = totalBD.toString();
            }
            priceText.setText(String.format("%s %s", CurrencyManage.getInstance().getCurrency(), StringUtil.decimalFormat(realWithdrawal)));

            // When activated, the warning, header and divider are hidden, and the amount and fee
            // rows appear only if a fee exists. When not activated, the header is always shown,
            // and the divider and both rows appear only with a fee.
            boolean isActivate = bankInfo.isActivate();
            if (isActivate) {
                warnText.setVisibility(View.GONE);
                topLayout.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(serviceFee)) {
                    secondBankHolderItem.setVisibility(View.VISIBLE);
                    serviceFeeItem.setVisibility(View.VISIBLE);
                } else {
                    secondBankHolderItem.setVisibility(View.GONE);
                    serviceFeeItem.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.isEmpty(serviceFee)) {
                    topLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.GONE);
                    secondBankHolderItem.setVisibility(View.GONE);
                    serviceFeeItem.setVisibility(View.GONE);
                } else {
                    topLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);

                    secondBankHolderItem.setVisibility(View.VISIBLE);
                    serviceFeeItem.setVisibility(View.VISIBLE);
                }
            }

            // The bonus row starts hidden on every show. It is shown only in the target country
            // with a non-zero bonus, and that also forces the divider and amount row visible
            // whatever the branch above chose.
            bonusItem.setVisibility(View.GONE);
            if (OSTradeApp.instance.isTargetCountry()) {
                String bonusAmount = "";
                // Every paymentType other than "pix" reads the bank sub-account here, not only
                // "bank".
                if ("pix".equals(paymentType)) {
                    WithdrawalBrazilPixInfoBean pixAccount = bankInfo.getPixAccount();
                    if (pixAccount == null) {
                        return;
                    }
                    bonusAmount = pixAccount.getBonusAmount();
                    // A numeric comparison, so "0.00" counts as no bonus. A non-numeric bonus
                    // throws and leads to dismissal.
                    if (!TextUtils.isEmpty(bonusAmount) && Double.parseDouble(bonusAmount) != 0) {
                        lineView.setVisibility(View.VISIBLE);
                        secondBankHolderItem.setVisibility(View.VISIBLE);
                        bonusItem.setVisibility(View.VISIBLE);
                        bonusItem.setBankInfo(context.getResources().getString(R.string.tv_bonuses_debited), CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(bonusAmount));
                    }
                } else {
                    WithdrawalBrazilBankInfoBean bankAccount = bankInfo.getBankAccount();
                    if (bankAccount == null) {
                        return;
                    }
                    bonusAmount = bankAccount.getBonusAmount();
                    if (!TextUtils.isEmpty(bonusAmount) && Double.parseDouble(bonusAmount) != 0) {
                        lineView.setVisibility(View.VISIBLE);
                        secondBankHolderItem.setVisibility(View.VISIBLE);
                        bonusItem.setVisibility(View.VISIBLE);
                        bonusItem.setBankInfo(context.getResources().getString(R.string.tv_bonuses_debited), CurrencyManage.getInstance().getCurrency() + StringUtil.decimalFormat(bonusAmount));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("DialogWithDrawalBank", "showDialog failed", e);
            dismiss();
        }
    }
}
