/*
 * Asks whether the user is done in another app and reports a single boolean to a listener. The
 * cancel button, taps on the root view and the back key all go to onBackPressed, which reports
 * true; the complete button reports false. Neither path closes the dialog here, so the listener
 * decides what happens next.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class OpenOtherAppDialog extends BaseNormalDialog {

  public ImageView appIconView;
  public TextView cancelView;
  public TextView completeView;
  public TextView titleView;
  public OnItemClickListener itemClickListener;

  public OpenOtherAppDialog(Context context) {
    super(context, R.style.style_dialog);
    setCancelable(true);
  }

  @Override
  public final int getLayout() {
    return R.layout.open_other_app_dialog_layout;
  }

  @Override
  public final void initView() {
    cancelView = (TextView) findViewById(R.id.tv_cancel);
    completeView = (TextView) findViewById(R.id.tv_complete);
    titleView = (TextView) findViewById(R.id.tv_title);
    appIconView = (ImageView) findViewById(R.id.icon_other_app);

    // A tap on the root view from the base class, when there is one, counts as a back press.
    if (mView != null) {
      mView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onBackPressed();
        }
      });
    }
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    completeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemClickListener != null)
          itemClickListener.onResult(false);
      }
    });

  }

  /**
   * Does not call super, so the back key never dismisses the dialog by itself; it only reports
   * true to the listener.
   */
  @Override
  public final void onBackPressed() {
    if (itemClickListener != null)
      itemClickListener.onResult(true);
  }

  /**
   * isWaiting is true for cancel, root tap or back, and false for complete.
   */
  public interface OnItemClickListener {
    void onResult(boolean isWaiting);
  }
}
