/*
 * Shows a maintenance countdown until the upgrade end time, which arrives as JSON in the
 * "service_upgrading_info" extra, and then restarts the app. initData parses the extra, finishing
 * at once when it is missing, binds six digit views and calls startCountdown. The CountDownTimer
 * created there writes hours, minutes and seconds as digit pairs through setDigitPair on each
 * tick. Roughly once per refreshIntervalMillis, a tick asks the server again through
 * ServiceUpgradePView. A returned ServiceUpgradeBean restarts the countdown, and an end signal
 * cancels the timer and restarts the app. Back must be pressed twice within two seconds to exit.
 */
package com.obberex.app.bric.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.obberex.app.baselib.inter.OnServiceUpgradeCallBack;
import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.beanlib.net.os_user.ServiceUpgradeBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.plib.net.welcome.WelcomePresent;
import com.gn.app.netlib.os_presenter.ServiceUpgradePView;

import java.util.Date;
import java.util.Objects;

public class ServiceFixActivity extends AppBaseActivity {

    /**
     * Minimum elapsed countdown time, 60000 ms, between server re-checks.
     */
    public long refreshIntervalMillis = 1000 * 60;
    /**
     * Timer value at countdown start or at the last re-check. Ticks subtract the current value
     * from it to decide when refreshIntervalMillis has passed.
     */
    public long remainingMillis;
    public TextView hourLeftView;
    public TextView hourRightView;
    public TextView minLeftView;
    public TextView minRightView;
    public TextView secondLeftView;
    public TextView secondRightView;
    public CountDownTimer countDownTimer;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    public long lastBackPressTime;
    public WelcomePresent presenter;
    public ServiceUpgradeBean upgradeInfo;


    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        String jsonData = getIntent().getStringExtra("service_upgrading_info");
        if(!TextUtils.isEmpty(jsonData)){
            upgradeInfo = GsonUtil.fromJson(jsonData, ServiceUpgradeBean.class);
        }else{
            finish();
            return;
        }
        presenter = new WelcomePresent();
        hourLeftView = findViewById(R.id.tv_hour_left);
        hourRightView = findViewById(R.id.tv_hour_right);
        minLeftView = findViewById(R.id.tv_min_left);
        minRightView = findViewById(R.id.tv_min_right);
        secondLeftView = findViewById(R.id.tv_second_left);
        secondRightView = findViewById(R.id.tv_second_right);

        TextView exitTv = findViewById(R.id.tv_exit);
        exitTv.setOnClickListener(this);
        // Called only after the views are bound and presenter is set, because ticks write to the
        // views and the re-check requires presenter to be non-null.
        startCountdown(upgradeInfo);

        BuriedTool.getInstance().logSimpleEvent("service_upgrading", "service_upgrading", "loadComplete");

    }

    /**
     * 開始倒計時
     *
     * @param upgradeInfo 服務升級信息
     */
    public final void startCountdown(ServiceUpgradeBean upgradeInfo) {
        // 持续时间 = (结束时间戳(秒) -当前时间戳(毫秒))
        long duration = Long.parseLong(upgradeInfo.getEnd()) * 1000 - new Date().getTime();
        // duration is the end time in Unix seconds times 1000, minus the current epoch
        // milliseconds. Long.parseLong throws on a non-numeric end. An end already in the past
        // skips the timer and goes straight to restartApp.
        if (duration > 0) {
            // Cancelling first means a refreshed bean replaces the running countdown instead of
            // leaving two timers ticking.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            remainingMillis = duration;
            countDownTimer = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3,725,000 ms gives 1 h; 125,000 ms left after the hours gives 2
                    // min; 5,000 ms left after the minutes gives 5 s. The display reads 01:02:05.
                    long hours = millisUntilFinished / 3600000;
                    long minutes = (millisUntilFinished % 3600000) / 60000;
                    long seconds = (millisUntilFinished % 60000) / 1000;
                    String hourStr = String.valueOf(hours);
                    String minStr = String.valueOf(minutes);
                    String secondStr = String.valueOf(seconds);
                    setDigitPair(hourLeftView, hourRightView, hourStr);
                    setDigitPair(minLeftView, minRightView, minStr);
                    setDigitPair(secondLeftView, secondRightView, secondStr);

                    // 每隔一段時間重新查詢服務升級狀態
                    if ((remainingMillis - millisUntilFinished) > refreshIntervalMillis) {
                        OnServiceUpgradeCallBack callBack = new OnServiceUpgradeCallBack() {
                            @Override
                            public void startServiceUpgrading(Object message) {
                                if (message instanceof ServiceUpgradeBean) {
                                    ServiceUpgradeBean upgradeInfo = (ServiceUpgradeBean) message;
                                    // Recursing into startCountdown cancels this timer and starts
                                    // a new one from the returned end time.
                                    startCountdown(upgradeInfo);
                                }
                            }

                            @Override
                            public void showTipsDialog(Object tips) {

                            }

                            @Override
                            public void serviceUpgradingIsEnd() {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                restartApp();
                            }
                        };
                        Objects.requireNonNull(presenter);
                        new ServiceUpgradePView(callBack).checkServiceUpgrade();
                        // Moving the baseline to this tick makes the next re-check wait another
                        // full interval.
                        remainingMillis = millisUntilFinished;
                    }
                }

                @Override
                public void onFinish() {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // At zero the countdown always restarts the app, whatever the last server
                    // answer was.
                    restartApp();

                }
            };
            countDownTimer.start();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            restartApp();
        }
    }

    /**
     * Fills two views from a number string: "7" shows 0 and 7, and "42" shows 4 and 2. With three
     * or more digits, only the first two characters are shown.
     */
    public final void setDigitPair(TextView leftView, TextView rightView, String time) {
        // An empty string leaves both views unchanged.
        if (TextUtils.isEmpty(time)) return;
        if (time.length() >= 2) {
            leftView.setText(time.substring(0, 1));
            rightView.setText(time.substring(1, 2));
        } else {
            leftView.setText("0");
            rightView.setText(time);
        }
    }

    @Override
    public final void initView2() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_service_fix_activity;
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The exit button leaves the app directly, without the double-press confirmation used for
        // Back.
        if (id == R.id.tv_exit) {
            exitAppCompletely();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from updating destroyed views or calling restartApp after
        // the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // The first press, or any press more than 2000 ms after the last toast, shows the
            // toast and records the time. A second press within 2000 ms exits. A press in the same
            // millisecond does neither.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {

                Toast.makeText(ServiceFixActivity.this, getResources().getString(R.string.confirm_exit_app), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - lastBackPressTime > 0) {
                exitAppCompletely();
                return super.onKeyDown(keyCode, event);
            }
            // Returning true consumes the Back press, so the screen stays open while it waits for
            // the confirming press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
