/*
 * Declares twenty-two views as public final fields: five ImageViews, six LinearLayouts including
 * the root, four TextInputLayouts, a RecyclerBaseView, two TextViews and four ClearEditTexts. They
 * are set once by the constructor, which LayoutInWithrawalInputBindingImpl calls with casts from
 * its mapped slot array. The 0 given to super means ViewDataBinding tracks no observable fields,
 * matching an onFieldChange that returns false.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditText;
import com.obberex.app.bric.ui.view.RecyclerBaseView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutInWithrawalInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconBankExpandFold;

  @NonNull
  public final ImageView iconBankNumberDelete;

  @NonNull
  public final ImageView iconEmailDelete;

  @NonNull
  public final ImageView iconHolderNameDelete;

  @NonNull
  public final ImageView iconMobileDelete;

  /**
   * The Impl fills this from R.id.llt_bank_name, not from an id spelled like the field.
   */
  @NonNull
  public final LinearLayout layoutBankName;

  @NonNull
  public final LinearLayout layoutBankNumber;

  @NonNull
  public final TextInputLayout layoutBankNumberInput;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutEmailInput;

  @NonNull
  public final LinearLayout layoutHolderName;

  @NonNull
  public final TextInputLayout layoutHolderNameInput;

  @NonNull
  public final LinearLayout layoutMobileNumber;

  @NonNull
  public final TextInputLayout layoutMobileNumberInput;

  /**
   * The layout's root view: the Impl passes slot 0 here and clears the root's tag through this
   * field.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RecyclerBaseView recyclerBankNameList;

  @NonNull
  public final TextView viewBankName;

  @NonNull
  public final TextView viewBankNameHint;

  @NonNull
  public final ClearEditText viewBankNumberInput;

  @NonNull
  public final ClearEditText viewEmailInput;

  @NonNull
  public final ClearEditText viewHolderNameInput;

  @NonNull
  public final ClearEditText viewMobileNumberInput;

  /**
   * Parameter order differs from field order: layoutBankName comes after layoutRoot here, though
   * it is declared first among the layouts. Callers must follow this list, because the six
   * LinearLayout and four TextInputLayout parameters can be swapped without a compile error.
   */
  public LayoutInWithrawalInputBinding(Object _bindingComponent, View _root,
      ImageView iconBankExpandFold, ImageView iconBankNumberDelete, ImageView iconEmailDelete,
      ImageView iconHolderNameDelete, ImageView iconMobileDelete, LinearLayout layoutBankNumber,
      TextInputLayout layoutBankNumberInput, LinearLayout layoutEmail,
      TextInputLayout layoutEmailInput, LinearLayout layoutHolderName,
      TextInputLayout layoutHolderNameInput, LinearLayout layoutMobileNumber,
      TextInputLayout layoutMobileNumberInput, LinearLayout layoutRoot,
      LinearLayout layoutBankName, RecyclerBaseView recyclerBankNameList, TextView viewBankName,
      TextView viewBankNameHint, ClearEditText viewBankNumberInput, ClearEditText viewEmailInput,
      ClearEditText viewHolderNameInput, ClearEditText viewMobileNumberInput
      ) {super(_bindingComponent, _root, 0);
this.iconBankExpandFold = iconBankExpandFold;
this.iconBankNumberDelete = iconBankNumberDelete;
this.iconEmailDelete = iconEmailDelete;
this.iconHolderNameDelete = iconHolderNameDelete;
this.iconMobileDelete = iconMobileDelete;
this.layoutBankNumber = layoutBankNumber;
this.layoutBankNumberInput = layoutBankNumberInput;
this.layoutEmail = layoutEmail;
this.layoutEmailInput = layoutEmailInput;
this.layoutHolderName = layoutHolderName;
this.layoutHolderNameInput = layoutHolderNameInput;
this.layoutMobileNumber = layoutMobileNumber;
this.layoutMobileNumberInput = layoutMobileNumberInput;
this.layoutRoot = layoutRoot;
this.layoutBankName = layoutBankName;
this.recyclerBankNameList = recyclerBankNameList;
this.viewBankName = viewBankName;
this.viewBankNameHint = viewBankNameHint;
this.viewBankNumberInput = viewBankNumberInput;
this.viewEmailInput = viewEmailInput;
this.viewHolderNameInput = viewHolderNameInput;
this.viewMobileNumberInput = viewMobileNumberInput;
  }
}
