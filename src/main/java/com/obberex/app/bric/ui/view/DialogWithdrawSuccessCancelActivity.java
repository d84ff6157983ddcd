/*
 * A cancelable dialog built on BaseNormalDialog that inflates a layout of refund, bonus, total and
 * after-refund amount fields with a close icon and an OK button. initView finds the text views and
 * keeps them in public fields, and both the close icon and the OK button cancel the dialog through
 * the same listener class.
 */
package com.obberex.app.bric.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogWithdrawSuccessCancelActivity extends BaseNormalDialog{
    public TextView refundAmountView;
    public TextView bonusAmountView;
    public TextView totalAmountView;
    public TextView afterRefundAmountView;
    public TextView okView;

    public DialogWithdrawSuccessCancelActivity(Context context) {
        super(context, R.style.style_dialog);
        // Lets the back key and, depending on the dialog style, an outside touch dismiss it as
        // well.
        setCancelable(true);
    }

    @Override
    public final int getLayout() {
        return R.layout.cancel_withdraw_activity_dialog_layout;
    }

    @Override
    public final void initView() {
        refundAmountView = findViewById(R.id.tv_refund_amount);
        bonusAmountView = findViewById(R.id.tv_bonus_amount);
        totalAmountView = findViewById(R.id.tv_total_amount);
        LinearLayout bonusLayout = findViewById(R.id.layout_bonus);
        afterRefundAmountView = findViewById(R.id.tv_after_refund_amount);
        okView = findViewById(R.id.tv_ok);
        // The close icon and OK button get listeners built with different state values, 0 and 1.
        findViewById(R.id.icon_close).setOnClickListener(new DialogCancelClickListener(this,  0));
        okView.setOnClickListener(new DialogCancelClickListener(this, 1));
    }


    public static final int DEFAULT_STATE = 0x00;

    /**
     * Click handler that holds the dialog to cancel along with a state value.
     */
    private class DialogCancelClickListener implements View.OnClickListener{

        private Dialog mDialog;
        private int state;

        DialogCancelClickListener(Dialog dialog, int state) {
            mDialog = dialog;
            this.state = state;
        }

        @Override
        public void onClick(View view) {

            // cancel() dismisses the dialog and also fires any cancel listener registered on it.
            if(mDialog != null){
                mDialog.cancel();
            }
        }
    }
}
