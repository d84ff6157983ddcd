/*
 * A countdown shown as hours, minutes and seconds in three inflated TextViews, each a two-digit
 * zero-padded value. The caller first sets a duration through setCountDownTime, read in the unit
 * named by timeType, then calls startTimer; each tick rewrites the views, and the listener is told
 * when the time runs out. The end time is kept on the elapsed-realtime clock, so a view detached
 * mid-count stops its timer and, when attached again, resumes with the time left or reports the
 * finish if it passed meanwhile.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.bric.R;

public class CountdownTimeView extends LinearLayout {
    public OnTimeFinishListener timeFinishListener;
    public TextView hourView;
    public TextView minView;
    public TextView secondView;
    public TextView split1View;
    public TextView split2View;
    public TextView hourDescView;

    /**
     * The running CountDownTimer, replaced on each startTimer call after the old one is cancelled.
     */
    public CountDownTimer timer;
    /**
     * Configured duration in milliseconds; onAttachedToWindow restores it after a resume.
     */
    public long totalMillis;
    public String timeType;
    /**
     * Elapsed-realtime instant at which the current countdown ends, set when a timer starts.
     */
    private long endRealtime;
    /**
     * Set when the view is detached while a countdown is still running, and consumed on the next
     * attach.
     */
    private boolean resumeOnAttach;

    public CountdownTimeView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CountdownTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CountdownTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Pads single digits only: 7 becomes "07", while 12 or 125 are returned unchanged, so hours
     * above 99 show three digits.
     */
    public final String formatNumber(long number){
        if(number < 10){
            return "0" + number;
        }
        return String.valueOf(number);
    }

    public final void initAttributes(Context context, @NonNull AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.countdown_time_layout, this, true);
        hourView = findViewById(R.id.tv_hour);
        minView = findViewById(R.id.tv_min);
        secondView = findViewById(R.id.tv_second);
        split1View = findViewById(R.id.tv_split1);
        split2View = findViewById(R.id.tv_split2);
        hourDescView = findViewById(R.id.tv_hour_desc);
        // "MIN" is the default unit until attributes or setTimeType change it.
        timeType = "MIN";
        // Styling is set up only when attributes are given.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownTimeViewAttrs);
            int bgResId = a.getResourceId(0, R.mipmap.icon_deposit_time_bg);
            float textSize = a.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics()));
            int timeTextColor = a.getColor(3, Color.WHITE);
            int splitTextColor = a.getColor(1, Color.WHITE);
            timeType = a.getString(4);
            // A missing or empty unit attribute falls back to "MIN".
            if(TextUtils.isEmpty(timeType)){
                timeType = "MIN";
            }

            hourView.setBackgroundResource(bgResId);
            minView.setBackgroundResource(bgResId);
            secondView.setBackgroundResource(bgResId);

            hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            minView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            hourView.setTextColor(timeTextColor);
            minView.setTextColor(timeTextColor);
            secondView.setTextColor(timeTextColor);

            split1View.setTextColor(splitTextColor);
            split2View.setTextColor(splitTextColor);

            a.recycle();
        }
    }

    /**
     * Does nothing while totalMillis is 0 or negative, which includes text that failed to parse in
     * setCountDownTime.
     */
    public final void startTimer(){
        if(totalMillis > 0){
            if(timer != null){
                timer.cancel();
            }

            // Ticks once per second over totalMillis; the first tick arrives right after start,
            // not a second later.
            timer = new CountDownTimer(totalMillis, 1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3,725,000 ms splits into 1 hour, 125,000 ms left giving 2 minutes,
                    // then 5,000 ms giving 5 seconds, shown as 01:02:05. Hours are not wrapped at
                    // 24.
                    long hour = millisUntilFinished / (1000 * 60 * 60);
                    long min = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                    long second = ((millisUntilFinished % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
                    updateViews(hour, min, second);
                }

                @Override
                public void onFinish() {
                    if(timeFinishListener != null){
                        timeFinishListener.onTimeFinish();
                    }
                }
            };

            timer.start();
            // Uses the monotonic elapsed-realtime clock, so changes to the wall clock do not shift
            // the end.
            endRealtime = SystemClock.elapsedRealtime() + totalMillis;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            // Time left against the end stored before detaching, counting the time spent detached.
            long remaining = endRealtime - SystemClock.elapsedRealtime();
            if (remaining > 0) {
                // totalMillis is swapped to the remainder only for the startTimer call, so the
                // configured duration survives for later restarts; startTimer also moves
                // endRealtime to now plus the remainder.
                long saved = totalMillis;
                totalMillis = remaining;
                startTimer();
                totalMillis = saved;
            } else if (timeFinishListener != null) {
                timeFinishListener.onTimeFinish();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a countdown that has not yet reached its end is paused; a finished one is left
        // alone and never resumed.
        if (timer != null && SystemClock.elapsedRealtime() < endRealtime) {
            timer.cancel();
            resumeOnAttach = true;
        }
    }

    public final void updateViews(long hour, long min, long second) {
        hourView.setText(formatNumber(hour));
        minView.setText(formatNumber(min));
        secondView.setText(formatNumber(second));
    }

    /**
     * Text that cannot be parsed as a long leaves the value at 0.
     */
    public void setCountDownTime(String totalMin){
        long millis = 0;
        try {
            millis = Long.parseLong(totalMin);
        }catch (Exception e){

        }

        setCountDownTime(millis);
    }

    public void setCountDownTime(long totalMinSecond){

        // Converts the value to seconds by unit: HOUR multiplies by 3600, MIN by 60, SEC keeps it.
        if(this.timeType.equals("HOUR")){
            this.totalMillis = totalMinSecond * 60 * 60;
        }

        if(this.timeType.equals("MIN")){
            this.totalMillis = totalMinSecond * 60;
        }

        if(this.timeType.equals("SEC")){
            this.totalMillis = totalMinSecond;
        }

        // Seconds become milliseconds, so with "MIN" a value of 5 gives 5 * 60 * 1000 = 300,000.
        this.totalMillis = this.totalMillis * 1000;
    }

    public void setOnTimeFinishListener(OnTimeFinishListener timeFinishListener) {
        this.timeFinishListener = timeFinishListener;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public interface OnTimeFinishListener{
        void onTimeFinish();
    }
}
