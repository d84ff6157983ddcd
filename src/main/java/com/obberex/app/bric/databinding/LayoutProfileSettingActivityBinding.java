/*
 * Collects the views of the profile settings screen: the user's name, mobile, ids and dates, a
 * status icon and text, entries for update, complete, log out and delete, and a version label. The
 * basic KYC and PAN sections each have two containers, named for the filled and the empty case,
 * held as separate fields so a caller can switch their visibility. All references are final and
 * set in the constructor.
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
 * Binding for the profile settings screen: the user details and the basic KYC and PAN card
 * sections.
 */
public abstract class LayoutProfileSettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivKycStatus;

    @NonNull
    public final LinearLayout layoutAadhaar;

    @NonNull
    public final RelativeLayout layoutLoading;

    @NonNull
    public final LinearLayout layoutName;

    @NonNull
    public final LinearLayout layoutMobile;

    /**
     * Filled and empty containers for the basic KYC section; keeping both as fields lets callers
     * show one and hide the other without a lookup.
     */
    @NonNull
    public final RelativeLayout layoutKycInfo;

    @NonNull
    public final RelativeLayout layoutKycEmpty;

    /**
     * The same filled and empty pair, for the PAN card section.
     */
    @NonNull
    public final RelativeLayout layoutPanInfo;

    @NonNull
    public final RelativeLayout layoutPanEmpty;

    @NonNull
    public final TextView tvAadhaar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvKycStatus;

    @NonNull
    public final TextView tvBasicKycUpdate;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvGoComplete;

    @NonNull
    public final TextView tvLogOut;

    @NonNull
    public final TextView tvPanCardGoComplete;

    @NonNull
    public final TextView tvPanNum;

    @NonNull
    public final TextView tvPanCardUpdate;

    /**
     * Named like a layout but typed as a TextView, so it has no children; its text and click
     * handling are set on this view itself.
     */
    @NonNull
    public final TextView layoutDeleteAccount;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvRegisterDate;

    /**
     * Nested binding for the title bar and the only one here, which is why the constructor passes
     * one as the observable count.
     */
    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvAccountNumber;

    /**
     * Takes the twenty-five field values after root in a fixed order; fifteen of them are
     * TextViews, so swapping two of them would still build and silently bind the wrong view.
     */
    public LayoutProfileSettingActivityBinding(Object bindingComponent, View root, ImageView ivKycStatus, LinearLayout layoutAadhaar, RelativeLayout layoutLoading, LinearLayout layoutName, LinearLayout layoutMobile, RelativeLayout layoutKycInfo, RelativeLayout layoutKycEmpty, RelativeLayout layoutPanInfo, RelativeLayout layoutPanEmpty, TextView tvAadhaar, TextView tvName, TextView tvKycStatus, TextView tvBasicKycUpdate, TextView tvMobile, TextView tvGoComplete, TextView tvLogOut, TextView tvPanCardGoComplete, TextView tvPanNum, TextView tvPanCardUpdate, TextView layoutDeleteAccount, TextView tvVersion, TextView tvRegisterDate, ViewTitleBarLayoutBinding titleBar, TextView tvUserId, TextView tvAccountNumber) {
        super(bindingComponent, root, 1);
        this.ivKycStatus = ivKycStatus;
        this.layoutAadhaar = layoutAadhaar;
        this.layoutLoading = layoutLoading;
        this.layoutName = layoutName;
        this.layoutMobile = layoutMobile;
        this.layoutKycInfo = layoutKycInfo;
        this.layoutKycEmpty = layoutKycEmpty;
        this.layoutPanInfo = layoutPanInfo;
        this.layoutPanEmpty = layoutPanEmpty;
        this.tvAadhaar = tvAadhaar;
        this.tvName = tvName;
        this.tvKycStatus = tvKycStatus;
        this.tvBasicKycUpdate = tvBasicKycUpdate;
        this.tvMobile = tvMobile;
        this.tvGoComplete = tvGoComplete;
        this.tvLogOut = tvLogOut;
        this.tvPanCardGoComplete = tvPanCardGoComplete;
        this.tvPanNum = tvPanNum;
        this.tvPanCardUpdate = tvPanCardUpdate;
        this.layoutDeleteAccount = layoutDeleteAccount;
        this.tvVersion = tvVersion;
        this.tvRegisterDate = tvRegisterDate;
        this.titleBar = titleBar;
        this.tvUserId = tvUserId;
        this.tvAccountNumber = tvAccountNumber;
    }
}
