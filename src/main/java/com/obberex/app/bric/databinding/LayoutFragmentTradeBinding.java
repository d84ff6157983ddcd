/*
 * Declares the typed view fields of a layout binding and assigns each one once, from constructor
 * arguments that a subclass supplies after mapping the inflated layout. Every field is final and
 * marked non-null, so code using the binding relies on each argument being a real view. Two fields
 * are ViewStubProxy wrappers, whose views exist only after the stub inflates. The field order, the
 * parameter order and the subclass slot order all differ. The subclass casts, not the field names,
 * decide which view each field holds.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.bric.ui.view.CheckBaseBox;
import com.obberex.app.bric.ui.view.ManualRadioGroup;
import com.obberex.app.bric.ui.view.NestedScrollBaseView;

public abstract class LayoutFragmentTradeBinding extends ViewDataBinding {

    @NonNull
    public final CheckBaseBox cbOneClick;

    @NonNull
    public final FrameLayout layoutChart;

    @NonNull
    public final ImageView imgDepositBtn;

    @NonNull
    public final ImageView ivProductIcon;

    @NonNull
    public final ImageView imgRealRight;

    @NonNull
    public final LinearLayout layoutAmountInput;

    @NonNull
    public final LinearLayout layoutAmountArea;

    @NonNull
    public final LinearLayout layoutCall;

    @NonNull
    public final LinearLayout layoutCallArea;

    @NonNull
    public final LinearLayout layoutChartError;

    @NonNull
    public final RelativeLayout layoutChartLoading;

    @NonNull
    public final ViewStubProxy stubOrderIntercept;

    @NonNull
    public final LinearLayout layoutNetError;

    @NonNull
    public final NestedScrollBaseView layoutLimitPeriod;

    @NonNull
    public final LinearLayout layoutOneClickLoading;

    @NonNull
    public final LinearLayout layoutProduct;

    @NonNull
    public final ViewStubProxy stubProductClose;

    @NonNull
    public final LinearLayout layoutPut;

    @NonNull
    public final LinearLayout layoutPutArea;

    @NonNull
    public final LinearLayout layoutSubtract;

    @NonNull
    public final LinearLayout layoutPeriodArea;

    @NonNull
    public final RadioButton rb15;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final RadioButton rb30;

    @NonNull
    public final RadioButton rb60;

    @NonNull
    public final RadioButton rdDemo;

    @NonNull
    public final RadioButton rdReal;

    @NonNull
    public final ConstraintLayout layoutKycFloat;

    @NonNull
    public final ManualRadioGroup rgAccount;

    @NonNull
    public final RadioGroup rgPeriod;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountLabel;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvTradeTip;

    @NonNull
    public final TextView tvCallDes;

    @NonNull
    public final TextView tvCallLabel;

    @NonNull
    public final TextView tvClosedAsset;

    @NonNull
    public final TextView tvCompleteNow;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDeposit;

    @NonNull
    public final TextView viewKycBlink;

    @NonNull
    public final TextView tvOneClickLoading;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvPlus;

    @NonNull
    public final TextView tvAlternativeProduct;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvPutDes;

    @NonNull
    public final TextView tvPutLabel;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvProfit;

    @NonNull
    public final TextView tvTimeLabel;

    @NonNull
    public final LottieAnimationView viewCallAnimal;

    @NonNull
    public final LottieAnimationView chartLoadingView;

    @NonNull
    public final LottieAnimationView viewPutAnimal;
    @NonNull
    public final TextView tvProductLabel;
    @NonNull
    public final LottieAnimationView layoutShimmer;
    @NonNull
    public final LottieAnimationView orderLoadingView;
    @NonNull
    public final TextView tvAccountLabel;
    @NonNull
    public final LinearLayout layoutProductLoading;

    /**
     * Parameter order differs from field order; for example, layoutChart comes before
     * cbOneClick here. Callers pass views by position, so swapping two parameters of the same type
     * (such as the many TextViews) still compiles but silently binds the wrong views.
     */
    public LayoutFragmentTradeBinding(Object _bindingComponent, View _root, FrameLayout layoutChart, CheckBaseBox cbOneClick, ImageView imgDepositBtn, ImageView ivProductIcon, ImageView imgRealRight, LinearLayout layoutAmountInput, LinearLayout layoutAmountArea, LinearLayout layoutCall, LinearLayout layoutCallArea, LinearLayout layoutChartError, RelativeLayout layoutChartLoading, ViewStubProxy stubOrderIntercept, LinearLayout layoutNetError, NestedScrollBaseView layoutLimitPeriod, LinearLayout layoutOneClickLoading, LinearLayout layoutProduct, ViewStubProxy stubProductClose, LinearLayout layoutPut, LinearLayout layoutPutArea, LinearLayout layoutSubtract, LinearLayout layoutPeriodArea, RadioButton rb15, RadioButton rb3, RadioButton rb30, RadioButton rb60, RadioButton rdDemo, RadioButton rdReal, ConstraintLayout layoutKycFloat, ManualRadioGroup rgAccount, RadioGroup rgPeriod, TextView tvAmount, TextView tvAmountLabel, TextView tvBalance, TextView tvTradeTip, TextView tvCallDes, TextView tvCallLabel, TextView tvClosedAsset, TextView tvCompleteNow, TextView tvCurrency, TextView tvDeposit, TextView viewKycBlink, TextView tvOneClickLoading, TextView tvOpenTime, TextView tvPlus, TextView tvAlternativeProduct, TextView tvProductName, TextView tvPutDes, TextView tvPutLabel, TextView tvQuestion, TextView tvProfit, TextView tvTimeLabel, LottieAnimationView viewCallAnimal, LottieAnimationView chartLoadingView, LottieAnimationView viewPutAnimal, TextView tvProductLabel, LottieAnimationView layoutShimmer, LottieAnimationView orderLoadingView, TextView tvAccountLabel, LinearLayout layoutProductLoading) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, so no change
        // listeners are registered for this binding.
        super(_bindingComponent, _root, 0);
        this.layoutChart = layoutChart;
        this.cbOneClick = cbOneClick;
        this.imgDepositBtn = imgDepositBtn;
        this.ivProductIcon = ivProductIcon;
        this.imgRealRight = imgRealRight;
        this.layoutAmountInput = layoutAmountInput;
        this.layoutAmountArea = layoutAmountArea;
        this.layoutCall = layoutCall;
        this.layoutCallArea = layoutCallArea;
        this.layoutChartError = layoutChartError;
        this.layoutChartLoading = layoutChartLoading;
        this.stubOrderIntercept = stubOrderIntercept;
        this.layoutNetError = layoutNetError;
        this.layoutLimitPeriod = layoutLimitPeriod;
        this.layoutOneClickLoading = layoutOneClickLoading;
        this.layoutProduct = layoutProduct;
        this.stubProductClose = stubProductClose;
        this.layoutPut = layoutPut;
        this.layoutPutArea = layoutPutArea;
        this.layoutSubtract = layoutSubtract;
        this.layoutPeriodArea = layoutPeriodArea;
        this.rb15 = rb15;
        this.rb3 = rb3;
        this.rb30 = rb30;
        this.rb60 = rb60;
        this.rdDemo = rdDemo;
        this.rdReal = rdReal;
        this.layoutKycFloat = layoutKycFloat;
        this.rgAccount = rgAccount;
        this.rgPeriod = rgPeriod;
        this.tvAmount = tvAmount;
        this.tvAmountLabel = tvAmountLabel;
        this.tvBalance = tvBalance;
        this.tvTradeTip = tvTradeTip;
        this.tvCallDes = tvCallDes;
        this.tvCallLabel = tvCallLabel;
        this.tvClosedAsset = tvClosedAsset;
        this.tvCompleteNow = tvCompleteNow;
        this.tvCurrency = tvCurrency;
        this.tvDeposit = tvDeposit;
        this.viewKycBlink = viewKycBlink;
        this.tvOneClickLoading = tvOneClickLoading;
        this.tvOpenTime = tvOpenTime;
        this.tvPlus = tvPlus;
        this.tvAlternativeProduct = tvAlternativeProduct;
        this.tvProductName = tvProductName;
        this.tvPutDes = tvPutDes;
        this.tvPutLabel = tvPutLabel;
        this.tvQuestion = tvQuestion;
        this.tvProfit = tvProfit;
        this.tvTimeLabel = tvTimeLabel;
        this.viewCallAnimal = viewCallAnimal;
        this.chartLoadingView = chartLoadingView;
        this.viewPutAnimal = viewPutAnimal;
        this.tvProductLabel = tvProductLabel;
        this.layoutShimmer = layoutShimmer;
        this.orderLoadingView = orderLoadingView;
        this.tvAccountLabel = tvAccountLabel;
        this.layoutProductLoading = layoutProductLoading;
    }
}
