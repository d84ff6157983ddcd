/*
 * Keeps final references to the 24 views of the me tab, each stored once by the constructor. None
 * of the fields is a nested binding, so the constructor passes a tracked-field count of 0 to
 * ViewDataBinding. The class is abstract, so it is created through a subclass that supplies the
 * views in parameter order.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the "me" tab: one field for each view with an id, named after that id.
 */
public abstract class LayoutFragmentMeBinding extends ViewDataBinding {
    /**
     * Five ImageViews come first, in the order imgFacebook, imgIns, imgTel, imgTwitter, imgYtb,
     * and that order must match the subclass call.
     */
    @NonNull
    public final ImageView imgFacebook;

    @NonNull
    public final ImageView imgIns;

    @NonNull
    public final ImageView imgTel;

    @NonNull
    public final ImageView imgTwitter;

    @NonNull
    public final ImageView imgYtb;

    @NonNull
    public final LinearLayout layoutLoginInfo;

    @NonNull
    public final RelativeLayout layoutNotification;

    @NonNull
    public final RelativeLayout layoutTickets;

    @NonNull
    public final LinearLayout layoutWithdraw;

    /**
     * Typed as RelativeLayout despite the tv prefix, so it is a container; casting it to TextView
     * throws a ClassCastException at run time.
     */
    @NonNull
    public final RelativeLayout tvArrow;

    @NonNull
    public final TextView tvCertified;

    @NonNull
    public final TextView tvCertifiedHas;

    @NonNull
    public final TextView tvDeposit;

    @NonNull
    public final TextView tvLogOut;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRegions;

    @NonNull
    public final TextView tvRegisterDate;

    @NonNull
    public final TextView tvSettings;

    @NonNull
    public final TextView tvStatuses;

    @NonNull
    public final TextView tvTabToSign;

    @NonNull
    public final TextView tvTransaction;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvWithdraw;

    /**
     * A plain View, so only View methods such as setVisibility are available without a cast.
     */
    @NonNull
    public final View vvNotificationDot;

    /**
     * Thirteen TextView arguments run in a row, so swapping two of them still compiles. For
     * example, swapping tvDeposit and tvWithdraw wires each field to the other view.
     */
    public LayoutFragmentMeBinding(Object bindingComponent, View root, ImageView imgFacebook, ImageView imgIns, ImageView imgTel, ImageView imgTwitter, ImageView imgYtb, LinearLayout layoutLoginInfo, RelativeLayout layoutNotification, RelativeLayout layoutTickets, LinearLayout layoutWithdraw, RelativeLayout tvArrow, TextView tvCertified, TextView tvCertifiedHas, TextView tvDeposit, TextView tvLogOut, TextView tvName, TextView tvRegions, TextView tvRegisterDate, TextView tvSettings, TextView tvStatuses, TextView tvTabToSign, TextView tvTransaction, TextView tvUserId, TextView tvWithdraw, View vvNotificationDot) {
        // The count is 0 because no included-layout binding is held here.
        super(bindingComponent, root, 0);
        this.imgFacebook = imgFacebook;
        this.imgIns = imgIns;
        this.imgTel = imgTel;
        this.imgTwitter = imgTwitter;
        this.imgYtb = imgYtb;
        this.layoutLoginInfo = layoutLoginInfo;
        this.layoutNotification = layoutNotification;
        this.layoutTickets = layoutTickets;
        this.layoutWithdraw = layoutWithdraw;
        this.tvArrow = tvArrow;
        this.tvCertified = tvCertified;
        this.tvCertifiedHas = tvCertifiedHas;
        this.tvDeposit = tvDeposit;
        this.tvLogOut = tvLogOut;
        this.tvName = tvName;
        this.tvRegions = tvRegions;
        this.tvRegisterDate = tvRegisterDate;
        this.tvSettings = tvSettings;
        this.tvStatuses = tvStatuses;
        this.tvTabToSign = tvTabToSign;
        this.tvTransaction = tvTransaction;
        this.tvUserId = tvUserId;
        this.tvWithdraw = tvWithdraw;
        this.vvNotificationDot = vvNotificationDot;
    }
}
