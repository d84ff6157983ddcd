/*
 * A service maintenance notice filled from a ServiceUpgradeBean when shown. Each showing records
 * the current day of the year in shared preferences, and either close control cancels the dialog.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.beanlib.net.os_user.ServiceUpgradeBean;
import com.obberex.app.bric.R;

import java.util.Calendar;

public class DialogServiceFixTips extends BaseLevelDialog {

    public TextView lastTimeText,titleText,upgradeDesText,knowButton;

    /**
     * Must be assigned before showDialog; when null, the layout's default texts remain.
     */
    public ServiceUpgradeBean upgradeBean;
    public DialogServiceFixTips(@NonNull Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public final void initView() {
         lastTimeText = (TextView) findViewById(R.id.tv_last_time);
         titleText = (TextView) findViewById(R.id.tv_title);
         upgradeDesText = (TextView) findViewById(R.id.tv_upgrade_des);
         knowButton = (TextView) findViewById(R.id.tv_know);
        // The dialog itself is the click listener, so onClick below dispatches by view id.
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        knowButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The base handling runs before the id switch, and other ids fall through untouched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_cancel:
            case R.id.tv_know:
                cancel();
                break;
        }
    }

    @Override
    public final void showDialog() {
        super.showDialog();
        if (upgradeBean != null) {
            String title = upgradeBean.getTitle();
            String msg = upgradeBean.getMsg();
            // Empty title or message keeps the layout's default text, but the show time is always
            // applied.
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }
            if (!TextUtils.isEmpty(msg)) {
                upgradeDesText.setText(msg);
            }
            lastTimeText.setText(upgradeBean.getShowTime());
        }
        // Only the day of year, 1 to 366, is stored, with no year, and it is written on every show
        // even without a bean.
        SPUtils.putInt("service_upgrade_dialog", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));

    }

    @Override
    public final String getDialogLevelName() {
        return "DialogServiceFixTips";
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_service_fix;
    }


}
