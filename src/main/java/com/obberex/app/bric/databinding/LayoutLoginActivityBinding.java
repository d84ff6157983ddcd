/*
 * Holds typed, non-null references to the views of a login and registration screen, so callers
 * reach each view through a field instead of looking it up by id. A subclass resolves the views
 * and passes them to the constructor, which stores each one in a final field and never changes it.
 * The binding declares no observable data fields, so it only exposes views and sets up no
 * data-change tracking.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.AppCompatBaseEditText;
import com.obberex.app.bric.ui.view.CheckBaseBox;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so an instance comes from a subclass such as LayoutLoginActivityBindingImpl, which
 * finds each view by id under the root and passes it to this constructor.
 */
public abstract class LayoutLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBaseBox checkService;

  @NonNull
  public final ImageView imgEyes;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutFacebook;

  @NonNull
  public final TextInputLayout layoutNameInput;

  @NonNull
  public final LinearLayout layoutPwd;

  @NonNull
  public final TextInputLayout layoutPwdInput;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final RadioGroup rLoginGroup;

  @NonNull
  public final RadioButton rbLogin;

  @NonNull
  public final RadioButton rbRegister;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvFacebookType;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvService;

  /**
   * Typed as Button even though the name starts with tv, so code that reads it gets a Button
   * reference.
   */
  @NonNull
  public final Button tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  /**
   * Both input fields use the app's AppCompatBaseEditText rather than a plain EditText.
   */
  @NonNull
  public final AppCompatBaseEditText viewNameInput;

  @NonNull
  public final AppCompatBaseEditText viewPwdInput;

  /**
   * The view arguments are matched by position, so their order must stay in step with the super
   * call in the subclass; swapping two arguments of the same type would wire the wrong view to a
   * field without any error.
   */
  public LayoutLoginActivityBinding(Object _bindingComponent, View _root,
      CheckBaseBox checkService, ImageView imgEyes, RelativeLayout layoutContainer,
      LinearLayout layoutEmail, RelativeLayout layoutFacebook, TextInputLayout layoutNameInput,
      LinearLayout layoutPwd, TextInputLayout layoutPwdInput, LinearLayout layoutService,
      RadioGroup rLoginGroup, RadioButton rbLogin, RadioButton rbRegister, TextView tvClose,
      TextView tvErrorInfo, TextView tvFacebookType, TextView tvForget, TextView tvPolicy,
      TextView tvService, Button tvSure, TextView tvTitle, TextView tvTitleDes,
      AppCompatBaseEditText viewNameInput, AppCompatBaseEditText viewPwdInput) {
    // The third argument tells ViewDataBinding that this binding watches zero observable fields.
    super(_bindingComponent, _root, 0);
    this.checkService = checkService;
    this.imgEyes = imgEyes;
    this.layoutContainer = layoutContainer;
    this.layoutEmail = layoutEmail;
    this.layoutFacebook = layoutFacebook;
    this.layoutNameInput = layoutNameInput;
    this.layoutPwd = layoutPwd;
    this.layoutPwdInput = layoutPwdInput;
    this.layoutService = layoutService;
    this.rLoginGroup = rLoginGroup;
    this.rbLogin = rbLogin;
    this.rbRegister = rbRegister;
    this.tvClose = tvClose;
    this.tvErrorInfo = tvErrorInfo;
    this.tvFacebookType = tvFacebookType;
    this.tvForget = tvForget;
    this.tvPolicy = tvPolicy;
    this.tvService = tvService;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.viewNameInput = viewNameInput;
    this.viewPwdInput = viewPwdInput;
  }
}
