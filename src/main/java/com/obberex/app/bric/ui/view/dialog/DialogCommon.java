/*
 * Builds a reusable alert dialog that back and outside taps cannot dismiss, with title, message,
 * value, description and button label filled in by updateContent and colours picked by a
 * DialogType. initView binds the layout's views once. updateContent then clears and hides the
 * optional rows, shows only those given non-empty text, wires the button and close-icon listeners
 * and recolours views for the chosen type. The view fields are public so callers can adjust them,
 * and the loading overlay and Lottie view are exposed for callers to toggle.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogCommon extends BaseNormalDialog {


    public TextView title;

    public TextView content;

    public TextView value;

    public TextView desContent;

    public LinearLayout desLayout;


    public TextView closeText;

    public TextView buttonDes;

    public LinearLayout buttonLayout;

    public TextView iconClose;

    public RelativeLayout loadingLayout;

    public LottieAnimationView lottieLoading;


    /**
     * Back and outside taps cannot dismiss the dialog; by default it closes only through cancel(),
     * which the close icon calls.
     */
    public DialogCommon(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Binds every view field from dialog_layout_alert and installs the default close-icon handler,
     * which updateContent may replace.
     */
    @Override
    public final void initView() {
        title = (TextView) findViewById(R.id.tv_title);
        content = (TextView) findViewById(R.id.tv_content);
        value = (TextView) findViewById(R.id.tv_value);
        desContent = (TextView) findViewById(R.id.tv_des_content);
        closeText = (TextView) findViewById(R.id.tv_close);
        buttonDes = (TextView) findViewById(R.id.tv_button_des);
        iconClose=(TextView)findViewById(R.id.tv_icon_close);
        desLayout = (LinearLayout) findViewById(R.id.layout_des);
        buttonLayout = (LinearLayout) findViewById(R.id.layout_button);

        loadingLayout = (RelativeLayout) findViewById(R.id.relative_loading);
        lottieLoading = (LottieAnimationView) findViewById(R.id.view_lottie_loading);

        iconClose.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
            }
        });

        // Swallows clicks so they don't reach the views beneath the loading overlay
        loadingLayout.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
            }
        });
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_layout_alert;
    }


    /**
     * Selects the colour scheme in updateContent; NORMAL has no branch of its own and, like DEMO
     * and REFILL, gets applyDefaultColors.
     */
    public static enum DialogType {


        NORMAL,

        ERROR,

        NORMAL_GREEN,

        NORMAL_BLUE,

        REFILL,

        LOGIN,

        DEMO,

        ALERT;

    }


    /**
     * Applies the blue scheme: white title and description, blue value and blue button background.
     * The content colour is left as is, which after updateContent's reset is white.
     */
    public final void applyDefaultColors() {
        int colorTitle = getAppResource().getColor(R.color.white);
        int colorValue = getAppResource().getColor(R.color.color_blue);

        if (title != null) {
            title.setTextColor(colorTitle);
        }

        if (value != null) {
            value.setTextColor(colorValue);
        }

        if (this.desContent != null) {
            this.desContent.setTextColor(colorTitle);
        }

        if (buttonLayout != null) {
            buttonLayout.setBackgroundResource(R.drawable.view_button_click_blue);
        }
    }


    /**
     * Rebuilds the dialog for one message; views keep their state between calls, so the reset
     * first undoes the previous call. Null or empty strings leave their row hidden or blank:
     * passing only a title and a value shows just those two plus the button.
     */
    public final void updateContent(String titleContent, String content, String valueContent, String desContent, String closeBtnLabel, String buttonDes, DialogType dialogType, ViewOnClickBaseListener listener, ViewOnClickBaseListener iconCloseListener) {
        // If any view here is still null, the exception ends the reset early but the rest of the
        // method still runs. Title and close label are only blanked, not hidden, and buttonDes is
        // hidden without clearing its text.
        try {
            this.title.setText("");
            this.content.setText("");
            this.value.setText("");
            this.desContent.setText("");
            this.closeText.setText("");

            this.value.setVisibility(View.GONE);
            this.content.setVisibility(View.GONE);
            this.desLayout.setVisibility(View.GONE);
            this.buttonDes.setVisibility(View.GONE);
            // Content goes back to white on each call because NORMAL_GREEN recolours it and no
            // other type does.
            this.content.setTextColor(getAppResource().getColor(R.color.white));
        } catch (Exception e) {
            // Views may not be initialised yet
        }

        if (!TextUtils.isEmpty(titleContent) && (title != null)) {
            title.setText(titleContent);
        }

        if (!TextUtils.isEmpty(content) && (this.content != null)) {
            this.content.setVisibility(View.VISIBLE);
            this.content.setText(content);
        }

        if (!TextUtils.isEmpty(valueContent) && (value != null)) {

            value.setVisibility(View.VISIBLE);
            value.setText(valueContent);
        }

        // The description is shown through its wrapping desLayout, so both views must exist.
        if (!TextUtils.isEmpty(desContent) && (desLayout != null) && (this.desContent != null)) {
            desLayout.setVisibility(View.VISIBLE);
            this.desContent.setText(desContent);
        }


        if (!TextUtils.isEmpty(closeBtnLabel) && (closeText != null)) {
            closeText.setText(closeBtnLabel);

        }

        if (!TextUtils.isEmpty(buttonDes) && (this.buttonDes != null)) {
            this.buttonDes.setVisibility(View.VISIBLE);
            this.buttonDes.setText(buttonDes);
        }


        // The main button's listener is replaced on every call; a null listener leaves the button
        // without a click handler.
        buttonLayout.setOnClickListener(listener);

        // A null iconCloseListener keeps the previous icon handler, which is the cancel() handler
        // from initView unless an earlier call replaced it.
        if (iconClose != null && iconCloseListener != null) {
            iconClose.setOnClickListener(iconCloseListener);
        }

        // NORMAL_GREEN is the only type that colours content, here green along with the value.
        if (dialogType == DialogType.NORMAL_GREEN) {
            int colorTitle = getAppResource().getColor(R.color.white);
            int colorValue = getAppResource().getColor(R.color.color_view_bg_green);

            if (title != null) {
                title.setTextColor(colorTitle);
            }

            if (this.content != null) {
                this.content.setTextColor(colorValue);
            }

            if (this.desContent != null) {
                this.desContent.setTextColor(colorTitle);
            }

            if (value != null) {
                value.setTextColor(colorValue);
            }

            if (buttonLayout != null) {
                buttonLayout.setBackgroundResource(R.drawable.view_button_click_green);
            }

        } else if (dialogType == DialogType.NORMAL_BLUE) {
            int colorTitle = getAppResource().getColor(R.color.white);
            int colorValue = getAppResource().getColor(R.color.color_blue);

            if (title != null) {
                title.setTextColor(colorTitle);
            }

            if (value != null) {
                value.setTextColor(colorValue);
            }

            if (buttonLayout != null) {
                buttonLayout.setBackgroundResource(R.drawable.view_button_click_blue);
            }

        } else if (dialogType == DialogType.ERROR) {
            int colorTitle = getAppResource().getColor(R.color.white);
            int colorRed = getAppResource().getColor(R.color.color_view_bg_red);

            if (title != null) {
                title.setTextColor(colorTitle);
            }

            if (value != null) {
                value.setTextColor(colorRed);
            }

            if (this.desContent != null) {
                this.desContent.setTextColor(colorRed);
            }

            if (this.buttonLayout != null) {
                buttonLayout.setBackgroundResource(R.drawable.view_button_click_blue);
            }

        } else if (dialogType == DialogType.LOGIN) {
            int colorTitle = getAppResource().getColor(R.color.white);
            int colorValue = getAppResource().getColor(R.color.color_view_bg_green);

            if (title != null) {
                title.setTextColor(colorTitle);
            }

            if (value != null) {
                value.setTextColor(colorValue);
            }

            if (this.desContent != null) {
                this.desContent.setTextColor(colorTitle);
            }

            if (buttonLayout != null) {
                buttonLayout.setBackgroundResource(R.drawable.view_button_click_blue);
            }

        } else if (dialogType == DialogType.DEMO || dialogType == DialogType.REFILL) {
            applyDefaultColors();

        } else if (dialogType == DialogType.ALERT) {
            int colorTitle = getAppResource().getColor(R.color.white);
            int colorValue = getAppResource().getColor(R.color.color_blue);

            if (title != null) {
                title.setTextColor(colorTitle);
            }

            if (this.content != null) {
                this.content.setVisibility(View.GONE);
            }

            if (value != null) {
                value.setTextColor(colorValue);
                value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            if (this.desContent != null) {
                this.desContent.setTextColor(colorTitle);
            }

            if (buttonLayout != null) {
                buttonLayout.setBackgroundResource(R.drawable.view_btn_shape_cancel);
            }

        } else {
            applyDefaultColors();
        }

    }

}
