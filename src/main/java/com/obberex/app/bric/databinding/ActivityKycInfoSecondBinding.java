/*
 * Holds typed references to the second info screen's views: four EditFlowHintView inputs, four
 * title text views, an icon, two layouts, a divider and the included title bar binding. The
 * constructor stores each reference once in parameter order, and every field is final, so a
 * subclass must pass views in exactly that order. Several parameters share a type, so a swap still
 * compiles but points a field at the wrong view.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.EditFlowHintView;

public abstract class ActivityKycInfoSecondBinding extends ViewDataBinding {
  @NonNull
  public final EditFlowHintView editFlowHint1;

  @NonNull
  public final EditFlowHintView editFlowHint2;

  @NonNull
  public final EditFlowHintView editFlowHint3;

  @NonNull
  public final EditFlowHintView editFlowHint4;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewTitleBarLayoutBinding titleBar;

  public ActivityKycInfoSecondBinding(Object _bindingComponent, View _root,
      EditFlowHintView editFlowHint1, EditFlowHintView editFlowHint2,
      EditFlowHintView editFlowHint3, EditFlowHintView editFlowHint4, ImageView imageIcon,
      RelativeLayout layoutTop, LinearLayout layoutContainer, TextView tvTitle1, TextView tvTitle2,
      TextView tvTitle3, TextView tvTitle4, View dividerView, ViewTitleBarLayoutBinding titleBar) {
    // Passes 1 as ViewDataBinding's local field count; the fields are assigned only after this
    // call returns.
    super(_bindingComponent, _root, 1);
    this.editFlowHint1 = editFlowHint1;
    this.editFlowHint2 = editFlowHint2;
    this.editFlowHint3 = editFlowHint3;
    this.editFlowHint4 = editFlowHint4;
    this.imageIcon = imageIcon;
    this.layoutTop = layoutTop;
    this.layoutContainer = layoutContainer;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.dividerView = dividerView;
    this.titleBar = titleBar;
  }
}
