/*
 * Gives the QR deposit screen typed handles to its views. There are two separate QR paths, one
 * loaded from a URL and one built from a code, and each has its own progress view, failure box and
 * retry text. The other views show the amount, the order number, the channel name, a save area and
 * a countdown with one view per digit. The constructor takes all twenty-six views once. They are
 * final and not observed, so the screen code sets their state directly.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.WidgetProgressView;

/**
 * Binding for the QR deposit view: the generated and the downloaded QR codes, their loading and
 * error views and the countdown.
 */
public abstract class ViewDepositLayoutOcrBinding extends ViewDataBinding {
    /**
     * There are four image views. imgQrUrl and imgQrCode pair with the url and code loading,
     * failure and retry views declared below, while imgQrImage and imgBank stand apart from them.
     */
    @NonNull
    public final ImageView imgQrImage;

    @NonNull
    public final ImageView imgQrUrl;

    @NonNull
    public final ImageView imgBank;

    @NonNull
    public final ImageView imgQrCode;

    /**
     * The two failure boxes are separate views, so the URL path and the code path can each show a
     * failure without touching the other.
     */
    @NonNull
    public final LinearLayout layoutUrlFail;

    @NonNull
    public final LinearLayout layoutCodeFail;

    @NonNull
    public final RelativeLayout layoutSaveArea;

    @NonNull
    public final RelativeLayout layoutQrContent;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvLoadFail;

    /**
     * Six digit views make up the countdown, tens and units for hours, minutes and seconds. For
     * example, 00:09:45 becomes 0 and 0, 0 and 9, then 4 and 5.
     */
    @NonNull
    public final TextView tvHourTens;

    @NonNull
    public final TextView tvHourUnits;

    @NonNull
    public final TextView tvMinuteTens;

    @NonNull
    public final TextView tvMinuteUnits;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderNoTitle;

    @NonNull
    public final TextView tvPayWithApplications;

    @NonNull
    public final TextView tvChannelName;

    @NonNull
    public final TextView tvRetryCode;

    @NonNull
    public final TextView tvRetryUrl;

    @NonNull
    public final TextView tvSecondTens;

    @NonNull
    public final TextView tvSecondUnits;

    @NonNull
    public final TextView tvTotalPaymentTitle;

    /**
     * WidgetProgressView is the app's own view type. Having one instance per QR path lets each
     * load show its progress on its own.
     */
    @NonNull
    public final WidgetProgressView loadingQrUrl;

    @NonNull
    public final WidgetProgressView loadingQrCode;

    public ViewDepositLayoutOcrBinding(Object bindingComponent, View root, ImageView imgQrImage, ImageView imgQrUrl, ImageView imgBank, ImageView imgQrCode, LinearLayout layoutUrlFail, LinearLayout layoutCodeFail, RelativeLayout layoutSaveArea, RelativeLayout layoutQrContent, TextView tvAmount, TextView tvTotalAmount, TextView tvLoadFail, TextView tvHourTens, TextView tvHourUnits, TextView tvMinuteTens, TextView tvMinuteUnits, TextView tvOrderNo, TextView tvOrderNoTitle, TextView tvPayWithApplications, TextView tvChannelName, TextView tvRetryCode, TextView tvRetryUrl, TextView tvSecondTens, TextView tvSecondUnits, TextView tvTotalPaymentTitle, WidgetProgressView loadingQrUrl, WidgetProgressView loadingQrCode) {
        // A zero count of observed fields means no automatic rebinding happens, so the loading,
        // failure and countdown views all change only through explicit calls.
        super(bindingComponent, root, 0);
        this.imgQrImage = imgQrImage;
        this.imgQrUrl = imgQrUrl;
        this.imgBank = imgBank;
        this.imgQrCode = imgQrCode;
        this.layoutUrlFail = layoutUrlFail;
        this.layoutCodeFail = layoutCodeFail;
        this.layoutSaveArea = layoutSaveArea;
        this.layoutQrContent = layoutQrContent;
        this.tvAmount = tvAmount;
        this.tvTotalAmount = tvTotalAmount;
        this.tvLoadFail = tvLoadFail;
        this.tvHourTens = tvHourTens;
        this.tvHourUnits = tvHourUnits;
        this.tvMinuteTens = tvMinuteTens;
        this.tvMinuteUnits = tvMinuteUnits;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderNoTitle = tvOrderNoTitle;
        this.tvPayWithApplications = tvPayWithApplications;
        this.tvChannelName = tvChannelName;
        this.tvRetryCode = tvRetryCode;
        this.tvRetryUrl = tvRetryUrl;
        this.tvSecondTens = tvSecondTens;
        this.tvSecondUnits = tvSecondUnits;
        this.tvTotalPaymentTitle = tvTotalPaymentTitle;
        this.loadingQrUrl = loadingQrUrl;
        this.loadingQrCode = loadingQrCode;
    }
}
