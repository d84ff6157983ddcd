/*
 * Dialog warning that a bonus amount will be debited, offering cancel, send-request and "why"
 * actions. Each of the three text buttons passes its own view to the single
 * OnWithdrawDialogClickListener, which tells them apart by the view it receives; the bar view
 * cancels the dialog directly. showBonusAmount writes to a view found in initView, so it has to be
 * called after the view setup.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.deposit.SplitLayoutRunnable;
import com.obberex.app.bric.util.ViewTouchEfficacyController;

public class DialogWithdrawBonusDebiting extends BaseNormalDialog {
    public TextView whyText, amountDescText, cancelText, sendText;
    public View splitView;

    public interface OnWithdrawDialogClickListener {
        void onWithdrawDialogClick(View view);
    }

    /**
     * While null, taps on the three text buttons do nothing.
     */
    public OnWithdrawDialogClickListener listener;

    public DialogWithdrawBonusDebiting(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    /**
     * Builds "<label> <amount> <label>" and colours the amount white. With a 5-character first
     * label and "10.00", the span runs from 6 to 12, covering the amount and the space after it. A
     * null or empty amount leaves the text unchanged.
     */
    public void showBonusAmount(String bonusAmount) {
        if (!TextUtils.isEmpty(bonusAmount)) {
            String preKey = context.getResources().getString(R.string.tv_bonus);
            String nextKey = context.getResources().getString(R.string.tv_will_be_debiting);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(preKey);
            ssb.append(" ");
            ssb.append(bonusAmount);
            ssb.append(" ");
            ssb.append(nextKey);
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white));
            ssb.setSpan(fcs, preKey.length() + 1, preKey.length() + 2 + bonusAmount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            amountDescText.getPaint().setAntiAlias(true);
            amountDescText.setText(ssb);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.withdraw_bonus_debiting_hint_dialog;
    }

    @Override
    public void initView() {
        // Any exception during setup is swallowed, and the listeners after the failing step stay
        // unset.
        try {
            whyText = findViewById(R.id.tv_why_bonus_debiting);
            amountDescText = findViewById(R.id.tv_bonus_debiting_amount_desc);
            cancelText = findViewById(R.id.tv_cancel);
            sendText = findViewById(R.id.tv_send_request);

            splitView = findViewById(R.id.vv_split);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) splitView.getLayoutParams();

            // Posted so that it runs after the view has been laid out, with the split view's
            // layout params and the value 2.
            whyText.post(new SplitLayoutRunnable(DialogWithdrawBonusDebiting.this, layoutParams, 2));

            cancelText.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        listener.onWithdrawDialogClick(cancelText);
                    }
                }
            });

            sendText.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        listener.onWithdrawDialogClick(sendText);
                    }
                }
            });

            whyText.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        listener.onWithdrawDialogClick(whyText);
                    }
                }
            });

            // Cancels without going through the listener.
            findViewById(R.id.view_bar).setOnClickListener(new ViewOnClickBaseListener(){
                @Override
                public void onViewClick(View v) {
                    cancel();
                }
            });

            // Only the cancel button gets the alpha touch effect.
            ViewTouchEfficacyController.getInstance().applyAlphaEffect(cancelText);
        } catch (Exception exception) {
        }
    }
}
