/*
 * Shows OVO payment instructions with an mm:ss countdown and two styled text blocks.
 * startCountDown ticks once a second and splits minutes and seconds into two digit views each
 * through setDigits; when it ends, timeListener is told. setupAgreementText builds a sentence with
 * a tappable colored word, and setupHtmlText builds an HTML description with an inline image. Taps
 * on repay, complete and the link all go to clickListener with the view that was tapped. cancel
 * and dismiss both stop the timer.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.util.ViewTouchEfficacyController;

import textformatter.MessageBuilder;

public class OvoDepositDialog extends BaseNormalDialog {

  public TextView minLeftView;
  public TextView minRightView;
  public TextView secondLeftView;
  public TextView secondRightView;
  public TextView descriptionView;
  public TextView contentView;
  public TextView repayView;
  public TextView completeView;
  /**
   * One handler for three sources; it gets repayView, completeView or contentView, so it can
   * branch on which one was tapped.
   */
  public OvoDepositClickListener clickListener;

  public static final int DEFAULT_VALUE = 0;
  /**
   * Only one timer runs at a time, because startCountDown cancels the old one before replacing it.
   */
  public CountDownTimer countDownTimer;
  public OvoTimeListener timeListener;

  public OvoDepositDialog(Context context) {
    super(context, R.style.style_dialog);
    setCancelable(true);
  }

  @Override
  public final int getLayout() {
    return R.layout.ovo_deposit_dialog;
  }

  @Override
  public final void initView() {
    minLeftView = findViewById(R.id.tv_min_left);
    minRightView = findViewById(R.id.tv_min_right);
    secondLeftView = findViewById(R.id.tv_second_left);
    secondRightView = findViewById(R.id.tv_second_right);
    descriptionView = findViewById(R.id.tv_des);
    contentView = findViewById(R.id.tv_content);
    completeView = findViewById(R.id.tv_complete);
    repayView = findViewById(R.id.tv_repay);

    repayView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (clickListener != null)
          clickListener.onClick(repayView);
      }
    });

    completeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (clickListener != null)
          clickListener.onClick(completeView);
      }
    });
    ViewTouchEfficacyController.getInstance().applyAlphaEffectToAll(repayView, completeView);
  }

  /**
   * Examples: "7" gives "0" and "7"; "42" gives "4" and "2"; "123" keeps only "1" and "2". A null
   * or empty string leaves both views unchanged.
   */
  public final void setDigits(TextView leftDigit, TextView rightDigit, String digits) {
    if (!TextUtils.isEmpty(digits)) {
      if (digits.length() >= 2) {
        leftDigit.setText(digits.substring(0, 1));
        rightDigit.setText(digits.substring(1, 2));
      } else {
        leftDigit.setText("0");
        rightDigit.setText(digits);
      }
    }
  }

  /**
   * A duration of zero or less does nothing and leaves any running timer alone.
   */
  public final void startCountDown(long miliisUtilFinish) {
    if (miliisUtilFinish > 0) {
      if (countDownTimer != null)
        countDownTimer.cancel();
      countDownTimer = new CountDownTimer(miliisUtilFinish, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          // Example: 185000 ms gives hours 0, minutes (185000 % 3600000) / 60000 = 3 and seconds
          // (185000 % 60000) / 1000 = 5, shown as 03:05.
          long hours = millisUntilFinished / (1000 * 60 * 60);
          long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
          long second = (millisUntilFinished % (1000 * 60)) / 1000;

          String hourValue = String.valueOf(hours);
          String minuteValue = String.valueOf(minutes);
          String secondValue = String.valueOf(second);

          setDigits(minLeftView, minRightView, minuteValue);
          setDigits(secondLeftView, secondRightView, secondValue);
        }

        @Override
        public void onFinish() {
          if (timeListener != null)
            timeListener.onTimeUp();
        }
      }.start();
    }
  }

  /**
   * The text is prefix, here, suffix and end joined by single spaces, so each span offset adds one
   * for every space before it.
   */
  public final void setupAgreementText() {
    String prefix = context.getResources().getString(R.string.please_click);
    String center = context.getResources().getString(R.string.here);
    String suffix = context.getResources().getString(R.string.to_open_your);
    String end = context.getResources().getString(R.string.ovo_application);
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    spannableStringBuilder.append(prefix);
    spannableStringBuilder.append(" ");
    spannableStringBuilder.append(center);
    spannableStringBuilder.append(" ");
    spannableStringBuilder.append(suffix);
    spannableStringBuilder.append(" ");
    spannableStringBuilder.append(end);
    ClickableSpan click = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        if (clickListener != null)
          clickListener.onClick(contentView);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(context, R.color.color_00A0E9));
      }
    };
    // Example: with a prefix of 12 characters and a center of 4, the clickable range is 13 to 17,
    // which covers only the center word.
    spannableStringBuilder.setSpan(click, prefix.length() + 1, prefix.length() + center.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00A0E9));
    StyleSpan span = new StyleSpan(Typeface.BOLD);
    spannableStringBuilder.setSpan(colorSpan, prefix.length() + 1, prefix.length() + center.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    // The bold range starts after the three spaces, at prefix plus center plus suffix plus 3, and
    // runs to the end of the text, so it covers only the last phrase.
    spannableStringBuilder.setSpan(span, prefix.length() + center.length() + suffix.length() + 3, prefix.length() + center.length() + suffix.length() + end.length() + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    // LinkMovementMethod is needed for the ClickableSpan to get taps; the transparent highlight
    // hides the press background.
    contentView.setMovementMethod(LinkMovementMethod.getInstance());
    contentView.setHighlightColor(Color.TRANSPARENT);
    contentView.setText(spannableStringBuilder);
  }

  /**
   * The builder is turned into a plain string and parsed by Html.fromHtml, so only its markup
   * counts. The center phrase is drawn bold in black, and the img tag's source is resolved by the
   * OvoDepositImageGetter built with this dialog.
   */
  public final void setupHtmlText() {
    String prefix = context.getResources().getString(R.string.please_open_your);
    String center = MessageBuilder.of("<strong><font color='#000000'>").append(context.getResources().getString(R.string.ovo_application_with_dot)).append("</font></strong>").toString();
    String suffixPrefix = context.getResources().getString(R.string.and_click_the);
    String end = context.getResources().getString(R.string.to_process_your_payment);
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    spannableStringBuilder.append(prefix);
    spannableStringBuilder.append(" ");
    spannableStringBuilder.append(center);
    spannableStringBuilder.append(suffixPrefix);
    spannableStringBuilder.append(" ");
    spannableStringBuilder.append("<img src='2131559012'/>");
    spannableStringBuilder.append(" ");
    spannableStringBuilder.append(end);
    Spanned spanned = Html.fromHtml(String.valueOf(spannableStringBuilder), new OvoDepositImageGetter(this), null);
    descriptionView.setText(spanned);
  }

  @Override
  public final void cancel() {
    super.cancel();
    if (countDownTimer != null)
      countDownTimer.cancel();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    if (countDownTimer != null)
      countDownTimer.cancel();
  }

  public interface OvoDepositClickListener {
    void onClick(View view);
  }

  public interface OvoTimeListener {
    void onTimeUp();
  }
}
