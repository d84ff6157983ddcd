/*
 * A countdown display that shows the minutes and seconds left. The length of the countdown is set
 * with setCountDownTime in the unit named by timeType (hour, minute or second), and it is stored
 * in milliseconds. startCountDown runs an Android CountDownTimer that refreshes the two text
 * fields every second and calls the finish listener at the end. The order is: set the type (from
 * attributes or setTimeType), then the time, then start. Detaching the view cancels the timer.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

import util.MessageBuilder;

public class UpiCountdownTimeView extends LinearLayout {

    public TextView minuteView, secondView, splitView;
    public long countDownMillis;
    public CountDownTimer timer;
    public LinearLayout timeLayout;
    public CountdownTimeView.OnTimeFinishListener finishListener;
    public String timeType;

    public UpiCountdownTimeView(Context context) {
        super(context);
        initView(context, null);
    }

    public UpiCountdownTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UpiCountdownTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * If attrs is null, no attributes are applied and timeType stays null. setTimeType must
     * then be called before setCountDownTime, which calls timeType.equals.
     */
    public final void initView(Context context, @NonNull AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.upi_countdown_time_layout, this, true);
        minuteView = findViewById(R.id.tv_min);
        timeLayout = findViewById(R.id.layout_time);
        secondView = findViewById(R.id.tv_second);
        splitView = findViewById(R.id.tv_split1);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UpiCountdownTimeView);
            // Attribute index 0 is the background of the time block, index 2 the text size
            // (default 14sp), index 3 the digit color and index 1 the separator color. A color of
            // -1 is opaque white.
            int bgRes = ta.getResourceId(0, R.mipmap.icon_deposit_time_bg);
            float textSize = ta.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics()));
            int textColor = ta.getColor(3, -1);
            int splitColor = ta.getColor(1, -1);
            timeType = ta.getString(4);
            // A missing or empty type attribute defaults to minutes.
            if(TextUtils.isEmpty(timeType)){
                timeType = "MIN";
            }
            TextView splitView2 = findViewById(R.id.tv_split2);
            TextView hourDesc = findViewById(R.id.tv_hour_desc);
            //设置属性
            timeLayout.setBackgroundResource(bgRes);
            minuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            minuteView.setTextColor(textColor);
            secondView.setTextColor(textColor);
            splitView.setTextColor(splitColor);
            ta.recycle();
        }
    }

    public void setCountDownTime(String timeS) {
        long time = 0;
        try {
            time = Long.parseLong(timeS);
        } catch (Exception e) {
        }
        setCountDownTime(time);
    }

    public void setCountDownTime(long time) {
        if(timeType.equals("HOUR")) {
            // Converts to seconds and then to milliseconds at the end. For example, type MIN with
            // time 3 gives 180 seconds and then 180000 ms.
            countDownMillis = 60 * 60 * time;
        }
        if(timeType.equals("MIN")) {
            countDownMillis = 60 * time;
        }
        if(timeType.equals("SEC")) {
            countDownMillis = time;
        }
        countDownMillis *= 1000;
    }

    public void setOnTimeFinishListener(CountdownTimeView.OnTimeFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public final void startCountDown() {
        // A countdown of zero or less starts nothing and never calls the finish listener.
        if (countDownMillis > 0) {
            if (null != timer) {
                // Cancelling the old timer first keeps a second start from running two timers that
                // write to the same fields.
                timer.cancel();
            }
            timer = new CountDownTimer(countDownMillis, 1000) {
                @Override
                public final void onTick(long millisUntilFinished) {
                    long hours = millisUntilFinished / (1000 * 60 * 60);
                    // The minute field shows minutes within the current hour. For 3,725,000 ms
                    // this gives 2 minutes and 5 seconds, shown as "02" and "05".
                    long minutes = millisUntilFinished % (1000 * 60 * 60) / (1000 * 60);
                    long seconds = millisUntilFinished % (1000 * 60) / 1000;
                    minuteView.setText(padTime(minutes));
                    secondView.setText(padTime(seconds));
                }

                @Override
                public final void onFinish() {
                    if (finishListener != null) {
                        finishListener.onTimeFinish();
                    }
                }
            };
            timer.start();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this cancel no further ticks or finish callback arrive, so the countdown must be
        // started again to resume.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    public final String padTime(long time) {
        // Values below 10 get a leading "0" joined on by MessageBuilder.append, so 7 becomes "07".
        if (time < 10) {
            return MessageBuilder.append("0", time);
        } else {
            return String.valueOf(time);
        }

    }

    public void setTimeType(String type) {
        this.timeType = type;
    }

    public interface OnTimeFinishListener {
    }
}
