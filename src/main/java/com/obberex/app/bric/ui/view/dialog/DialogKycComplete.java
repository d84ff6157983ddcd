/*
 * Prompts the user to complete identity verification. "Complete now" logs an analytics event,
 * opens UserKycInfoFirstActivity with sourceFlag set to 1 and then dismisses. The close icon and
 * "remind later" only dismiss. All three views share this dialog's onClick, and only "remind
 * later" gets the alpha touch effect.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.kyc.UserKycInfoFirstActivity;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.ViewTouchEfficacyController;

public class DialogKycComplete extends BaseNormalDialog {

    public TextView remindLaterButton, completeNowButton;

    public DialogKycComplete(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_kyc_complete_view;
    }

    @Override
    public final void initView() {
        remindLaterButton = findViewById(R.id.tv_remind_later);
        completeNowButton = findViewById(R.id.tv_complete_now);
        ImageView closeIcon = findViewById(R.id.view_close_windows_icon);
        closeIcon.setOnClickListener(this);
        remindLaterButton.setOnClickListener(this);
        completeNowButton.setOnClickListener(this);
        ViewTouchEfficacyController.getInstance().applyAlphaEffect(remindLaterButton);
    }

    @Override
    public final void onClick(View v) {
        // The base class's onClick runs first, before the id dispatch.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_complete_now) {
            BuriedTool.getInstance().logEvent("complete_now", "main_kyc_dialog", "click", "to_verification");
            Intent intent = new Intent(getContext(), UserKycInfoFirstActivity.class);
            intent.putExtra("sourceFlag", 1);
            getContext().startActivity(intent);
            dismiss();
        } else if (id == R.id.view_close_windows_icon || id == R.id.tv_remind_later) {
            dismiss();
        }
    }
}
