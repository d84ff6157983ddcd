/*
 * Holds typed references to the views of a one-time code entry screen, plus the binding of an
 * included title bar. A subclass resolves them and passes them to the constructor, which stores
 * them in final fields. One observable-field slot is declared to ViewDataBinding.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.CodeEditTextView;

public abstract class LayoutOtpCodeBinding extends ViewDataBinding {
  @NonNull
  public final CodeEditTextView codeEditText;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvSendOtp;

  /**
   * A nested binding for the included title-bar layout, not a view.
   */
  @NonNull
  public final ViewTitleBarLayoutBinding titleBarLayout;

  public LayoutOtpCodeBinding(Object _bindingComponent, View _root,
      CodeEditTextView codeEditText, RelativeLayout layoutContainer, TextView tvConfirm,
      TextView tvEmailValue, TextView tvSendOtp, ViewTitleBarLayoutBinding titleBarLayout) {
    // Declares one observable-field slot.
    super(_bindingComponent, _root, 1);
    this.codeEditText = codeEditText;
    this.layoutContainer = layoutContainer;
    this.tvConfirm = tvConfirm;
    this.tvEmailValue = tvEmailValue;
    this.tvSendOtp = tvSendOtp;
    this.titleBarLayout = titleBarLayout;
  }
}
