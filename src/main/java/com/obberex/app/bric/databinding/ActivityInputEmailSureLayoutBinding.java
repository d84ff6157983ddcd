/*
 * Holds typed references to this screen's container, old-email, payment and send text views, and
 * the included title bar binding. The constructor stores each once, in parameter order, as
 * ActivityInputEmailSureLayoutBindingImpl passes them.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInputEmailSureLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView tvOldEmail;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewTitleBarLayoutBinding titleBar;

  public ActivityInputEmailSureLayoutBinding(Object _bindingComponent, View _root,
      RelativeLayout layoutContainer, TextView tvOldEmail, TextView tvPayment,
      TextView tvSend, ViewTitleBarLayoutBinding titleBar) {
    // 1 is ViewDataBinding's local field count; the fields are assigned after it returns.
    super(_bindingComponent, _root, 1);
    this.layoutContainer = layoutContainer;
    this.tvOldEmail = tvOldEmail;
    this.tvPayment = tvPayment;
    this.tvSend = tvSend;
    this.titleBar = titleBar;
  }
}
