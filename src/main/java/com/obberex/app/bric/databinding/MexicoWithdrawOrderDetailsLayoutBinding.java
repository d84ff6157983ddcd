/*
 * Holds the order details views for a withdrawal: an account icon and type, separate containers
 * for bank card and SPEI data, and texts for the card number, bank, CLABE, email, name and phone.
 * References are final and set in the constructor.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the Mexico withdrawal order details: the payment method and the account data.
 */
public abstract class MexicoWithdrawOrderDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAccountIcon;

    /**
     * Bank card and SPEI data sit in two separate containers, so a caller can show the one that
     * fits the order and hide the other.
     */
    @NonNull
    public final LinearLayout layoutBankCard;

    @NonNull
    public final LinearLayout layoutSpei;

    @NonNull
    public final LinearLayout layoutAccountInfo;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvClabe;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvPaytmName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvAccountType;

    public MexicoWithdrawOrderDetailsLayoutBinding(Object bindingComponent, View root, ImageView ivAccountIcon, LinearLayout layoutBankCard, LinearLayout layoutSpei, LinearLayout layoutAccountInfo, TextView tvCardNumber, TextView tvBankName, TextView tvClabe, TextView tvEmail, TextView tvPaytmName, TextView tvPhone, TextView tvAccountType) {
        // Zero observable fields; nothing is nested.
        super(bindingComponent, root, 0);
        this.ivAccountIcon = ivAccountIcon;
        this.layoutBankCard = layoutBankCard;
        this.layoutSpei = layoutSpei;
        this.layoutAccountInfo = layoutAccountInfo;
        this.tvCardNumber = tvCardNumber;
        this.tvBankName = tvBankName;
        this.tvClabe = tvClabe;
        this.tvEmail = tvEmail;
        this.tvPaytmName = tvPaytmName;
        this.tvPhone = tvPhone;
        this.tvAccountType = tvAccountType;
    }
}
