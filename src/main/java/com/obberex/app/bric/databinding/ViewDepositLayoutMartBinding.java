/*
 * Exposes the views of the store-payment deposit screen as final fields: the bank logo and name,
 * the amount, the order number, the account number, the payment code with its QR image, the
 * merchant details and a countdown with one view per digit. A concrete subclass hands every view
 * in once through the constructor. Nothing here reacts to data changes, so the screen code writes
 * each view itself.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the convenience-store deposit view: the payment code, its QR code and the
 * countdown.
 */
public abstract class ViewDepositLayoutMartBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBank;

    /**
     * imgQrCode, layoutQrFail and tvRetry are three separate views. Showing the code image or the
     * failure box with its retry text is done by changing their visibility from screen code.
     */
    @NonNull
    public final ImageView imgQrCode;

    @NonNull
    public final LinearLayout layoutQrFail;

    @NonNull
    public final LinearLayout layoutMerchant;

    @NonNull
    public final TextView tvAccountNumber;

    @NonNull
    public final TextView tvAmount;

    /**
     * The countdown is held in six TextViews, tens and units for hours, minutes and seconds. For
     * example, 12:30:07 sets 1 and 2, 3 and 0, then 0 and 7.
     */
    @NonNull
    public final TextView tvHourTens;

    @NonNull
    public final TextView tvHourUnits;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvMinuteTens;

    @NonNull
    public final TextView tvMinuteUnits;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderNoTitle;

    @NonNull
    public final TextView tvPaymentCode;

    @NonNull
    public final TextView tvPayAtAlfamart;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvRetry;

    @NonNull
    public final TextView tvSecondTens;

    @NonNull
    public final TextView tvSecondUnits;

    @NonNull
    public final TextView tvTotalPaymentTitle;

    @NonNull
    public final TextView tvMerchantNameTitle;

    @NonNull
    public final TextView tvPaymentCodeTitle;

    public ViewDepositLayoutMartBinding(Object bindingComponent, View root, ImageView imgBank, ImageView imgQrCode, LinearLayout layoutQrFail, LinearLayout layoutMerchant, TextView tvAccountNumber, TextView tvAmount, TextView tvHourTens, TextView tvHourUnits, TextView tvMerchantName, TextView tvMinuteTens, TextView tvMinuteUnits, TextView tvOrderNo, TextView tvOrderNoTitle, TextView tvPaymentCode, TextView tvPayAtAlfamart, TextView tvBankName, TextView tvRetry, TextView tvSecondTens, TextView tvSecondUnits, TextView tvTotalPaymentTitle, TextView tvMerchantNameTitle, TextView tvPaymentCodeTitle) {
        // The local field count is zero, so this binding never re-runs on data changes. Every view
        // update comes from the caller.
        super(bindingComponent, root, 0);
        this.imgBank = imgBank;
        this.imgQrCode = imgQrCode;
        this.layoutQrFail = layoutQrFail;
        this.layoutMerchant = layoutMerchant;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAmount = tvAmount;
        this.tvHourTens = tvHourTens;
        this.tvHourUnits = tvHourUnits;
        this.tvMerchantName = tvMerchantName;
        this.tvMinuteTens = tvMinuteTens;
        this.tvMinuteUnits = tvMinuteUnits;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderNoTitle = tvOrderNoTitle;
        this.tvPaymentCode = tvPaymentCode;
        this.tvPayAtAlfamart = tvPayAtAlfamart;
        this.tvBankName = tvBankName;
        this.tvRetry = tvRetry;
        this.tvSecondTens = tvSecondTens;
        this.tvSecondUnits = tvSecondUnits;
        this.tvTotalPaymentTitle = tvTotalPaymentTitle;
        this.tvMerchantNameTitle = tvMerchantNameTitle;
        this.tvPaymentCodeTitle = tvPaymentCodeTitle;
    }
}
