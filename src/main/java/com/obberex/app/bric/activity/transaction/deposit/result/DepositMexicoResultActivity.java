/*
 * Shows deposit instructions for a payment model passed as the "obj" extra. For the R_NET channel
 * it inflates an extra layout holding the amount, account code, copy button, instruction texts and
 * a countdown in seconds. initData reads the extras and inflates the stub before
 * showDepositDetails fills it, and showDepositDetails returns early when that layout or the model
 * is missing. The title Back and Right buttons, the back key and the end of the countdown all go
 * through finishWithResult, which sets result code 293. onDestroy stops the countdown and drops
 * its listener.
 */
package com.obberex.app.bric.activity.transaction.deposit.result;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.transaction.TransactionBaseActivity;
import com.obberex.app.bric.databinding.ActivityDepositMexicoResultLayoutBinding;
import com.obberex.app.bric.databinding.ViewDepositSpeLayoutBinding;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.CountdownTimeView;
import com.obberex.app.bric.util.TextViewSpannableUtils;

import java.io.Serializable;
import java.util.HashMap;

public class DepositMexicoResultActivity extends TransactionBaseActivity {
    public ActivityDepositMexicoResultLayoutBinding binding;
    /**
     * Non-null only when channelCode is R_NET, because the stub is inflated for that channel
     * alone.
     */
    public ViewDepositSpeLayoutBinding speBinding;
    public PTMModelBean paymentModel;
    public String channelCode;

    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedNewTool.getInstance().trackEvent("206", null, null);
        BuriedTool.getInstance().logSimpleEvent("es_deposit", "es_deposit", "loadStart");
        binding = (ActivityDepositMexicoResultLayoutBinding) dataBinding;
        // Without a binding the extras are not read and the page stays empty.
        if (binding == null) return;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Serializable serializable = extras.getSerializable("obj");
            // A missing extra or one of another type leaves paymentModel null, which
            // showDepositDetails logs as an error.
            if (serializable instanceof PTMModelBean) {
                paymentModel = (PTMModelBean) serializable;
            }
            channelCode = extras.getString("channelCode");
        }
        // Putting the constant first keeps a null channelCode from throwing.
        if ("R_NET".equals(channelCode)) {
            speBinding = (ViewDepositSpeLayoutBinding) DataBindingUtil.bind(binding.speResultStub.getViewStub().inflate());
        }
        binding.copyAccountClabeButton.setOnClickListener(this);
        // Errors while filling the details are printed so the page still opens.
        try {
            showDepositDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_deposit_mexico_result_layout;
    }

    @Override
    public final void initView2() {
        bindTouchEffect(binding.titleBar2Binding.tvBack, binding.titleBar2Binding.layoutBack);
        setTouchEffect(binding.copyAccountClabeButton);
    }

    @Override
    public final void initEvent() {
        try {
            binding.titleBar2Binding.tvBack.setOnClickListener(this);
            binding.titleBar2Binding.tvTitle.setText(getResources().getString(R.string.tv_deposit_big));
            binding.titleBar2Binding.tvRight.setOnClickListener(this);
            binding.titleBar2Binding.tvRight.setText(getAppResources().getString(R.string.tv_complete));
        } catch (Exception ignored) {
        }
    }

    public final void showDepositDetails() {
        // The layout check comes first, so a missing model on a channel other than R_NET is not
        // logged.
        if (speBinding == null) return;
        if (paymentModel == null) {
            BuriedTool.getInstance().logEvent("es_deposit", "es_deposit", "loadComplete", "error: deposit obj is null");
            return;
        }
        String code = paymentModel.getApiurl();//bank: Clabe
        String orderNo = paymentModel.getOrderid();
        String amount = paymentModel.getAmount();
        String channel = paymentModel.getChannel();
        // With an empty amount the amount label is left unset and "0" is used in the Q4
        // instruction text below.
        if (!TextUtils.isEmpty(amount)) {
            amount = StringUtil.decimalFormat(amount).toString();
            speBinding.amountText.setText(String.format("%s%s %s", getAppResources().getString(R.string.tv_amount) + ":",
                    getAppResources().getString(R.string.tv_mexico_currency), amount));
        } else {
            amount = "0";
        }
        // The model's default value goes to the countdown unchanged, with the hour, hour label and
        // minute views hidden and the type set to SEC.
        long leftTime = paymentModel.getDefaultMin();
        CountdownTimeView countdownView = speBinding.countdownView;
        countdownView.hourDescView.setVisibility(View.GONE);
        countdownView.hourView.setVisibility(View.GONE);
        countdownView.minView.setVisibility(View.GONE);
        speBinding.countdownView.setTimeType("SEC");
        speBinding.countdownView.setCountDownTime(leftTime);
        speBinding.countdownView.startTimer();
        speBinding.countdownView.setOnTimeFinishListener(new CountdownTimeView.OnTimeFinishListener() {
            @Override
            public void onTimeFinish() {
                // Running out of time leaves the page the same way the Back button does.
                finishWithResult();
            }
        });
        String msg = "order_no:" + orderNo + ", deposit code:" + code +
                ", channel:" + channel + ", time:" + leftTime;
        BuriedTool.getInstance().logEvent("es_deposit", "es_deposit", "loadComplete", msg);
        // Only non-empty fields are added, so event 207 can carry anywhere from zero to three
        // keys.
        HashMap map = new HashMap<>();
        if (!TextUtils.isEmpty(orderNo)) map.put("order_no", orderNo);
        if (!TextUtils.isEmpty(code)) map.put("deposit_code", code);
        if (!TextUtils.isEmpty(channel)) map.put("channel", channel);
        BuriedNewTool.getInstance().trackEvent("207", null, map);

        speBinding.accountClabeText.setText(formatAccountNumber(code));
        speBinding.copyClabeButton.setOnClickListener(this);
        setTouchEffect(speBinding.copyClabeButton);

        // The same formatted account string is shown on its own and embedded in the Q3 text, so
        // highlightText finds it there as an exact substring.
        String clabeNumberText = getAppResources().getString(R.string.tv_account_clabe) + " " + formatAccountNumber(code);
        String instructionQ3Text = getAppResources().getString(R.string.tv_mexico_deposit_q3_start) + " " + clabeNumberText + " " + getAppResources().getString(R.string.tv_mexico_deposit_q3_end);
        TextViewSpannableUtils spannableUtil = new TextViewSpannableUtils();
        spannableUtil.highlightText(instructionQ3Text, clabeNumberText, ContextCompat.getColor(this, R.color.color_343084), speBinding.instructionQ3Text);

        // Built once and reused inside the Q4 text so the highlight matches the amount exactly,
        // including the "0" fallback.
        String currencyAmText = String.format("%s %s", getAppResources().getString(R.string.tv_mexico_currency), amount);
        String instructionQ4Text = getAppResources().getString(R.string.tv_mexico_deposit_q4) + " " + currencyAmText;
        new TextViewSpannableUtils().highlightText(instructionQ4Text, currencyAmText, ContextCompat.getColor(this, R.color.color_343084), speBinding.instructionQ4Text);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_back || v.getId() == R.id.tv_right) {
            finishWithResult();
        }
        // Both copy buttons copy the raw getApiurl value, not the formatted text, and do nothing
        // when there is no model.
        if (v.getId() == R.id.btn_copy_account_clabe || v.getId() == R.id.icon_copy_clabe) {
            if (paymentModel == null) return;
            copyToClipboard(this, paymentModel.getApiurl(), "es_deposit");
        }
    }

    public final void finishWithResult() {
        Intent intentReturn = new Intent();
        // Result code 293 comes with an empty intent, so the caller gets no extras.
        setResult(293, intentReturn);
        finish();
    }

    @Override
    public final void onBackPressed() {
        finishWithResult();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (speBinding != null) {
            CountdownTimeView countdownView = speBinding.countdownView;
            // Cancels any running timer and clears the listener and remaining time, so the
            // countdown cannot call finishWithResult after the activity is destroyed.
            CountDownTimer timer = countdownView.timer;
            if (timer != null) {
                timer.cancel();
            }
            countdownView.timeFinishListener = null;
            countdownView.totalMillis = 0L;
        }
    }
}
