package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.EditFlowHintView;

/**
 * Field names do not always follow the view ids; the implementing class's slot mapping is what
 * ties each field to a view.
 */
public abstract class ActivityKycInfoFirstBinding extends ViewDataBinding {
  @NonNull
  public final EditFlowHintView editInputMobile;

  @NonNull
  public final EditFlowHintView edtInputAadhaar;

  @NonNull
  public final EditFlowHintView edtInputName;

  @NonNull
  public final EditFlowHintView edtPanNum;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvInputStepHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final ImageView step1Icon;

  @NonNull
  public final ImageView step2Icon;

  @NonNull
  public final ImageView step3Icon;

  @NonNull
  public final View viewMargin;

  @NonNull
  public final ViewTitleBarLayoutBinding titleBar;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewStep2;

  @NonNull
  public final View viewStep3;

  /**
   * Seventeen arguments, many of one type: four EditFlowHintView, four TextView, three ImageView
   * and four View. Order must follow the subclass's super call, since a swap compiles but binds
   * the wrong view.
   */
  public ActivityKycInfoFirstBinding(Object _bindingComponent, View _root,
      EditFlowHintView editInputMobile, EditFlowHintView edtInputAadhaar,
      EditFlowHintView edtInputName, EditFlowHintView edtPanNum, RelativeLayout rootLayout,
      TextView tvErrorMsg, TextView tvInputStepHint, TextView tvNext, TextView tvPrevious,
      ImageView step1Icon, ImageView step2Icon, ImageView step3Icon, View viewMargin,
      ViewTitleBarLayoutBinding titleBar, View viewSpace, View viewStep2, View viewStep3) {
    super(_bindingComponent, _root, 1);
    this.editInputMobile = editInputMobile;
    this.edtInputAadhaar = edtInputAadhaar;
    this.edtInputName = edtInputName;
    this.edtPanNum = edtPanNum;
    this.rootLayout = rootLayout;
    this.tvErrorMsg = tvErrorMsg;
    this.tvInputStepHint = tvInputStepHint;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.step1Icon = step1Icon;
    this.step2Icon = step2Icon;
    this.step3Icon = step3Icon;
    this.viewMargin = viewMargin;
    this.titleBar = titleBar;
    this.viewSpace = viewSpace;
    this.viewStep2 = viewStep2;
    this.viewStep3 = viewStep3;
  }
}
