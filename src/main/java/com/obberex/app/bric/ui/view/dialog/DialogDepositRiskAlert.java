/*
 * Shows a deposit risk notice as a leveled dialog identified by its class's simple name. Closing
 * it by the icon or the button cancels it and then stores the current time in preferences under a
 * key made from a fixed prefix and userKey.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.bric.R;

public class DialogDepositRiskAlert extends BaseLevelDialog {

    public String userKey;
    public TextView title;
    public TextView subtitle;
    public TextView bodyContent;
    public TextView maxText;
    public TextView bodyButton;
    public TextView closeIcon;
    public LinearLayout buttonLayout;

    /**
     * userKey only feeds the preference key; a null value is concatenated as the text "null".
     */
    public DialogDepositRiskAlert(Context context, String userKey) {
        super(context, R.style.style_dialog);
        this.userKey = userKey;
    }

    /**
     * Uses the simple class name as the level name, so renaming the class changes it.
     */
    @Override
    public final String getDialogLevelName() {
        return DialogDepositRiskAlert.class.getSimpleName();
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_alert_risk;
    }

    @Override
    public final void initView() {
        title = (TextView)findViewById(R.id.view_title);
        subtitle = (TextView)findViewById(R.id.view_title_2);
        bodyContent = (TextView)findViewById(R.id.view_body_content);
        maxText = (TextView)findViewById(R.id.tv_max);
        bodyButton = (TextView)findViewById(R.id.view_body_button);
        closeIcon = (TextView)findViewById(R.id.view_close_windows_icon);
        buttonLayout = (LinearLayout)findViewById(R.id.layout_button);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();

                // Both close paths write the same key, so the stored value is the time in epoch
                // milliseconds of the last dismissal by either control.
                long currentTime = System.currentTimeMillis();
                SPUtils.putLong("user_show_deposit_risk" + userKey, currentTime);

            }
        });

        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();

                long currentTime = System.currentTimeMillis();
                SPUtils.putLong("user_show_deposit_risk" + userKey, currentTime);

            }
        });
    }


}
