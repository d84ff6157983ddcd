/*
 * Holds typed references to the first info step screen's views: four EditFlowHintView inputs, step
 * indicators, navigation text views, spacing views and the included title bar binding. The
 * constructor stores each once in parameter order, and ActivityKycInfoFirstBindingImpl fills them
 * from mapped slots. Many parameters share a type, so a swapped argument still compiles but points
 * a field at the wrong view.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.EditFlowHintView;

public abstract class ActivityKycInfoFirstBinding extends ViewDataBinding {
  @NonNull
  public final EditFlowHintView editMobile;

  @NonNull
  public final EditFlowHintView editAadhaar;

  @NonNull
  public final EditFlowHintView editFullName;

  @NonNull
  public final EditFlowHintView editPan;

  /**
   * Set from slot 0 by ActivityKycInfoFirstBindingImpl, so this is the layout root itself.
   */
  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  /**
   * The three step images are filled from slots whose ids are tv_step_1 to tv_step_3.
   */
  @NonNull
  public final ImageView ivStepOne;

  @NonNull
  public final ImageView ivStepTwo;

  @NonNull
  public final ImageView ivStepThree;

  @NonNull
  public final View viewMargin;

  @NonNull
  public final ViewTitleBarLayoutBinding titleBar;

  @NonNull
  public final View spacePrevious;

  /**
   * lineStepOne and lineStepTwo receive the views whose ids are vv_step_2 and vv_step_3.
   */
  @NonNull
  public final View lineStepOne;

  @NonNull
  public final View lineStepTwo;
  @NonNull
  public final LinearLayout layoutInput;

  public ActivityKycInfoFirstBinding(Object _bindingComponent, View _root,
      EditFlowHintView editMobile, EditFlowHintView editAadhaar,
      EditFlowHintView editFullName, EditFlowHintView editPan, RelativeLayout layoutLoading,
      TextView tvError, TextView tvStepTitle, TextView tvNext, TextView tvPrevious,
      ImageView ivStepOne, ImageView ivStepTwo, ImageView ivStepThree, View viewMargin,
      ViewTitleBarLayoutBinding titleBar, View spacePrevious, View lineStepOne, View lineStepTwo, LinearLayout layoutInput) {
    // Passes 1 as ViewDataBinding's local field count before any field is assigned.
    super(_bindingComponent, _root, 1);
    this.editMobile = editMobile;
    this.editAadhaar = editAadhaar;
    this.editFullName = editFullName;
    this.editPan = editPan;
    this.layoutLoading = layoutLoading;
    this.tvError = tvError;
    this.tvStepTitle = tvStepTitle;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.ivStepOne = ivStepOne;
    this.ivStepTwo = ivStepTwo;
    this.ivStepThree = ivStepThree;
    this.viewMargin = viewMargin;
    this.titleBar = titleBar;
    this.spacePrevious = spacePrevious;
    this.lineStepOne = lineStepOne;
    this.lineStepTwo = lineStepTwo;
    this.layoutInput = layoutInput;
  }
}
