/*
 * Holds a network-error dialog that back and outside taps cannot dismiss; it inflates
 * dialog_layout_net_error and only binds the retry text, button layout and Lottie animation.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogCommonNet extends BaseNormalDialog {


    public TextView retryText;
    public LottieAnimationView retryAnimation;
    public RelativeLayout buttonLayout;


    public DialogCommonNet(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * No listeners are set here; the retry click and any dismissal are left to callers through the
     * public fields.
     */
    @Override
    public final void initView() {
        retryText = (TextView) findViewById(R.id.tv_retry_now);
        buttonLayout = (RelativeLayout) findViewById(R.id. layout_button);
        retryAnimation = (LottieAnimationView) findViewById(R.id.retry_animal);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_layout_net_error;
    }
}
