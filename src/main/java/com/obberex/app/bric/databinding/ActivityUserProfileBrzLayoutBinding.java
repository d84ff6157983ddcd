/*
 * Keeps final references to the views of the Brazil profile layout and to two nested bindings, the
 * included error layout and the title bar. Those two bindings are why the constructor passes a
 * tracked-field count of 2 to ViewDataBinding. Each field is set once and never reassigned. The
 * level bar is spread over separate ImageView and TextView fields for each step rather than a
 * list, so code that updates levels must address each step by its own field.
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
 * Binding for the Brazil profile screen: the user details, the KYC summary and the six-step level
 * bar.
 */
public abstract class ActivityUserProfileBrzLayoutBinding extends ViewDataBinding {
    /**
     * ivLevelBig is separate from the six numbered step icons that follow. Those are declared and
     * passed out of numeric order (Two, Six, Four, One, Five, Three), so match them by name, never
     * by position.
     */
    @NonNull
    public final ImageView ivLevelBig;

    @NonNull
    public final ImageView ivLevelTwo;

    @NonNull
    public final ImageView ivLevelSix;

    @NonNull
    public final ImageView ivLevelFour;

    @NonNull
    public final ImageView ivLevelOne;

    @NonNull
    public final ImageView ivLevelFive;

    @NonNull
    public final ImageView ivLevelThree;

    @NonNull
    public final RelativeLayout loadingContainer;

    /**
     * Binding of the included error layout, one of the two nested bindings behind the count of 2.
     */
    @NonNull
    public final LayoutErrorBinding errorLayout;

    @NonNull
    public final LinearLayout kycInfoLayout;

    @NonNull
    public final LinearLayout kycEmptyLayout;

    /**
     * The six step labels are also out of order. They come as One, Two, then Six, Four, Five and
     * Three, spread among the other TextViews.
     */
    @NonNull
    public final TextView tvLevelTextOne;

    @NonNull
    public final TextView tvLevelTextTwo;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvLevelTextSix;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvKycName;

    @NonNull
    public final TextView tvGoComplete;

    @NonNull
    public final TextView tvLevelTextFour;

    /**
     * levelBar and levelProgressLine are TextViews, not progress widgets, so they carry no
     * progress value of their own.
     */
    @NonNull
    public final TextView levelBar;

    @NonNull
    public final TextView levelProgressLine;

    @NonNull
    public final TextView tvLevelStatus;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLogOut;

    @NonNull
    public final TextView tvKycMobile;

    @NonNull
    public final TextView tvLevelTextFive;

    @NonNull
    public final TextView tvRegisterTime;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvLevelTextThree;

    @NonNull
    public final TextView tvUpdateKyc;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final TextView tvAccountNumber;

    /**
     * Thirty-four arguments follow root, 22 of them TextViews. Because the level fields arrive in
     * mixed order, passing the first step's icon in the second slot puts it in ivLevelTwo without
     * any compile error.
     */
    public ActivityUserProfileBrzLayoutBinding(Object bindingComponent, View root, ImageView ivLevelBig, ImageView ivLevelTwo, ImageView ivLevelSix, ImageView ivLevelFour, ImageView ivLevelOne, ImageView ivLevelFive, ImageView ivLevelThree, RelativeLayout loadingContainer, LayoutErrorBinding errorLayout, LinearLayout kycInfoLayout, LinearLayout kycEmptyLayout, TextView tvLevelTextOne, TextView tvLevelTextTwo, TextView tvCountry, TextView tvLevelTextSix, TextView tvEmail, TextView tvKycName, TextView tvGoComplete, TextView tvLevelTextFour, TextView levelBar, TextView levelProgressLine, TextView tvLevelStatus, TextView tvLevel, TextView tvLogOut, TextView tvKycMobile, TextView tvLevelTextFive, TextView tvRegisterTime, TextView tvSend, TextView tvLevelTextThree, TextView tvUpdateKyc, TextView tvUserId, TextView tvVersion, ViewTitleBarLayoutBinding titleBar, TextView tvAccountNumber) {
        super(bindingComponent, root, 2);
        this.ivLevelBig = ivLevelBig;
        this.ivLevelTwo = ivLevelTwo;
        this.ivLevelSix = ivLevelSix;
        this.ivLevelFour = ivLevelFour;
        this.ivLevelOne = ivLevelOne;
        this.ivLevelFive = ivLevelFive;
        this.ivLevelThree = ivLevelThree;
        this.loadingContainer = loadingContainer;
        this.errorLayout = errorLayout;
        this.kycInfoLayout = kycInfoLayout;
        this.kycEmptyLayout = kycEmptyLayout;
        this.tvLevelTextOne = tvLevelTextOne;
        this.tvLevelTextTwo = tvLevelTextTwo;
        this.tvCountry = tvCountry;
        this.tvLevelTextSix = tvLevelTextSix;
        this.tvEmail = tvEmail;
        this.tvKycName = tvKycName;
        this.tvGoComplete = tvGoComplete;
        this.tvLevelTextFour = tvLevelTextFour;
        this.levelBar = levelBar;
        this.levelProgressLine = levelProgressLine;
        this.tvLevelStatus = tvLevelStatus;
        this.tvLevel = tvLevel;
        this.tvLogOut = tvLogOut;
        this.tvKycMobile = tvKycMobile;
        this.tvLevelTextFive = tvLevelTextFive;
        this.tvRegisterTime = tvRegisterTime;
        this.tvSend = tvSend;
        this.tvLevelTextThree = tvLevelTextThree;
        this.tvUpdateKyc = tvUpdateKyc;
        this.tvUserId = tvUserId;
        this.tvVersion = tvVersion;
        this.titleBar = titleBar;
        this.tvAccountNumber = tvAccountNumber;
    }
}
