/*
 * Settings screen that shows and changes two stored toggles, a notification switch and a link to
 * the region screen. initData reads the toggles from SPUtils and sets which rows are visible,
 * based on the Android version flag and the user's country; initView2 and initEvent use
 * settingBinding, so they rely on initData having run first. Tapping a toggle opens a
 * DialogSetting, and only its onResult writes the flipped value back. The notification switch is
 * handed to the MyNotificationManager singleton through a callback and a weak reference to this
 * activity, and permission and activity results are forwarded to the same manager.
 */
package com.obberex.app.bric.activity.customer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.LayoutSettingBinding;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogSetting;
import com.obberex.app.bric.ui.view.dialog.IDialogCallback;
import com.obberex.app.bric.util.MyNotificationManager;

import java.lang.ref.WeakReference;

public class BricSettingActivity extends AppBaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.layout_setting;
    }


    /**
     * Typed view of the base class's dataBinding, cast in initData; it stays null until then, so
     * every handler here depends on initData having run.
     */
    public LayoutSettingBinding settingBinding;

    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logSimpleEvent("Setting","Setting","loadStart");
        settingBinding = (LayoutSettingBinding) dataBinding;

        // The key is spKeyOpen plus the user id, so each account keeps its own flag, e.g. user
        // "42" reads "user_order_result_dialog_show42"; when nothing is stored it defaults to
        // true.
        boolean show = SPUtils.getBoolean(spKeyOpen + UserManager.getInstance().getUserEntity().getUserId(), true);
        settingBinding.imgResultOption.setSelected(show);


        // Unlike the result flag, "trade_lock" is not scoped to a user, so every account on the
        // device shares it; it defaults to false.
        boolean selected = SPUtils.getBoolean("trade_lock", false);
        settingBinding.imgOneClickOption.setSelected(selected);


        // The listener is attached on every version, but below Android 13 the else branch hides
        // the view, and onClick checks the SDK level again.
        settingBinding.imgNotificationClick.setOnClickListener(this);

        if (MyNotificationManager.isAndroid13OrAbove) {
            // The switch reflects the manager's notificationEnabledByUser field, not a value
            // stored in SPUtils.
            if (MyNotificationManager.getInstance().notificationEnabledByUser) {
                settingBinding.imgNotificationClick.setSelected(true);
            } else {
                settingBinding.imgNotificationClick.setSelected(false);
            }
            settingBinding.tvNotificationTitle.setVisibility(View.VISIBLE);
            settingBinding.tvNotificationDesc.setVisibility(View.VISIBLE);
            settingBinding.notificationLine.setVisibility(View.VISIBLE);
            settingBinding.imgNotificationClick.setVisibility(View.VISIBLE);
            settingBinding.notificationTopLine.setVisibility(View.VISIBLE);
            // On Android 13 and above the regions divider stays visible for every country; only
            // the older-version branch hides it for India.
            settingBinding.regionsLine.setVisibility(View.VISIBLE);
            String country = UserManager.getInstance().getUserEntity().getCountry();
            // The constant is compared against the country, so a null country falls to the else
            // branch and the regions entry is shown.
            if(CountryTool.INDIA.getCountry().equals(country)){
                settingBinding.tvRegions.setVisibility(View.GONE);
            }else{
                settingBinding.tvRegions.setVisibility(View.VISIBLE);
            }
        } else {
            // 不支持 Android 13 以下
            settingBinding.imgNotificationClick.setVisibility(View.GONE);
            settingBinding.tvNotificationTitle.setVisibility(View.GONE);
            settingBinding.tvNotificationDesc.setVisibility(View.GONE);
            settingBinding.notificationLine.setVisibility(View.GONE);
            settingBinding.notificationTopLine.setVisibility(View.GONE);
            settingBinding.imgNotificationClick.setVisibility(View.GONE);
            String country = UserManager.getInstance().getUserEntity().getCountry();
            if(CountryTool.INDIA.getCountry().equals(country)){
                settingBinding.tvRegions.setVisibility(View.GONE);
                settingBinding.regionsLine.setVisibility(View.GONE);
            }else{
                settingBinding.tvRegions.setVisibility(View.VISIBLE);
                settingBinding.regionsLine.setVisibility(View.VISIBLE);
            }

        }

        bindTouchEffect(settingBinding.viewTitleBarLayout.tvBack,settingBinding.viewTitleBarLayout.layoutBack);
        BuriedTool.getInstance().logSimpleEvent("Setting","Setting","loadComplete");
    }

    /**
     * Prefix only; the stored key is completed with the user id in initData and showOptionDialog.
     */
    static final String spKeyOpen = "user_order_result_dialog_show";

    @Override
    public final void initView2() {
        settingBinding.imgResultOption.setOnClickListener(this);
        settingBinding.imgOneClickOption.setOnClickListener(this);
        settingBinding.viewTitleBarLayout.layoutBack.setOnClickListener(this);
        settingBinding.viewTitleBarLayout.tvBack.setOnClickListener(this);
        settingBinding.tvRegions.setOnClickListener(this);

    }

    /**
     * Type 1 handles the per-user result-dialog flag, and any other value handles "trade_lock".
     * Both values are read when the dialog is built, and the callback writes their negation, so
     * confirming flips whatever was stored at that moment.
     */
    public final void showOptionDialog(int type) {
        if(type == 1) {
            BuriedTool.getInstance().logSimpleEvent("result_dialog","Setting","loadStart");
        }else {
            BuriedTool.getInstance().logSimpleEvent("one_click_dialog","Setting","loadStart");
        }
        String userId = UserManager.getInstance().getUserEntity().getUserId();
        boolean open = SPUtils.getBoolean(spKeyOpen + userId, true);

        boolean selected = SPUtils.getBoolean("trade_lock", false);

        String message = "";
        if (type == 1) {
            // The text describes the opposite of the current state: when the flag is open the
            // dialog offers to close it, and when it is closed it offers to open it.
            message = open ? getAppResources().getString(R.string.tv_result_close_alert) : getAppResources().getString(R.string.tv_result_open_alert);
        } else {
            message = selected ? getAppResources().getString(R.string.tv_one_click_auto_close) : getAppResources().getString(R.string.tv_one_click_auto_open);

        }
        DialogSetting maintenanceDialog = new DialogSetting(this, new IDialogCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(String message, Object object) {
                if (type == 1) {
                    //Result dialog
                    BuriedTool.getInstance().logEvent("apply","result_dialog","click","is show:" + !open);
                    SPUtils.putBoolean(spKeyOpen + userId, !open);
                    // The switch is set to the same negated value that was just stored, which
                    // keeps the view and SPUtils matching.
                    settingBinding.imgResultOption.setSelected(!open);
                } else {
                    //One click auto lock
                    BuriedTool.getInstance().logEvent("apply","one_click_dialog","click","is show:" + !selected);
                    SPUtils.putBoolean("trade_lock", !selected);
                    settingBinding.imgOneClickOption.setSelected(!selected);
                }


            }
        });

        if (!TextUtils.isEmpty(message)) {
            // If the dialog has no content view, the message is skipped and the dialog shows
            // whatever text it already holds.
            if (maintenanceDialog.contentText != null) {
                maintenanceDialog.contentText.setText(message);
            }
        }
        maintenanceDialog.show();
        if(type == 1) {
            BuriedTool.getInstance().logSimpleEvent("result_dialog","Setting","loadComplete");
        }else {
            BuriedTool.getInstance().logSimpleEvent("one_click_dialog","Setting","loadComplete");
        }
    }


    @Override
    public final void initEvent() {
        settingBinding.viewTitleBarLayout.tvTitle.setText(getAppResources().getString(R.string.tv_settings));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while the activity is finishing or destroyed are not forwarded to
        // the manager.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        MyNotificationManager.getInstance().handleSettingsResultIfNeeded(requestCode);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The singleton would otherwise keep the anonymous callback, which references this
        // activity and its binding, after the screen is gone.
        MyNotificationManager.getInstance().selectedCallBack = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isDestroyed() || isFinishing()) {
            return;
        }
        MyNotificationManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onBackPressed() {
        // finish is called directly after logging, without calling the superclass back handling.
        BuriedTool.getInstance().logSimpleEvent("back","Setting","click");
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.layout_back:
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.img_result_option:
                // The debounce is keyed by view id, so a rapid second tap on this toggle returns
                // early and opens no second dialog.
                if (ButtonClickUtil.isFastDoubleClick(R.id.img_result_option)) {
                    return;
                }
                showOptionDialog(1);
                BuriedTool.getInstance().logSimpleEvent("result_pop","Setting","click");
                break;
            case R.id.img_one_click_option:
                if (ButtonClickUtil.isFastDoubleClick(R.id.img_one_click_option)) {
                    return;
                }
                showOptionDialog(2);
                BuriedTool.getInstance().logSimpleEvent("one_click","Setting","click");
                break;
            case R.id.img_notification_click:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The callback is replaced on every tap; onLoading shows the spinner, and
                    // onUpdateSuccess hides it through updateTitleBar and applies the state the
                    // manager reports.
                    MyNotificationManager.getInstance().selectedCallBack = new MyNotificationManager.UpdateSelectedCallBack() {
                        @Override
                        public void onUpdateSuccess(boolean result, boolean current) {
                            updateTitleBar();
                            BuriedTool.getInstance().logEvent("notification","Setting","response","current_status" + current+";success:" + result);
                            settingBinding.imgNotificationClick.setSelected(current);
                        }

                        @Override
                        public void onLoading() {
                            showLoading(settingBinding.loadingView);
                        }
                    };
                    MyNotificationManager manager = MyNotificationManager.getInstance();
                    // The requested state is the inverse of the switch. The switch itself changes
                    // only in onUpdateSuccess, using the state the manager reports.
                    boolean open = !settingBinding.imgNotificationClick.isSelected();
                    // A weak reference lets the manager reach this activity without keeping it
                    // alive after it is closed.
                    manager.activityRef = new WeakReference<>(this);
                    manager.onOpenToggled(open);
                    // The switch has not changed yet at this point, so the logged value equals the
                    // requested state in open.
                    BuriedTool.getInstance().logEvent("notification","Setting","click", "pre" + !settingBinding.imgNotificationClick.isSelected());
                }
                break;
            case R.id.tv_regions:
                if(ButtonClickUtil.isFastDoubleClick(R.id.tv_regions)){
                    return;
                }
                startActivity(ChangeRegionActivity.class);
                BuriedTool.getInstance().logSimpleEvent("regionLanguage","Setting","click");
                break;
        }
    }

    /**
     * Despite its name, this only hides the loading view that onLoading showed.
     */
    public final void updateTitleBar() {
        hideLoading(settingBinding.loadingView);
    }

}
