/*
 * Holds typed references to the contact-email screen's views and its included title bar binding.
 * The constructor stores each once, and ActivityInputContactEmailLayoutBindingImpl supplies them
 * from mapped slots in parameter order.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.InputEmailView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class ActivityInputContactEmailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final InputEmailView emailInputView;

  @NonNull
  public final RecyclerBaseView recyclerEmail;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewTitleBarLayoutBinding titleBar;

  public ActivityInputContactEmailLayoutBinding(Object _bindingComponent, View _root,
      InputEmailView emailInputView, RecyclerBaseView recyclerEmail, TextView tvSend,
      ViewTitleBarLayoutBinding titleBar) {
    // Passes 1 as ViewDataBinding's local field count; the fields below are set only after this
    // call.
    super(_bindingComponent, _root, 1);
    this.emailInputView = emailInputView;
    this.recyclerEmail = recyclerEmail;
    this.tvSend = tvSend;
    this.titleBar = titleBar;
  }
}
