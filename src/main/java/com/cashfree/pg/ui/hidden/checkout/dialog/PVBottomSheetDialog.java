/*
 * Shows a bottom sheet that cannot be cancelled while a payment is verified. It picks a logo by
 * payment mode, colours its views from the theme, then starts a DAO polling timer and a
 * five-minute countdown together. Polling results reach PaymentPollingListener, which runs
 * PaymentStatusRunnable on the UI thread with code 0 for complete or 1 for failure. The animation
 * listeners then post their follow-up runnables one second after the animation ends. If the
 * countdown finishes first, the listener gets onTimeout and the sheet is dismissed.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.view.CFNetworkImageView;
import com.cashfree.pg.ui.hidden.checkout.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.dao.NativeCheckoutDAO;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.cashfree.pg.core.api.utils.ThreadUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PVBottomSheetDialog extends BottomSheetDialog {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final PaymentInitiationData initiationData;
    public final PaymentVerificationListener verificationListener;
    public final NativeCheckoutDAO checkoutDao;
    public final CFTheme theme;

    public CFNetworkImageView logoImage;
    public MaterialButton cancelButton;
    public ProgressBar progressBar;
    public TextView timerText, messageText;
    public LinearLayoutCompat timerLayout;
    /**
     * Both timers are created only in onCreate, so they are null before the dialog is created.
     */
    public CountDownTimer pollTimer, countdownTimer;

    public CoordinatorLayout successLayout, failureLayout;

    public PVBottomSheetDialog(@NonNull Context context, @NonNull PaymentInitiationData initiationData, CFTheme theme, PaymentVerificationListener verificationListener) {
        super(context);
        this.initiationData = initiationData;
        this.theme = theme;
        this.verificationListener = verificationListener;
        // Each dialog gets its own single-thread executor for the DAO's work.
        this.checkoutDao = new NativeCheckoutDAO(Executors.newSingleThreadExecutor(), new ContextHelper(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cf_dialog_item_pv);

        logoImage = findViewById(R.id.iv_logo);
        cancelButton = findViewById(R.id.btn_cancel);
        progressBar = findViewById(R.id.pb_pv);
        timerText = findViewById(R.id.tv_time);
        messageText = findViewById(R.id.tv_message);
        timerLayout = findViewById(R.id.ll_timer);
        successLayout = findViewById(R.id.cf_crcl_success);
        failureLayout = findViewById(R.id.cf_crcl_failure);

        // Prevent the user from canceling it
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Setup the listener for dismiss events
        setOnDismissListener(new DismissListener(this));

        // Switching on a null enum throws NullPointerException, so paymentMode must be set. Modes
        // not listed leave the logo as the layout defines it.
        switch (initiationData.paymentMode) {

            case NET_BANKING:
                logoImage.loadUrl(initiationData.imageUrl, R.drawable.cf_ic_bank_placeholder);
                break;

            case UPI_INTENT:
                // imageRawData must be Base64 without line wrapping. BitmapFactory returns null
                // for bytes it cannot decode, which leaves the logo without an image.
                byte[] decodedBytes = Base64.decode(initiationData.imageRawData, Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                logoImage.setImageBitmap(bitmap);
                break;

            case UPI_COLLECT:
                logoImage.setImageResource(R.drawable.cf_ic_upi);
                break;

            case CARD:
                logoImage.setImageResource(R.drawable.cf_ic_card);
                break;

            case WALLET:
                logoImage.loadUrl(initiationData.imageUrl, R.drawable.cf_ic_wallet);
                break;

            case PAY_LATER:
                logoImage.loadUrl(initiationData.imageUrl, R.drawable.cf_ic_pay_later);
                break;
        }

        String navigationBackgroundColor = theme.getNavigationBarBackgroundColor();
        String primaryTextColor = theme.getPrimaryTextColor();

        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so the
        // theme must supply colours in a form it accepts, such as "#RRGGBB".
        int color = Color.parseColor(navigationBackgroundColor);
        int secondaryColor = Color.parseColor(primaryTextColor);

        // The single state set pairs android.R.attr.state_enabled with the first colour, the
        // navigation-bar colour.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled}
                },
                new int[]{
                        color, Color.GRAY
                }
        );

        ViewCompat.setBackgroundTintList(timerLayout, colorStateList);

        // The UPI_INTENT logo is a full-colour bitmap from the payload, so only the other modes'
        // icons are tinted.
        if (initiationData.paymentMode != PaymentMode.UPI_INTENT) {
            logoImage.setSupportImageTintList(colorStateList);
        }

        // MULTIPLY blends the theme colour into the spinner drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        timerText.setTextColor(colorStateList);
        messageText.setTextColor(secondaryColor);

        cancelButton.setOnClickListener(new CancelClickListener(this, 1));

        String timerFormat = getContext().getString(R.string.cf_pv_timer);

        // The same payment object goes to the polling timer and to PaymentPollingListener, so
        // status handling refers to the payment being polled.
        CFDropCheckoutPayment payment = checkoutDao.getCheckoutPayment();

        // Polling and the countdown start together at the end of onCreate. Polling outcomes arrive
        // through PaymentPollingListener.
        this.pollTimer = checkoutDao.createPollingTimer(payment, new PaymentPollingListener(this, payment));

        // Ticks every second for five minutes. timerFormat must take two integer arguments,
        // minutes then seconds.
        this.countdownTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(5), TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public final void onTick(long millisUntilFinished) {
                // For example, 125000 ms left gives 125000 / 60000 = 2 minutes and (125000 / 1000)
                // % 60 = 5 seconds.
                int minutes = (int) (millisUntilFinished / (60 * 1000));
                int seconds = (int) ((millisUntilFinished / 1000) % 60);
                timerText.setText(String.format(timerFormat, minutes, seconds));
            }

            @Override
            public final void onFinish() {
                // The last tick can land above zero, so the text is set to zero explicitly.
                timerText.setText(String.format(timerFormat, 0, 0));
                // The listener hears about the timeout before dismiss() triggers the dismiss
                // listener.
                verificationListener.onTimeout();
                dismiss();
            }
        };

        // Both timers start only after all views, colours and listeners are set up.
        pollTimer.start();
        countdownTimer.start();
    }

    public interface PaymentVerificationListener {
        void onSuccess();

        void onTimeout();

        /**
         * eventArgs is a string describing the error.
         */
        void onError(String eventArgs);
    }

    /**
     * After the success animation ends, it waits one second and then posts VerifyPaymentRunnable
     * on the success layout for this payment.
     */
    static class SuccessAnimationListener extends AnimatorListenerAdapter {

        public final PVBottomSheetDialog dialog;

        public final CFDropCheckoutPayment payment;

        public SuccessAnimationListener(PVBottomSheetDialog dialog, CFDropCheckoutPayment payment) {
            this.dialog = dialog;
            this.payment = payment;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            // Post delayed on payment status view
            dialog.successLayout.postDelayed(new VerifyPaymentRunnable(this, payment), 1000L);
        }
    }

    /**
     * After the failure animation ends, it waits one second and then posts DismissRunnable on the
     * failure layout.
     */
    static class FailureAnimationListener extends AnimatorListenerAdapter {

        public final PVBottomSheetDialog dialog;

        public FailureAnimationListener(PVBottomSheetDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            dialog.failureLayout.postDelayed(new DismissRunnable(this), 1000L);
        }
    }

    /**
     * Turns polling outcomes into UI work. Each outcome is posted through ThreadUtil.runOnUIThread
     * so that the status runnable runs where views can be touched.
     */
    static class PaymentPollingListener implements NativeCheckoutDAO.PollingListener {

        public final PVBottomSheetDialog dialog;

        public final CFDropCheckoutPayment payment;

        public PaymentPollingListener(PVBottomSheetDialog dialog, CFDropCheckoutPayment payment) {
            this.dialog = dialog;
            this.payment = payment;
        }

        /**
         * A pending status changes nothing, and the countdown keeps running.
         */
        @Override
        public final void onPending() {
            /* No-op */
        }

        @Override
        public final void onFailure() {
            // Code 1 marks failure.
            ThreadUtil.runOnUIThread(new PaymentStatusRunnable(this, payment, 1));
        }

        @Override
        public final void onComplete() {
            // Code 0 marks completion.
            ThreadUtil.runOnUIThread(new PaymentStatusRunnable(this, payment, 0));
        }
    }
}
