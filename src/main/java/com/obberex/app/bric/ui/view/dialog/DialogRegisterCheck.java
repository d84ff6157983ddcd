/*
 * A registration prompt dialog that shows a "not registered" hint beside the entered account, a
 * checkbox image, an error line, a loading overlay and an agreement sentence containing two
 * tappable phrases. The sentence is built as HTML from four string resources in a fixed order, and
 * a touch listener hit-tests the two phrases by hand. It lazily measures their pixel boxes from
 * the TextView layout on the first touch and caches them in the float fields. Down and move events
 * recolor the touched phrase, up opens the matching web page and restores the colors, and any
 * other action also restores them. The register button reports to a callback set later through
 * setCallback.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.obberex.app.bric.activity.web.OSWebActivity;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import helper.MessageBuilder;

/**
 * 注册
 */

public class DialogRegisterCheck extends BaseNormalDialog {
    public TextView contentText,registerButton,cancelButton,agreeContentText,errorText;
    public ImageView checkImage;
    public RelativeLayout loadingLayout;
    public LottieAnimationView loadingAnimation;

    /**
     * The pieces are joined as desc, separator, service, separator, and, separator, privacy; the
     * touch offsets below assume exactly this order with a one-character separator.
     */
    public String agreeDescText;
    public String serviceAgreementText;
    public String andText;
    public String privacyPolicyText;
    public String separator;

    /**
     * Cached hit box of the service phrase: left and top/bottom of its first line, right and
     * bottom of its last line. Both horizontal edges at zero mean it is not measured yet.
     */
    public float firstTop= 0.0f;
    public float firstBottom = 0.0f;
    public float secondBottom = 0.0f;
    public float firstLeft = 0.0f;
    public float secondRight = 0.0f;

    /**
     * Cached hit box of the privacy phrase, using the same layout and zero convention as the
     * service box.
     */
    public float thirdTop= 0.0f;
    public float thirdBottom = 0.0f;
    public float fourthBottom = 0.0f;
    public float thirdLeft = 0.0f;
    public float fourthRight = 0.0f;

    /**
     * Cancelable, so the back key dismisses the dialog.
     */
    public DialogRegisterCheck(@NonNull Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    /**
     * Hides the overlay and stops the Lottie animation; it does nothing when initView has not
     * assigned the views.
     */
    public final void hideLoading(){
        if(loadingLayout!=null){
            loadingLayout.setVisibility(View.GONE);
            if(loadingAnimation!=null){
                loadingAnimation.cancelAnimation();
                loadingAnimation.clearAnimation();
            }
        }
    }

    /**
     * Uses contentText, so it must run after initView. With an empty account only the resource
     * text is shown. Otherwise the account and a space are prepended: for "abc" the spans cover
     * indexes 0 to 4, which is "abc ".
     */
    public final void showRegisterHint(String account,boolean isPhoneError) {
        String text = context.getResources().getString(R.string.tv_has_not_register);

        if (TextUtils.isEmpty(account)) {
            contentText.setText(text);
        } else {
            SpannableStringBuilder accountSpanText = new SpannableStringBuilder();
            accountSpanText.append(account);
            accountSpanText.append(" ");
            accountSpanText.append(text);

            // The click handler is empty; the span only removes the underline from the account
            // part.
            accountSpanText.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {

                }
            }, 0, account.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // isPhoneError selects which of two color resources the account prefix gets.
            if (isPhoneError) {
                accountSpanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_EE4232)), 0,
                        account.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                accountSpanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_019AF8)), 0,
                        account.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            contentText.setText(accountSpanText);
        }
    }

    /**
     * Looks up every view and wires the cancel button, the checkbox toggle and the agreement touch
     * hit-testing. The string fields are filled only when a context exists.
     */
    @Override
    public final void initView() {

        contentText = (TextView) findViewById(R.id.tv_content);
        registerButton = (TextView) findViewById(R.id.tv_to_register);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        agreeContentText = (TextView) findViewById(R.id.tv_agree_content);
        checkImage = findViewById(R.id.view_check_img);
        loadingLayout = findViewById(R.id.layout_loading);
        loadingAnimation = findViewById(R.id.view_lottie_loading);
        errorText = findViewById(R.id.tv_error);

        cancelButton.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
            }
        });

        checkImage.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                // The checkbox state lives only in the image's selected flag; this class does not
                // read it anywhere.
                checkImage.setSelected(!checkImage.isSelected());
            }
        });

        // Without a context the agreement strings stay null, and the sentence and touch listener
        // are never set up.
        if(context == null) {
            return;
        }

        agreeDescText = context.getResources().getString(R.string.tv_deal_agree_des);
        serviceAgreementText = context.getResources().getString(R.string.tv_service_agreement);
        andText = context.getResources().getString(R.string.tv_and);
        privacyPolicyText = context.getResources().getString(R.string.tv_privacy_policy);
        separator = " ";

        // Draws the sentence once with both phrases in the default link color before any touch
        // arrives.
        updateAgreementText();
        //clickable text
        agreeContentText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent mEvent) {

                // Measured on the first touch because the TextView has a Layout by then. Later
                // touches reuse the cached box even if the text re-wraps.
                if (firstLeft == 0 && secondRight == 0) {
                    // Example: a 10-character description gives servicedStart = 10 + 1 = 11; a
                    // 17-character service phrase gives servicedEnd = 28. Html.fromHtml removes
                    // the font tags, so these plain-text offsets line up with the displayed text.
                    int servicedStart = agreeDescText.length() + separator.length();
                    int servicedEnd = servicedStart + serviceAgreementText.length();


                    Layout layout = agreeContentText.getLayout();
                    int line = layout.getLineForOffset(servicedStart);
                    Rect bounds = new Rect();
                    layout.getLineBounds(line, bounds);
                    // The 35dp margins widen the box left of the phrase start and right of its
                    // end, making small targets easier to hit.
                    firstLeft = layout.getPrimaryHorizontal(servicedStart) - ScreenUtil.dip2px(context, 35);
                    firstBottom = bounds.bottom;
                    firstTop = bounds.top;

                    //last line
                    layout = agreeContentText.getLayout();

                    line = layout.getLineForOffset(servicedEnd);
                    bounds = new Rect();
                    layout.getLineBounds(line, bounds);

                    // Right edge of the phrase end; its line's bottom becomes secondBottom for the
                    // case where the phrase wraps.
                    secondRight = layout.getSecondaryHorizontal(servicedEnd ) + ScreenUtil.dip2px(context, 35);
                    secondBottom = bounds.bottom;

                }

                if (thirdLeft == 0 && fourthRight == 0) {
                    // Three separators plus the service and "and" texts come before the phrase.
                    // With lengths 10, 17 and 3 the start is 10 + 3 + 17 + 3 = 33, matching
                    // desc(0-9), space(10), service(11-27), space(28), and(29-31), space(32).
                    int privacyPolicyStart = agreeDescText.length() + separator.length() * 3 + serviceAgreementText.length() + andText.length();
                    int privacyPolicyEnd = privacyPolicyStart + privacyPolicyText.length();

                    Layout layout = agreeContentText.getLayout();
                    int line = layout.getLineForOffset(privacyPolicyStart);
                    Rect bounds = new Rect();
                    layout.getLineBounds(line, bounds);
                    thirdLeft = layout.getPrimaryHorizontal(privacyPolicyStart)- ScreenUtil.dip2px(context, 35);
                    thirdBottom = bounds.bottom;
                    thirdTop = bounds.top;

                    //last line
                    layout = agreeContentText.getLayout();

                    line = layout.getLineForOffset(privacyPolicyEnd);
                    bounds = new Rect();
                    layout.getLineBounds(line, bounds);

                    fourthRight = layout.getSecondaryHorizontal(privacyPolicyEnd ) + ScreenUtil.dip2px(context, 35);
                    fourthBottom = bounds.bottom;
                }

                // Press and drag only recolor the touched phrase, so a drag off the phrase keeps
                // its last color until the finger lifts.
                if (mEvent.getAction() == MotionEvent.ACTION_DOWN || mEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    try {
                        float x = mEvent.getX();
                        float y = mEvent.getY();

                        // Left greater than right means the phrase wraps: a hit is right of
                        // firstLeft on the first line, or left of secondRight between firstBottom
                        // and secondBottom. Only one wrap onto a second line is covered.
                        if (firstLeft > secondRight) {
                            if (x > firstLeft && y > firstTop
                                    && y < firstBottom) {
                                applyFirstHighlight(DialogRegisterCheck.this);
                            } else if (x < secondRight && y > firstBottom
                                    && y < secondBottom) {
                                applyFirstHighlight(DialogRegisterCheck.this);
                            }
                        } else {
                            // Single-line phrase: a plain rectangle between the padded left and
                            // right edges on that line.
                            if (x > firstLeft && x < secondRight && y > firstTop
                                    && y < firstBottom) {
                                applyFirstHighlight(DialogRegisterCheck.this);
                            }
                        }
                        // Same wrapped or single-line test for the privacy phrase, using its own
                        // box.
                        if (thirdLeft > fourthRight) {
                            if (x > thirdLeft && y > thirdTop
                                    && y < thirdBottom) {
                                applySecondHighlight(DialogRegisterCheck.this);
                            } else if (x < fourthRight && y > thirdBottom
                                    && y < fourthBottom) {
                                applySecondHighlight(DialogRegisterCheck.this);
                            }

                        } else {
                            if (x > thirdLeft && x < fourthRight && y > thirdTop
                                    && y < thirdBottom) {
                                applySecondHighlight(DialogRegisterCheck.this);
                            }
                        }

                    } catch (Exception e) {
                    }
                } else if (mEvent.getAction() == MotionEvent.ACTION_UP) {
                    // On release the same boxes decide which page to open: 0 is the service
                    // agreement, 1 the privacy policy. Both can fire if the boxes overlap.
                    try {
                        float x = mEvent.getX();
                        float y = mEvent.getY();

                            if (firstLeft > secondRight) {
                                if (x > firstLeft && y > firstTop
                                        && y < firstBottom) {
                                    openAgreementPage(0);
                                } else if (x < secondRight && y > firstBottom
                                        && y < secondBottom) {
                                    openAgreementPage(0);
                                }
                            } else {
                                if (x > firstLeft && x < secondRight && y > firstTop
                                        && y < firstBottom) {
                                    openAgreementPage(0);
                                }
                            }

                            if (thirdLeft > fourthRight) {
                                if (x > thirdLeft && y > thirdTop
                                        && y < thirdBottom) {
                                    openAgreementPage(1);
                                }else if (x < fourthRight && y > thirdBottom
                                        && y < fourthBottom) {
                                    openAgreementPage(1);
                                }

                            } else {
                                if (x > thirdLeft && x < fourthRight && y > thirdTop
                                        && y < thirdBottom) {
                                    openAgreementPage(1);
                                }
                            }
                        // Restores the default colors after a press highlight, both after the
                        // checks and when they throw.
                        updateAgreementText();
                    } catch (Exception e) {
                        updateAgreementText();
                    }
                } else updateAgreementText();
                // Returns false so the event is not consumed and the TextView still gets its
                // normal touch handling.
                return false;
            }

        });
        ViewTouchEfficacyController.getInstance().applyAlphaEffect(cancelButton);


    }

    /**
     * Each call replaces the register button listener. A tap hides any shown error, then reports
     * two empty strings; a null callback only hides the error. Requires initView to have run.
     */
    public final void setCallback(IDialogCallback callback) {
        registerButton.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                if(errorText!=null){
                    errorText.setVisibility(View.GONE);
                }
                if(callback!=null) callback.onResult("", "");
            }
        });
    }
    /**
     * Rebuilds the whole sentence with both phrases in the default link color. Failures, such as
     * null pieces, are reported to Crashlytics instead of thrown.
     */
    public final void updateAgreementText(){
        try {
            String text = agreeDescText + separator+ "<font color='#008DCC'>" + serviceAgreementText + "</font>" + separator + andText +
                    separator + "<font color='#008DCC'>" + privacyPolicyText + "</font>";
            agreeContentText.setText(Html.fromHtml(text));
        }catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
    /**
     * Same sentence with only the service phrase in the pressed color. It is static and takes the
     * dialog so the touch listener can pass DialogRegisterCheck.this.
     */
    public static void applyFirstHighlight(DialogRegisterCheck dialog){
        try {
            String text = dialog.agreeDescText + dialog.separator+ "<font color='#215a85'>" + dialog.serviceAgreementText + "</font>" + dialog.separator + dialog.andText +
                    dialog.separator + "<font color='#008DCC'>" + dialog.privacyPolicyText + "</font>";
            dialog.agreeContentText.setText(Html.fromHtml(text));
        }catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
    /**
     * Same sentence with only the privacy phrase in the pressed color.
     */
    public static void applySecondHighlight(DialogRegisterCheck dialog){
        try {
            String text = dialog.agreeDescText + dialog.separator+ "<font color='#008DCC'>" + dialog.serviceAgreementText + "</font>" + dialog.separator + dialog.andText +
                    dialog.separator + "<font color='#215a85'>" + dialog.privacyPolicyText + "</font>";
            dialog.agreeContentText.setText(Html.fromHtml(text));
        }catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Shows the text and makes the error line visible. It stays visible until the register button
     * is tapped.
     */
    public final void showError(String error){
        if(errorText!=null){
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(error);
        }

    }
    @Override
    public final int getLayout() {
        return R.layout.dialog_register_check_layout;
    }

    /**
     * Ignores rapid repeat taps. Type 0 logs a service event, type 1 switches to the privacy URL,
     * title and event, and any other type keeps the service URL and title without logging.
     */
    public final void openAgreementPage(int type) {
        if(ButtonClickUtil.isFastDoubleClick()) return;
        String url = "https://www.company.example/ServiceAgreement.html?lang=%s";
        String title = getAppResource().getString(R.string.tv_service_agreement);
        if (type == 0){
            BuriedTool.getInstance().logEvent("service_agreement","login", "click", "check dialog");
            title = getAppResource().getString(R.string.tv_service_agreement);
        } else if(type == 1){
            url = "https://www.company.example/PrivacyPolicy.html?lang=%s";
            BuriedTool.getInstance().logEvent("privacy_policy","login", "click", "check dialog");
            title = getAppResource().getString(R.string.tv_privacy_policy);
        }
        // The user language is compared with three CountryTool entries; anything else falls back
        // to "en". The code is substituted for %s in the URL.
        String language = "en";
        if (CustomerHelper.getUserLanguage().equals(CountryTool.INDONESIA.getLanguage())) {
            language = "id";
        } else if (CustomerHelper.getUserLanguage().equals(CountryTool.BRAZIL.getLanguage())) {
            language = "bra";
        } else if (CustomerHelper.getUserLanguage().equals(CountryTool.MEXICO.getLanguage())) {
            language = "mx";
        }
        url = String.format(url, language);
        // The web page opens only when the dialog's context is an Activity; otherwise the tap does
        // nothing beyond the logged event.
        if(context!=null&&context instanceof Activity){
            Bundle data = MessageBuilder.createBundle("url", url, "title", title);
            Intent intent = new Intent(context,OSWebActivity.class);
            intent.putExtras(data);
            context.startActivity(intent);
        }

    }
}
