package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.ui.view.NestedScrollBaseView;
import com.obberex.app.bric.ui.view.RecyclerBaseView;

/**
 * Binding for the Brazil deposit screen. It holds the channel and suffix lists, the CPF input, the
 * amount and notice texts, the title bar and two stub proxies.
 */
public abstract class ActivityDepositBrazilBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerBaseView rlvChannels;
	@NonNull
	public final RecyclerBaseView rlvSuffix;
	@NonNull
	public final EditText edtCpf;
	@NonNull
	public final LinearLayout layoutEdtCpf;
	@NonNull
	public final RelativeLayout relativeTop;
	@NonNull
	public final RelativeLayout relativeBottom;
	@NonNull
	public final LinearLayout layoutInputCpf;
	@NonNull
	public final LinearLayout layoutDepositContent;
	@NonNull
	public final LinearLayout layoutBottom;
	@NonNull
	public final LinearLayout layoutContainer;
	@NonNull
	public final LinearLayout layoutTop;
	@NonNull
	public final LinearLayout layoutSafe;
	@NonNull
	public final LinearLayout layoutAmount;
	@NonNull
	public final RecyclerBaseView rlvPaymentMethods;
	@NonNull
	public final TextView tvAmount;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView tvHint;
	@NonNull
	public final TextView tvError;
	@NonNull
	public final TextView tvCpfHint;
	@NonNull
	public final TextView tvSubmit;
	@NonNull
	public final TextView tvSubmitContent;
	@NonNull
	public final TextView tvDes;
	@NonNull
	public final TextView tvFee;
	@NonNull
	public final TextView tvCurrency;
	@NonNull
	public final TextView tvLimit;
	@NonNull
	public final TextView tvNotice;
	@NonNull
	public final ViewTitleBarLayoutBinding viewTitleBarLayout;
	@NonNull
	public final TextView tvBalance;
	@NonNull
	public final View viewStroke;
	/**
	 * webStub and viewStub are ViewStubProxy because a ViewStub is swapped for its inflated
	 * layout, so a plain view reference would go stale.
	 */
	@NonNull
	public final ViewStubProxy webStub;
	@NonNull
	public final ImageView imgSafe;
	@NonNull
	public final TextView tvSafeDes;
	@NonNull
	public final ViewStubProxy viewStub;
	@NonNull
	public final NestedScrollBaseView nestedScroll;
	@NonNull
	public final TextView tvHintTop;
	@NonNull
	public final TextView tvHintBottom;
	@NonNull
	public final TextView tvExtra;

	/**
	 * Arguments are assigned to fields in declaration order. An implementation must pass each view
	 * in exactly this position.
	 */
	public ActivityDepositBrazilBinding(Object bindingComponent, View root, RecyclerBaseView rlvChannels, RecyclerBaseView rlvSuffix, EditText edtCpf, LinearLayout layoutEdtCpf, RelativeLayout relativeTop, RelativeLayout relativeBottom, LinearLayout layoutInputCpf, LinearLayout layoutDepositContent, LinearLayout layoutBottom, LinearLayout layoutContainer, LinearLayout layoutTop, LinearLayout layoutSafe, LinearLayout layoutAmount, RecyclerBaseView rlvPaymentMethods, TextView tvAmount, TextView tvTitle, TextView tvHint, TextView tvError, TextView tvCpfHint, TextView tvSubmit, TextView tvSubmitContent, TextView tvDes, TextView tvFee, TextView tvCurrency, TextView tvLimit, TextView tvNotice, ViewTitleBarLayoutBinding viewTitleBarLayout, TextView tvBalance, View viewStroke, ViewStubProxy webStub, ImageView imgSafe, TextView tvSafeDes, ViewStubProxy viewStub, NestedScrollBaseView nestedScroll, TextView tvHintTop, TextView tvHintBottom, TextView tvExtra) {
		// The 1 is the local field count passed to the base class.
		super(bindingComponent, root, 1);
		this.rlvChannels = rlvChannels;
		this.rlvSuffix = rlvSuffix;
		this.edtCpf = edtCpf;
		this.layoutEdtCpf = layoutEdtCpf;
		this.relativeTop = relativeTop;
		this.relativeBottom = relativeBottom;
		this.layoutInputCpf = layoutInputCpf;
		this.layoutDepositContent = layoutDepositContent;
		this.layoutBottom = layoutBottom;
		this.layoutContainer = layoutContainer;
		this.layoutTop = layoutTop;
		this.layoutSafe = layoutSafe;
		this.layoutAmount = layoutAmount;
		this.rlvPaymentMethods = rlvPaymentMethods;
		this.tvAmount = tvAmount;
		this.tvTitle = tvTitle;
		this.tvHint = tvHint;
		this.tvError = tvError;
		this.tvCpfHint = tvCpfHint;
		this.tvSubmit = tvSubmit;
		this.tvSubmitContent = tvSubmitContent;
		this.tvDes = tvDes;
		this.tvFee = tvFee;
		this.tvCurrency = tvCurrency;
		this.tvLimit = tvLimit;
		this.tvNotice = tvNotice;
		this.viewTitleBarLayout = viewTitleBarLayout;
		this.tvBalance = tvBalance;
		this.viewStroke = viewStroke;
		this.webStub = webStub;
		this.imgSafe = imgSafe;
		this.tvSafeDes = tvSafeDes;
		this.viewStub = viewStub;
		this.nestedScroll = nestedScroll;
		this.tvHintTop = tvHintTop;
		this.tvHintBottom = tvHintBottom;
		this.tvExtra = tvExtra;
	}
}
