/*
 * Dialog shown after a withdrawal is cancelled, exposing title, refund amount and post-refund
 * balance text views for the caller to fill. The close icon and OK button each get a
 * WithdrawCancelSuccessClickListener carrying this dialog and code 0 or 1, so one handler class
 * can tell which was tapped.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogWithdrawCancelSuccess extends BaseNormalDialog {
    public TextView titleText,
            refundAmountText,
            afterRefundAmountText,
            okText,
            titleDescText,
            successText,
            hintText,
            refundText,
            balanceText;

    public static final int DEFAULT_CODE = 0;


    public DialogWithdrawCancelSuccess(Context context) {
        super(context, R.style.style_dialog);
        // Cancelable, so the back key also closes it, without going through the click listeners.
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.cancel_withdraw_dialog_layout;
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.tv_title);
        refundAmountText = findViewById(R.id.tv_refund_amount);//提现取消，退款金额
        afterRefundAmountText = findViewById(R.id.tv_after_refund_amount);//提现取消，退款后到底余额
        okText = findViewById(R.id.tv_ok);
        titleDescText = findViewById(R.id.tv_title_desc);
        successText = findViewById(R.id.tv_success);
        hintText = findViewById(R.id.tv_hint);
        refundText = findViewById(R.id.tv_refund);
        balanceText = findViewById(R.id.tv_balance);

        LinearLayout bonusDebitLayout = findViewById(R.id.llt_bonus_debit);

        // Code 0 marks the close icon and code 1 the OK button.
        findViewById(R.id.icon_close).setOnClickListener(new WithdrawCancelSuccessClickListener(this, 0));
        okText.setOnClickListener(new WithdrawCancelSuccessClickListener(this, 1));
    }
}
