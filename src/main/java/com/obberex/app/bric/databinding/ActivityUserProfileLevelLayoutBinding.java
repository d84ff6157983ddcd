/*
 * Holds final references to the views of the profile level layout and to two nested bindings,
 * errorLayout and titleBar. These match the tracked-field count of 2 handed to ViewDataBinding.
 * Every field is assigned once in the constructor. The level bar is modelled as separate icon and
 * dot fields for each step, numbered 0 to 5, so code that indexes levels must map each index to a
 * field by hand.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the profile level screen: the user details and the six-step level bar.
 */
public abstract class ActivityUserProfileLevelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLevelBig;

    /**
     * The step icons are numbered 0 to 5 but declared and passed in the order 1, 5, 3, 0, 4, 2. So
     * level index 3 maps to ivLevel3 by name, not to the fourth numbered parameter.
     */
    @NonNull
    public final ImageView ivLevel1;

    @NonNull
    public final ImageView ivLevel5;

    @NonNull
    public final ImageView ivLevel3;

    @NonNull
    public final ImageView ivLevel0;

    @NonNull
    public final ImageView ivLevel4;

    @NonNull
    public final ImageView ivLevel2;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final LayoutErrorBinding errorLayout;

    /**
     * The dots follow yet another order (0, 1, 5, 3, 4, 2) and are interleaved with unrelated
     * TextViews, so their parameter positions are not contiguous.
     */
    @NonNull
    public final TextView dotLevel0;

    @NonNull
    public final TextView dotLevel1;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView dotLevel5;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView dotLevel3;

    /**
     * levelProgressBar and levelProgressFilled are plain TextViews with no progress value of their
     * own.
     */
    @NonNull
    public final TextView levelProgressBar;

    @NonNull
    public final TextView levelProgressFilled;

    @NonNull
    public final TextView tvLevelStatus;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLogOut;

    @NonNull
    public final TextView dotLevel4;

    @NonNull
    public final TextView tvRegisterTime;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView dotLevel2;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final ViewTitleBarLayoutBinding titleBar;

    @NonNull
    public final TextView tvAccountNumber;

    /**
     * Twenty-eight arguments follow root, 18 of them TextViews, so a wrong order still compiles.
     * Keep every subclass call aligned with this signature, especially for the scattered level
     * icons and dots.
     */
    public ActivityUserProfileLevelLayoutBinding(Object bindingComponent, View root, ImageView ivLevelBig, ImageView ivLevel1, ImageView ivLevel5, ImageView ivLevel3, ImageView ivLevel0, ImageView ivLevel4, ImageView ivLevel2, RelativeLayout loadingView, LayoutErrorBinding errorLayout, TextView dotLevel0, TextView dotLevel1, TextView tvCountry, TextView dotLevel5, TextView tvEmail, TextView dotLevel3, TextView levelProgressBar, TextView levelProgressFilled, TextView tvLevelStatus, TextView tvLevel, TextView tvLogOut, TextView dotLevel4, TextView tvRegisterTime, TextView tvSend, TextView dotLevel2, TextView tvUserId, TextView tvVersion, ViewTitleBarLayoutBinding titleBar, TextView tvAccountNumber) {
        super(bindingComponent, root, 2);
        this.ivLevelBig = ivLevelBig;
        this.ivLevel1 = ivLevel1;
        this.ivLevel5 = ivLevel5;
        this.ivLevel3 = ivLevel3;
        this.ivLevel0 = ivLevel0;
        this.ivLevel4 = ivLevel4;
        this.ivLevel2 = ivLevel2;
        this.loadingView = loadingView;
        this.errorLayout = errorLayout;
        this.dotLevel0 = dotLevel0;
        this.dotLevel1 = dotLevel1;
        this.tvCountry = tvCountry;
        this.dotLevel5 = dotLevel5;
        this.tvEmail = tvEmail;
        this.dotLevel3 = dotLevel3;
        this.levelProgressBar = levelProgressBar;
        this.levelProgressFilled = levelProgressFilled;
        this.tvLevelStatus = tvLevelStatus;
        this.tvLevel = tvLevel;
        this.tvLogOut = tvLogOut;
        this.dotLevel4 = dotLevel4;
        this.tvRegisterTime = tvRegisterTime;
        this.tvSend = tvSend;
        this.dotLevel2 = dotLevel2;
        this.tvUserId = tvUserId;
        this.tvVersion = tvVersion;
        this.titleBar = titleBar;
        this.tvAccountNumber = tvAccountNumber;
    }
}
