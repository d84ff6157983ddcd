/*
 * Declares typed references to a bank withdrawal form. It holds a root RelativeLayout and a
 * card-number input built on ClearEditInputText, with format, mask and title text views. It also
 * holds three EditFlowHintView inputs and a bank selector with a RecyclerBaseView list. The
 * generated subclass passes every reference once through the constructor, in the parameter order
 * shown, and all stay final.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.ui.view.ClearEditInputText;
import com.obberex.app.bric.ui.view.EditFlowHintView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

public abstract class MexicoBankWithdrawInfoLayoutFirstBinding extends ViewDataBinding{

	@NonNull
	public final RelativeLayout layoutRoot;

	@NonNull
	public final ClearEditInputText editCardNo;

	@NonNull
	public final EditFlowHintView editEmail;

	@NonNull
	public final EditFlowHintView editFullName;

	@NonNull
	public final EditFlowHintView editMobile;

	@NonNull
	public final LinearLayout layoutCardNoFormat;

	@NonNull
	public final RelativeLayout layoutCardNo;

	@NonNull
	public final LinearLayout layoutSelectBank;

	@NonNull
	public final RecyclerBaseView recyclerBank;

	@NonNull
	public final TextView tvBankName;

	@NonNull
	public final TextView tvLabel1;

	@NonNull
	public final TextView tvCardNoMask;

	@NonNull
	public final TextView tvCardNoFormat;

	@NonNull
	public final TextView tvCardNoTitle;
	/**
	 * Declared last, after tvCardNoTitle, and the constructor takes it last too.
	 */
	@NonNull
	public final RelativeLayout layoutBankName;

	/**
	 * layoutRoot comes before editCardNo, so the list is not alphabetical. Subclasses must
	 * pass views in exactly this order.
	 */
	public MexicoBankWithdrawInfoLayoutFirstBinding(Object _bindingComponent, View _root, RelativeLayout layoutRoot, ClearEditInputText editCardNo, EditFlowHintView editEmail, EditFlowHintView editFullName, EditFlowHintView editMobile, LinearLayout layoutCardNoFormat, RelativeLayout layoutCardNo, LinearLayout layoutSelectBank, RecyclerBaseView recyclerBank, TextView tvBankName, TextView tvLabel1, TextView tvCardNoMask, TextView tvCardNoFormat, TextView tvCardNoTitle, RelativeLayout layoutBankName) {
		// 0 observable local fields, so this binding listens to no observable data.
		super(_bindingComponent, _root, 0);
        this.layoutRoot = layoutRoot;
        this.editCardNo = editCardNo;
        this.editEmail = editEmail;
        this.editFullName = editFullName;
        this.editMobile = editMobile;
        this.layoutCardNoFormat = layoutCardNoFormat;
        this.layoutCardNo = layoutCardNo;
        this.layoutSelectBank = layoutSelectBank;
        this.recyclerBank = recyclerBank;
        this.tvBankName = tvBankName;
        this.tvLabel1 = tvLabel1;
        this.tvCardNoMask = tvCardNoMask;
        this.tvCardNoFormat = tvCardNoFormat;
        this.tvCardNoTitle = tvCardNoTitle;
        this.layoutBankName = layoutBankName;
	}
}
