/*
 * Asks whether to leave a payment: the keep button and the close icon cancel the dialog, and the
 * leave button calls the leaveListener the caller set. The leave path does not dismiss the dialog
 * itself, so the callback must do so if needed.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogConfirmClose extends BaseNormalDialog {

    public TextView closeIcon;

    public TextView leaveButton;

    /**
     * Read at click time, so it can be set before or after the dialog is shown; when null the
     * leave button does nothing.
     */
    public OnClickListener leaveListener;

    public DialogConfirmClose(Context context) {
        super(context, R.style.style_dialog);
        // Back cannot dismiss it; outside-touch behaviour is not set here.
        setCancelable(false);
    }


    @Override
    public final void initView() {
        closeIcon= (TextView)findViewById(R.id. tv_icon_close);
        leaveButton=(TextView)findViewById(R.id.tv_leave_payment);
        TextView keepButton=(TextView)findViewById(R.id.tv_keep_paying);

        keepButton.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
            }
        });

        closeIcon.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
            }
        });

        leaveButton.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                if (leaveListener != null){
                    leaveListener.onLeave();
                }
            }
        });
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_confirm_close_layout;
    }


    public interface OnClickListener{

        void onLeave();

    }
}
