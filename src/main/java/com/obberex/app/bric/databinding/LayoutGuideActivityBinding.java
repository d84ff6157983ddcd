/*
 * Declares the sixteen views of the guide layout as public final fields, so code holding the
 * binding reaches each view without a lookup. The constructor stores them once, and its
 * implementing subclass supplies them from the slot array it maps from the layout. The 0 passed to
 * super tells ViewDataBinding that no observable fields are tracked.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.bric.ui.view.GuideCircleView;

public abstract class LayoutGuideActivityBinding extends ViewDataBinding {
  /**
   * LayoutGuideActivityBindingImpl fills this from slot 15, mapped from R.id.guide_circle.
   */
  @NonNull
  public final GuideCircleView guideCircle;
  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout layoutSkip;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final LinearLayout linearResult;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LottieAnimationView lottieGuideView;

  @NonNull
  public final TextView tvDemoAmount;

  @NonNull
  public final TextView tvDemoDes;

  @NonNull
  public final TextView tvGoTrade;

  @NonNull
  public final TextView tvGuideDes;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final LottieAnimationView viewLottieDone;

  @NonNull
  public final LottieAnimationView viewLottieNext;

  @NonNull
  public final LottieAnimationView viewLottieTabDown;

  @NonNull
  public final LottieAnimationView viewLottieTabUp;

  /**
   * The subclass must pass views in exactly this order. Several parameters share a type (four
   * LinearLayouts, five TextViews, five LottieAnimationViews), so a swapped pair still compiles
   * but puts the wrong view in a field.
   */
  public LayoutGuideActivityBinding(Object _bindingComponent, View _root,
      GuideCircleView guideCircle, ImageView ivPlaceholder, LinearLayout layoutSkip,
      LinearLayout linearRate, LinearLayout linearResult, LinearLayout linearTop,
      LottieAnimationView lottieGuideView, TextView tvDemoAmount, TextView tvDemoDes,
      TextView tvGoTrade, TextView tvGuideDes, TextView tvSkip,
      LottieAnimationView viewLottieDone, LottieAnimationView viewLottieNext,
      LottieAnimationView viewLottieTabDown, LottieAnimationView viewLottieTabUp
      ) {super(_bindingComponent, _root, 0);
this.guideCircle = guideCircle;
this.ivPlaceholder = ivPlaceholder;
this.layoutSkip = layoutSkip;
this.linearRate = linearRate;
this.linearResult = linearResult;
this.linearTop = linearTop;
this.lottieGuideView = lottieGuideView;
this.tvDemoAmount = tvDemoAmount;
this.tvDemoDes = tvDemoDes;
this.tvGoTrade = tvGoTrade;
this.tvGuideDes = tvGuideDes;
this.tvSkip = tvSkip;
this.viewLottieDone = viewLottieDone;
this.viewLottieNext = viewLottieNext;
this.viewLottieTabDown = viewLottieTabDown;
this.viewLottieTabUp = viewLottieTabUp;
  }
}
