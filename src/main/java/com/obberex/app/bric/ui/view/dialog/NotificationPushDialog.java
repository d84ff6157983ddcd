/*
 * Shows a notification-permission prompt with a close icon and a toggle button, and reports
 * toggles and dismissal to one callback. A click does not flip the toggle: onClick sends the
 * inverse of the current selected state to onOpenToggled, and only setOpenState changes that
 * state. dismiss reports once, clears the callback and then hides the loading overlay.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class NotificationPushDialog extends BaseNormalDialog {

  public ImageView deleteView;
  public TextView titleView;
  public TextView warnDesView;
  public TextView contentView;
  public TextView turnOnDesView;
  public TextView openBottomDesView;
  public ImageView openButton;
  public RelativeLayout loadingLayout;
  public LottieAnimationView lottieLoading;

  /**
   * Cleared by dismiss after onDismissed, so a later dismiss does not notify again.
   */
  public OnNotificationCallBack callBack;

  public NotificationPushDialog(Context context) {
    super(context, R.style.style_dialog);
  }

  @Override
  public final int getLayout() {
    return R.layout.dialog_notification_push_layout;
  }

  @Override
  public final void initView() {
    deleteView = findViewById(R.id.iv_delete);
    titleView = findViewById(R.id.tv_title);
    warnDesView = findViewById(R.id.tv_warn_des);
    contentView = findViewById(R.id.tv_content);
    turnOnDesView = findViewById(R.id.tv_turn_on_des);
    openBottomDesView = findViewById(R.id.tv_open_bottom_des);
    openButton = findViewById(R.id.iv_open_btn);
    loadingLayout = findViewById(R.id.relative_loading);
    lottieLoading = findViewById(R.id.view_lottie_loading);
    deleteView.setOnClickListener(this);
    openButton.setOnClickListener(this);

  }

  @Override
  public final void onClick(View v) {
    super.onClick(v);
    int id = v.getId();
    if (id == R.id.iv_delete) {
      cancel();
    } else if (id == R.id.iv_open_btn) {
      // Example: the button is selected (open), so the callback gets false.
      boolean isSelected = openButton.isSelected();
      if (callBack != null) {
        callBack.onOpenToggled(!isSelected);
      }
    }
  }

  /**
   * Hides the loading overlay, and stops the Lottie animation only if it is running.
   */
  public final void hideLoading() {
    loadingLayout.setVisibility(View.GONE);
    if (lottieLoading.isAnimating()) {
      lottieLoading.cancelAnimation();
    }
  }

  /**
   * The selected state stands for "open"; the bottom description is visible only in that state.
   */
  public final void setOpenState(boolean isOpen) {
    openButton.setSelected(isOpen);
    if (isOpen) {
      openBottomDesView.setVisibility(View.VISIBLE);
    } else {
      openBottomDesView.setVisibility(View.GONE);
    }
  }

  @Override
  public final void dismiss() {
    // The base dismiss runs first, then the callback is told and dropped, and the loading overlay
    // is hidden last.
    super.dismiss();
    if (callBack != null) {
      callBack.onDismissed();
      callBack = null;
    }
    hideLoading();
  }

  public interface OnNotificationCallBack {
    void onOpenToggled(boolean isOpen);

    void onDismissed();
  }
}
