/*
 * Cancellable dialog with two stages. The first stage shows a confirm button; the progress stage
 * shows a loading image, a countdown view and a close button. initView starts in the first stage,
 * and confirm switches to the progress stage and starts the animation. Close clicks, back presses
 * and the countdown finishing are all passed to eventListener, and the dialog never dismisses
 * itself on any of them.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.ui.view.CountdownTimeView;
import com.obberex.app.bric.ui.view.UpiCountdownTimeView;

public class CompleteUpiDialog extends BaseNormalDialog {

    public TextView enterIdText;
    public TextView confirmButton;
    public LinearLayout firstLayout;
    public LinearLayout progressLayout;
    public ImageView closeButton;
    public ImageView loadingImage;

    public UpiCountdownTimeView countdownView;
    public Animation loadingAnimation;

    @Override
    public void initView() {
        enterIdText = findViewById(R.id.tv_enter_id);
        confirmButton = findViewById(R.id.tv_confirm);
        firstLayout = findViewById(R.id.layout_first);
        progressLayout = findViewById(R.id.layout_progress);
        closeButton = findViewById(R.id.img_close);
        loadingImage = findViewById(R.id.img_loading);
        countdownView = findViewById(R.id.count_down_time_view);

        firstLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);

        // A linear interpolator makes the loading animation run at a constant rate, without easing
        // in or out.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        LinearInterpolator lirInterpolator =new LinearInterpolator();
        loadingAnimation.setInterpolator(lirInterpolator);
        confirmButton.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                // The close button appears only from here on, so in the first stage only the back
                // key reaches onClose.
                progressLayout.setVisibility(View.VISIBLE);
                firstLayout.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);

                loadingImage.startAnimation(loadingAnimation);
            }
        });

        closeButton.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                if (eventListener != null) {
                    eventListener.onClose();
                }
            }
        });

        // The countdown is not started here; this only relays its finish to the listener.
        countdownView.setOnTimeFinishListener(new CountdownTimeView.OnTimeFinishListener() {
            @Override
            public void onTimeFinish() {
                if (eventListener != null) {
                    eventListener.onCountdownFinish();
                }
            }
        });

    }


    public interface OnEventListener {
        void onCountdownFinish();

        void onClose();
    }

    /**
     * May be null; every use checks it first, so events are then dropped.
     */
    public OnEventListener eventListener;

    public CompleteUpiDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_complete_upi_layout;
    }

    /**
     * Does not call super, so back never cancels the dialog despite setCancelable(true); closing
     * is left to the listener.
     */
    @Override
    public void onBackPressed() {
        if (eventListener != null) {
            eventListener.onClose();
        }
    }
}
