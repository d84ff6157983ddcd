/*
 * Dialog with go-trade, cancel and close controls, routed by view id to its own onClick. Go-trade
 * logs a click event, calls OnDialogCallBack.onGoTrade if a callback is set, and then cancels.
 * Cancel and close log which control was used and cancel without calling back. maxWithdrawalView
 * and lockView are looked up in initView but receive no listener here.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;

public class WithDrawForbiddenDialog extends BaseNormalDialog {

    public TextView cancelView;
    public TextView maxWithdrawalView;
    public TextView lockView;
    public WithDrawForbiddenDialog.OnDialogCallBack callback;
    public TextView goTradeView;

    public WithDrawForbiddenDialog(Context context) {
        super(context, R.style.style_dialog);
        // With both flags off, neither the back key nor a tap outside closes the dialog, so it
        // closes through its own controls.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_withdraw_forbidden_layout;
    }

    @Override
    public final void initView() {
        goTradeView = findViewById(R.id.tv_go_trade);
        cancelView = findViewById(R.id.tv_cancel);
        maxWithdrawalView = findViewById(R.id.tv_max_withdrawal);
        lockView = findViewById(R.id.tv_lock);
        findViewById(R.id.view_close_windows_icon).setOnClickListener(this);
        cancelView.setOnClickListener(this);
        goTradeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs first for every clicked id.
        super.onClick(v);
        int msgId = v.getId();
        if (msgId == R.id.tv_go_trade){
            // The go_trade event is logged before the callback runs, so it is recorded even if
            // onGoTrade throws.
            BuriedTool.getInstance().logSimpleEvent("go_trade", "forbiddenDialog", "click");
            if (callback != null) {
                callback.onGoTrade();
            }
            cancel();
        } else if (msgId == R.id.tv_cancel || msgId == R.id.view_close_windows_icon) {
            // tv_cancel gives "cancel" and the close icon gives "close". The empty initial value
            // is always replaced, because only those two ids reach this branch.
            String clickEvent = "";
            if (msgId == R.id.tv_cancel) {
                clickEvent = "cancel";
            } else if (msgId == R.id.view_close_windows_icon) {
                clickEvent = "close";
            }
            //埋点
            BuriedTool.getInstance().logEvent(clickEvent, "forbiddenDialog",
                    "click", "dialog dismiss");
            cancel();
        }
    }


    public interface OnDialogCallBack {
        void onGoTrade();
    }
}
