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

/**
 * Holds direct references to the trade screen's views. A subclass supplies each one through the
 * constructor, and every field is final and set exactly once.
 */
public abstract class LayoutFragmentTradeBinding extends ViewDataBinding {

    @NonNull
    public final CheckBaseBox ckOneClick;

    @NonNull
    public final FrameLayout chartContainer;

    @NonNull
    public final ImageView imgDepositBtn;

    @NonNull
    public final ImageView imgProductIcon;

    @NonNull
    public final ImageView imgRealRight;

    @NonNull
    public final LinearLayout layoutAmountInput;

    @NonNull
    public final LinearLayout layoutAmountLoading;

    @NonNull
    public final LinearLayout layoutCall;

    @NonNull
    public final LinearLayout layoutCallLoading;

    @NonNull
    public final LinearLayout layoutChartError;

    @NonNull
    public final RelativeLayout layoutChartLoading;

    /**
     * This is a proxy for a ViewStub, not a view. Its layout does not exist until the stub is
     * inflated, and the proxy's binding stays null until then.
     */
    @NonNull
    public final ViewStubProxy layoutDownOrderIntercept;

    @NonNull
    public final LinearLayout layoutErrorContainer;

    @NonNull
    public final NestedScrollBaseView layoutLimitContainer;

    @NonNull
    public final LinearLayout layoutOneClickLoading;

    @NonNull
    public final LinearLayout layoutProduct;

    /**
     * This is also a stub proxy. Check that it has been inflated before touching the layout behind
     * it.
     */
    @NonNull
    public final ViewStubProxy layoutProductClose;

    @NonNull
    public final LinearLayout layoutPut;

    @NonNull
    public final LinearLayout layoutPutLoading;

    @NonNull
    public final LinearLayout layoutSubtract;

    @NonNull
    public final LinearLayout layoutTimeLoading;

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
    public final ConstraintLayout relativeKycFloatView;

    @NonNull
    public final ManualRadioGroup rgAccount;

    @NonNull
    public final RadioGroup rgTimeZone;

    @NonNull
    public final TextView tvAmountInput;

    @NonNull
    public final TextView tvAmountLoading;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBuyOneTitle;

    @NonNull
    public final TextView tvCallDes;

    @NonNull
    public final TextView tvCallLoading;

    @NonNull
    public final TextView tvCommentProduct;

    @NonNull
    public final TextView tvCompleteNow;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDeposit;

    @NonNull
    public final TextView tvKycBg;

    @NonNull
    public final TextView tvOneClickLoading;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvPlus;

    @NonNull
    public final TextView tvProductButton;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvPutDes;

    @NonNull
    public final TextView tvPutLoading;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvTimeLoading;

    @NonNull
    public final LottieAnimationView viewCallAnimal;

    @NonNull
    public final LottieAnimationView viewLottieChartContainer;

    @NonNull
    public final LottieAnimationView viewPutAnimal;

    /**
     * Parameter order differs from field order; for example, chartContainer comes before
     * ckOneClick here. Callers pass views by position, so swapping two parameters of the same type
     * (such as the many TextViews) still compiles but silently binds the wrong views.
     */
    public LayoutFragmentTradeBinding(Object _bindingComponent, View _root, FrameLayout chartContainer, CheckBaseBox ckOneClick, ImageView imgDepositBtn, ImageView imgProductIcon, ImageView imgRealRight, LinearLayout layoutAmountInput, LinearLayout layoutAmountLoading, LinearLayout layoutCall, LinearLayout layoutCallLoading, LinearLayout layoutChartError, RelativeLayout layoutChartLoading, ViewStubProxy layoutDownOrderIntercept, LinearLayout layoutErrorContainer, NestedScrollBaseView layoutLimitContainer, LinearLayout layoutOneClickLoading, LinearLayout layoutProduct, ViewStubProxy layoutProductClose, LinearLayout layoutPut, LinearLayout layoutPutLoading, LinearLayout layoutSubtract, LinearLayout layoutTimeLoading, RadioButton rb15, RadioButton rb3, RadioButton rb30, RadioButton rb60, RadioButton rdDemo, RadioButton rdReal, ConstraintLayout relativeKycFloatView, ManualRadioGroup rgAccount, RadioGroup rgTimeZone, TextView tvAmountInput, TextView tvAmountLoading, TextView tvBalance, TextView tvBuyOneTitle, TextView tvCallDes, TextView tvCallLoading, TextView tvCommentProduct, TextView tvCompleteNow, TextView tvCurrency, TextView tvDeposit, TextView tvKycBg, TextView tvOneClickLoading, TextView tvOpenTime, TextView tvPlus, TextView tvProductButton, TextView tvProductName, TextView tvPutDes, TextView tvPutLoading, TextView tvQuestion, TextView tvRate, TextView tvTimeLoading, LottieAnimationView viewCallAnimal, LottieAnimationView viewLottieChartContainer, LottieAnimationView viewPutAnimal) {
        // Zero local fields means this binding registers no observable values to listen to.
        super(_bindingComponent, _root, 0);
        this.chartContainer = chartContainer;
        this.ckOneClick = ckOneClick;
        this.imgDepositBtn = imgDepositBtn;
        this.imgProductIcon = imgProductIcon;
        this.imgRealRight = imgRealRight;
        this.layoutAmountInput = layoutAmountInput;
        this.layoutAmountLoading = layoutAmountLoading;
        this.layoutCall = layoutCall;
        this.layoutCallLoading = layoutCallLoading;
        this.layoutChartError = layoutChartError;
        this.layoutChartLoading = layoutChartLoading;
        this.layoutDownOrderIntercept = layoutDownOrderIntercept;
        this.layoutErrorContainer = layoutErrorContainer;
        this.layoutLimitContainer = layoutLimitContainer;
        this.layoutOneClickLoading = layoutOneClickLoading;
        this.layoutProduct = layoutProduct;
        this.layoutProductClose = layoutProductClose;
        this.layoutPut = layoutPut;
        this.layoutPutLoading = layoutPutLoading;
        this.layoutSubtract = layoutSubtract;
        this.layoutTimeLoading = layoutTimeLoading;
        this.rb15 = rb15;
        this.rb3 = rb3;
        this.rb30 = rb30;
        this.rb60 = rb60;
        this.rdDemo = rdDemo;
        this.rdReal = rdReal;
        this.relativeKycFloatView = relativeKycFloatView;
        this.rgAccount = rgAccount;
        this.rgTimeZone = rgTimeZone;
        this.tvAmountInput = tvAmountInput;
        this.tvAmountLoading = tvAmountLoading;
        this.tvBalance = tvBalance;
        this.tvBuyOneTitle = tvBuyOneTitle;
        this.tvCallDes = tvCallDes;
        this.tvCallLoading = tvCallLoading;
        this.tvCommentProduct = tvCommentProduct;
        this.tvCompleteNow = tvCompleteNow;
        this.tvCurrency = tvCurrency;
        this.tvDeposit = tvDeposit;
        this.tvKycBg = tvKycBg;
        this.tvOneClickLoading = tvOneClickLoading;
        this.tvOpenTime = tvOpenTime;
        this.tvPlus = tvPlus;
        this.tvProductButton = tvProductButton;
        this.tvProductName = tvProductName;
        this.tvPutDes = tvPutDes;
        this.tvPutLoading = tvPutLoading;
        this.tvQuestion = tvQuestion;
        this.tvRate = tvRate;
        this.tvTimeLoading = tvTimeLoading;
        this.viewCallAnimal = viewCallAnimal;
        this.viewLottieChartContainer = viewLottieChartContainer;
        this.viewPutAnimal = viewPutAnimal;
    }
}
