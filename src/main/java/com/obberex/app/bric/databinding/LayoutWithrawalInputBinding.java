/*
 * Declares typed references to an input form of four fields. Each field is made of a row
 * LinearLayout, a TextInputLayout wrapper, a ClearEditText and a delete ImageView; the form also
 * has a root, a TextView and one extra LinearLayout. The generated subclass supplies each
 * reference once, in the constructor's exact parameter order, and every reference stays final
 * after that.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutWithrawalInputBinding extends ViewDataBinding{

	/**
	 * The four delete icons come first, and the constructor takes them in this same order.
	 */
	@NonNull
	public final ImageView iconBankNumberDelete;

	@NonNull
	public final ImageView iconHolderNameDelete;

	@NonNull
	public final ImageView iconIfscDelete;

	@NonNull
	public final ImageView iconMobileDelete;

	@NonNull
	public final LinearLayout layoutBankNumber;

	@NonNull
	public final TextInputLayout layoutBankNumberInput;

	@NonNull
	public final LinearLayout layoutHolderName;

	@NonNull
	public final TextInputLayout layoutHolderNameInput;

	@NonNull
	public final LinearLayout layoutIfsc;

	@NonNull
	public final TextInputLayout layoutIfscInput;

	@NonNull
	public final LinearLayout layoutMobileNumber;

	@NonNull
	public final TextInputLayout layoutMobileNumberInput;

	/**
	 * Filled with the root view itself, slot 0 in the subclass, so it is the same view the binding
	 * is attached to.
	 */
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final TextView tvIfsc;

	@NonNull
	public final ClearEditText viewBankNumberInput;

	@NonNull
	public final ClearEditText viewHolderNameInput;

	@NonNull
	public final ClearEditText viewIfscInput;

	@NonNull
	public final ClearEditText viewMobileNumberInput;
	/**
	 * Placed after the alphabetical run of fields and taken last by the constructor; a new field
	 * needs the subclass call extended at the matching position.
	 */
	@NonNull
	public final LinearLayout llHideInput;

	public LayoutWithrawalInputBinding(Object _bindingComponent, View _root, ImageView iconBankNumberDelete, ImageView iconHolderNameDelete, ImageView iconIfscDelete, ImageView iconMobileDelete, LinearLayout layoutBankNumber, TextInputLayout layoutBankNumberInput, LinearLayout layoutHolderName, TextInputLayout layoutHolderNameInput, LinearLayout layoutIfsc, TextInputLayout layoutIfscInput, LinearLayout layoutMobileNumber, TextInputLayout layoutMobileNumberInput, LinearLayout rootLayout, TextView tvIfsc, ClearEditText viewBankNumberInput, ClearEditText viewHolderNameInput, ClearEditText viewIfscInput, ClearEditText viewMobileNumberInput, LinearLayout llHideInput) {
		// 0 observable local fields, matching the subclass's onFieldChange, which has no cases.
		super(_bindingComponent, _root, 0);
        this.iconBankNumberDelete = iconBankNumberDelete;
        this.iconHolderNameDelete = iconHolderNameDelete;
        this.iconIfscDelete = iconIfscDelete;
        this.iconMobileDelete = iconMobileDelete;
        this.layoutBankNumber = layoutBankNumber;
        this.layoutBankNumberInput = layoutBankNumberInput;
        this.layoutHolderName = layoutHolderName;
        this.layoutHolderNameInput = layoutHolderNameInput;
        this.layoutIfsc = layoutIfsc;
        this.layoutIfscInput = layoutIfscInput;
        this.layoutMobileNumber = layoutMobileNumber;
        this.layoutMobileNumberInput = layoutMobileNumberInput;
        this.rootLayout = rootLayout;
        this.tvIfsc = tvIfsc;
        this.viewBankNumberInput = viewBankNumberInput;
        this.viewHolderNameInput = viewHolderNameInput;
        this.viewIfscInput = viewIfscInput;
        this.viewMobileNumberInput = viewMobileNumberInput;
        this.llHideInput = llHideInput;
	}
}
