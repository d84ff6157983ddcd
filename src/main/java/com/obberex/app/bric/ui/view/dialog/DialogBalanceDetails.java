/*
 * Shows a balance breakdown dialog whose total, cash and bonus text views are public fields for
 * the caller to fill. Taps on the bar and submit views go to one listener the caller supplies, and
 * a tap on the top area cancels the dialog.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogBalanceDetails extends BaseNormalDialog {

    public TextView totalAmount, cashView, bonusView, submitView;
    public View barView;
    /**
     * Set by the caller after construction; while it is null, taps on the bar and submit views do
     * nothing.
     */
    public OnViewClickListener listener;

    public DialogBalanceDetails(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_banlance_details_layout;
    }

    @Override
    public void initView() {
        totalAmount = (TextView) findViewById(R.id.tv_total_amount);
        cashView = (TextView) findViewById(R.id.tv_cash);
        bonusView = (TextView) findViewById(R.id.tv_bonus);
        barView = findViewById(R.id.view_bar);
        submitView = (TextView) findViewById(R.id.view_submit);
        barView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                // Passes the tapped view itself, so one listener can tell the bar from submit by
                // comparing it with barView or submitView.
                if (listener != null)
                    listener.onClick(barView);
            }
        });
        submitView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null)
                    listener.onClick(submitView);
            }
        });
        // The top area works as a dismiss zone and bypasses the listener.
        findViewById(R.id.view_top).setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
            }
        });
    }

    public interface OnViewClickListener {
        void onClick(View view);
    }
}
