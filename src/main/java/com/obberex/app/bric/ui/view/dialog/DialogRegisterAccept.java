/*
 * Shows a consent dialog whose text names two agreement links inside one plain TextView, and turns
 * touches on that text into link highlighting and page opening. initView reads the text pieces
 * from resources, renders them with resetLinkStyle, and installs a touch listener that measures
 * each link's screen area from the TextView layout on the first touch. Press and move events
 * recolor the touched link through the two static highlight methods, a release inside a link calls
 * openAgreementPage, and every release or other action restores the resting colors. The text
 * pieces are shared state: the rendered HTML and the touch offsets must use the same order.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import textformatter.MessageBuilder;

public class DialogRegisterAccept extends BaseNormalDialog {
    public TextView contentView;
    public TextView okView;
    public TextView cancelView;
    public RelativeLayout loadingLayout;
    public LottieAnimationView loadingAnimation;
    public IDialogCallback callback;


    /**
     * Bounds of the service agreement link in contentView coordinates: top and bottom belong to
     * the line where the link starts, endBottom to the line where it ends, and left and right are
     * its start and end x. Left and right both 0 means not yet measured; once set they are never
     * recomputed.
     */
    public float firstLinkTop = 0;
    public float firstLinkBottom = 0;
    public float firstLinkEndBottom = 0;
    public float firstLinkLeft = 0;
    public float firstLinkRight = 0;


    /**
     * Same bounds for the privacy policy link, filled the same way.
     */
    public float secondLinkTop = 0;
    public float secondLinkBottom = 0;
    public float secondLinkEndBottom = 0;
    public float secondLinkLeft = 0;
    public float secondLinkRight = 0;


    /**
     * The text is always built as acceptPrefix, separator, serviceAgreementText, separator,
     * andText, separator, privacyPolicyText, and the touch offsets count characters in that order.
     */
    public String acceptPrefix;

    public String serviceAgreementText;

    public String andText;

    public String privacyPolicyText;

    /**
     * A single space, so each separator adds one character to every offset.
     */
    public String separator;

    /**
     * Cancelable, so the back key closes the dialog.
     */
    public DialogRegisterAccept(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public final void initView() {
        contentView = (TextView) findViewById(R.id.tv_content);
        okView = (TextView) findViewById(R.id.tv_ok);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        TextView titleView = (TextView) findViewById(R.id.view_title);
        loadingLayout = (RelativeLayout) findViewById(R.id.layout_loading);
        loadingAnimation = (LottieAnimationView) findViewById(R.id.view_lottie_loading);

        // Cancel calls onFinish on the callback before dismissing; with no callback it only
        // dismisses.
        cancelView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    callback.onFinish();
                }
                cancel();
            }
        });

        // Without a context the text pieces stay null, no link text is rendered and the touch
        // listener is never installed, while the cancel button still works.
        if (context == null) {
            return;
        }
        acceptPrefix =
                context.getResources().getString(R.string.tv_accept_1);
        serviceAgreementText =
                context.getResources().getString(R.string.tv_service_agreement);
        andText = context.getResources().getString(R.string.tv_and);
        privacyPolicyText =
                context.getResources().getString( R.string.tv_privacy_policy);

        separator = " ";

        // Setting a click listener makes the TextView clickable, so its own touch handling
        // consumes ACTION_DOWN and the later MOVE and UP events keep reaching the touch listener
        // below.
        contentView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
            }
        });

        // Renders both links in the resting color before any touch happens.
        resetLinkStyle();

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touch areas of both links are measured on the first touch, widened by 35dp on each side
                if (firstLinkLeft == 0 && firstLinkRight == 0) {
                    Layout layout = contentView.getLayout();
                    // The link starts after the prefix and one separator; with a 10-character
                    // prefix the offset is 11.
                    int charIndex = acceptPrefix.length() + separator.length();
                    int lineOfText = layout.getLineForOffset(charIndex);
                    Rect lineBounds = new Rect();
                    layout.getLineBounds(lineOfText, lineBounds);

                    // getPrimaryHorizontal gives the x of the link's first character, and top and
                    // bottom come from the same line.
                    firstLinkLeft = layout.getPrimaryHorizontal(charIndex) - ScreenUtil.dip2px(context, 35);
                    firstLinkBottom = lineBounds.bottom;
                    firstLinkTop = lineBounds.top;

                    // The end offset is the first character after the link text; with an
                    // 18-character agreement text and the start offset 11 it is 29, and it may sit
                    // on a later line when the text wraps.
                    charIndex = acceptPrefix.length() + separator.length() + serviceAgreementText.length();
                    lineOfText = layout.getLineForOffset(charIndex);
                    layout.getLineBounds(lineOfText, lineBounds);

                    firstLinkRight = layout.getSecondaryHorizontal(charIndex) + ScreenUtil.dip2px(context, 35);
                    // Equals firstLinkBottom when the link stays on one line.
                    firstLinkEndBottom = lineBounds.bottom;
                }

                if (secondLinkLeft == 0 && secondLinkRight == 0) {
                    Layout layout = contentView.getLayout();
                    // Three separators come before this link: after the prefix, after the
                    // agreement text and after andText. With lengths 10, 18 and 3 the start is 10
                    // + 3 + 18 + 3 = 34, and a 14-character policy text puts the end at 48.
                    int charIndex = acceptPrefix.length() + separator.length() * 3 + serviceAgreementText.length() + andText.length();
                    int lineOfText = layout.getLineForOffset(charIndex);
                    Rect lineBounds = new Rect();
                    layout.getLineBounds(lineOfText, lineBounds);

                    secondLinkLeft = layout.getPrimaryHorizontal(charIndex) - ScreenUtil.dip2px(context, 35);
                    secondLinkBottom = lineBounds.bottom;
                    secondLinkTop = lineBounds.top;

                    charIndex = acceptPrefix.length() + separator.length() * 3 + serviceAgreementText.length() + andText.length() + privacyPolicyText.length();
                    lineOfText = layout.getLineForOffset(charIndex);
                    layout.getLineBounds(lineOfText, lineBounds);

                    secondLinkRight = layout.getSecondaryHorizontal(charIndex) + ScreenUtil.dip2px(context, 35);
                    secondLinkEndBottom = lineBounds.bottom;
                }

                // Press and drag only recolor the link under the finger, and moving off it leaves
                // the highlight until the gesture ends; pages open only on release.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    try {
                        float x = event.getX();
                        float y = event.getY();

                        // A link whose start lies right of its end wraps onto the next line
                        if (firstLinkLeft > firstLinkRight) {
                            // In the wrapped case the area has two pieces: right of the start x on
                            // the first line, and left of the end x between firstLinkBottom and
                            // firstLinkEndBottom. With start x 300 and end x 80, a touch at x 50
                            // on the line below counts.
                            if (x > firstLinkLeft && y > firstLinkTop && y < firstLinkBottom) {
                                highlightServiceAgreement(DialogRegisterAccept.this);
                            } else if (x < firstLinkRight && y > firstLinkBottom && y < firstLinkEndBottom) {
                                highlightServiceAgreement(DialogRegisterAccept.this);
                            }
                        } else {
                            // On one line the area is a plain rectangle between left, right, top
                            // and bottom.
                            if (x > firstLinkLeft && x < firstLinkRight && y > firstLinkTop && y < firstLinkBottom) {
                                highlightServiceAgreement(DialogRegisterAccept.this);
                            }
                        }

                        // The privacy policy link is tested on its own after the first one, on
                        // every event.
                        if (secondLinkLeft > secondLinkRight) {
                            if (x > secondLinkLeft && y > secondLinkTop && y < secondLinkBottom) {
                                highlightPrivacyPolicy(DialogRegisterAccept.this);
                            } else if (x < secondLinkRight && y > secondLinkBottom && y < secondLinkEndBottom) {
                                highlightPrivacyPolicy(DialogRegisterAccept.this);
                            }
                        } else {
                            if (x > secondLinkLeft && x < secondLinkRight && y > secondLinkTop && y < secondLinkBottom) {
                                highlightPrivacyPolicy(DialogRegisterAccept.this);
                            }
                        }

                    } catch (Exception e) {
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        float x = event.getX();
                        float y = event.getY();

                        if (firstLinkLeft > firstLinkRight) {
                            if (x > firstLinkLeft && y > firstLinkTop && y < firstLinkBottom) {
                                // 0 opens the service agreement page and 1 below opens the privacy
                                // policy page.
                                openAgreementPage(0);
                            } else if (x < firstLinkRight && y > firstLinkBottom && y < firstLinkEndBottom) {
                                openAgreementPage(0);
                            }
                        } else {
                            if (x > firstLinkLeft && x < firstLinkRight && y > firstLinkTop && y < firstLinkBottom) {
                                openAgreementPage(0);
                            }
                        }

                        if (secondLinkLeft > secondLinkRight) {
                            if (x > secondLinkLeft && y > secondLinkTop && y < secondLinkBottom) {
                                openAgreementPage(1);
                            } else if (x < secondLinkRight && y > secondLinkBottom && y < secondLinkEndBottom) {
                                openAgreementPage(1);
                            }
                        } else {
                            if (x > secondLinkLeft && x < secondLinkRight && y > secondLinkTop && y < secondLinkBottom) {
                                openAgreementPage(1);
                            }
                        }

                        // After a release the resting colors come back whether or not a link was
                        // hit, and also when an exception is thrown.
                        resetLinkStyle();
                    } catch (Exception e){
                        resetLinkStyle();
                    }
                } else {
                    // Any other action, such as a cancelled gesture, also restores the resting
                    // colors.
                    resetLinkStyle();
                }

                // Returning false lets the TextView's own touch handling run as well, which keeps
                // the event stream coming as described above.
                return false;
            }
        });

        ViewTouchEfficacyController.getInstance().applyAlphaEffect(cancelView);
    }

    /**
     * Rebuilds the whole text with the service agreement in #215a85 and the privacy policy in the
     * resting #008DCC; Html.fromHtml turns the font tags into color spans. It reads the pieces
     * from the given dialog and reports failures to Crashlytics instead of throwing.
     */
    public static void highlightServiceAgreement(DialogRegisterAccept dialog) {
        try {
            String htmlString = dialog.acceptPrefix +
                    dialog.separator +
                    "<font color='#215a85'>" + dialog.serviceAgreementText + "</font>" +
                    dialog.separator +
                    dialog.andText +
                    dialog.separator +
                    "<font color='#008DCC'>" + dialog.privacyPolicyText + "</font>";

            dialog.contentView.setText(Html.fromHtml(htmlString));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Mirror of highlightServiceAgreement in which only the privacy policy gets #215a85.
     */
    public static void highlightPrivacyPolicy(DialogRegisterAccept dialog) {
        try {
            String htmlString = dialog.acceptPrefix +
                    dialog.separator +
                    "<font color='#008DCC'>" + dialog.serviceAgreementText + "</font>" +
                    dialog.separator +
                    dialog.andText +
                    dialog.separator +
                    "<font color='#215a85'>" + dialog.privacyPolicyText + "</font>";

            dialog.contentView.setText(Html.fromHtml(htmlString));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Hides the loading overlay and stops its Lottie animation; the animation is only stopped when
     * the layout view exists.
     */
    public final void hideLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            if (loadingAnimation != null) {
                loadingAnimation.cancelAnimation();
                loadingAnimation.clearAnimation();
            }
        }
    }

    public final void setTexts(String content, String ok, String cancel){
        // The content text is never replaced here
        if(!TextUtils.isEmpty("")) contentView.setText("");
        // Only non-empty labels replace the button text; null or empty keeps the current label.
        if(!TextUtils.isEmpty(ok)) okView.setText(ok);
        if(!TextUtils.isEmpty(cancel)) cancelView.setText(cancel);
    }

    /**
     * Renders both links in #008DCC; called at setup, after each release and on any other action.
     */
    public final void resetLinkStyle() {
        try {
            String htmlString = acceptPrefix +
                    separator +
                    "<font color='#008DCC'>" + serviceAgreementText + "</font>" +
                    separator +
                    andText +
                    separator +
                    "<font color='#008DCC'>" + privacyPolicyText + "</font>";

            contentView.setText(Html.fromHtml(htmlString));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * okView gets its listener only here, so initView must have run first. The ok button reports
     * onResult with two empty strings and does not dismiss the dialog itself.
     */
    public final void setCallback(IDialogCallback callback) {
        this.callback = callback;
        okView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    callback.onResult("", "");
                }
            }
        });
    }

    /**
     * Ignores fast repeated taps, logs an analytics event, then opens the page in OSWebActivity
     * with a title and a URL localized by the user's language.
     */
    public final void openAgreementPage(int type) {
        if (ButtonClickUtil.isFastDoubleClick())
            return;

        // Only the first slot is used, as the page title; a type other than 0 or 1 keeps the
        // service agreement title and URL and logs no event.
        String[] language = new String[2];
        language[0] = getAppResource().getString(R.string.tv_service_agreement);
        String url = "https://www.exchange-app.example/ServiceAgreement.html?lang=%s";
        if (type == 0) {
            BuriedTool.getInstance().logEvent("service_agreement", "login", "click", "check dialog");
            language[0] = getAppResource().getString(R.string.tv_service_agreement);
        } else if (type == 1) {
            BuriedTool.getInstance().logEvent("privacy_policy", "login", "click", "check dialog");
            language[0] = getAppResource().getString(R.string.tv_privacy_policy);
            url = "https://www.exchange-app.example/PrivacyPolicy.html?lang=%s";
        }
        String lan;
        // The language of CountryTool.INDONESIA maps to id, BRAZIL to bra and MEXICO to mx; any
        // other language gets en.
        if (CustomerHelper.getUserLanguage().equals(CountryTool.INDONESIA.getLanguage())) {
            lan = "id";
        } else if (CustomerHelper.getUserLanguage().equals(CountryTool.BRAZIL.getLanguage())) {
            lan = "bra";
        } else if (CustomerHelper.getUserLanguage().equals(CountryTool.MEXICO.getLanguage())) {
            lan = "mx";
        } else {
            lan = "en";
        }

        // The %s takes that code, for example lang=mx.
        url = String.format(url, lan);

        // The page is started only from an Activity context; from another context nothing opens,
        // since starting an activity there needs a new-task flag that is not set.
        if (context != null && context instanceof Activity) {
            Bundle bundle = MessageBuilder.buildBundle("url", url, "title", language[0]);
            Intent intent = new Intent(context, OSWebActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_register_accept_layout;
    }
}
