/*
 * Warning dialog with continue, cancel and close controls, all routed by view id to the dialog's
 * own onClick. Continue calls OnWarnDialogCallBack, if one is set, and then cancels. Cancel and
 * close log which control was used through BuriedTool and cancel without calling back.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;

public class WithDrawBrazilWarnDialog extends BaseNormalDialog {

    public TextView continueView;
    public OnWarnDialogCallBack callback;
    public TextView cancelView;

    public WithDrawBrazilWarnDialog(Context context) {
        // Unlike the other dialogs here, the constructor calls neither setCancelable nor
        // setCanceledOnTouchOutside, so the base class settings apply.
        super(context, R.style.style_dialog);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_withdraw_brazil_warn_layout;
    }

    @Override
    public final void initView() {
        continueView = findViewById(R.id.tv_continue);
        cancelView = findViewById(R.id.tv_cancel);
        findViewById(R.id.view_close_windows_icon).setOnClickListener(this);
        cancelView.setOnClickListener(this);
        continueView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs first for every clicked id.
        super.onClick(v);
        int msgId = v.getId();
        if (msgId == R.id.tv_continue) {
            if (callback != null) {
                callback.onConfirm();
            }
            // onConfirm runs before cancel.
            cancel();
        } else if (msgId == R.id.tv_cancel || msgId == R.id.view_close_windows_icon) {
            // The event name follows the id: tv_cancel logs "cancel" and the close icon logs
            // "close". The empty initial value is always replaced, because this branch is entered
            // only for those two ids.
            String clickEvent = "";
            if (msgId == R.id.tv_cancel) {
                clickEvent = "cancel";
            } else if (msgId == R.id.view_close_windows_icon) {
                clickEvent = "close";
            }
            //埋点
            BuriedTool.getInstance().logEvent(clickEvent, "warning_dialog",
                    "click", "dialog dismiss");
            cancel();
        }
    }

    public interface OnWarnDialogCallBack {
        void onConfirm();
    }

}
