/*
 * Holds typed references to the views of a second login screen, along with the binding of an
 * included title bar. The subclass resolves each view and the nested binding and passes them to
 * the constructor, which stores them in final fields. One observable-field slot is declared to
 * ViewDataBinding.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.AppCompatBaseEditText;
import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

/**
 * Instances come from LayoutLoginNewActivityBindingImpl, which resolves these views and the nested
 * title-bar binding.
 */
public abstract class LayoutLoginNewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoginPasswordIce;

  @NonNull
  public final RelativeLayout layoutContainer;

  /**
   * A binding object for the included title-bar layout, not a view. Its own fields give access to
   * the views inside the title bar.
   */
  @NonNull
  public final ViewTitleBarMainLayoutBinding titleBarMainLayout;

  @NonNull
  public final RecyclerBaseView recycleEmail;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvToRegister;

  @NonNull
  public final ClearEditText viewLoginEmailInput;

  @NonNull
  public final TextView viewLoginErrorMsg;

  @NonNull
  public final TextView viewLoginFbsubmit;

  @NonNull
  public final AppCompatBaseEditText viewLoginPwdInput;

  @NonNull
  public final TextView viewLoginReset;

  @NonNull
  public final Button viewLoginSubmit;

  /**
   * The arguments are matched by position against the subclass's super call, so their order must
   * not change.
   */
  public LayoutLoginNewActivityBinding(Object _bindingComponent, View _root,
      ImageView ivLoginPasswordIce, RelativeLayout layoutContainer,
      ViewTitleBarMainLayoutBinding titleBarMainLayout, RecyclerBaseView recycleEmail, TextView tvPwd,
      TextView tvToRegister, ClearEditText viewLoginEmailInput, TextView viewLoginErrorMsg,
      TextView viewLoginFbsubmit, AppCompatBaseEditText viewLoginPwdInput, TextView viewLoginReset,
      Button viewLoginSubmit) {
    // Declares one observable-field slot to ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.ivLoginPasswordIce = ivLoginPasswordIce;
    this.layoutContainer = layoutContainer;
    this.titleBarMainLayout = titleBarMainLayout;
    this.recycleEmail = recycleEmail;
    this.tvPwd = tvPwd;
    this.tvToRegister = tvToRegister;
    this.viewLoginEmailInput = viewLoginEmailInput;
    this.viewLoginErrorMsg = viewLoginErrorMsg;
    this.viewLoginFbsubmit = viewLoginFbsubmit;
    this.viewLoginPwdInput = viewLoginPwdInput;
    this.viewLoginReset = viewLoginReset;
    this.viewLoginSubmit = viewLoginSubmit;
  }
}
