/*
 * A closable risk notice. The close icon and the button layout both dismiss it and record the
 * dismissal time in milliseconds in shared preferences, under a key made from a fixed prefix plus
 * the userKey given at construction.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.bric.R;

public class DialogRiskAlert extends BaseLevelDialog {
    public TextView titleText,subtitleText,bodyContent,maxText,bodyButton,closeIcon;
    public LinearLayout buttonLayout;
    /**
     * Appended to the preference key, so each user gets a separate stored dismissal time.
     */
    public String userKey;
    public DialogRiskAlert(Context context, String userKey) {
        super(context, R.style.style_dialog);
        this.userKey = userKey;
    }

    @Override
    public final void initView() {
        titleText = findViewById(R.id.view_title);
        subtitleText = findViewById(R.id.view_title_2);
        bodyContent = findViewById(R.id.view_body_content);
        maxText = findViewById(R.id.tv_max);
        bodyButton = findViewById(R.id.view_body_button);
        closeIcon = findViewById(R.id.view_close_windows_icon);
        buttonLayout = findViewById(R.id.layout_button);

        closeIcon.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                // The dialog is cancelled first, then the timestamp is written; both click targets
                // run identical steps.
                cancel();
                long details = System.currentTimeMillis();
                String key = "user_show_risk" + userKey;
                SPUtils.putLong(key,details);
            }
        });
        buttonLayout.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
                long details = System.currentTimeMillis();
                String key = "user_show_risk" + userKey;
                SPUtils.putLong(key,details);
            }
        });
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_alert_risk;
    }

    @Override
    public final String getDialogLevelName() {
        return "DialogRiskAlert";
    }
}
