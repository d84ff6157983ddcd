/*
 * Withdrawal confirmation dialog showing the payment method, the name and contact fields, the bank
 * details, the amount and an optional fee. Callers fill the public text views and call showFee and
 * showPaymentMethod, which need initView to have run first; compactMode is read when showDialog
 * runs. The confirm button calls confirmListener.onConfirm after a double-tap guard, and the close
 * icon cancels.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogWithdrawMexico extends BaseNormalDialog {

    /**
     * Read only in showDialog: true hides the header and the divider.
     */
    public boolean compactMode;
    public ImageView paymentMethodImage;
    public TextView paymentMethodText, fullNameText, mobileNumberText, emailText, bankNameText, clabeText, bankAccountNumberText, withdrawalAmountText;
    public LinearLayout topLayout;
    public OnConfirmListener confirmListener;
    public LinearLayout feeLayout, amountLayout, bankAccountLayout, clabeLayout;
    public TextView feeText, valueText;
    public View lineView;

    public DialogWithdrawMexico(Context context) {
        super(context, R.style.style_dialog);
    }

    /**
     * An empty or null fee hides the fee row, the amount row and the divider. Otherwise all three
     * are shown and the fee string is set as given, with no formatting.
     */
    public void showFee(String withdrawalFee) {
        if (TextUtils.isEmpty(withdrawalFee)) {
            feeLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            feeLayout.setVisibility(View.VISIBLE);
            amountLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            feeText.setText(withdrawalFee);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_mexico_withdrawal_layout;
    }

    /**
     * "01" shows the account-number row with the bank-card label and icon. "04" shows the CLABE
     * row with its own label and icon. Any other code leaves the rows, icon and label as they
     * were.
     */
    public void showPaymentMethod(String method) {
        if (TextUtils.isEmpty(method))
            return;
        if (method.equals("01")) {
            clabeLayout.setVisibility(View.GONE);
            bankAccountLayout.setVisibility(View.VISIBLE);
            paymentMethodImage.setImageResource(R.mipmap.icon_redict_card_3);
            paymentMethodText.setText(getAppResource().getString(R.string.tv_bank_card));
        }
        if (method.equals("04")) {
            clabeLayout.setVisibility(View.VISIBLE);
            bankAccountLayout.setVisibility(View.GONE);
            paymentMethodImage.setImageResource(R.mipmap.icon_spei_details);
            paymentMethodText.setText(getAppResource().getString(R.string.tv_spei_up_case));
        }
    }

    @Override
    public void initView() {
        paymentMethodImage = findViewById(R.id.img_payment_method);
        fullNameText = findViewById(R.id.tv_full_name);
        mobileNumberText = findViewById(R.id.tv_mobile_number);
        emailText = findViewById(R.id.tv_email_address);
        topLayout = findViewById(R.id.layout_top);
        bankNameText = findViewById(R.id.tv_bank_name);
        clabeText = findViewById(R.id.tv_clabe_no);
        bankAccountNumberText = findViewById(R.id.tv_bank_account_number);
        withdrawalAmountText = findViewById(R.id.tv_withdrawal_amount);
        feeText = findViewById(R.id.tv_fee);
        valueText = findViewById(R.id.tv_value);
        paymentMethodText = findViewById(R.id.tv_payment_method);
        feeLayout = findViewById(R.id.linear_fee);
        amountLayout = findViewById(R.id.linear_amount);
        lineView = findViewById(R.id.view_line);
        clabeLayout = findViewById(R.id.llt_clabe_no);
        bankAccountLayout = findViewById(R.id.llt_bank_account_number);
        findViewById(R.id.layout_button).setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                // Repeated fast taps are ignored, so onConfirm runs once per tap burst.
                if (ButtonClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });

        findViewById(R.id.tv_icon_close).setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
            }
        });
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // Compact mode always hides the divider. Non-compact mode never re-shows it, so the
        // divider keeps whatever showFee last set. Calling showFee after showDialog in compact
        // mode shows it again.
        if (compactMode) {
            topLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
