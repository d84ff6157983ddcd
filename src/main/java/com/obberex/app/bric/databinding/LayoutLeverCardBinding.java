/*
 * Holds the views of a single level card: an icon, the level name and tag, the limits it lists and
 * a deposit action. References are final and assigned only in the constructor, so one instance
 * serves one inflated card, and a pager that shows several cards needs one binding per page.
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
 * Binding for one level card of the level pager.
 */
public abstract class LayoutLeverCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLevelIcon;

    @NonNull
    public final LinearLayout layoutLevelInfo;

    @NonNull
    public final LinearLayout layoutExtraInfo;

    @NonNull
    public final RelativeLayout layoutLeverCardRoot;

    @NonNull
    public final TextView tvMinDeposit;

    @NonNull
    public final TextView tvMaxWithdraw;

    /**
     * Typed as a TextView despite its button-style name, so it is wired with a click listener
     * rather than through any button API.
     */
    @NonNull
    public final TextView btnDeposit;

    @NonNull
    public final TextView tvArrivalTime;

    @NonNull
    public final TextView tvPriority;

    @NonNull
    public final TextView tvLevelName;

    @NonNull
    public final TextView tvMaxInvestment;

    @NonNull
    public final TextView tvMaxOpenPositions;

    @NonNull
    public final TextView tvLevelTag;

    public LayoutLeverCardBinding(Object bindingComponent, View root, ImageView ivLevelIcon, LinearLayout layoutLevelInfo, LinearLayout layoutExtraInfo, RelativeLayout layoutLeverCardRoot, TextView tvMinDeposit, TextView tvMaxWithdraw, TextView btnDeposit, TextView tvArrivalTime, TextView tvPriority, TextView tvLevelName, TextView tvMaxInvestment, TextView tvMaxOpenPositions, TextView tvLevelTag) {
        // Zero observable fields, since this card holds no nested binding.
        super(bindingComponent, root, 0);
        this.ivLevelIcon = ivLevelIcon;
        this.layoutLevelInfo = layoutLevelInfo;
        this.layoutExtraInfo = layoutExtraInfo;
        this.layoutLeverCardRoot = layoutLeverCardRoot;
        this.tvMinDeposit = tvMinDeposit;
        this.tvMaxWithdraw = tvMaxWithdraw;
        this.btnDeposit = btnDeposit;
        this.tvArrivalTime = tvArrivalTime;
        this.tvPriority = tvPriority;
        this.tvLevelName = tvLevelName;
        this.tvMaxInvestment = tvMaxInvestment;
        this.tvMaxOpenPositions = tvMaxOpenPositions;
        this.tvLevelTag = tvLevelTag;
    }
}
